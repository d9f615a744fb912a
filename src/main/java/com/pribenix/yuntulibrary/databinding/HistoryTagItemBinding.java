/*
 * Binds the history_tag_item layout, a LinearLayout root holding an image, an inner LinearLayout
 * and a text view. Both inflate overloads funnel into bind, which resolves the three IDs in order.
 * On the first missing view, bind throws a NullPointerException with that view's resource name; on
 * success it returns a binding whose fields never change.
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

public final class HistoryTagItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivHot;

  @NonNull
  public final LinearLayout lin;

  @NonNull
  public final TextView tvTag;

  private HistoryTagItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivHot,
      @NonNull LinearLayout lin, @NonNull TextView tvTag) {
    this.rootView = rootView;
    this.ivHot = ivHot;
    this.lin = lin;
    this.tvTag = tvTag;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HistoryTagItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HistoryTagItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against the parent for layout params without attaching. When attachToParent is
    // true, the root is added to the parent afterwards, so parent must then be non-null.
    View root = inflater.inflate(R.layout.history_tag_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HistoryTagItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order iv_hot, lin, tv_tag, and id always holds the one being tried. After
    // a break, id therefore names the first view that was not found.
    missingId: {
      id = R.id.iv_hot;
      ImageView ivHot = rootView.findViewById(id);
      if (ivHot == null) {
        break missingId;
      }

      id = R.id.lin;
      LinearLayout lin = rootView.findViewById(id);
      if (lin == null) {
        break missingId;
      }

      id = R.id.tv_tag;
      TextView tvTag = rootView.findViewById(id);
      if (tvTag == null) {
        break missingId;
      }

      // Casting the root to LinearLayout throws ClassCastException for any other root type.
      return new HistoryTagItemBinding((LinearLayout) rootView, ivHot, lin, tvTag);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
