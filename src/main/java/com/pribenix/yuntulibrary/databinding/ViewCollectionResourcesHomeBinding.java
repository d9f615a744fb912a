/*
 * Gives typed access to the view_collection_resources_home layout, whose RelativeLayout root holds
 * one ImageView and two TextViews. bind is the shared step behind both inflate overloads, checking
 * each child id and refusing to build a binding with a missing view.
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
import androidx.viewbinding.ViewBinding;

import com.pribenix.yuntulibrary.R;

public final class ViewCollectionResourcesHomeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final TextView tvBookName;

  @NonNull
  public final TextView tyType;

  private ViewCollectionResourcesHomeBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivImage, @NonNull TextView tvBookName, @NonNull TextView tyType) {
    this.rootView = rootView;
    this.ivImage = ivImage;
    this.tvBookName = tvBookName;
    this.tyType = tyType;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCollectionResourcesHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: no parent, so no container layout params and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCollectionResourcesHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs layout params at this point; adding the view to the parent is left
    // to the explicit check below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.view_collection_resources_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCollectionResourcesHomeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_image;
      ImageView ivImage = rootView.findViewById(id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.tv_book_name;
      TextView tvBookName = rootView.findViewById(id);
      if (tvBookName == null) {
        break missingId;
      }

      id = R.id.ty_type;
      TextView tyType = rootView.findViewById(id);
      if (tyType == null) {
        break missingId;
      }

      // The cast requires the root to be a RelativeLayout.
      return new ViewCollectionResourcesHomeBinding((RelativeLayout) rootView, ivImage, tvBookName,
          tyType);
    }
    // On the error path id names the lookup that failed, e.g. R.id.ty_type when the first two
    // children were found but that one was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
