/*
 * Binds the new-book rank card layout, a FrameLayout root holding a RecyclerView, a LinearLayout
 * and three TextViews, to typed final fields. Callers either inflate through one of the two
 * inflate methods or hand an existing view to bind; both routes go through bind's lookups. A
 * missing child stops construction with a NullPointerException, so a returned binding never
 * carries a null field.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.pribenix.yuntulibrary.R;

public final class ChildrenCardNewBookRankViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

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

  private ChildrenCardNewBookRankViewBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView rvList, @NonNull LinearLayout tvDetails, @NonNull TextView tvMore,
      @NonNull TextView tvTip, @NonNull TextView tvTitle) {
    this.rootView = rootView;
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
  public static ChildrenCardNewBookRankViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the root is left detached and lacks params
    // from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChildrenCardNewBookRankViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false whatever the caller asks; the manual addView below does the
    // attaching, and it needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.children_card_new_book_rank_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChildrenCardNewBookRankViewBinding bind(@NonNull View rootView) {
    int id;
    // The five lookups run in this order, and only the first absent id is reported; ids after it
    // are never searched.
    missingId: {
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

      // rootView must really be a FrameLayout here, or the cast throws before the binding exists.
      return new ChildrenCardNewBookRankViewBinding((FrameLayout) rootView, rvList, tvDetails,
          tvMore, tvTip, tvTitle);
    }
    // Reached only through a break, with id still set to the child that could not be found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
