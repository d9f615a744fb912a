/*
 * Binds the activity_collection_resources layout to typed fields, including an AppBarLayout and a
 * CollapsingToolbarLayout from the Material library and a SmartRefreshLayout. Inflation feeds into
 * bind, which checks seven ids in order. It builds the instance only when all are present, so no
 * field is ever null. A missing id ends in a NullPointerException naming it.
 */
package com.pribenix.yuntulibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.pribenix.yuntulibrary.R;

public final class ActivityCollectionResourcesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final TitleViewBinding appTitle;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  /**
   * R.id names are case-sensitive, so the lookup for framelayout must match the lowercase id in
   * the layout exactly.
   */
  @NonNull
  public final LinearLayout framelayout;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final SmartRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TextView tvNum;

  /**
   * The argument order here must match the call in bind. Several parameters share a type, so
   * swapping two of them would still compile.
   */
  private ActivityCollectionResourcesBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull TitleViewBinding appTitle,
      @NonNull CollapsingToolbarLayout collapsingToolbar, @NonNull LinearLayout framelayout,
      @NonNull RecyclerView rvList, @NonNull SmartRefreshLayout swipeRefreshLayout,
      @NonNull TextView tvNum) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.appTitle = appTitle;
    this.collapsingToolbar = collapsingToolbar;
    this.framelayout = framelayout;
    this.rvList = rvList;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tvNum = tvNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCollectionResourcesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCollectionResourcesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached even when attachToParent is true. addView below attaches it,
    // and throws NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.activity_collection_resources, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCollectionResourcesBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block and is reported by its resource name.
    int id;
    missingId: {
      // appBarLayout is checked before app_title, so when both are missing the message names
      // appBarLayout.
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = (AppBarLayout) rootView.findViewById(id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.app_title;
      View appTitle = rootView.findViewById(id);
      if (appTitle == null) {
        break missingId;
      }
      // Created right after the null check, so the nested binding only ever receives a view that
      // exists.
      TitleViewBinding binding_appTitle = TitleViewBinding.bind(appTitle);

      id = R.id.collapsing_toolbar;
      // A view of the wrong type under this id fails the cast with ClassCastException, not the
      // missing-view error.
      CollapsingToolbarLayout collapsingToolbar = (CollapsingToolbarLayout) rootView.findViewById(id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = R.id.framelayout;
      LinearLayout framelayout = (LinearLayout) rootView.findViewById(id);
      if (framelayout == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerView rvList = (RecyclerView) rootView.findViewById(id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      SmartRefreshLayout swipeRefreshLayout = (SmartRefreshLayout) rootView.findViewById(id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView tvNum = (TextView) rootView.findViewById(id);
      if (tvNum == null) {
        break missingId;
      }

      return new ActivityCollectionResourcesBinding((LinearLayout) rootView, appBarLayout,
          binding_appTitle, collapsingToolbar, framelayout, rvList, swipeRefreshLayout, tvNum);
    }
    // Reached only through a break. id names the first failed lookup, for example R.id.tv_num, and
    // is turned into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
