/*
 * Binds the home_item_banner_party_building layout to twenty-four typed view references plus its
 * LinearLayout root. inflate creates the tree and delegates to bind, which looks up every child by
 * ID in a fixed order and either constructs the binding with all of them or throws for the first
 * ID it cannot find. Callers then read the public final fields directly, and use getRoot to place
 * the tree in a hierarchy. No partially filled instance can exist, because the constructor is
 * private and reached only after every lookup succeeds.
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

public final class HomeItemBannerPartyBuildingBinding implements ViewBinding {
  /**
   * Top element of the layout; bind casts it to LinearLayout, so the layout's outermost element
   * must be of that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Banner banner;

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

  /**
   * A RelativeLayout despite its lin prefix. The field type, not the name, must match the element
   * declared in the layout.
   */
  @NonNull
  public final RelativeLayout linCardTime;

  /**
   * A LinearLayout, as is linTodayPartyDetails. If either element's type changes in the layout,
   * both this field and the matching lookup in bind need the same change.
   */
  @NonNull
  public final LinearLayout linTodayParty;

  @NonNull
  public final LinearLayout linTodayPartyDetails;

  @NonNull
  public final RelativeLayout rlPartyHistory;

  @NonNull
  public final RelativeLayout rlSearch;

  @NonNull
  public final RelativeLayout rlSpecial;

  @NonNull
  public final RecyclerView rvHeardReading;

  @NonNull
  public final RecyclerView rvPartyToday;

  @NonNull
  public final RecyclerView rvSpecial;

  @NonNull
  public final HorizontalScrollView scrollView;

  @NonNull
  public final TextView tvDay;

  @NonNull
  public final TextView tvHeard;

  @NonNull
  public final LinearLayout tvHeardDetails;

  @NonNull
  public final TextView tvMonth;

  @NonNull
  public final TextView tvSearch;

  @NonNull
  public final LinearLayout tvSpecialDetails;

  @NonNull
  public final TextView tvSpecialTitle;

  /**
   * tvDay, tvMonth and tvYear are three independent TextViews. Each has its own lookup in bind, so
   * a layout lacking any one of them fails the whole bind.
   */
  @NonNull
  public final TextView tvYear;

  /**
   * Private, so bind is the only source of instances, and it passes only non-null views. Many
   * parameters share a type, such as the several TextView, FrameLayout and RecyclerView ones, so a
   * swapped argument would compile and silently bind the wrong view.
   */
  private HomeItemBannerPartyBuildingBinding(@NonNull LinearLayout rootView,
      @NonNull Banner banner, @NonNull FrameLayout fCard, @NonNull FrameLayout frameBookRank,
      @NonNull FrameLayout frameCollectionResources, @NonNull FrameLayout frameHotRank,
      @NonNull ImageView ivSearch, @NonNull RelativeLayout linCardTime,
      @NonNull LinearLayout linTodayParty, @NonNull LinearLayout linTodayPartyDetails,
      @NonNull RelativeLayout rlPartyHistory, @NonNull RelativeLayout rlSearch,
      @NonNull RelativeLayout rlSpecial, @NonNull RecyclerView rvHeardReading,
      @NonNull RecyclerView rvPartyToday, @NonNull RecyclerView rvSpecial,
      @NonNull HorizontalScrollView scrollView, @NonNull TextView tvDay,
      @NonNull TextView tvHeard, @NonNull LinearLayout tvHeardDetails, @NonNull TextView tvMonth,
      @NonNull TextView tvSearch, @NonNull LinearLayout tvSpecialDetails,
      @NonNull TextView tvSpecialTitle, @NonNull TextView tvYear) {
    this.rootView = rootView;
    this.banner = banner;
    this.fCard = fCard;
    this.frameBookRank = frameBookRank;
    this.frameCollectionResources = frameCollectionResources;
    this.frameHotRank = frameHotRank;
    this.ivSearch = ivSearch;
    this.linCardTime = linCardTime;
    this.linTodayParty = linTodayParty;
    this.linTodayPartyDetails = linTodayPartyDetails;
    this.rlPartyHistory = rlPartyHistory;
    this.rlSearch = rlSearch;
    this.rlSpecial = rlSpecial;
    this.rvHeardReading = rvHeardReading;
    this.rvPartyToday = rvPartyToday;
    this.rvSpecial = rvSpecial;
    this.scrollView = scrollView;
    this.tvDay = tvDay;
    this.tvHeard = tvHeard;
    this.tvHeardDetails = tvHeardDetails;
    this.tvMonth = tvMonth;
    this.tvSearch = tvSearch;
    this.tvSpecialDetails = tvSpecialDetails;
    this.tvSpecialTitle = tvSpecialTitle;
    this.tvYear = tvYear;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout type so callers need no cast when adding the root to a container.
    return rootView;
  }

  @NonNull
  public static HomeItemBannerPartyBuildingBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the returned root is detached and has no
    // layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeItemBannerPartyBuildingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent provides layout params, but attaching is left to addView below so that root is
    // always the inflated view that bind expects. With attachToParent true, a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.home_item_banner_party_building, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Runs after any addView, so a missing view makes bind throw while the root is already
    // attached to parent.
    return bind(root);
  }

  @NonNull
  public static HomeItemBannerPartyBuildingBinding bind(@NonNull View rootView) {
    // Updated before each lookup so that, after a break, it names the failing view.
    int id;
    // Each check breaks out of this labelled block at the first null, so the exception reports
    // only the earliest missing ID in this order. For example, if both rv_party_today and tv_year
    // are absent, the message names rv_party_today.
    missingId: {
      // The banner, iv_search and other shared IDs are also used by the other home banner
      // bindings. findViewById searches only this root and its descendants, so each match comes
      // from this layout.
      id = R.id.banner;
      Banner banner = rootView.findViewById(id);
      if (banner == null) {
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

      id = R.id.lin_card_time;
      // The generic findViewById returns whatever view holds lin_card_time. Assigning it to
      // RelativeLayout throws ClassCastException if the layout declares another type.
      RelativeLayout linCardTime = rootView.findViewById(id);
      if (linCardTime == null) {
        break missingId;
      }

      id = R.id.lin_today_party;
      LinearLayout linTodayParty = rootView.findViewById(id);
      if (linTodayParty == null) {
        break missingId;
      }

      id = R.id.lin_today_party_details;
      LinearLayout linTodayPartyDetails = rootView.findViewById(id);
      if (linTodayPartyDetails == null) {
        break missingId;
      }

      id = R.id.rl_party_history;
      RelativeLayout rlPartyHistory = rootView.findViewById(id);
      if (rlPartyHistory == null) {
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

      id = R.id.rv_heard_reading;
      RecyclerView rvHeardReading = rootView.findViewById(id);
      if (rvHeardReading == null) {
        break missingId;
      }

      id = R.id.rv_party_today;
      RecyclerView rvPartyToday = rootView.findViewById(id);
      if (rvPartyToday == null) {
        break missingId;
      }

      id = R.id.rv_special;
      RecyclerView rvSpecial = rootView.findViewById(id);
      if (rvSpecial == null) {
        break missingId;
      }

      // The ID is camelCase, unlike the others, so the field keeps exactly the same name.
      id = R.id.scrollView;
      HorizontalScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tv_day;
      TextView tvDay = rootView.findViewById(id);
      if (tvDay == null) {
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

      id = R.id.tv_month;
      TextView tvMonth = rootView.findViewById(id);
      if (tvMonth == null) {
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

      // Last lookup; passing it means all twenty-four child views exist.
      id = R.id.tv_year;
      TextView tvYear = rootView.findViewById(id);
      if (tvYear == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException if the outermost element is not a LinearLayout,
      // even when every child was found.
      return new HomeItemBannerPartyBuildingBinding((LinearLayout) rootView, banner, fCard,
          frameBookRank, frameCollectionResources, frameHotRank, ivSearch, linCardTime,
          linTodayParty, linTodayPartyDetails, rlPartyHistory, rlSearch, rlSpecial, rvHeardReading,
          rvPartyToday, rvSpecial, scrollView, tvDay, tvHeard, tvHeardDetails, tvMonth, tvSearch,
          tvSpecialDetails, tvSpecialTitle, tvYear);
    }
    // Converts the failing numeric ID into its package:type/entry resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing tv_year, for example, yields a message ending in id/tv_year. No binding object is
    // returned in that case.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
