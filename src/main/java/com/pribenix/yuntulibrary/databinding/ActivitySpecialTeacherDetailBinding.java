/*
 * Binds a detail screen layout with a title bar, a cover image, name and description labels, a
 * plain view, and a RecyclerView inside a SmartRefreshLayout. inflate creates the RelativeLayout
 * root and passes it to bind. bind looks up seven required children in field order and stops at
 * the first missing one, throwing with that child's resource name. Callers that already hold a
 * root can call bind directly.
 */
package com.pribenix.yuntulibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.pribenix.yuntulibrary.R;

public final class ActivitySpecialTeacherDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TitleViewBinding appTitle;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final SmartRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final View view;

  /**
   * The constructor is private; bind calls it only after every lookup has returned non-null.
   */
  private ActivitySpecialTeacherDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull TitleViewBinding appTitle, @NonNull ImageView ivCover, @NonNull RecyclerView rvList,
      @NonNull SmartRefreshLayout swipeRefreshLayout, @NonNull TextView tvDescription,
      @NonNull TextView tvName, @NonNull View view) {
    this.rootView = rootView;
    this.appTitle = appTitle;
    this.ivCover = ivCover;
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
  public static ActivitySpecialTeacherDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and attachToParent false, so here the root is never
    // added to a view hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySpecialTeacherDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false keeps the returned value as the layout root rather than the parent, so bind
    // receives the view it expects.
    View root = inflater.inflate(R.layout.activity_special_teacher_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySpecialTeacherDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Whichever assignment to id ran last before a break identifies the missing view for the error
    // below.
    missingId: {
      id = R.id.app_title;
      View appTitle = rootView.findViewById(id);
      if (appTitle == null) {
        break missingId;
      }
      // The included title layout is bound through its own binding class before the remaining
      // lookups run.
      TitleViewBinding binding_appTitle = TitleViewBinding.bind(appTitle);

      id = R.id.iv_cover;
      ImageView ivCover = rootView.findViewById(id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.rv_list;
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

      // The raw root is cast here. A root that is not a RelativeLayout throws ClassCastException.
      return new ActivitySpecialTeacherDetailBinding((RelativeLayout) rootView, binding_appTitle,
          ivCover, rvList, swipeRefreshLayout, tvDescription, tvName, view);
    }
    // Example: if iv_cover is missing, only app_title was found and id holds R.id.iv_cover, so the
    // message ends with the entry name iv_cover.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
