/*
 * Binds the activity_new_book_rank layout to typed final fields: a RelativeLayout root with an
 * included title bar, a refreshable RecyclerView, two text views and a plain view. inflate builds
 * the tree and calls bind. bind resolves the IDs in a fixed order and either returns a complete
 * binding or throws for the first ID it cannot find.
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

public final class ActivityNewBookRankBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TitleViewBinding appTitle;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final SmartRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvName;

  /**
   * Typed only as View, so nothing beyond View methods is available without a cast.
   */
  @NonNull
  public final View view;

  private ActivityNewBookRankBinding(@NonNull RelativeLayout rootView,
      @NonNull TitleViewBinding appTitle, @NonNull RecyclerView rvList,
      @NonNull SmartRefreshLayout swipeRefreshLayout, @NonNull TextView tvDescription,
      @NonNull TextView tvName, @NonNull View view) {
    this.rootView = rootView;
    this.appTitle = appTitle;
    this.rvList = rvList;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tvDescription = tvDescription;
    this.tvName = tvName;
    this.view = view;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewBookRankBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root is built standalone, and adding it to a container is left to
    // the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewBookRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed here whatever attachToParent says, so bind receives the layout root and
    // never the parent.
    View root = inflater.inflate(R.layout.activity_new_book_rank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewBookRankBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so the failure below can name the missing view.
    int id;
    // Only the first missing ID is reported, because the block is left at its first null result.
    missingId: {
      id = R.id.app_title;
      View appTitle = rootView.findViewById(id);
      if (appTitle == null) {
        break missingId;
      }
      // Wraps the found container in its own binding before the next lookup runs.
      TitleViewBinding binding_appTitle = TitleViewBinding.bind(appTitle);

      id = R.id.rv_list;
      // Each typed assignment from findViewById is a cast. A view with the right ID but the wrong
      // class throws ClassCastException, rather than taking the missing-ID branch.
      RecyclerView rvList = rootView.findViewById(id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      SmartRefreshLayout swipeRefreshLayout = rootView.findViewById(id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.tv_description;
      TextView tvDescription = rootView.findViewById(id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.view;
      View view = rootView.findViewById(id);
      if (view == null) {
        break missingId;
      }

      return new ActivityNewBookRankBinding((RelativeLayout) rootView, binding_appTitle, rvList,
          swipeRefreshLayout, tvDescription, tvName, view);
    }
    // Reached only through a break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
