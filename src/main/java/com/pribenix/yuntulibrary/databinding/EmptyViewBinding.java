/*
 * Binds the empty_view layout, a LinearLayout root containing an ImageView and a TextView. The
 * root is also exposed as emptyView. inflate builds the tree and hands the root to bind. bind
 * casts the root, then looks up both children by ID, throwing with the first missing one's name.
 */
package com.pribenix.yuntulibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pribenix.yuntulibrary.R;

public final class EmptyViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the same object as rootView, since both are set from the root passed to bind.
   */
  @NonNull
  public final LinearLayout emptyView;

  @NonNull
  public final ImageView ivEmptyView;

  @NonNull
  public final TextView tvTip;

  private EmptyViewBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout emptyView,
      @NonNull ImageView ivEmptyView, @NonNull TextView tvTip) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.ivEmptyView = ivEmptyView;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptyViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachment off, so no container supplies layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmptyViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is false so bind receives the layout root rather than the parent.
    View root = inflater.inflate(R.layout.empty_view, parent, false);
    if (attachToParent) {
      // parent must not be null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmptyViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast precedes both lookups, so a non-LinearLayout root throws ClassCastException
      // before any missing-view check.
      LinearLayout emptyView = (LinearLayout) rootView;

      id = R.id.iv_empty_view;
      ImageView ivEmptyView = rootView.findViewById(id);
      if (ivEmptyView == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = rootView.findViewById(id);
      if (tvTip == null) {
        break missingId;
      }

      return new EmptyViewBinding((LinearLayout) rootView, emptyView, ivEmptyView, tvTip);
    }
    // Only reached via break. id then holds the missing child's ID, and its resource name goes
    // into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
