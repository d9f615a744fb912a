/*
 * Binds the tab_me_listening_history_item layout: a FrameLayout root with two ImageViews and a
 * TextView. Callers inflate the layout or pass an existing tree to bind. bind resolves ivBookImg,
 * ivResourceTypeIcon and tvBookName in that order. The private constructor receives them only when
 * all three exist, so the public fields are never null.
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

public final class TabMeListeningHistoryItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivBookImg;

  @NonNull
  public final ImageView ivResourceTypeIcon;

  @NonNull
  public final TextView tvBookName;

  /**
   * Only bind constructs instances, after every view has been found.
   */
  private TabMeListeningHistoryItemBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivBookImg, @NonNull ImageView ivResourceTypeIcon,
      @NonNull TextView tvBookName) {
    this.rootView = rootView;
    this.ivBookImg = ivBookImg;
    this.ivResourceTypeIcon = ivResourceTypeIcon;
    this.tvBookName = tvBookName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TabMeListeningHistoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root lacks parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TabMeListeningHistoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the item's FrameLayout rather than the parent. A given parent
    // still shapes the layout params, and it must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.tab_me_listening_history_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabMeListeningHistoryItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Each lookup first stores its ID so that a break leaves the missing one in id. For example,
      // if only iv_resource_type_icon is absent, the first lookup succeeds, the second breaks, and
      // tv_book_name is never looked up.
      id = R.id.iv_book_img;
      ImageView ivBookImg = rootView.findViewById(id);
      if (ivBookImg == null) {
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
      return new TabMeListeningHistoryItemBinding((FrameLayout) rootView, ivBookImg,
          ivResourceTypeIcon, tvBookName);
    }
    // The message carries the package:id/entry name of the first view not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
