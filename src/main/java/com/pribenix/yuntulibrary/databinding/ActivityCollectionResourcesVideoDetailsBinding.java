/*
 * Binds the activity_collection_resources_video_details layout, which has a RelativeLayout root,
 * to typed fields including a VideoPlayer and a RecyclerView. The one-argument inflate calls the
 * three-argument one, which inflates the layout and passes the root to bind. bind performs eight
 * lookups in a fixed order and stops at the first missing id with a NullPointerException naming
 * it. Otherwise it passes every view to the private constructor, so a returned instance never
 * holds null views.
 */
package com.pribenix.yuntulibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.yc.video.player.VideoPlayer;
import com.pribenix.yuntulibrary.R;

public final class ActivityCollectionResourcesVideoDetailsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TitleViewBinding appTitle;

  @NonNull
  public final RecyclerView rvDramaSeries;

  @NonNull
  public final TextView tvVideChapter;

  @NonNull
  public final TextView tvVideDramaSeries;

  @NonNull
  public final TextView tvVideName;

  @NonNull
  public final TextView tvVidePlay;

  @NonNull
  public final TextView tvVideTime;

  @NonNull
  public final TextView tvVideoDescription;

  /**
   * bind casts the found view to this type, so the layout must place a VideoPlayer, or a subclass
   * of it, under video_player.
   */
  @NonNull
  public final VideoPlayer videoPlayer;

  /**
   * Stores the checked views. Because it is private, bind is the only place instances are created.
   */
  private ActivityCollectionResourcesVideoDetailsBinding(@NonNull RelativeLayout rootView,
      @NonNull TitleViewBinding appTitle, @NonNull RecyclerView rvDramaSeries,
      @NonNull TextView tvVideChapter, @NonNull TextView tvVideDramaSeries,
      @NonNull TextView tvVideName, @NonNull TextView tvVidePlay, @NonNull TextView tvVideTime,
      @NonNull TextView tvVideoDescription, @NonNull VideoPlayer videoPlayer) {
    this.rootView = rootView;
    this.appTitle = appTitle;
    this.rvDramaSeries = rvDramaSeries;
    this.tvVideChapter = tvVideChapter;
    this.tvVideDramaSeries = tvVideDramaSeries;
    this.tvVideName = tvVideName;
    this.tvVidePlay = tvVidePlay;
    this.tvVideTime = tvVideTime;
    this.tvVideoDescription = tvVideoDescription;
    this.videoPlayer = videoPlayer;
  }

  /**
   * Overrides ViewBinding.getRoot with a RelativeLayout return type, so callers get the root
   * without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCollectionResourcesVideoDetailsBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With a null parent and attachToParent false, no layout params come from a parent and nothing
    // is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCollectionResourcesVideoDetailsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument stays false whatever attachToParent is, so inflate returns the layout's
    // root, which bind expects, rather than the parent.
    View root = inflater.inflate(R.layout.activity_collection_resources_video_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * findViewById searches rootView and its descendants, so bind also works on a root that already
   * sits inside a larger tree.
   */
  @NonNull
  public static ActivityCollectionResourcesVideoDetailsBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block and is reported by its resource name.
    int id;
    missingId: {
      id = R.id.app_title;
      View appTitle = rootView.findViewById(id);
      if (appTitle == null) {
        break missingId;
      }
      TitleViewBinding binding_appTitle = TitleViewBinding.bind(appTitle);

      id = R.id.rv_drama_series;
      RecyclerView rvDramaSeries = (RecyclerView) rootView.findViewById(id);
      if (rvDramaSeries == null) {
        break missingId;
      }

      // The ids below are spelled tv_vide_ and tv_video_. Each constant must match its layout id
      // exactly, or the lookup returns null and binding fails.
      id = R.id.tv_vide_chapter;
      TextView tvVideChapter = (TextView) rootView.findViewById(id);
      if (tvVideChapter == null) {
        break missingId;
      }

      id = R.id.tv_vide_drama_series;
      TextView tvVideDramaSeries = (TextView) rootView.findViewById(id);
      if (tvVideDramaSeries == null) {
        break missingId;
      }

      id = R.id.tv_vide_name;
      TextView tvVideName = (TextView) rootView.findViewById(id);
      if (tvVideName == null) {
        break missingId;
      }

      id = R.id.tv_vide_play;
      TextView tvVidePlay = (TextView) rootView.findViewById(id);
      if (tvVidePlay == null) {
        break missingId;
      }

      id = R.id.tv_vide_time;
      TextView tvVideTime = (TextView) rootView.findViewById(id);
      if (tvVideTime == null) {
        break missingId;
      }

      id = R.id.tv_video_description;
      TextView tvVideoDescription = (TextView) rootView.findViewById(id);
      if (tvVideoDescription == null) {
        break missingId;
      }

      id = R.id.video_player;
      VideoPlayer videoPlayer = (VideoPlayer) rootView.findViewById(id);
      if (videoPlayer == null) {
        break missingId;
      }

      // Reached only when all eight views are found. A root that is not a RelativeLayout fails
      // this cast.
      return new ActivityCollectionResourcesVideoDetailsBinding((RelativeLayout) rootView,
          binding_appTitle, rvDramaSeries, tvVideChapter, tvVideDramaSeries, tvVideName, tvVidePlay,
          tvVideTime, tvVideoDescription, videoPlayer);
    }
    // Example: if video_player is missing from the layout, the last lookup breaks with id equal to
    // R.id.video_player. The message then ends with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
