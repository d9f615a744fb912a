/*
 * Binds the collection_resources_view layout, whose LinearLayout root holds an icon, a
 * RecyclerView, a LinearLayout stored as tvDetails, and two TextViews. The root is stored twice:
 * as the private rootView_ returned by getRoot, and as the public rootView field. inflate produces
 * the tree and calls bind. bind casts the root, resolves the four children by ID, and throws
 * naming the first missing one.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.pribenix.yuntulibrary.R;

public final class CollectionResourcesViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView_;

  @NonNull
  public final ImageView ivIcon;

  /**
   * Holds the same object as rootView_, since both come from the root passed to bind.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvList;

  /**
   * Typed as LinearLayout, so callers must treat it as a container, not as a text view.
   */
  @NonNull
  public final LinearLayout tvDetails;

  @NonNull
  public final TextView tvMore;

  @NonNull
  public final TextView tvTitle;

  private CollectionResourcesViewBinding(@NonNull LinearLayout rootView_, @NonNull ImageView ivIcon,
      @NonNull LinearLayout rootView0, @NonNull RecyclerView rvList,
      @NonNull LinearLayout tvDetails, @NonNull TextView tvMore, @NonNull TextView tvTitle) {
    this.rootView_ = rootView_;
    this.ivIcon = ivIcon;
    this.rootView = rootView0;
    this.rvList = rvList;
    this.tvDetails = tvDetails;
    this.tvMore = tvMore;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static CollectionResourcesViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attachment, so no container-specific layout parameters are applied to
    // the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CollectionResourcesViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment stays false so the returned View is the layout root itself; attaching, if
    // requested, follows manually.
    View root = inflater.inflate(R.layout.collection_resources_view, parent, false);
    if (attachToParent) {
      // Requires parent to be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CollectionResourcesViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_icon;
      ImageView ivIcon = rootView.findViewById(id);
      if (ivIcon == null) {
        break missingId;
      }

      // The root is the view itself, so no ID lookup is needed. The cast runs after iv_icon is
      // found but before the remaining lookups, so a non-LinearLayout root throws
      // ClassCastException at this point.
      LinearLayout rootView0 = (LinearLayout) rootView;

      // id is reassigned before every lookup so that a break leaves it holding the missing view's
      // ID.
      id = R.id.rv_list;
      RecyclerView rvList = rootView.findViewById(id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.tv_details;
      LinearLayout tvDetails = rootView.findViewById(id);
      if (tvDetails == null) {
        break missingId;
      }

      id = R.id.tv_more;
      TextView tvMore = rootView.findViewById(id);
      if (tvMore == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new CollectionResourcesViewBinding((LinearLayout) rootView, ivIcon, rootView0, rvList,
          tvDetails, tvMore, tvTitle);
    }
    // Reached only when a lookup returned null. The name resolved from id is placed in the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
