/*
 * Wraps the recommended-reading layout: a title include plus a list inside a pull-to-refresh
 * container, each exposed as a typed field. inflate builds R.layout.activity_recommended_reading
 * and calls bind. bind checks the three required ids in order and throws on the first one it
 * cannot find.
 */
package com.pribenix.yuntulibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.pribenix.yuntulibrary.R;

public final class ActivityRecommendedReadingBinding implements ViewBinding {
  /**
   * bind casts the root to RelativeLayout, so another root class throws ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TitleViewBinding appTitle;

  @NonNull
  public final RecyclerView rvSpecial;

  /**
   * Refresh container found under R.id.swipeRefreshLayout. It must be a SmartRefreshLayout for the
   * assignment in bind to succeed.
   */
  @NonNull
  public final SmartRefreshLayout swipeRefreshLayout;

  private ActivityRecommendedReadingBinding(@NonNull RelativeLayout rootView,
      @NonNull TitleViewBinding appTitle, @NonNull RecyclerView rvSpecial,
      @NonNull SmartRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.appTitle = appTitle;
    this.rvSpecial = rvSpecial;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRecommendedReadingBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRecommendedReadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that bind receives this layout's own root. A parent, if given,
    // only supplies LayoutParams.
    View root = inflater.inflate(R.layout.activity_recommended_reading, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRecommendedReadingBinding bind(@NonNull View rootView) {
    // Holds the id being searched, so a break reports the first missing view, e.g. app_title
    // before rv_special if both were absent.
    int id;
    missingId: {
      id = R.id.app_title;
      View appTitle = rootView.findViewById(id);
      if (appTitle == null) {
        break missingId;
      }
      TitleViewBinding binding_appTitle = TitleViewBinding.bind(appTitle);

      id = R.id.rv_special;
      RecyclerView rvSpecial = rootView.findViewById(id);
      if (rvSpecial == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      SmartRefreshLayout swipeRefreshLayout = rootView.findViewById(id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      return new ActivityRecommendedReadingBinding((RelativeLayout) rootView, binding_appTitle,
          rvSpecial, swipeRefreshLayout);
    }
    // Resolves the id to its full name, such as com.pribenix.yuntulibrary:id/rv_special, for the
    // error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
