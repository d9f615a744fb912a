/*
 * Binds the children's home tab layout under a LinearLayout root. It resolves two included
 * layouts, the title and the banner, into their own binding objects, alongside a RecyclerView and
 * a SmartRefreshLayout. Both inflate overloads route through bind. bind checks app_title, rv_home,
 * swipeRefreshLayout and view_banner in that order, and wraps each included container as soon as
 * it is found. An instance exists only when all four are present; otherwise a NullPointerException
 * names the first missing ID.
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

public final class FragmentTabChildrenHomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TitleViewBinding appTitle;

  @NonNull
  public final RecyclerView rvHome;

  @NonNull
  public final SmartRefreshLayout swipeRefreshLayout;

  /**
   * 儿童首页轮播
   */
  @NonNull
  public final HomeItemBannerChildrenBinding viewBanner;

  private FragmentTabChildrenHomeBinding(@NonNull LinearLayout rootView,
      @NonNull TitleViewBinding appTitle, @NonNull RecyclerView rvHome,
      @NonNull SmartRefreshLayout swipeRefreshLayout,
      @NonNull HomeItemBannerChildrenBinding viewBanner) {
    this.rootView = rootView;
    this.appTitle = appTitle;
    this.rvHome = rvHome;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.viewBanner = viewBanner;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTabChildrenHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTabChildrenHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching so that bind receives the layout root and not the
    // parent. When attachToParent is true, a non-null parent is needed for addView.
    View root = inflater.inflate(R.layout.fragment_tab_children_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTabChildrenHomeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.app_title;
      View appTitle = rootView.findViewById(id);
      if (appTitle == null) {
        break missingId;
      }
      TitleViewBinding binding_appTitle = TitleViewBinding.bind(appTitle);

      id = R.id.rv_home;
      RecyclerView rvHome = rootView.findViewById(id);
      if (rvHome == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      SmartRefreshLayout swipeRefreshLayout = rootView.findViewById(id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      // view_banner is an included layout like app_title. Its container is found here and then
      // wrapped by HomeItemBannerChildrenBinding.bind, so a null container breaks out with id
      // still set to view_banner.
      id = R.id.view_banner;
      View viewBanner = rootView.findViewById(id);
      if (viewBanner == null) {
        break missingId;
      }
      HomeItemBannerChildrenBinding binding_viewBanner = HomeItemBannerChildrenBinding.bind(viewBanner);

      // The arguments follow the lookup order. The rootView cast requires a LinearLayout root and
      // throws ClassCastException otherwise.
      return new FragmentTabChildrenHomeBinding((LinearLayout) rootView, binding_appTitle, rvHome,
          swipeRefreshLayout, binding_viewBanner);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
