/*
 * Holds typed references to the four views of the home_recommend_reading_item layout, whose root
 * is a RelativeLayout. inflate builds the tree and calls bind. bind looks up each child by ID in a
 * fixed order and builds the binding only when all four are present. Otherwise it throws a
 * NullPointerException naming the first absent ID.
 */
package com.pribenix.yuntulibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pribenix.yuntulibrary.R;

public final class HomeRecommendReadingItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout frameLayoutCover;

  @NonNull
  public final ImageView ivBookImg;

  @NonNull
  public final TextView tvBookName;

  @NonNull
  public final TextView tvTag;

  /**
   * Only bind calls this constructor, with every argument already checked for null.
   */
  private HomeRecommendReadingItemBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout frameLayoutCover, @NonNull ImageView ivBookImg,
      @NonNull TextView tvBookName, @NonNull TextView tvTag) {
    this.rootView = rootView;
    this.frameLayoutCover = frameLayoutCover;
    this.ivBookImg = ivBookImg;
    this.tvBookName = tvBookName;
    this.tvTag = tvTag;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeRecommendReadingItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeRecommendReadingItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the root get layout parameters matching that parent. Attaching stays
    // false in this call and is done by addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.home_recommend_reading_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeRecommendReadingItemBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view ID so a missing one can be reported by name.
    int id;
    missingId: {
      // Lookups search the root and all its descendants. A view of the wrong class with a matching
      // ID throws ClassCastException at the cast rather than being skipped.
      id = R.id.frame_layout_cover;
      FrameLayout frameLayoutCover = (FrameLayout) rootView.findViewById(id);
      if (frameLayoutCover == null) {
        break missingId;
      }

      id = R.id.iv_book_img;
      ImageView ivBookImg = (ImageView) rootView.findViewById(id);
      if (ivBookImg == null) {
        break missingId;
      }

      id = R.id.tv_book_name;
      TextView tvBookName = (TextView) rootView.findViewById(id);
      if (tvBookName == null) {
        break missingId;
      }

      id = R.id.tv_tag;
      TextView tvTag = (TextView) rootView.findViewById(id);
      if (tvTag == null) {
        break missingId;
      }

      // bind needs a RelativeLayout root, so passing a root of another type throws at this cast.
      return new HomeRecommendReadingItemBinding((RelativeLayout) rootView, frameLayoutCover,
          ivBookImg, tvBookName, tvTag);
    }
    // For example, if tv_tag is the only absent view, the three earlier lookups succeed and the
    // message names tv_tag.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
