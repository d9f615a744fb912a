/*
 * Binds the fragment_tab_public_home layout, which has a LinearLayout root, into five final
 * fields: a title include, a RecyclerView, a SmartRefreshLayout, a banner include and a rank
 * include. inflate builds the tree and passes it to bind. bind resolves the ids in order and wraps
 * the three includes in their own bindings. The first missing id aborts with a
 * NullPointerException naming it.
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

public final class FragmentTabPublicHomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TitleViewBinding appTitle;

  @NonNull
  public final RecyclerView rvHome;

  @NonNull
  public final SmartRefreshLayout swipeRefreshLayout;

  /**
   * Typed as the public banner binding, so the view_banner include must hold that layout's views;
   * other home screens use a different type for the same id.
   */
  @NonNull
  public final HomeItemBannerPublicBinding viewBanner;

  @NonNull
  public final HomeRankBinding viewHomeRank;

  /**
   * Reached only from bind after all five views are found; every field is final and non-null.
   */
  private FragmentTabPublicHomeBinding(@NonNull LinearLayout rootView,
      @NonNull TitleViewBinding appTitle, @NonNull RecyclerView rvHome,
      @NonNull SmartRefreshLayout swipeRefreshLayout,
      @NonNull HomeItemBannerPublicBinding viewBanner, @NonNull HomeRankBinding viewHomeRank) {
    this.rootView = rootView;
    this.appTitle = appTitle;
    this.rvHome = rvHome;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.viewBanner = viewBanner;
    this.viewHomeRank = viewHomeRank;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTabPublicHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the root lacks parent-based layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTabPublicHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced to false so the root itself is returned; parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_tab_public_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTabPublicHomeBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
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

      id = R.id.view_banner;
      View viewBanner = rootView.findViewById(id);
      if (viewBanner == null) {
        break missingId;
      }
      HomeItemBannerPublicBinding binding_viewBanner = HomeItemBannerPublicBinding.bind(viewBanner);

      id = R.id.view_home_rank;
      View viewHomeRank = rootView.findViewById(id);
      if (viewHomeRank == null) {
        break missingId;
      }
      // HomeRankBinding checks the rank include's inner views when bind runs here, and may throw
      // before this method returns.
      HomeRankBinding binding_viewHomeRank = HomeRankBinding.bind(viewHomeRank);

      // Throws ClassCastException when the root is not a LinearLayout, despite every id being
      // present.
      return new FragmentTabPublicHomeBinding((LinearLayout) rootView, binding_appTitle, rvHome,
          swipeRefreshLayout, binding_viewBanner, binding_viewHomeRank);
    }
    // id is left at the first failed lookup, since each break exits before any later assignment.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
