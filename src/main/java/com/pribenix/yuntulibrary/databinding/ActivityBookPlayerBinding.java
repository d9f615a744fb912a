/*
 * Wraps the activity_book_player layout, giving typed access to two ImageViews, a LinearLayout, a
 * SeekBar and four TextViews, plus four nested bindings for sections inside it. bind looks up
 * every id in order; for each section with a binding of its own, it passes the found view to that
 * binding's bind, so the result is a tree of bindings rooted here. inflate only creates the view
 * tree and delegates to bind, and any missing id aborts with a NullPointerException that names it.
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

public final class ActivityBookPlayerBinding implements ViewBinding {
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
   * Holds a nested binding, not a View; the lin_control view itself is not kept as a separate
   * field here.
   */
  @NonNull
  public final BookPlayerControlBinding linControl;

  @NonNull
  public final BookPlayerMenuBinding linMenu;

  @NonNull
  public final YouLikeViewBinding linYouLike;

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

  private ActivityBookPlayerBinding(@NonNull LinearLayout rootView,
      @NonNull TitleViewBinding appTitle, @NonNull ImageView ivBg, @NonNull ImageView ivBookImg,
      @NonNull LinearLayout linBookName, @NonNull BookPlayerControlBinding linControl,
      @NonNull BookPlayerMenuBinding linMenu, @NonNull YouLikeViewBinding linYouLike,
      @NonNull SeekBar playSeekBar, @NonNull TextView tvBookName, @NonNull TextView tvChapterName,
      @NonNull TextView tvPlayTime, @NonNull TextView tvPlayingTime) {
    this.rootView = rootView;
    this.appTitle = appTitle;
    this.ivBg = ivBg;
    this.ivBookImg = ivBookImg;
    this.linBookName = linBookName;
    this.linControl = linControl;
    this.linMenu = linMenu;
    this.linYouLike = linYouLike;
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
  public static ActivityBookPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBookPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the layout root is what gets bound. Attaching afterwards requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_book_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBookPlayerBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      View appTitle;
      id = R.id.app_title;
      appTitle = rootView.findViewById(id);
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

      // A nested section is first found as a plain View, so its null check can run before it is
      // handed to BookPlayerControlBinding.bind.
      View linControl;
      id = R.id.lin_control;
      linControl = rootView.findViewById(id);
      if (linControl == null) {
        break missingId;
      }
      // Any exception thrown by the nested bind passes straight out of this method, before
      // lin_menu is searched.
      BookPlayerControlBinding binding_linControl = BookPlayerControlBinding.bind(linControl);

      View linMenu;
      id = R.id.lin_menu;
      linMenu = rootView.findViewById(id);
      if (linMenu == null) {
        break missingId;
      }
      BookPlayerMenuBinding binding_linMenu = BookPlayerMenuBinding.bind(linMenu);

      View linYouLike;
      id = R.id.lin_you_like;
      linYouLike = rootView.findViewById(id);
      if (linYouLike == null) {
        break missingId;
      }
      YouLikeViewBinding binding_linYouLike = YouLikeViewBinding.bind(linYouLike);

      // Ids after the nested sections are still searched from rootView, not from within those
      // sections, so a view is found wherever it sits in the tree.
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

      // The three nested bindings have distinct types, but the four TextViews share one type.
      // Reordering tvBookName, tvChapterName, tvPlayTime or tvPlayingTime would compile and bind
      // the wrong text fields.
      return new ActivityBookPlayerBinding((LinearLayout) rootView, binding_appTitle, ivBg,
          ivBookImg, linBookName, binding_linControl, binding_linMenu, binding_linYouLike,
          playSeekBar, tvBookName, tvChapterName, tvPlayTime, tvPlayingTime);
    }
    // Reached only by a break. For example, if lin_menu is missing, id holds R.id.lin_menu, and
    // the lookups for lin_you_like and the later views never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
