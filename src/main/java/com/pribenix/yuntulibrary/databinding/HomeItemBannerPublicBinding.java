/*
 * Gives typed, final references to the views of the home_item_banner_public layout, whose root
 * must be a LinearLayout. Both inflate overloads inflate that layout and pass its root to bind.
 * bind finds nine child views by id and hands them, with the root, to the private constructor.
 * bind may also be called on a root inflated elsewhere, and views are looked up only once.
 */
package com.pribenix.yuntulibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.sunfusheng.marqueeview.MarqueeView;
import com.youth.banner.Banner;
import com.pribenix.yuntulibrary.R;

public final class HomeItemBannerPublicBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Banner banner;

  @NonNull
  public final ImageView ivBannerBg;

  @NonNull
  public final ImageView ivHeard;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final RelativeLayout rlHeard;

  @NonNull
  public final RelativeLayout rlSearch;

  @NonNull
  public final RecyclerView rvClass;

  /**
   * Typed as the MarqueeView widget, while the teacher binding reads the same R.id.tv_heard as a
   * plain TextView. findViewById casts to the declared type, so this layout's tv_heard element
   * must be a MarqueeView or bind throws ClassCastException.
   */
  @NonNull
  public final MarqueeView tvHeard;

  @NonNull
  public final TextView tvSearch;

  private HomeItemBannerPublicBinding(@NonNull LinearLayout rootView, @NonNull Banner banner,
      @NonNull ImageView ivBannerBg, @NonNull ImageView ivHeard, @NonNull ImageView ivSearch,
      @NonNull RelativeLayout rlHeard, @NonNull RelativeLayout rlSearch,
      @NonNull RecyclerView rvClass, @NonNull MarqueeView tvHeard, @NonNull TextView tvSearch) {
    this.rootView = rootView;
    this.banner = banner;
    this.ivBannerBg = ivBannerBg;
    this.ivHeard = ivHeard;
    this.ivSearch = ivSearch;
    this.rlHeard = rlHeard;
    this.rlSearch = rlSearch;
    this.rvClass = rvClass;
    this.tvHeard = tvHeard;
    this.tvSearch = tvSearch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeItemBannerPublicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeItemBannerPublicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and attaching is done below with addView, so
    // parent must be non-null when attachToParent is true; a non-null parent still supplies the
    // root's layout params either way.
    View root = inflater.inflate(R.layout.home_item_banner_public, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeItemBannerPublicBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so that a missing view can be reported by name.
    int id;
    // Completing this labelled block returns the binding; any break skips that return and falls
    // through to the error path with id naming the view that was not found.
    missingId: {
      id = R.id.banner;
      Banner banner = rootView.findViewById(id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.iv_banner_bg;
      ImageView ivBannerBg = rootView.findViewById(id);
      if (ivBannerBg == null) {
        break missingId;
      }

      id = R.id.iv_heard;
      ImageView ivHeard = rootView.findViewById(id);
      if (ivHeard == null) {
        break missingId;
      }

      id = R.id.iv_search;
      ImageView ivSearch = rootView.findViewById(id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.rl_heard;
      RelativeLayout rlHeard = rootView.findViewById(id);
      if (rlHeard == null) {
        break missingId;
      }

      id = R.id.rl_search;
      RelativeLayout rlSearch = rootView.findViewById(id);
      if (rlSearch == null) {
        break missingId;
      }

      id = R.id.rv_class;
      RecyclerView rvClass = rootView.findViewById(id);
      if (rvClass == null) {
        break missingId;
      }

      id = R.id.tv_heard;
      MarqueeView tvHeard = rootView.findViewById(id);
      if (tvHeard == null) {
        break missingId;
      }

      id = R.id.tv_search;
      TextView tvSearch = rootView.findViewById(id);
      if (tvSearch == null) {
        break missingId;
      }

      // Throws ClassCastException if the root given to bind is not a LinearLayout, even when all
      // nine ids were found.
      return new HomeItemBannerPublicBinding((LinearLayout) rootView, banner, ivBannerBg, ivHeard,
          ivSearch, rlHeard, rlSearch, rvClass, tvHeard, tvSearch);
    }
    // Lookups run in alphabetical id order and stop at the first miss, so only that view is
    // reported: if iv_search and tv_search are both absent, id holds R.id.iv_search and the
    // message ends with its name in package:id/iv_search form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
