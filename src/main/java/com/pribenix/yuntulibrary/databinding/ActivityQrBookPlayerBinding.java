/*
 * Wraps the player screen layout in a holder of typed view fields, including three nested holders
 * for included layouts: the title, the player controls and the menu. inflate builds
 * R.layout.activity_qr_book_player and hands the root to bind. bind resolves eleven ids in a fixed
 * order, wrapping each include with its own binding. The first id it cannot find is reported by
 * resource name in a NullPointerException.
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

public final class ActivityQrBookPlayerBinding implements ViewBinding {
  /**
   * The layout's top view, cast to LinearLayout in bind. A root of another class throws
   * ClassCastException there.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TitleViewBinding appTitle;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivBookImg;

  @NonNull
  public final LinearLayout linBookName;

  /**
   * Nested holder for the controls include, so callers reach its children through this object
   * rather than through lin_control directly.
   */
  @NonNull
  public final BookPlayerControlBinding linControl;

  /**
   * Nested holder for the menu include, built by QrBookPlayerMenuBinding.bind.
   */
  @NonNull
  public final QrBookPlayerMenuBinding linMenu;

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

  /**
   * Private, and reached only after bind has checked every view non-null.
   */
  private ActivityQrBookPlayerBinding(@NonNull LinearLayout rootView,
      @NonNull TitleViewBinding appTitle, @NonNull ImageView ivBg, @NonNull ImageView ivBookImg,
      @NonNull LinearLayout linBookName, @NonNull BookPlayerControlBinding linControl,
      @NonNull QrBookPlayerMenuBinding linMenu, @NonNull SeekBar playSeekBar,
      @NonNull TextView tvBookName, @NonNull TextView tvChapterName, @NonNull TextView tvPlayTime,
      @NonNull TextView tvPlayingTime) {
    this.rootView = rootView;
    this.appTitle = appTitle;
    this.ivBg = ivBg;
    this.ivBookImg = ivBookImg;
    this.linBookName = linBookName;
    this.linControl = linControl;
    this.linMenu = linMenu;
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
  public static ActivityQrBookPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQrBookPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as this layout's root even when a parent is supplied,
    // so bind receives the right tree. The parent only supplies LayoutParams here.
    View root = inflater.inflate(R.layout.activity_qr_book_player, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQrBookPlayerBinding bind(@NonNull View rootView) {
    // Tracks the id currently being searched, so the error path below knows which view was
    // missing.
    int id;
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

      id = R.id.iv_book_img;
      ImageView ivBookImg = rootView.findViewById(id);
      if (ivBookImg == null) {
        break missingId;
      }

      id = R.id.lin_book_name;
      LinearLayout linBookName = rootView.findViewById(id);
      if (linBookName == null) {
        break missingId;
      }

      id = R.id.lin_control;
      // Fetched as a plain View because only its included layout's binding needs it. That bind
      // call may throw for views missing inside the include.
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
      QrBookPlayerMenuBinding binding_linMenu = QrBookPlayerMenuBinding.bind(linMenu);

      // Looked up in order after the includes. If lin_menu and play_seekBar were both absent,
      // lin_menu would be reported because it is checked first.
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

      // Arguments follow the constructor's order. The four TextViews are positional, so reordering
      // them would compile yet swap the fields.
      return new ActivityQrBookPlayerBinding((LinearLayout) rootView, binding_appTitle, ivBg,
          ivBookImg, linBookName, binding_linControl, binding_linMenu, playSeekBar, tvBookName,
          tvChapterName, tvPlayTime, tvPlayingTime);
    }
    // getResourceName turns the integer id into a name such as
    // com.pribenix.yuntulibrary:id/tv_play_time for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
