/*
 * Holds typed references to the views of the activity_recommended_reading_details layout so
 * callers never repeat id lookups. Both inflate overloads inflate the layout and pass its root to
 * bind. bind resolves every required id in a fixed order and only then calls the private
 * constructor, so a returned instance has no null field. The first id that cannot be found ends
 * the lookup and is reported as a NullPointerException naming that resource. The root is cast to
 * LinearLayout, so the layout's top element must be one.
 */
package com.pribenix.yuntulibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.yc.video.player.VideoPlayer;
import com.pribenix.yuntulibrary.R;

public final class ActivityRecommendedReadingDetailsBinding implements ViewBinding {
  /**
   * Root of the bound hierarchy; bind casts it to LinearLayout once, so getRoot can return that
   * type directly.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * A nested binding built by TitleViewBinding.bind from the app_title view, not a plain view; the
   * title's inner views are reached through it.
   */
  @NonNull
  public final TitleViewBinding appTitle;

  @NonNull
  public final ImageView ivPlayState;

  @NonNull
  public final SeekBar playSeekBar;

  @NonNull
  public final RelativeLayout rvAudio;

  @NonNull
  public final TextView tvChapterName;

  @NonNull
  public final TextView tvPlayTime;

  @NonNull
  public final TextView tvPlayingTime;

  @NonNull
  public final TextView tvTag;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitleView;

  @NonNull
  public final VideoPlayer videoPlayer;

  @NonNull
  public final WebView webView;

  /**
   * Private, so bind is the only way to create an instance, and it gets there only after all
   * lookups succeed.
   */
  private ActivityRecommendedReadingDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull TitleViewBinding appTitle, @NonNull ImageView ivPlayState,
      @NonNull SeekBar playSeekBar, @NonNull RelativeLayout rvAudio,
      @NonNull TextView tvChapterName, @NonNull TextView tvPlayTime,
      @NonNull TextView tvPlayingTime, @NonNull TextView tvTag, @NonNull TextView tvTime,
      @NonNull TextView tvTitleView, @NonNull VideoPlayer videoPlayer, @NonNull WebView webView) {
    this.rootView = rootView;
    this.appTitle = appTitle;
    this.ivPlayState = ivPlayState;
    this.playSeekBar = playSeekBar;
    this.rvAudio = rvAudio;
    this.tvChapterName = tvChapterName;
    this.tvPlayTime = tvPlayTime;
    this.tvPlayingTime = tvPlayingTime;
    this.tvTag = tvTag;
    this.tvTime = tvTime;
    this.tvTitleView = tvTitleView;
    this.videoPlayer = videoPlayer;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRecommendedReadingDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no container layout params and is not attached; the caller
    // places getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRecommendedReadingDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, even when attachToParent is true. The parent is
    // still passed so the root receives layout params that suit it. Attaching is done by hand
    // below.
    View root = inflater.inflate(R.layout.activity_recommended_reading_details, parent, false);
    // If attachToParent is true and parent is null, parent.addView throws a NullPointerException,
    // so callers that ask to attach must pass a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRecommendedReadingDetailsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    missingId: {
      // Ids are checked in this order, and the method stops at the first miss; if both tv_tag and
      // webView were absent, only tv_tag would be named.
      id = R.id.app_title;
      View appTitle = rootView.findViewById(id);
      if (appTitle == null) {
        break missingId;
      }
      // The nested binding is built before any later id here is checked, so whatever
      // TitleViewBinding.bind does with the title's inner views happens first.
      TitleViewBinding binding_appTitle = TitleViewBinding.bind(appTitle);

      id = R.id.iv_play_state;
      ImageView ivPlayState = rootView.findViewById(id);
      if (ivPlayState == null) {
        break missingId;
      }

      id = R.id.play_seekBar;
      SeekBar playSeekBar = rootView.findViewById(id);
      if (playSeekBar == null) {
        break missingId;
      }

      id = R.id.rv_audio;
      RelativeLayout rvAudio = rootView.findViewById(id);
      if (rvAudio == null) {
        break missingId;
      }

      id = R.id.tv_chapter_name;
      TextView tvChapterName = rootView.findViewById(id);
      if (tvChapterName == null) {
        break missingId;
      }

      id = R.id.tv_play_time;
      TextView tvPlayTime = rootView.findViewById(id);
      if (tvPlayTime == null) {
        break missingId;
      }

      id = R.id.tv_playing_time;
      TextView tvPlayingTime = rootView.findViewById(id);
      if (tvPlayingTime == null) {
        break missingId;
      }

      id = R.id.tv_tag;
      TextView tvTag = rootView.findViewById(id);
      if (tvTag == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_title_view;
      TextView tvTitleView = rootView.findViewById(id);
      if (tvTitleView == null) {
        break missingId;
      }

      id = R.id.video_player;
      // findViewById casts to the declared type, so a view under video_player that is not a
      // VideoPlayer fails with ClassCastException rather than a null.
      VideoPlayer videoPlayer = rootView.findViewById(id);
      if (videoPlayer == null) {
        break missingId;
      }

      id = R.id.webView;
      WebView webView = rootView.findViewById(id);
      if (webView == null) {
        break missingId;
      }

      // Reached only when all twelve lookups returned views; the cast throws ClassCastException if
      // the layout root is not a LinearLayout.
      return new ActivityRecommendedReadingDetailsBinding((LinearLayout) rootView,
          binding_appTitle, ivPlayState, playSeekBar, rvAudio, tvChapterName, tvPlayTime,
          tvPlayingTime, tvTag, tvTime, tvTitleView, videoPlayer, webView);
    }
    // id still holds the last id set before the break, which is the one whose lookup failed. Its
    // full name, of the form package:id/tv_tag, is built into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
