/*
 * Holds the root LinearLayout of the book_player_control layout and its five playback ImageViews
 * in final fields, so callers reach them without their own lookups. Both inflate overloads build
 * the tree and pass its root to bind, which finds each child by ID in a fixed order and only then
 * calls the private constructor. bind alone also works on a tree that was inflated elsewhere.
 */
package com.pribenix.yuntulibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pribenix.yuntulibrary.R;

public final class BookPlayerControlBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBackOff;

  @NonNull
  public final ImageView ivForward;

  @NonNull
  public final ImageView ivLast;

  @NonNull
  public final ImageView ivNext;

  @NonNull
  public final ImageView ivPause;

  /**
   * Private, so instances only come from bind, after every view has passed its null check.
   */
  private BookPlayerControlBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBackOff,
      @NonNull ImageView ivForward, @NonNull ImageView ivLast, @NonNull ImageView ivNext,
      @NonNull ImageView ivPause) {
    this.rootView = rootView;
    this.ivBackOff = ivBackOff;
    this.ivForward = ivForward;
    this.ivLast = ivLast;
    this.ivNext = ivNext;
    this.ivPause = ivPause;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BookPlayerControlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BookPlayerControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so its layout params fit the root, and attaching is done below. If
    // attachToParent is true, parent must be non-null, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.book_player_control, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BookPlayerControlBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first one missing is reported by its ID.
    int id;
    // If iv_last is absent, id still holds R.id.iv_last at the break, so the message names it, and
    // iv_next and iv_pause are never looked up.
    missingId: {
      id = R.id.iv_back_off;
      ImageView ivBackOff = (ImageView) rootView.findViewById(id);
      if (ivBackOff == null) {
        break missingId;
      }

      id = R.id.iv_forward;
      ImageView ivForward = (ImageView) rootView.findViewById(id);
      if (ivForward == null) {
        break missingId;
      }

      id = R.id.iv_last;
      ImageView ivLast = (ImageView) rootView.findViewById(id);
      if (ivLast == null) {
        break missingId;
      }

      id = R.id.iv_next;
      ImageView ivNext = (ImageView) rootView.findViewById(id);
      if (ivNext == null) {
        break missingId;
      }

      id = R.id.iv_pause;
      ImageView ivPause = (ImageView) rootView.findViewById(id);
      if (ivPause == null) {
        break missingId;
      }

      return new BookPlayerControlBinding((LinearLayout) rootView, ivBackOff, ivForward, ivLast,
          ivNext, ivPause);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
