/*
 * Binds one row of the user's own book comments to typed fields: a cover, a star icon, a rating
 * bar and five text views. inflate builds the row from book_comment_mine_item and hands its root
 * to bind. bind finds eight children in order and throws naming the first one missing. The root
 * must be a LinearLayout. The root is stored twice, once as the private rootLayout that getRoot
 * returns and once as the public rootView field.
 */
package com.pribenix.yuntulibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pribenix.yuntulibrary.R;

public final class BookCommentMineItemBinding implements ViewBinding {
  /**
   * Same object as the public rootView field; getRoot returns this one.
   */
  @NonNull
  private final LinearLayout rootLayout;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final ImageView ivStar;

  @NonNull
  public final RatingBar ratingbar;

  /**
   * Holds the root itself cast to LinearLayout, not a child found by id, so it and getRoot return
   * the same view.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvComment;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvStarNum;

  @NonNull
  public final TextView tvState;

  @NonNull
  public final TextView tvTitle;

  private BookCommentMineItemBinding(@NonNull LinearLayout rootLayout, @NonNull ImageView ivCover,
      @NonNull ImageView ivStar, @NonNull RatingBar ratingbar, @NonNull LinearLayout rootView,
      @NonNull TextView tvComment, @NonNull TextView tvName, @NonNull TextView tvStarNum,
      @NonNull TextView tvState, @NonNull TextView tvTitle) {
    this.rootLayout = rootLayout;
    this.ivCover = ivCover;
    this.ivStar = ivStar;
    this.ratingbar = ratingbar;
    this.rootView = rootView;
    this.tvComment = tvComment;
    this.tvName = tvName;
    this.tvStarNum = tvStarNum;
    this.tvState = tvState;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static BookCommentMineItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BookCommentMineItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only. Attaching happens below when requested, and then
    // the parent must not be null.
    View root = inflater.inflate(R.layout.book_comment_mine_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BookCommentMineItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Eight lookups run in order: iv_cover, iv_star, ratingbar, tv_comment, tv_name, tv_star_num,
    // tv_state, tv_title. The first null ends the block with id still set.
    missingId: {
      id = R.id.iv_cover;
      ImageView ivCover = rootView.findViewById(id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.iv_star;
      ImageView ivStar = rootView.findViewById(id);
      if (ivStar == null) {
        break missingId;
      }

      id = R.id.ratingbar;
      RatingBar ratingbar = rootView.findViewById(id);
      if (ratingbar == null) {
        break missingId;
      }

      // The root fills the rootView field with no findViewById call. A root that is not a
      // LinearLayout throws ClassCastException here, after the first three lookups but before the
      // text views are checked.
      LinearLayout rootView_ = (LinearLayout) rootView;

      id = R.id.tv_comment;
      TextView tvComment = rootView.findViewById(id);
      if (tvComment == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_star_num;
      TextView tvStarNum = rootView.findViewById(id);
      if (tvStarNum == null) {
        break missingId;
      }

      id = R.id.tv_state;
      TextView tvState = rootView.findViewById(id);
      if (tvState == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast again for rootLayout, so both fields refer to the same LinearLayout.
      return new BookCommentMineItemBinding((LinearLayout) rootView, ivCover, ivStar, ratingbar,
          rootView_, tvComment, tvName, tvStarNum, tvState, tvTitle);
    }
    // Example: if tv_state is missing, id holds R.id.tv_state here even when tv_title is missing
    // too, since tv_title was never tried.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
