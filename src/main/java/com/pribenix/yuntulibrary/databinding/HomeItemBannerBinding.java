/*
 * Holds typed references to the views of the home_item_banner layout so callers do not repeat ID
 * lookups. Either inflate overload builds the view tree and passes it to bind, which finds nine
 * child views by ID in a fixed order. If any is absent, bind stops at the first one and throws;
 * otherwise it hands all nine, plus the LinearLayout root, to the private constructor. Every field
 * is final and set once, so a binding always points at the one tree it was built from.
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

public final class HomeItemBannerBinding implements ViewBinding {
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
   * Typed as MarqueeView rather than TextView, so the tv_heard element in this layout must be that
   * widget or a subclass, or the typed lookup in bind throws ClassCastException.
   */
  @NonNull
  public final MarqueeView tvHeard;

  @NonNull
  public final TextView tvSearch;

  private HomeItemBannerBinding(@NonNull LinearLayout rootView, @NonNull Banner banner,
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
  public static HomeItemBannerBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root gets no layout params from a container, and the caller must
    // add it to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeItemBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so that the root receives layout params from it, but attaching is left
    // false here and done with addView below. That keeps root as the inflated view itself, which
    // bind needs. With attachToParent true, a null parent makes addView throw
    // NullPointerException.
    View root = inflater.inflate(R.layout.home_item_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeItemBannerBinding bind(@NonNull View rootView) {
    // Kept outside the block so that, after a break, it still holds the ID of the lookup that
    // failed.
    int id;
    // Each lookup breaks out of this labelled block on the first null, so only the earliest
    // missing ID in this order is reported. For example, if both rv_class and tv_search are
    // absent, the message names rv_class.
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

      // Reached only when all nine lookups succeed. The cast throws ClassCastException if the root
      // is not a LinearLayout.
      return new HomeItemBannerBinding((LinearLayout) rootView, banner, ivBannerBg, ivHeard,
          ivSearch, rlHeard, rlSearch, rvClass, tvHeard, tvSearch);
    }
    // getResourceName turns the numeric ID into its package:type/entry name, for example one
    // ending in id/rv_class, so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
