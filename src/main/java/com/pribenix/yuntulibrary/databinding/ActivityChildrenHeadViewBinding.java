/*
 * Binds the views of the activity_children_head_view layout to typed fields. inflate builds the
 * tree and hands it to bind. bind checks each required id under the root in turn and calls the
 * private constructor only after all are found. The first id not found ends binding with a
 * NullPointerException naming it.
 */
package com.pribenix.yuntulibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.pribenix.yuntulibrary.R;

public final class ActivityChildrenHeadViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TitleViewBinding appTitle;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final SmartRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvName;

  /**
   * Kept as a plain View with no cast, so any view that carries the id view is accepted.
   */
  @NonNull
  public final View view;

  /**
   * Only bind calls this, after every view has passed its null check.
   */
  private ActivityChildrenHeadViewBinding(@NonNull RelativeLayout rootView,
      @NonNull TitleViewBinding appTitle, @NonNull FrameLayout frameLayout,
      @NonNull RecyclerView rvList, @NonNull SmartRefreshLayout swipeRefreshLayout,
      @NonNull TextView tvDescription, @NonNull TextView tvName, @NonNull View view) {
    this.rootView = rootView;
    this.appTitle = appTitle;
    this.frameLayout = frameLayout;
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
  public static ActivityChildrenHeadViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChildrenHeadViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only to build layout params. Attaching is always done by addView,
    // so bind receives the layout root. A true flag with a null parent throws at addView.
    View root = inflater.inflate(R.layout.activity_children_head_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChildrenHeadViewBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block and is reported by its resource name.
    int id;
    missingId: {
      id = R.id.app_title;
      View appTitle = rootView.findViewById(id);
      if (appTitle == null) {
        break missingId;
      }
      // The nested binding is built as soon as app_title is found, before the remaining lookups
      // run.
      TitleViewBinding binding_appTitle = TitleViewBinding.bind(appTitle);

      id = R.id.frameLayout;
      FrameLayout frameLayout = (FrameLayout) rootView.findViewById(id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerView rvList = (RecyclerView) rootView.findViewById(id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      SmartRefreshLayout swipeRefreshLayout = (SmartRefreshLayout) rootView.findViewById(id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.tv_description;
      TextView tvDescription = (TextView) rootView.findViewById(id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = (TextView) rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.view;
      // No cast is needed because findViewById already returns View.
      View view = rootView.findViewById(id);
      if (view == null) {
        break missingId;
      }

      // Success path after all seven lookups. The root cast throws ClassCastException if the
      // layout root is not a RelativeLayout.
      return new ActivityChildrenHeadViewBinding((RelativeLayout) rootView, binding_appTitle,
          frameLayout, rvList, swipeRefreshLayout, tvDescription, tvName, view);
    }
    // Runs only after a break. id holds the failed lookup, for example R.id.rv_list when the list
    // is absent, and its full resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
