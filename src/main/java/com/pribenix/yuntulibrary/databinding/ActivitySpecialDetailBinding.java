/*
 * Binds a layout that holds a title bar, an included empty-state view, and a RecyclerView inside a
 * SmartRefreshLayout, all under a LinearLayout root. During bind, both included layouts are turned
 * into their own binding objects. Callers reach bind either directly or through inflate.
 */
package com.pribenix.yuntulibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.pribenix.yuntulibrary.R;

/**
 * Instances are immutable: every field is final and is set once by the private constructor.
 */
public final class ActivitySpecialDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TitleViewBinding appTitle;

  @NonNull
  public final EmptyViewBinding emptyView;

  @NonNull
  public final RecyclerView rvClass;

  @NonNull
  public final SmartRefreshLayout swipeRefreshLayout;

  private ActivitySpecialDetailBinding(@NonNull LinearLayout rootView,
      @NonNull TitleViewBinding appTitle, @NonNull EmptyViewBinding emptyView,
      @NonNull RecyclerView rvClass, @NonNull SmartRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.appTitle = appTitle;
    this.emptyView = emptyView;
    this.rvClass = rvClass;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySpecialDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySpecialDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so root is the layout's own LinearLayout, which is the type bind
    // casts to.
    View root = inflater.inflate(R.layout.activity_special_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySpecialDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Lookups run in field order. The first null breaks out here with id naming that view, so
    // later views are never checked.
    missingId: {
      id = R.id.app_title;
      View appTitle = rootView.findViewById(id);
      if (appTitle == null) {
        break missingId;
      }
      TitleViewBinding binding_appTitle = TitleViewBinding.bind(appTitle);

      id = R.id.empty_view;
      View emptyView = rootView.findViewById(id);
      if (emptyView == null) {
        break missingId;
      }
      // Reached only once empty_view is found. The nested binding replaces the raw view in the
      // stored field.
      EmptyViewBinding binding_emptyView = EmptyViewBinding.bind(emptyView);

      id = R.id.rv_class;
      RecyclerView rvClass = rootView.findViewById(id);
      if (rvClass == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      SmartRefreshLayout swipeRefreshLayout = rootView.findViewById(id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      // If the root is any type other than LinearLayout, this cast throws ClassCastException
      // instead of the missing-view exception.
      return new ActivitySpecialDetailBinding((LinearLayout) rootView, binding_appTitle,
          binding_emptyView, rvClass, swipeRefreshLayout);
    }
    // Example: with app_title and empty_view present but rv_class absent, id holds R.id.rv_class,
    // and the thrown message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
