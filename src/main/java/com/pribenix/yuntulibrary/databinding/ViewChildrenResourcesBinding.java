/*
 * Maps the view_children_resources layout, a FrameLayout root, onto two ImageViews and one
 * TextView held as final fields. Callers use inflate to create the views or bind to wrap views
 * that already exist. Both reach the private constructor only after every lookup succeeds.
 */
package com.pribenix.yuntulibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pribenix.yuntulibrary.R;

public final class ViewChildrenResourcesBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final ImageView ivResourceTypeIcon;

  @NonNull
  public final TextView tvBookName;

  private ViewChildrenResourcesBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivImage,
      @NonNull ImageView ivResourceTypeIcon, @NonNull TextView tvBookName) {
    this.rootView = rootView;
    this.ivImage = ivImage;
    this.ivResourceTypeIcon = ivResourceTypeIcon;
    this.tvBookName = tvBookName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewChildrenResourcesBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached view: no parent params and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewChildrenResourcesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout params from that container.
    // The addView below is the only attach step and needs parent non-null.
    View root = inflater.inflate(R.layout.view_children_resources, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewChildrenResourcesBinding bind(@NonNull View rootView) {
    int id;
    // The label gives every failed lookup one shared exit that keeps the id of the view not found.
    missingId: {
      id = R.id.iv_image;
      ImageView ivImage = rootView.findViewById(id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.iv_resource_type_icon;
      ImageView ivResourceTypeIcon = rootView.findViewById(id);
      if (ivResourceTypeIcon == null) {
        break missingId;
      }

      id = R.id.tv_book_name;
      TextView tvBookName = rootView.findViewById(id);
      if (tvBookName == null) {
        break missingId;
      }

      // A root that is not a FrameLayout makes this cast throw ClassCastException.
      return new ViewChildrenResourcesBinding((FrameLayout) rootView, ivImage, ivResourceTypeIcon,
          tvBookName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
