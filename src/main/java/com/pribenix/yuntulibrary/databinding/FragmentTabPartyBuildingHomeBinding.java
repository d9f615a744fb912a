/*
 * Binds the fragment_tab_party_building_home layout, which has a LinearLayout root, into four
 * final fields: a title include, a RecyclerView, a SmartRefreshLayout and a banner include.
 * inflate builds the tree and calls bind. bind looks the ids up in order and wraps both includes
 * in their own bindings. The first missing id ends the lookup with a NullPointerException that
 * names it.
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

public final class FragmentTabPartyBuildingHomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TitleViewBinding appTitle;

  @NonNull
  public final RecyclerView rvHome;

  @NonNull
  public final SmartRefreshLayout swipeRefreshLayout;

  @NonNull
  public final HomeItemBannerPartyBuildingBinding viewBanner;

  /**
   * Only bind calls this, once every view is found, so no field can be null.
   */
  private FragmentTabPartyBuildingHomeBinding(@NonNull LinearLayout rootView,
      @NonNull TitleViewBinding appTitle, @NonNull RecyclerView rvHome,
      @NonNull SmartRefreshLayout swipeRefreshLayout,
      @NonNull HomeItemBannerPartyBuildingBinding viewBanner) {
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
  public static FragmentTabPartyBuildingHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attach, so the root has no parent-based layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTabPartyBuildingHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced to false so the layout's own root comes back; when attachToParent is true,
    // parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.fragment_tab_party_building_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTabPartyBuildingHomeBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.app_title;
      View appTitle = rootView.findViewById(id);
      if (appTitle == null) {
        break missingId;
      }
      // The title include's binding runs its own checks here and can throw before the later ids
      // are looked at.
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
      HomeItemBannerPartyBuildingBinding binding_viewBanner = HomeItemBannerPartyBuildingBinding.bind(viewBanner);

      // Throws ClassCastException if the root is not a LinearLayout, even when all four ids
      // resolve.
      return new FragmentTabPartyBuildingHomeBinding((LinearLayout) rootView, binding_appTitle,
          rvHome, swipeRefreshLayout, binding_viewBanner);
    }
    // id still holds the value that failed, because each break leaves the block before id is
    // reassigned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
