/*
 * Binds the view_collection_resources layout: a FrameLayout root with two ImageViews and two
 * TextViews. inflate creates the view tree and passes its root to bind. bind finds the four
 * children in order and constructs the binding, or throws naming the first child it could not
 * find.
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

public final class ViewCollectionResourcesBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final ImageView ivResourceTypeIcon;

  @NonNull
  public final TextView tvBookName;

  @NonNull
  public final TextView tvPlayNum;

  private ViewCollectionResourcesBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivImage, @NonNull ImageView ivResourceTypeIcon,
      @NonNull TextView tvBookName, @NonNull TextView tvPlayNum) {
    this.rootView = rootView;
    this.ivImage = ivImage;
    this.ivResourceTypeIcon = ivResourceTypeIcon;
    this.tvBookName = tvBookName;
    this.tvPlayNum = tvPlayNum;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCollectionResourcesBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given layout params by a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCollectionResourcesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and calling addView separately keeps a single attach; when attachToParent
    // is true, parent must be non-null.
    View root = inflater.inflate(R.layout.view_collection_resources, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCollectionResourcesBinding bind(@NonNull View rootView) {
    int id;
    // Each break carries the current id out of the block; e.g. if only tv_play_num is absent, id
    // is R.id.tv_play_num when the error is built.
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

      id = R.id.tv_play_num;
      TextView tvPlayNum = rootView.findViewById(id);
      if (tvPlayNum == null) {
        break missingId;
      }

      // All four lookups succeeded here, and the root is cast to FrameLayout, which fails for any
      // other root type.
      return new ViewCollectionResourcesBinding((FrameLayout) rootView, ivImage, ivResourceTypeIcon,
          tvBookName, tvPlayNum);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
