/*
 * Gives typed access to the fragment_centennial_journey layout: a RelativeLayout root holding a
 * title section, two RecyclerViews, a SmartRefreshLayout and four TextViews. inflate expands the
 * layout and forwards the root to bind. bind checks eight IDs in a fixed order and throws a
 * NullPointerException naming the first one whose lookup returned null. The app_title view is not
 * stored as a raw view; it is handed to TitleViewBinding.bind, and that nested binding becomes the
 * appTitle field, so the title's children are reached through it.
 */
package com.pribenix.yuntulibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.pribenix.yuntulibrary.R;

public final class FragmentCentennialJourneyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Nested binding built from the view with ID app_title, rather than the view itself.
   */
  @NonNull
  public final TitleViewBinding appTitle;

  @NonNull
  public final RecyclerView rvMemorabiliaPartyHistory;

  @NonNull
  public final RecyclerView rvPartyHistory;

  @NonNull
  public final SmartRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TextView tvMemorabiliaPartyHistoryMore;

  @NonNull
  public final TextView tvPartyHistoryMore;

  @NonNull
  public final TextView tvPartyHistoryTip;

  @NonNull
  public final TextView tvTime;

  private FragmentCentennialJourneyBinding(@NonNull RelativeLayout rootView,
      @NonNull TitleViewBinding appTitle, @NonNull RecyclerView rvMemorabiliaPartyHistory,
      @NonNull RecyclerView rvPartyHistory, @NonNull SmartRefreshLayout swipeRefreshLayout,
      @NonNull TextView tvMemorabiliaPartyHistoryMore, @NonNull TextView tvPartyHistoryMore,
      @NonNull TextView tvPartyHistoryTip, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.appTitle = appTitle;
    this.rvMemorabiliaPartyHistory = rvMemorabiliaPartyHistory;
    this.rvPartyHistory = rvPartyHistory;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tvMemorabiliaPartyHistoryMore = tvMemorabiliaPartyHistoryMore;
    this.tvPartyHistoryMore = tvPartyHistoryMore;
    this.tvPartyHistoryTip = tvPartyHistoryTip;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCentennialJourneyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCentennialJourneyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_centennial_journey, parent, false);
    // Passing true with a null parent reaches addView on null; the single-argument inflate avoids
    // this by passing false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCentennialJourneyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.app_title;
      // Fetched as a plain View because its children are typed by TitleViewBinding.bind below, not
      // here.
      View appTitle = rootView.findViewById(id);
      if (appTitle == null) {
        break missingId;
      }
      // This runs before the remaining lookups, so an exception from the nested bind escapes
      // before any later ID here is checked.
      TitleViewBinding binding_appTitle = TitleViewBinding.bind(appTitle);

      id = R.id.rv_memorabilia_party_history;
      RecyclerView rvMemorabiliaPartyHistory = (RecyclerView) rootView.findViewById(id);
      if (rvMemorabiliaPartyHistory == null) {
        break missingId;
      }

      id = R.id.rv_party_history;
      RecyclerView rvPartyHistory = (RecyclerView) rootView.findViewById(id);
      if (rvPartyHistory == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      // Cast to the SmartRefreshLayout library class; a different widget under this ID gives
      // ClassCastException, not the missing-view error.
      SmartRefreshLayout swipeRefreshLayout = (SmartRefreshLayout) rootView.findViewById(id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.tv_memorabilia_party_history_more;
      TextView tvMemorabiliaPartyHistoryMore = (TextView) rootView.findViewById(id);
      if (tvMemorabiliaPartyHistoryMore == null) {
        break missingId;
      }

      id = R.id.tv_party_history_more;
      TextView tvPartyHistoryMore = (TextView) rootView.findViewById(id);
      if (tvPartyHistoryMore == null) {
        break missingId;
      }

      id = R.id.tv_party_history_tip;
      TextView tvPartyHistoryTip = (TextView) rootView.findViewById(id);
      if (tvPartyHistoryTip == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = (TextView) rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      // Arguments follow the constructor's field order; the root cast requires the layout's top
      // view to be a RelativeLayout.
      return new FragmentCentennialJourneyBinding((RelativeLayout) rootView, binding_appTitle,
          rvMemorabiliaPartyHistory, rvPartyHistory, swipeRefreshLayout,
          tvMemorabiliaPartyHistoryMore, tvPartyHistoryMore, tvPartyHistoryTip, tvTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
