/*
 * Binds the four_history_column_view layout, whose outer FrameLayout is what getRoot returns,
 * while the public rootView field holds an inner ConstraintLayout found by the root_view ID.
 * inflate expands the layout and passes its top view to bind. bind finds root_view, rv_list,
 * tv_details, tv_more and tv_title in that order and builds the binding only when all five are
 * found; otherwise the first absent ID is named in a NullPointerException. tv_details is looked up
 * and held as a LinearLayout.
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

public final class FourHistoryColumnViewBinding implements ViewBinding {
  /**
   * Outer container returned by getRoot; this is not the same view as the public rootView field.
   */
  @NonNull
  private final FrameLayout rootFrame;

  /**
   * Inner ConstraintLayout under the root frame; use getRoot, not this field, when adding the
   * whole layout to a hierarchy.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final LinearLayout tvDetails;

  @NonNull
  public final TextView tvMore;

  @NonNull
  public final TextView tvTitle;

  private FourHistoryColumnViewBinding(@NonNull FrameLayout rootFrame,
      @NonNull ConstraintLayout rootView, @NonNull RecyclerView rvList,
      @NonNull LinearLayout tvDetails, @NonNull TextView tvMore, @NonNull TextView tvTitle) {
    this.rootFrame = rootFrame;
    this.rootView = rootView;
    this.rvList = rvList;
    this.tvDetails = tvDetails;
    this.tvMore = tvMore;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootFrame;
  }

  @NonNull
  public static FourHistoryColumnViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FourHistoryColumnViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.four_history_column_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FourHistoryColumnViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.root_view;
      // The parameter already uses the name rootView, so the found ConstraintLayout is held as
      // rootView2 and stored into the rootView field by the constructor.
      ConstraintLayout rootView2 = (ConstraintLayout) rootView.findViewById(id);
      if (rootView2 == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerView rvList = (RecyclerView) rootView.findViewById(id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.tv_details;
      LinearLayout tvDetails = (LinearLayout) rootView.findViewById(id);
      if (tvDetails == null) {
        break missingId;
      }

      id = R.id.tv_more;
      TextView tvMore = (TextView) rootView.findViewById(id);
      if (tvMore == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The top view is cast to FrameLayout, so a root of another type fails with
      // ClassCastException here, even after all five IDs were found.
      return new FourHistoryColumnViewBinding((FrameLayout) rootView, rootView2, rvList, tvDetails,
          tvMore, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
