/*
 * Binds the activity_guide layout, whose root is a RelativeLayout holding an included title bar, a
 * background ImageView and a RecyclerView. Both inflate overloads end in bind, which finds each
 * child by ID in a fixed order. It then returns a binding that holds all of them, or throws a
 * NullPointerException that names the first ID it could not find.
 */
package com.pribenix.yuntulibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.pribenix.yuntulibrary.R;

/**
 * 引导页
 */

public final class ActivityGuideBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Holds the included title layout as its own binding rather than as a raw view, so callers reach
   * the title's children through this object.
   */
  @NonNull
  public final TitleViewBinding appTitle;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final RecyclerView rvGuide;

  private ActivityGuideBinding(@NonNull RelativeLayout rootView, @NonNull TitleViewBinding appTitle,
      @NonNull ImageView ivBg, @NonNull RecyclerView rvGuide) {
    this.rootView = rootView;
    this.appTitle = appTitle;
    this.ivBg = ivBg;
    this.rvGuide = rvGuide;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGuideBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and is not attached
    // to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the parent only supplies layout params; attaching is done by
    // addView below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGuideBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID in id before searching, so a break out of this block leaves id
    // naming the first missing view.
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

      id = R.id.rv_guide;
      RecyclerView rvGuide = rootView.findViewById(id);
      if (rvGuide == null) {
        break missingId;
      }

      return new ActivityGuideBinding((RelativeLayout) rootView, binding_appTitle, ivBg, rvGuide);
    }
    // Reached only through a break. For example, if iv_bg is absent, the message ends with a
    // resource name of the form package:id/iv_bg.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
