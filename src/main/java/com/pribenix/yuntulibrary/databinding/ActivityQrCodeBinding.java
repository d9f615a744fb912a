/*
 * Wraps the layout of a list screen that has pull-to-refresh, an empty-state include and a
 * checkbox menu bar. Each required child is exposed as a typed field, and the title and
 * empty-state includes are wrapped in their own holders. Callers go through inflate, which builds
 * R.layout.activity_qr_code and calls bind, or call bind on an existing root. bind checks nine ids
 * in order and throws on the first one it cannot find.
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

public final class ActivityQrCodeBinding implements ViewBinding {
  /**
   * Cast from the passed root in bind, so the layout's top element must be a RelativeLayout or
   * bind throws ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TitleViewBinding appTitle;

  @NonNull
  public final TextView btnBatchManagement;

  /**
   * Holder for the empty-state include, wrapping the view found under empty_view.
   */
  @NonNull
  public final EmptyViewBinding emptyView;

  @NonNull
  public final RelativeLayout linCheckboxMenu;

  @NonNull
  public final RecyclerView rvHistory;

  /**
   * Third-party refresh container found under R.id.swipeRefreshLayout. The id must be declared on
   * a SmartRefreshLayout or the assignment in bind fails.
   */
  @NonNull
  public final SmartRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TextView tvCheckbox;

  @NonNull
  public final TextView tvDeletedNum;

  @NonNull
  public final TextView tvExit;

  /**
   * Private, so every instance comes from bind with all nine child references already checked
   * non-null.
   */
  private ActivityQrCodeBinding(@NonNull RelativeLayout rootView,
      @NonNull TitleViewBinding appTitle, @NonNull TextView btnBatchManagement,
      @NonNull EmptyViewBinding emptyView, @NonNull RelativeLayout linCheckboxMenu,
      @NonNull RecyclerView rvHistory, @NonNull SmartRefreshLayout swipeRefreshLayout,
      @NonNull TextView tvCheckbox, @NonNull TextView tvDeletedNum, @NonNull TextView tvExit) {
    this.rootView = rootView;
    this.appTitle = appTitle;
    this.btnBatchManagement = btnBatchManagement;
    this.emptyView = emptyView;
    this.linCheckboxMenu = linCheckboxMenu;
    this.rvHistory = rvHistory;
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
  public static ActivityQrCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached form: no parent, so nothing is attached and no parent LayoutParams are applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQrCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates without attaching, so the returned view is the layout root, which bind
    // needs. Attaching is done explicitly on the next lines.
    View root = inflater.inflate(R.layout.activity_qr_code, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQrCodeBinding bind(@NonNull View rootView) {
    // Holds the current lookup's id, so a break leaves it naming the first missing view.
    int id;
    missingId: {
      id = R.id.app_title;
      View appTitle = rootView.findViewById(id);
      if (appTitle == null) {
        break missingId;
      }
      TitleViewBinding binding_appTitle = TitleViewBinding.bind(appTitle);

      id = R.id.btn_batch_management;
      TextView btnBatchManagement = rootView.findViewById(id);
      if (btnBatchManagement == null) {
        break missingId;
      }

      id = R.id.empty_view;
      View emptyView = rootView.findViewById(id);
      if (emptyView == null) {
        break missingId;
      }
      // The empty-state include's own bind may throw if that layout lacks one of its required
      // views.
      EmptyViewBinding binding_emptyView = EmptyViewBinding.bind(emptyView);

      id = R.id.lin_checkbox_menu;
      RelativeLayout linCheckboxMenu = rootView.findViewById(id);
      if (linCheckboxMenu == null) {
        break missingId;
      }

      id = R.id.rv_history;
      RecyclerView rvHistory = rootView.findViewById(id);
      if (rvHistory == null) {
        break missingId;
      }

      // Checked after rv_history, so if both were absent the message would name rv_history.
      id = R.id.swipeRefreshLayout;
      SmartRefreshLayout swipeRefreshLayout = rootView.findViewById(id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.tv_checkbox;
      TextView tvCheckbox = rootView.findViewById(id);
      if (tvCheckbox == null) {
        break missingId;
      }

      id = R.id.tv_deleted_num;
      TextView tvDeletedNum = rootView.findViewById(id);
      if (tvDeletedNum == null) {
        break missingId;
      }

      id = R.id.tv_exit;
      TextView tvExit = rootView.findViewById(id);
      if (tvExit == null) {
        break missingId;
      }

      // Arguments must follow the constructor order. Four TextView parameters mean a swap would
      // compile silently.
      return new ActivityQrCodeBinding((RelativeLayout) rootView, binding_appTitle,
          btnBatchManagement, binding_emptyView, linCheckboxMenu, rvHistory, swipeRefreshLayout,
          tvCheckbox, tvDeletedNum, tvExit);
    }
    // Resolves the id to a readable name like com.pribenix.yuntulibrary:id/tv_exit before
    // throwing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
