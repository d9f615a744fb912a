/*
 * Binds the activity_heard layout, whose root is a LinearLayout. The layout holds a title bar, a
 * background image, a book-name row, a seek bar, a horizontal StringScrollPicker, four TextViews
 * and two included sub-layouts for player controls and a menu. The inflate overloads inflate the
 * layout and hand its root to bind. bind finds every child by ID in declaration order and wraps
 * the three included layouts in their own bindings. If any ID is not found, it throws a
 * NullPointerException naming the first one. Every field is final and is set once through the
 * private constructor.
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
import com.pribenix.yuntulibrary.ui.weight.StringScrollPicker;

public final class ActivityHeardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TitleViewBinding appTitle;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final LinearLayout linBookName;

  /**
   * Included layout, bound through BookPlayerControlBinding. Its child views are reached via this
   * object, not via a raw view field.
   */
  @NonNull
  public final BookPlayerControlBinding linControl;

  /**
   * Second included layout, bound through NewsPlayerMenuBinding in the same way as linControl.
   */
  @NonNull
  public final NewsPlayerMenuBinding linMenu;

  /**
   * Custom picker from the ui.weight package. bind only checks that it exists and does not
   * configure it.
   */
  @NonNull
  public final StringScrollPicker pickerHorizontal;

  /**
   * Its range and listener are not set here; whoever holds the binding must set them up.
   */
  @NonNull
  public final SeekBar playSeekBar;

  @NonNull
  public final TextView tvBookName;

  @NonNull
  public final TextView tvChapterName;

  @NonNull
  public final TextView tvPlayTime;

  @NonNull
  public final TextView tvPlayingTime;

  private ActivityHeardBinding(@NonNull LinearLayout rootView,
      @NonNull TitleViewBinding appTitle, @NonNull ImageView ivBg,
      @NonNull LinearLayout linBookName, @NonNull BookPlayerControlBinding linControl,
      @NonNull NewsPlayerMenuBinding linMenu, @NonNull StringScrollPicker pickerHorizontal,
      @NonNull SeekBar playSeekBar, @NonNull TextView tvBookName, @NonNull TextView tvChapterName,
      @NonNull TextView tvPlayTime, @NonNull TextView tvPlayingTime) {
    this.rootView = rootView;
    this.appTitle = appTitle;
    this.ivBg = ivBg;
    this.linBookName = linBookName;
    this.linControl = linControl;
    this.linMenu = linMenu;
    this.pickerHorizontal = pickerHorizontal;
    this.playSeekBar = playSeekBar;
    this.tvBookName = tvBookName;
    this.tvChapterName = tvChapterName;
    this.tvPlayTime = tvPlayTime;
    this.tvPlayingTime = tvPlayingTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHeardBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached with no parent layout params; the caller attaches it, for example
    // through setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHeardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params; attaching waits
    // for the explicit addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_heard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHeardBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before every lookup, so after a break it holds the ID of the view that was
    // missing.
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
      // Looked up as a plain View because it is only handed to the included binding's bind. That
      // call, including any checks inside it, runs before the lookups below.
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

      id = R.id.picker_horizontal;
      StringScrollPicker pickerHorizontal = rootView.findViewById(id);
      if (pickerHorizontal == null) {
        break missingId;
      }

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

      // Casting the root throws ClassCastException if bind is given a view that is not a
      // LinearLayout.
      return new ActivityHeardBinding((LinearLayout) rootView, binding_appTitle, ivBg, linBookName,
          binding_linControl, binding_linMenu, pickerHorizontal, playSeekBar, tvBookName,
          tvChapterName, tvPlayTime, tvPlayingTime);
    }
    // getResourceName turns the stored integer ID back into its package:type/entry name, so the
    // message shows the readable ID of the first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
