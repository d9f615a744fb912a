/*
 * Holds the root FrameLayout of the card_new_book_rank_view layout in final fields, with a
 * RecyclerView, a LinearLayout under tv_details and two labels. Either inflate overload inflates
 * that layout and calls bind. bind checks the four children in order and throws before
 * construction if one is missing, so no public field is ever null.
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

public final class CardNewBookRankViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView rvList;

  /**
   * Typed as LinearLayout despite the tv prefix; bind casts the view under R.id.tv_details to that
   * type.
   */
  @NonNull
  public final LinearLayout tvDetails;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final TextView tvTitle;

  private CardNewBookRankViewBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView rvList,
      @NonNull LinearLayout tvDetails, @NonNull TextView tvTip, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.rvList = rvList;
    this.tvDetails = tvDetails;
    this.tvTip = tvTip;
    this.tvTitle = tvTitle;
  }

  /**
   * Returns the FrameLayout passed to the constructor, narrowing ViewBinding's View return type so
   * no cast is needed.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardNewBookRankViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardNewBookRankViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater build layout params of the parent's kind for the root,
    // so sizes declared on the root element are kept; false keeps the returned view the root
    // itself.
    View root = inflater.inflate(R.layout.card_new_book_rank_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardNewBookRankViewBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first one missing is reported by its ID.
    int id;
    // If tv_tip were missing, id would hold R.id.tv_tip at the break, and tv_title would not be
    // searched.
    missingId: {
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

      return new CardNewBookRankViewBinding((FrameLayout) rootView, rvList, tvDetails, tvTip,
          tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
