/*
 * Wraps the home_class_view layout, whose root is a LinearLayout. The one exposed field, view, is
 * the root itself, so bind performs no child lookups and never reports a missing ID.
 */
package com.pribenix.yuntulibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pribenix.yuntulibrary.R;

public final class HomeClassViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the same object as rootView, since bind takes it straight from the root.
   */
  @NonNull
  public final LinearLayout view;

  private HomeClassViewBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout view) {
    this.rootView = rootView;
    this.view = view;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeClassViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeClassViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params, and attachment follows below. With attachToParent
    // true, parent must not be null.
    View root = inflater.inflate(R.layout.home_class_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeClassViewBinding bind(@NonNull View rootView) {
    // This explicit check makes a null root fail at once with the message "rootView", rather than
    // later inside a call on the null view.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No search is needed; the root is cast directly, so a root of another type throws
    // ClassCastException here.
    LinearLayout view = (LinearLayout) rootView;

    return new HomeClassViewBinding((LinearLayout) rootView, view);
  }
}
