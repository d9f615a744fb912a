/*
 * Gives typed, final references to the 26 child views of the home_item_banner_teacher layout and
 * to its LinearLayout root. Both inflate overloads inflate that layout and pass its root to bind.
 * bind finds each child by id, stopping at the first one that is absent, and calls the private
 * constructor only if every lookup succeeds. The views are resolved once and never refreshed, so a
 * layout change that drops or retypes one of these views surfaces as an exception from bind at
 * runtime.
 */
package com.pribenix.yuntulibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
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

public final class HomeItemBannerTeacherBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * R.id.banner is shared with the public banner binding; ids belong to the module's single R
   * class, and each binding searches only inside the root it is given.
   */
  @NonNull
  public final Banner banner;

  /**
   * Despite the bt prefix, bind expects a TextView here, so the layout element must be a TextView
   * or a subclass of it; a Button qualifies because it extends TextView.
   */
  @NonNull
  public final TextView btSearch;

  @NonNull
  public final FrameLayout frameCollectionResources;

  @NonNull
  public final ImageView icHotBookIcon;

  @NonNull
  public final ImageView icNewBookIcon;

  @NonNull
  public final ImageView ivHomeTeacherHistoryIcon;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final RelativeLayout rlHotRank;

  @NonNull
  public final RelativeLayout rlNewRank;

  @NonNull
  public final RelativeLayout rlSearch;

  @NonNull
  public final RelativeLayout rlSpecial;

  @NonNull
  public final RecyclerView rvHeardReading;

  @NonNull
  public final RecyclerView rvPartyHistory;

  @NonNull
  public final RecyclerView rvRecommendedReading;

  @NonNull
  public final RecyclerView rvSpecial;

  /**
   * Although named with tv, this and the four other Details fields are LinearLayouts, so each must
   * stay a LinearLayout or a subclass of it in the layout for the cast in bind to succeed.
   */
  @NonNull
  public final LinearLayout tvDetails;

  @NonNull
  public final TextView tvDetailsTitle;

  /**
   * A plain TextView here, unlike the MarqueeView bound under the same id by the public banner
   * binding.
   */
  @NonNull
  public final TextView tvHeard;

  @NonNull
  public final LinearLayout tvHeardDetails;

  @NonNull
  public final TextView tvMore;

  @NonNull
  public final LinearLayout tvPartyHistoryDetails;

  @NonNull
  public final LinearLayout tvRecommendedReadingDetails;

  @NonNull
  public final TextView tvRecommendedReadingTitle;

  @NonNull
  public final TextView tvSearch;

  @NonNull
  public final LinearLayout tvSpecialDetails;

  @NonNull
  public final TextView tvSpecialTitle;

  /**
   * Private, so instances come only from bind. It takes seven TextView, five LinearLayout, four
   * RecyclerView, four RelativeLayout and four ImageView parameters. Swapping two of the same type
   * in the call at the end of bind would still compile and bind views to the wrong fields.
   */
  private HomeItemBannerTeacherBinding(@NonNull LinearLayout rootView, @NonNull Banner banner,
      @NonNull TextView btSearch, @NonNull FrameLayout frameCollectionResources,
      @NonNull ImageView icHotBookIcon, @NonNull ImageView icNewBookIcon,
      @NonNull ImageView ivHomeTeacherHistoryIcon, @NonNull ImageView ivSearch,
      @NonNull RelativeLayout rlHotRank, @NonNull RelativeLayout rlNewRank,
      @NonNull RelativeLayout rlSearch, @NonNull RelativeLayout rlSpecial,
      @NonNull RecyclerView rvHeardReading, @NonNull RecyclerView rvPartyHistory,
      @NonNull RecyclerView rvRecommendedReading, @NonNull RecyclerView rvSpecial,
      @NonNull LinearLayout tvDetails, @NonNull TextView tvDetailsTitle, @NonNull TextView tvHeard,
      @NonNull LinearLayout tvHeardDetails, @NonNull TextView tvMore,
      @NonNull LinearLayout tvPartyHistoryDetails,
      @NonNull LinearLayout tvRecommendedReadingDetails,
      @NonNull TextView tvRecommendedReadingTitle, @NonNull TextView tvSearch,
      @NonNull LinearLayout tvSpecialDetails, @NonNull TextView tvSpecialTitle) {
    this.rootView = rootView;
    this.banner = banner;
    this.btSearch = btSearch;
    this.frameCollectionResources = frameCollectionResources;
    this.icHotBookIcon = icHotBookIcon;
    this.icNewBookIcon = icNewBookIcon;
    this.ivHomeTeacherHistoryIcon = ivHomeTeacherHistoryIcon;
    this.ivSearch = ivSearch;
    this.rlHotRank = rlHotRank;
    this.rlNewRank = rlNewRank;
    this.rlSearch = rlSearch;
    this.rlSpecial = rlSpecial;
    this.rvHeardReading = rvHeardReading;
    this.rvPartyHistory = rvPartyHistory;
    this.rvRecommendedReading = rvRecommendedReading;
    this.rvSpecial = rvSpecial;
    this.tvDetails = tvDetails;
    this.tvDetailsTitle = tvDetailsTitle;
    this.tvHeard = tvHeard;
    this.tvHeardDetails = tvHeardDetails;
    this.tvMore = tvMore;
    this.tvPartyHistoryDetails = tvPartyHistoryDetails;
    this.tvRecommendedReadingDetails = tvRecommendedReadingDetails;
    this.tvRecommendedReadingTitle = tvRecommendedReadingTitle;
    this.tvSearch = tvSearch;
    this.tvSpecialDetails = tvSpecialDetails;
    this.tvSpecialTitle = tvSpecialTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeItemBannerTeacherBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, layout params declared on the root element are not applied, and the root
    // is left unattached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeItemBannerTeacherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never delegated to the inflater; it is done with addView below, so parent must
    // be non-null whenever attachToParent is true, while a non-null parent still provides layout
    // params.
    View root = inflater.inflate(R.layout.home_item_banner_teacher, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeItemBannerTeacherBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so that a missing view can be reported by name.
    int id;
    // The return at the end of this block runs only when all 26 lookups succeed; each break jumps
    // past it to the error path with id still holding the failed lookup.
    missingId: {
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

      id = R.id.frame_collection_resources;
      FrameLayout frameCollectionResources = rootView.findViewById(id);
      if (frameCollectionResources == null) {
        break missingId;
      }

      id = R.id.ic_hot_book_icon;
      ImageView icHotBookIcon = rootView.findViewById(id);
      if (icHotBookIcon == null) {
        break missingId;
      }

      id = R.id.ic_new_book_icon;
      ImageView icNewBookIcon = rootView.findViewById(id);
      if (icNewBookIcon == null) {
        break missingId;
      }

      id = R.id.iv_home_teacher_history_icon;
      ImageView ivHomeTeacherHistoryIcon = rootView.findViewById(id);
      if (ivHomeTeacherHistoryIcon == null) {
        break missingId;
      }

      id = R.id.iv_search;
      ImageView ivSearch = rootView.findViewById(id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.rl_hot_rank;
      RelativeLayout rlHotRank = rootView.findViewById(id);
      if (rlHotRank == null) {
        break missingId;
      }

      id = R.id.rl_new_rank;
      RelativeLayout rlNewRank = rootView.findViewById(id);
      if (rlNewRank == null) {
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

      // The four RecyclerViews are bound without adapters or layout managers; whatever fills them
      // must set those after bind returns.
      id = R.id.rv_heard_reading;
      RecyclerView rvHeardReading = rootView.findViewById(id);
      if (rvHeardReading == null) {
        break missingId;
      }

      id = R.id.rv_party_history;
      RecyclerView rvPartyHistory = rootView.findViewById(id);
      if (rvPartyHistory == null) {
        break missingId;
      }

      id = R.id.rv_recommended_reading;
      RecyclerView rvRecommendedReading = rootView.findViewById(id);
      if (rvRecommendedReading == null) {
        break missingId;
      }

      id = R.id.rv_special;
      RecyclerView rvSpecial = rootView.findViewById(id);
      if (rvSpecial == null) {
        break missingId;
      }

      id = R.id.tv_details;
      LinearLayout tvDetails = rootView.findViewById(id);
      if (tvDetails == null) {
        break missingId;
      }

      id = R.id.tv_details_title;
      TextView tvDetailsTitle = rootView.findViewById(id);
      if (tvDetailsTitle == null) {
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

      id = R.id.tv_more;
      TextView tvMore = rootView.findViewById(id);
      if (tvMore == null) {
        break missingId;
      }

      id = R.id.tv_party_history_details;
      LinearLayout tvPartyHistoryDetails = rootView.findViewById(id);
      if (tvPartyHistoryDetails == null) {
        break missingId;
      }

      id = R.id.tv_recommended_reading_details;
      LinearLayout tvRecommendedReadingDetails = rootView.findViewById(id);
      if (tvRecommendedReadingDetails == null) {
        break missingId;
      }

      id = R.id.tv_recommended_reading_title;
      TextView tvRecommendedReadingTitle = rootView.findViewById(id);
      if (tvRecommendedReadingTitle == null) {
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

      // The cast to LinearLayout fails with ClassCastException if bind is handed some other root
      // type, even after every lookup has succeeded.
      return new HomeItemBannerTeacherBinding((LinearLayout) rootView, banner, btSearch,
          frameCollectionResources, icHotBookIcon, icNewBookIcon, ivHomeTeacherHistoryIcon,
          ivSearch, rlHotRank, rlNewRank, rlSearch, rlSpecial, rvHeardReading, rvPartyHistory,
          rvRecommendedReading, rvSpecial, tvDetails, tvDetailsTitle, tvHeard, tvHeardDetails,
          tvMore, tvPartyHistoryDetails, tvRecommendedReadingDetails, tvRecommendedReadingTitle,
          tvSearch, tvSpecialDetails, tvSpecialTitle);
    }
    // Lookups follow alphabetical id order and stop at the first miss. For example, if rl_special
    // and tv_more are both absent, the search stops at rl_special, the eleventh lookup, so tv_more
    // is never checked and the message names only rl_special.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
