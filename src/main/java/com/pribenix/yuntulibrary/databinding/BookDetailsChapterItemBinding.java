/*
 * Binds one chapter row of the book details screen to typed fields: a playing image and five text
 * views. inflate builds the row from book_details_chapter_item and passes its root to bind. bind
 * finds the six children in a fixed order and returns a binding only when every one exists.
 * Otherwise it throws with the resource name of the first one missing. The root is cast to
 * RelativeLayout.
 */
package com.pribenix.yuntulibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pribenix.yuntulibrary.R;

public final class BookDetailsChapterItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Image view under iv_playing. It is checked first, so its id is the one reported whenever it is
   * absent, whatever else is missing.
   */
  @NonNull
  public final ImageView ivPlaying;

  @NonNull
  public final TextView tvChapterName;

  @NonNull
  public final TextView tvLastPlayTime;

  @NonNull
  public final TextView tvPosition;

  @NonNull
  public final TextView tvState;

  @NonNull
  public final TextView tvTime;

  private BookDetailsChapterItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivPlaying, @NonNull TextView tvChapterName,
      @NonNull TextView tvLastPlayTime, @NonNull TextView tvPosition, @NonNull TextView tvState,
      @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.ivPlaying = ivPlaying;
    this.tvChapterName = tvChapterName;
    this.tvLastPlayTime = tvLastPlayTime;
    this.tvPosition = tvPosition;
    this.tvState = tvState;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BookDetailsChapterItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BookDetailsChapterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed for layout params only. Adding the root happens below when
    // attachToParent is true, and then a null parent makes addView throw.
    View root = inflater.inflate(R.layout.book_details_chapter_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BookDetailsChapterItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Six lookups run in the order iv_playing, tv_chapter_name, tv_last_play_time, tv_position,
    // tv_state, tv_time. Each failure breaks out with id still set to the view just tried.
    missingId: {
      id = R.id.iv_playing;
      ImageView ivPlaying = rootView.findViewById(id);
      if (ivPlaying == null) {
        break missingId;
      }

      id = R.id.tv_chapter_name;
      TextView tvChapterName = rootView.findViewById(id);
      if (tvChapterName == null) {
        break missingId;
      }

      id = R.id.tv_last_play_time;
      TextView tvLastPlayTime = rootView.findViewById(id);
      if (tvLastPlayTime == null) {
        break missingId;
      }

      id = R.id.tv_position;
      TextView tvPosition = rootView.findViewById(id);
      if (tvPosition == null) {
        break missingId;
      }

      id = R.id.tv_state;
      TextView tvState = rootView.findViewById(id);
      if (tvState == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      // All six were found. Only the root cast remains, and it throws ClassCastException for a
      // non-RelativeLayout root.
      return new BookDetailsChapterItemBinding((RelativeLayout) rootView, ivPlaying, tvChapterName,
          tvLastPlayTime, tvPosition, tvState, tvTime);
    }
    // Example: with tv_position absent, id is R.id.tv_position and the message shows that entry's
    // full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
