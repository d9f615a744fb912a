/*
 * Wraps the activity_banner_special_details layout, holding typed references to its title section,
 * its RecyclerView and its SmartRefreshLayout. Both inflate overloads end in bind, which looks
 * each view up once. bind either returns an instance with every field filled or throws, so no
 * field is null afterwards.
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

public final class ActivityBannerSpecialDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TitleViewBinding appTitle;

  @NonNull
  public final RecyclerView rvSpecial;

  @NonNull
  public final SmartRefreshLayout swipeRefreshLayout;

  private ActivityBannerSpecialDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull TitleViewBinding appTitle, @NonNull RecyclerView rvSpecial,
      @NonNull SmartRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.appTitle = appTitle;
    this.rvSpecial = rvSpecial;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBannerSpecialDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBannerSpecialDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here, so the inflater returns the layout root that bind needs.
    // Attaching is done by hand afterwards, and a true attachToParent with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.activity_banner_special_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBannerSpecialDetailsBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // A break leaves id set to the first absent view. For example, if app_title exists but
    // rv_special does not, the message ends in id/rv_special and swipeRefreshLayout is never
    // searched.
    missingId: {
      View appTitle;
      id = R.id.app_title;
      appTitle = rootView.findViewById(id);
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

      // Throws ClassCastException if rootView is not a LinearLayout.
      return new ActivityBannerSpecialDetailsBinding((LinearLayout) rootView, binding_appTitle,
          rvSpecial, swipeRefreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
