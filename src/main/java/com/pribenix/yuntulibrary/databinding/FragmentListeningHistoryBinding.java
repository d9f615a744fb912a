/*
 * Gives typed access to the fragment_listening_history layout. Its RelativeLayout root holds an
 * empty_view subview, a lin_checkbox_menu RelativeLayout, two LinearLayouts (lin_today and
 * lin_yesterday), two RecyclerViews (rv_today_history and rv_yesterday_history), a
 * SmartRefreshLayout and three TextViews. inflate expands the layout and passes its root to bind.
 * bind checks ten IDs in a fixed order and throws a NullPointerException naming the first one
 * whose lookup returned null. The empty_view subview is wrapped by EmptyViewBinding.bind and
 * exposed as that nested binding rather than as a plain view.
 */
package com.pribenix.yuntulibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.pribenix.yuntulibrary.R;

public final class FragmentListeningHistoryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Nested binding over the empty_view subview, created in bind before any other lookup.
   */
  @NonNull
  public final EmptyViewBinding emptyView;

  /**
   * Typed as RelativeLayout although its ID begins with lin; the layout must declare a
   * RelativeLayout here or the cast in bind fails.
   */
  @NonNull
  public final RelativeLayout linCheckboxMenu;

  @NonNull
  public final LinearLayout linToday;

  @NonNull
  public final LinearLayout linYesterday;

  @NonNull
  public final RecyclerView rvTodayHistory;

  @NonNull
  public final RecyclerView rvYesterdayHistory;

  @NonNull
  public final SmartRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TextView tvCheckbox;

  @NonNull
  public final TextView tvDeletedNum;

  @NonNull
  public final TextView tvExit;

  /**
   * The root comes first, then the ten looked-up views in lookup order; bind passes them by
   * position, so reordering these parameters must be mirrored there.
   */
  private FragmentListeningHistoryBinding(@NonNull RelativeLayout rootView,
      @NonNull EmptyViewBinding emptyView, @NonNull RelativeLayout linCheckboxMenu,
      @NonNull LinearLayout linToday, @NonNull LinearLayout linYesterday,
      @NonNull RecyclerView rvTodayHistory, @NonNull RecyclerView rvYesterdayHistory,
      @NonNull SmartRefreshLayout swipeRefreshLayout, @NonNull TextView tvCheckbox,
      @NonNull TextView tvDeletedNum, @NonNull TextView tvExit) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.linCheckboxMenu = linCheckboxMenu;
    this.linToday = linToday;
    this.linYesterday = linYesterday;
    this.rvTodayHistory = rvTodayHistory;
    this.rvYesterdayHistory = rvYesterdayHistory;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tvCheckbox = tvCheckbox;
    this.tvDeletedNum = tvDeletedNum;
    this.tvExit = tvExit;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentListeningHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentListeningHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // As in the other inflate methods, the view is attached separately so that bind receives the
    // inflated RelativeLayout, not the parent.
    View root = inflater.inflate(R.layout.fragment_listening_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentListeningHistoryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.empty_view;
      // Checked first, so if the empty view and any later ID are both absent, the error names
      // empty_view.
      View emptyView = rootView.findViewById(id);
      if (emptyView == null) {
        break missingId;
      }
      // Any exception from the nested bind propagates from here before lin_checkbox_menu or later
      // IDs are looked up.
      EmptyViewBinding binding_emptyView = EmptyViewBinding.bind(emptyView);

      id = R.id.lin_checkbox_menu;
      RelativeLayout linCheckboxMenu = (RelativeLayout) rootView.findViewById(id);
      if (linCheckboxMenu == null) {
        break missingId;
      }

      id = R.id.lin_today;
      LinearLayout linToday = (LinearLayout) rootView.findViewById(id);
      if (linToday == null) {
        break missingId;
      }

      id = R.id.lin_yesterday;
      LinearLayout linYesterday = (LinearLayout) rootView.findViewById(id);
      if (linYesterday == null) {
        break missingId;
      }

      id = R.id.rv_today_history;
      RecyclerView rvTodayHistory = (RecyclerView) rootView.findViewById(id);
      if (rvTodayHistory == null) {
        break missingId;
      }

      id = R.id.rv_yesterday_history;
      RecyclerView rvYesterdayHistory = (RecyclerView) rootView.findViewById(id);
      if (rvYesterdayHistory == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      // Cast to the SmartRefreshLayout library class; a different widget under this ID gives
      // ClassCastException rather than the missing-view error.
      SmartRefreshLayout swipeRefreshLayout = (SmartRefreshLayout) rootView.findViewById(id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.tv_checkbox;
      TextView tvCheckbox = (TextView) rootView.findViewById(id);
      if (tvCheckbox == null) {
        break missingId;
      }

      id = R.id.tv_deleted_num;
      TextView tvDeletedNum = (TextView) rootView.findViewById(id);
      if (tvDeletedNum == null) {
        break missingId;
      }

      id = R.id.tv_exit;
      TextView tvExit = (TextView) rootView.findViewById(id);
      if (tvExit == null) {
        break missingId;
      }

      // The root cast needs a RelativeLayout top view; any other type fails with
      // ClassCastException even after all ten lookups succeed.
      return new FragmentListeningHistoryBinding((RelativeLayout) rootView, binding_emptyView,
          linCheckboxMenu, linToday, linYesterday, rvTodayHistory, rvYesterdayHistory,
          swipeRefreshLayout, tvCheckbox, tvDeletedNum, tvExit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
