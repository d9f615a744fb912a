/*
 * Binds R.layout.pubklic_card_column_view to a FrameLayout root and seven children: an ImageView,
 * a ConstraintLayout with ID root_view, a RecyclerView, a LinearLayout and three TextViews.
 * inflate creates the tree and hands it to bind, which checks each ID in turn and builds the
 * binding only when all of them are found. Because the child with ID root_view takes the field
 * name rootView, the outer view is stored in root and returned by getRoot.
 */
package com.pribenix.yuntulibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.pribenix.yuntulibrary.R;

/**
 * A view binding for {@code pubklic_card_column_view.xml}
 */
public final class PubklicCardColumnViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout root;

  @NonNull
  public final ImageView ivMore;

  /**
   * The child layout with ID {@code root_view}; the binding's own root is {@link #getRoot()}.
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
  public final TextView tvTip;

  @NonNull
  public final TextView tvTitle;

  private PubklicCardColumnViewBinding(@NonNull FrameLayout root, @NonNull ImageView ivMore,
      @NonNull ConstraintLayout rootView, @NonNull RecyclerView rvList,
      @NonNull LinearLayout tvDetails, @NonNull TextView tvMore, @NonNull TextView tvTip,
      @NonNull TextView tvTitle) {
    this.root = root;
    this.ivMore = ivMore;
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
    return root;
  }

  @NonNull
  public static PubklicCardColumnViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PubklicCardColumnViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed so the inflater can derive layout params, while false keeps attaching to
    // the explicit addView that follows.
    View root = inflater.inflate(R.layout.pubklic_card_column_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Here the parameter rootView is the whole inflated tree, not the field of the same name; the
   * child with ID root_view is read into the local constraintLayout.
   */
  @NonNull
  public static PubklicCardColumnViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_more;
      ImageView ivMore = (ImageView) rootView.findViewById(id);
      if (ivMore == null) {
        break missingId;
      }

      // The lookup result is cast to ConstraintLayout, so a view with this ID of another type
      // throws ClassCastException instead of reaching the null check.
      id = R.id.root_view;
      ConstraintLayout constraintLayout = (ConstraintLayout) rootView.findViewById(id);
      if (constraintLayout == null) {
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

      id = R.id.tv_tip;
      TextView tvTip = (TextView) rootView.findViewById(id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The outer FrameLayout goes to the root field and the found ConstraintLayout goes to the
      // rootView field, following the constructor's parameter order.
      return new PubklicCardColumnViewBinding((FrameLayout) rootView, ivMore, constraintLayout,
          rvList, tvDetails, tvMore, tvTip, tvTitle);
    }
    // If iv_more and root_view are found but rv_list is not, id still holds R.id.rv_list here and
    // the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
