/*
 * Holds typed references to the views of the home_rank layout under a LinearLayout root: three
 * FrameLayouts, one RelativeLayout, one ImageView and two TextViews. The inflate overloads build
 * the tree from that layout and delegate to bind. bind finds each child by ID and stops at the
 * first one that is absent. Otherwise it passes all seven children and the root to the private
 * constructor, and getRoot later returns that root.
 */
package com.pribenix.yuntulibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pribenix.yuntulibrary.R;

public final class HomeRankBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout frameBookRank;

  @NonNull
  public final FrameLayout frameCollectionResources;

  @NonNull
  public final RelativeLayout frameHotRank;

  /**
   * Unlike the other frame-named fields, this one is an ImageView, and bind casts to that type.
   */
  @NonNull
  public final ImageView frameTab;

  @NonNull
  public final FrameLayout frameTodayListener;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final TextView tvTitle;

  /**
   * Reached only from bind, once all seven lookups have succeeded.
   */
  private HomeRankBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout frameBookRank,
      @NonNull FrameLayout frameCollectionResources, @NonNull RelativeLayout frameHotRank,
      @NonNull ImageView frameTab, @NonNull FrameLayout frameTodayListener, @NonNull TextView tvTip,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.frameBookRank = frameBookRank;
    this.frameCollectionResources = frameCollectionResources;
    this.frameHotRank = frameHotRank;
    this.frameTab = frameTab;
    this.frameTodayListener = frameTodayListener;
    this.tvTip = tvTip;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeRankBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attaching, so the root has no
    // layout parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout parameters here. Attaching, when requested, happens
    // on the next lines, and a null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.home_rank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeRankBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view ID so a missing one can be reported by name.
    int id;
    // The first null lookup jumps past the return to the error path that names the missing ID.
    missingId: {
      // When several views are absent, the order of these lookups decides which one the exception
      // reports.
      id = R.id.frame_book_rank;
      FrameLayout frameBookRank = (FrameLayout) rootView.findViewById(id);
      if (frameBookRank == null) {
        break missingId;
      }

      id = R.id.frame_collection_resources;
      FrameLayout frameCollectionResources = (FrameLayout) rootView.findViewById(id);
      if (frameCollectionResources == null) {
        break missingId;
      }

      id = R.id.frame_hot_rank;
      RelativeLayout frameHotRank = (RelativeLayout) rootView.findViewById(id);
      if (frameHotRank == null) {
        break missingId;
      }

      id = R.id.frame_tab;
      ImageView frameTab = (ImageView) rootView.findViewById(id);
      if (frameTab == null) {
        break missingId;
      }

      id = R.id.frame_today_listener;
      FrameLayout frameTodayListener = (FrameLayout) rootView.findViewById(id);
      if (frameTodayListener == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = (TextView) rootView.findViewById(id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new HomeRankBinding((LinearLayout) rootView, frameBookRank, frameCollectionResources,
          frameHotRank, frameTab, frameTodayListener, tvTip, tvTitle);
    }
    // Example: with frame_hot_rank absent, id is R.id.frame_hot_rank when the block is left, and
    // its resource name ends the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
