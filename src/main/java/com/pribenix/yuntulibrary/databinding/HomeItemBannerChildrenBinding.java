/*
 * Binds the home_item_banner_children layout to eighteen typed view references plus its
 * LinearLayout root. Both inflate overloads create the view tree and end in bind, which can also
 * be called on a view that is already inflated. bind looks up each child by ID in a fixed order
 * and throws at the first one not found; otherwise it passes all of them to the private
 * constructor. The fields are final and assigned once, so a binding reflects only the single tree
 * it was built from.
 */
package com.pribenix.yuntulibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.youth.banner.Banner;
import com.pribenix.yuntulibrary.R;

public final class HomeItemBannerChildrenBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Banner banner;

  /**
   * The bt_search element must be a TextView or a subclass; otherwise the typed lookup in bind
   * fails with ClassCastException.
   */
  @NonNull
  public final TextView btSearch;

  @NonNull
  public final FrameLayout fCard;

  @NonNull
  public final FrameLayout frameBookRank;

  @NonNull
  public final FrameLayout frameCollectionResources;

  @NonNull
  public final FrameLayout frameHotRank;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final RelativeLayout rlSearch;

  @NonNull
  public final RelativeLayout rlSpecial;

  @NonNull
  public final RecyclerView rvHeadView;

  @NonNull
  public final RecyclerView rvHeardReading;

  @NonNull
  public final RecyclerView rvSpecial;

  @NonNull
  public final HorizontalScrollView scrollView;

  @NonNull
  public final TextView tvHeard;

  /**
   * A LinearLayout despite the tv prefix. If the element's type changes in the layout, this
   * field's type and the lookup in bind must change with it.
   */
  @NonNull
  public final LinearLayout tvHeardDetails;

  @NonNull
  public final TextView tvSearch;

  @NonNull
  public final LinearLayout tvSpecialDetails;

  @NonNull
  public final TextView tvSpecialTitle;

  /**
   * Private, so bind is the only way to obtain an instance, and bind calls this only with non-null
   * views. Many parameters share a type, so swapping two arguments would still compile and bind
   * the wrong views to fields.
   */
  private HomeItemBannerChildrenBinding(@NonNull LinearLayout rootView, @NonNull Banner banner,
      @NonNull TextView btSearch, @NonNull FrameLayout fCard, @NonNull FrameLayout frameBookRank,
      @NonNull FrameLayout frameCollectionResources, @NonNull FrameLayout frameHotRank,
      @NonNull ImageView ivSearch, @NonNull RelativeLayout rlSearch,
      @NonNull RelativeLayout rlSpecial, @NonNull RecyclerView rvHeadView,
      @NonNull RecyclerView rvHeardReading, @NonNull RecyclerView rvSpecial,
      @NonNull HorizontalScrollView scrollView, @NonNull TextView tvHeard,
      @NonNull LinearLayout tvHeardDetails, @NonNull TextView tvSearch,
      @NonNull LinearLayout tvSpecialDetails, @NonNull TextView tvSpecialTitle) {
    this.rootView = rootView;
    this.banner = banner;
    this.btSearch = btSearch;
    this.fCard = fCard;
    this.frameBookRank = frameBookRank;
    this.frameCollectionResources = frameCollectionResources;
    this.frameHotRank = frameHotRank;
    this.ivSearch = ivSearch;
    this.rlSearch = rlSearch;
    this.rlSpecial = rlSpecial;
    this.rvHeadView = rvHeadView;
    this.rvHeardReading = rvHeardReading;
    this.rvSpecial = rvSpecial;
    this.scrollView = scrollView;
    this.tvHeard = tvHeard;
    this.tvHeardDetails = tvHeardDetails;
    this.tvSearch = tvSearch;
    this.tvSpecialDetails = tvSpecialDetails;
    this.tvSpecialTitle = tvSpecialTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Satisfies ViewBinding with the narrower LinearLayout type, so callers need no cast.
    return rootView;
  }

  @NonNull
  public static HomeItemBannerChildrenBinding inflate(@NonNull LayoutInflater inflater) {
    // For callers with no container: the result is detached and has no layout params taken from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeItemBannerChildrenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params for the root, but attaching is deferred to addView below
    // so that root stays the inflated view itself. Passing attachToParent true with a null parent
    // throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.home_item_banner_children, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Called after any addView, so if a view is missing the root has already been added to parent
    // when bind throws.
    return bind(root);
  }

  @NonNull
  public static HomeItemBannerChildrenBinding bind(@NonNull View rootView) {
    // Holds the ID currently being looked up, so the code after the block can name the view that
    // was not found.
    int id;
    // Leaving this labelled block early is the only path to the exception below. Because the
    // checks run in this order, if both f_card and rv_special are missing, only f_card is
    // reported.
    missingId: {
      // IDs such as banner, iv_search and tv_heard are also looked up by the other home banner
      // bindings. findViewById searches only this root and its descendants, so each match comes
      // from this layout.
      id = R.id.banner;
      Banner banner = rootView.findViewById(id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.bt_search;
      TextView btSearch = rootView.findViewById(id);
      if (btSearch == null) {
        break missingId;
      }

      id = R.id.f_card;
      FrameLayout fCard = rootView.findViewById(id);
      if (fCard == null) {
        break missingId;
      }

      id = R.id.frame_book_rank;
      FrameLayout frameBookRank = rootView.findViewById(id);
      if (frameBookRank == null) {
        break missingId;
      }

      id = R.id.frame_collection_resources;
      FrameLayout frameCollectionResources = rootView.findViewById(id);
      if (frameCollectionResources == null) {
        break missingId;
      }

      id = R.id.frame_hot_rank;
      FrameLayout frameHotRank = rootView.findViewById(id);
      if (frameHotRank == null) {
        break missingId;
      }

      id = R.id.iv_search;
      ImageView ivSearch = rootView.findViewById(id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.rl_search;
      RelativeLayout rlSearch = rootView.findViewById(id);
      if (rlSearch == null) {
        break missingId;
      }

      id = R.id.rl_special;
      RelativeLayout rlSpecial = rootView.findViewById(id);
      if (rlSpecial == null) {
        break missingId;
      }

      id = R.id.rv_head_view;
      RecyclerView rvHeadView = rootView.findViewById(id);
      if (rvHeadView == null) {
        break missingId;
      }

      id = R.id.rv_heard_reading;
      RecyclerView rvHeardReading = rootView.findViewById(id);
      if (rvHeardReading == null) {
        break missingId;
      }

      id = R.id.rv_special;
      RecyclerView rvSpecial = rootView.findViewById(id);
      if (rvSpecial == null) {
        break missingId;
      }

      id = R.id.scrollView;
      // The ID is camelCase, unlike the others, so the field name matches it unchanged.
      HorizontalScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tv_heard;
      TextView tvHeard = rootView.findViewById(id);
      if (tvHeard == null) {
        break missingId;
      }

      id = R.id.tv_heard_details;
      LinearLayout tvHeardDetails = rootView.findViewById(id);
      if (tvHeardDetails == null) {
        break missingId;
      }

      id = R.id.tv_search;
      TextView tvSearch = rootView.findViewById(id);
      if (tvSearch == null) {
        break missingId;
      }

      id = R.id.tv_special_details;
      LinearLayout tvSpecialDetails = rootView.findViewById(id);
      if (tvSpecialDetails == null) {
        break missingId;
      }

      id = R.id.tv_special_title;
      TextView tvSpecialTitle = rootView.findViewById(id);
      if (tvSpecialTitle == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups returned non-null. Casting the root throws
      // ClassCastException if the top element is not a LinearLayout.
      return new HomeItemBannerChildrenBinding((LinearLayout) rootView, banner, btSearch, fCard,
          frameBookRank, frameCollectionResources, frameHotRank, ivSearch, rlSearch, rlSpecial,
          rvHeadView, rvHeardReading, rvSpecial, scrollView, tvHeard, tvHeardDetails, tvSearch,
          tvSpecialDetails, tvSpecialTitle);
    }
    // Converts the failing numeric ID into its package:type/entry name, so a missing
    // tv_special_title yields a message ending in id/tv_special_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
