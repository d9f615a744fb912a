/*
 * Binds one locally stored chapter row to typed fields: a delete image plus name, position, size
 * and time texts. inflate builds the row from book_details_local_chapter_item and hands the root
 * to bind. bind looks up the five children in order and throws naming the first one not found. The
 * root must be a RelativeLayout.
 */
package com.pribenix.yuntulibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pribenix.yuntulibrary.R;

public final class BookDetailsLocalChapterItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivDeleted;

  @NonNull
  public final TextView tvChapterName;

  @NonNull
  public final TextView tvPosition;

  @NonNull
  public final TextView tvSize;

  @NonNull
  public final TextView tvTime;

  private BookDetailsLocalChapterItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivDeleted, @NonNull TextView tvChapterName, @NonNull TextView tvPosition,
      @NonNull TextView tvSize, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.ivDeleted = ivDeleted;
    this.tvChapterName = tvChapterName;
    this.tvPosition = tvPosition;
    this.tvSize = tvSize;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BookDetailsLocalChapterItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BookDetailsLocalChapterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives layout params at inflation but the root is not attached there. It is added
    // below only when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.book_details_local_chapter_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BookDetailsLocalChapterItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Five lookups run in the order iv_deleted, tv_chapter_name, tv_position, tv_size, tv_time. A
    // null result breaks out of the block, leaving later views unchecked.
    missingId: {
      id = R.id.iv_deleted;
      ImageView ivDeleted = rootView.findViewById(id);
      if (ivDeleted == null) {
        break missingId;
      }

      id = R.id.tv_chapter_name;
      TextView tvChapterName = rootView.findViewById(id);
      if (tvChapterName == null) {
        break missingId;
      }

      id = R.id.tv_position;
      TextView tvPosition = rootView.findViewById(id);
      if (tvPosition == null) {
        break missingId;
      }

      id = R.id.tv_size;
      TextView tvSize = rootView.findViewById(id);
      if (tvSize == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      // The root cast happens only after all five lookups succeed, so a wrong root type shows up
      // as ClassCastException, not a missing-view error.
      return new BookDetailsLocalChapterItemBinding((RelativeLayout) rootView, ivDeleted,
          tvChapterName, tvPosition, tvSize, tvTime);
    }
    // Example: if tv_size and tv_time are both missing, id is R.id.tv_size, because the block
    // ended before tv_time was tried.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
