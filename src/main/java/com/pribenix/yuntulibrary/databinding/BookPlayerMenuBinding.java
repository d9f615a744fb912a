/*
 * Holds the root LinearLayout of the book_player_menu layout with its five menu icons, the collect
 * container and two labels in final fields. Callers get an instance from either inflate overload,
 * which builds the tree and calls bind, or from bind on a tree they already have. bind looks up
 * all eight views and throws before construction if any is missing, so each public field is
 * non-null once the object exists.
 */
package com.pribenix.yuntulibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pribenix.yuntulibrary.R;

public final class BookPlayerMenuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCollect;

  @NonNull
  public final ImageView ivComment;

  @NonNull
  public final ImageView ivList;

  @NonNull
  public final ImageView ivPlayOrder;

  @NonNull
  public final ImageView ivTime;

  @NonNull
  public final RelativeLayout rlCollect;

  @NonNull
  public final TextView tvCollect;

  @NonNull
  public final TextView tvSpeed;

  private BookPlayerMenuBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivCollect,
      @NonNull ImageView ivComment, @NonNull ImageView ivList, @NonNull ImageView ivPlayOrder,
      @NonNull ImageView ivTime, @NonNull RelativeLayout rlCollect, @NonNull TextView tvCollect,
      @NonNull TextView tvSpeed) {
    this.rootView = rootView;
    this.ivCollect = ivCollect;
    this.ivComment = ivComment;
    this.ivList = ivList;
    this.ivPlayOrder = ivPlayOrder;
    this.ivTime = ivTime;
    this.rlCollect = rlCollect;
    this.tvCollect = tvCollect;
    this.tvSpeed = tvSpeed;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BookPlayerMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the root is built without a container's layout params
    // and is not placed in any view group.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BookPlayerMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false goes to the inflater even when attaching, so the call returns the root itself rather
    // than the parent, which is what bind needs; the addView below does the attaching.
    View root = inflater.inflate(R.layout.book_player_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BookPlayerMenuBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first one missing is reported by its ID.
    int id;
    missingId: {
      id = R.id.iv_collect;
      // findViewById searches rootView and all its descendants and gives null when nothing carries
      // the ID; the cast throws ClassCastException if the view found is not an ImageView.
      ImageView ivCollect = (ImageView) rootView.findViewById(id);
      if (ivCollect == null) {
        break missingId;
      }

      id = R.id.iv_comment;
      ImageView ivComment = (ImageView) rootView.findViewById(id);
      if (ivComment == null) {
        break missingId;
      }

      id = R.id.iv_list;
      ImageView ivList = (ImageView) rootView.findViewById(id);
      if (ivList == null) {
        break missingId;
      }

      id = R.id.iv_play_order;
      ImageView ivPlayOrder = (ImageView) rootView.findViewById(id);
      if (ivPlayOrder == null) {
        break missingId;
      }

      id = R.id.iv_time;
      ImageView ivTime = (ImageView) rootView.findViewById(id);
      if (ivTime == null) {
        break missingId;
      }

      id = R.id.rl_collect;
      RelativeLayout rlCollect = (RelativeLayout) rootView.findViewById(id);
      if (rlCollect == null) {
        break missingId;
      }

      id = R.id.tv_collect;
      TextView tvCollect = (TextView) rootView.findViewById(id);
      if (tvCollect == null) {
        break missingId;
      }

      id = R.id.tv_speed;
      TextView tvSpeed = (TextView) rootView.findViewById(id);
      if (tvSpeed == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded; the cast needs the root to be a
      // LinearLayout.
      return new BookPlayerMenuBinding((LinearLayout) rootView, ivCollect, ivComment, ivList,
          ivPlayOrder, ivTime, rlCollect, tvCollect, tvSpeed);
    }
    // With two views missing, say iv_time and tv_speed, only iv_time is reported, because it is
    // checked first and the break stops the sequence.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
