/*
 * Wraps the activity_book_shelf_history layout, exposing its title section, a RecyclerView, a
 * SmartRefreshLayout, a RelativeLayout and four TextViews. bind resolves the eight ids in a fixed
 * order and returns a binding only when all are present; otherwise it throws, naming the first
 * missing id. inflate supplies the root view that bind expects.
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

public final class ActivityBookShelfHistoryBinding implements ViewBinding {
  /**
   * Returned by getRoot as a RelativeLayout; bind casts the view it receives to this type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TitleViewBinding appTitle;

  @NonNull
  public final TextView btnBatchManagement;

  @NonNull
  public final RelativeLayout linCheckboxMenu;

  @NonNull
  public final RecyclerView rvBookShelf;

  @NonNull
  public final SmartRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TextView tvCheckbox;

  @NonNull
  public final TextView tvDeletedNum;

  @NonNull
  public final TextView tvExit;

  private ActivityBookShelfHistoryBinding(@NonNull RelativeLayout rootView,
      @NonNull TitleViewBinding appTitle, @NonNull TextView btnBatchManagement,
      @NonNull RelativeLayout linCheckboxMenu, @NonNull RecyclerView rvBookShelf,
      @NonNull SmartRefreshLayout swipeRefreshLayout, @NonNull TextView tvCheckbox,
      @NonNull TextView tvDeletedNum, @NonNull TextView tvExit) {
    this.rootView = rootView;
    this.appTitle = appTitle;
    this.btnBatchManagement = btnBatchManagement;
    this.linCheckboxMenu = linCheckboxMenu;
    this.rvBookShelf = rvBookShelf;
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
  public static ActivityBookShelfHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is not attached and carries no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBookShelfHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets it supply layout params, while attachToRoot false keeps the returned
    // view as the layout root. addView then attaches it only when attachToParent asks for it.
    View root = inflater.inflate(R.layout.activity_book_shelf_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBookShelfHistoryBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Checks run in declaration order. If tv_checkbox and tv_exit are both absent, the message
    // names tv_checkbox, since the block exits at the first null.
    missingId: {
      View appTitle;
      id = R.id.app_title;
      appTitle = rootView.findViewById(id);
      if (appTitle == null) {
        break missingId;
      }
      TitleViewBinding binding_appTitle = TitleViewBinding.bind(appTitle);

      id = R.id.btn_batch_management;
      TextView btnBatchManagement = rootView.findViewById(id);
      if (btnBatchManagement == null) {
        break missingId;
      }

      id = R.id.lin_checkbox_menu;
      RelativeLayout linCheckboxMenu = rootView.findViewById(id);
      if (linCheckboxMenu == null) {
        break missingId;
      }

      id = R.id.rv_book_shelf;
      RecyclerView rvBookShelf = rootView.findViewById(id);
      if (rvBookShelf == null) {
        break missingId;
      }

      // The same id constant is used by the banner special details binding. Each bind searches
      // only its own rootView, so the two do not clash.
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

      // Four TextView arguments sit among the parameters, so their order must match the
      // constructor exactly, or views land in the wrong fields without a compile error.
      return new ActivityBookShelfHistoryBinding((RelativeLayout) rootView, binding_appTitle,
          btnBatchManagement, linCheckboxMenu, rvBookShelf, swipeRefreshLayout, tvCheckbox,
          tvDeletedNum, tvExit);
    }
    // getResourceName gives the package:type/entry form of the id, for example one ending in
    // id/tv_exit when that is the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
