/*
 * Binds the class card layout: a FrameLayout root holding a ConstraintLayout, a RecyclerView, a
 * LinearLayout and three TextViews. inflate builds the tree from the layout and passes it to bind,
 * and bind searches for each of the six ids under the root before building the binding. The first
 * id not found ends the search with a NullPointerException that names it, so a binding that exists
 * has every field non-null. The ConstraintLayout is looked up like the other children, so it has
 * to sit at or below the root with its own id.
 */
package com.pribenix.yuntulibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.pribenix.yuntulibrary.R;

public final class ClassCardViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final LinearLayout tvDetails;

  @NonNull
  public final TextView tvMore;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final TextView tvTitle;

  private ClassCardViewBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout constraintLayout, @NonNull RecyclerView rvList,
      @NonNull LinearLayout tvDetails, @NonNull TextView tvMore, @NonNull TextView tvTip,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.constraintLayout = constraintLayout;
    this.rvList = rvList;
    this.tvDetails = tvDetails;
    this.tvMore = tvMore;
    this.tvTip = tvTip;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClassCardViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached, and without a parent any layout params set on it in the file are
    // not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClassCardViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent serves only to produce layout params; attachToRoot is always false, and adding
    // happens below, which throws if parent is null while attachToParent is true.
    View root = inflater.inflate(R.layout.class_card_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // All wiring of fields happens in bind, so an inflated view and one passed in from outside are
    // handled the same way.
    return bind(root);
  }

  @NonNull
  public static ClassCardViewBinding bind(@NonNull View rootView) {
    int id;
    // Lookups start with constraint_layout; if it is missing, the error names it even if later
    // views are also absent.
    missingId: {
      id = R.id.constraint_layout;
      ConstraintLayout constraintLayout = rootView.findViewById(id);
      if (constraintLayout == null) {
        break missingId;
      }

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

      id = R.id.tv_tip;
      TextView tvTip = rootView.findViewById(id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a FrameLayout for this cast to succeed.
      return new ClassCardViewBinding((FrameLayout) rootView, constraintLayout, rvList, tvDetails,
          tvMore, tvTip, tvTitle);
    }
    // id still holds the last lookup that failed, which is turned into its full resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
