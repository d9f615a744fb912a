/*
 * Binds the activity_local_play layout, whose root is a LinearLayout. It holds a title bar, a
 * background image, a book-name row, a seek bar, five TextViews and two included sub-layouts for
 * player controls and a menu. Its child set matches ActivityHeardBinding's, except that it has no
 * StringScrollPicker and adds tv_main_title. The inflate overloads inflate the layout and pass its
 * root to bind. bind resolves every child in a fixed order and wraps the three included layouts in
 * their own bindings. If a child is missing, it throws a NullPointerException naming the first
 * missing ID.
 */
package com.pribenix.yuntulibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pribenix.yuntulibrary.R;

public final class ActivityLocalPlayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TitleViewBinding appTitle;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final LinearLayout linBookName;

  /**
   * Included control layout, reached through its own BookPlayerControlBinding rather than as a raw
   * view.
   */
  @NonNull
  public final BookPlayerControlBinding linControl;

  /**
   * Included menu layout, wrapped the same way through NewsPlayerMenuBinding.
   */
  @NonNull
  public final NewsPlayerMenuBinding linMenu;

  /**
   * Found only; its maximum, progress and listener are left to the caller.
   */
  @NonNull
  public final SeekBar playSeekBar;

  @NonNull
  public final TextView tvBookName;

  @NonNull
  public final TextView tvChapterName;

  /**
   * Present in this layout but not in activity_heard; it is checked after tv_chapter_name and
   * before tv_play_time.
   */
  @NonNull
  public final TextView tvMainTitle;

  @NonNull
  public final TextView tvPlayTime;

  @NonNull
  public final TextView tvPlayingTime;

  private ActivityLocalPlayBinding(@NonNull LinearLayout rootView,
      @NonNull TitleViewBinding appTitle, @NonNull ImageView ivBg,
      @NonNull LinearLayout linBookName, @NonNull BookPlayerControlBinding linControl,
      @NonNull NewsPlayerMenuBinding linMenu, @NonNull SeekBar playSeekBar,
      @NonNull TextView tvBookName, @NonNull TextView tvChapterName,
      @NonNull TextView tvMainTitle, @NonNull TextView tvPlayTime,
      @NonNull TextView tvPlayingTime) {
    this.rootView = rootView;
    this.appTitle = appTitle;
    this.ivBg = ivBg;
    this.linBookName = linBookName;
    this.linControl = linControl;
    this.linMenu = linMenu;
    this.playSeekBar = playSeekBar;
    this.tvBookName = tvBookName;
    this.tvChapterName = tvChapterName;
    this.tvMainTitle = tvMainTitle;
    this.tvPlayTime = tvPlayTime;
    this.tvPlayingTime = tvPlayingTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLocalPlayBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached root with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLocalPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. The addView below attaches the root when asked
    // and needs parent to be non-null.
    View root = inflater.inflate(R.layout.activity_local_play, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLocalPlayBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup assigns id first, so breaking out leaves id on the view that was not found.
    missingId: {
      id = R.id.app_title;
      View appTitle = rootView.findViewById(id);
      if (appTitle == null) {
        break missingId;
      }
      TitleViewBinding binding_appTitle = TitleViewBinding.bind(appTitle);

      id = R.id.iv_bg;
      ImageView ivBg = rootView.findViewById(id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.lin_book_name;
      LinearLayout linBookName = rootView.findViewById(id);
      if (linBookName == null) {
        break missingId;
      }

      id = R.id.lin_control;
      // Fetched as a plain View because only the included binding needs it. That binding's bind
      // call runs before lin_menu is checked.
      View linControl = rootView.findViewById(id);
      if (linControl == null) {
        break missingId;
      }
      BookPlayerControlBinding binding_linControl = BookPlayerControlBinding.bind(linControl);

      id = R.id.lin_menu;
      View linMenu = rootView.findViewById(id);
      if (linMenu == null) {
        break missingId;
      }
      NewsPlayerMenuBinding binding_linMenu = NewsPlayerMenuBinding.bind(linMenu);

      id = R.id.play_seekBar;
      SeekBar playSeekBar = rootView.findViewById(id);
      if (playSeekBar == null) {
        break missingId;
      }

      id = R.id.tv_book_name;
      TextView tvBookName = rootView.findViewById(id);
      if (tvBookName == null) {
        break missingId;
      }

      id = R.id.tv_chapter_name;
      TextView tvChapterName = rootView.findViewById(id);
      if (tvChapterName == null) {
        break missingId;
      }

      id = R.id.tv_main_title;
      TextView tvMainTitle = rootView.findViewById(id);
      if (tvMainTitle == null) {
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

      // The cast requires a LinearLayout root; any other type throws ClassCastException.
      return new ActivityLocalPlayBinding((LinearLayout) rootView, binding_appTitle, ivBg,
          linBookName, binding_linControl, binding_linMenu, playSeekBar, tvBookName, tvChapterName,
          tvMainTitle, tvPlayTime, tvPlayingTime);
    }
    // For example, if tv_main_title is absent, every earlier lookup succeeds, id stays at
    // R.id.tv_main_title, and the message ends with package:id/tv_main_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
