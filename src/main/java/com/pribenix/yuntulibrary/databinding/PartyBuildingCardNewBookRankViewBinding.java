/*
 * Binds the view tree from R.layout.party_building_card_new_book_rank_view to typed fields: a
 * FrameLayout root plus six children found by ID. Both inflate overloads create the tree and end
 * in bind. bind looks up every child in a fixed order and either returns a fully populated binding
 * or throws. Because the private constructor is reached only from bind after every null check, no
 * field of an instance is null.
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

/**
 * A view binding for {@code party_building_card_new_book_rank_view.xml}
 */
public final class PartyBuildingCardNewBookRankViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final RecyclerView rvList;

  /**
   * Declared as a LinearLayout, so bind casts the tv_details lookup to LinearLayout, and a view of
   * another type with that ID raises ClassCastException.
   */
  @NonNull
  public final LinearLayout tvDetails;

  @NonNull
  public final TextView tvMore;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final TextView tvTitle;

  private PartyBuildingCardNewBookRankViewBinding(@NonNull FrameLayout rootView,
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
  public static PartyBuildingCardNewBookRankViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PartyBuildingCardNewBookRankViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params from it, while false keeps it from
    // attaching, so the view is added to parent only by the addView below.
    View root = inflater.inflate(R.layout.party_building_card_new_book_rank_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PartyBuildingCardNewBookRankViewBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup so that, after a break out of this labeled block, it still
    // holds the ID that was not found; the lookups stop at the first miss.
    missingId: {
      id = R.id.constraint_layout;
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

      return new PartyBuildingCardNewBookRankViewBinding((FrameLayout) rootView, constraintLayout,
          rvList, tvDetails, tvMore, tvTip, tvTitle);
    }
    // For example, if constraint_layout, rv_list and tv_details are found but tv_more is not, id
    // holds R.id.tv_more here and the message ends with its resource name, in package:id/tv_more
    // form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
