/*
 * Binds R.layout.recommend_reading_item to a RelativeLayout root plus an ImageView and three
 * TextViews found by ID. inflate builds the tree and passes it to bind. bind is the only caller of
 * the private constructor, so each instance has all four children set. bind also works on a view
 * inflated elsewhere, provided it is a RelativeLayout containing these IDs.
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

/**
 * A view binding for {@code recommend_reading_item.xml}
 */
public final class RecommendReadingItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivBookImg;

  @NonNull
  public final TextView tvBookDescription;

  @NonNull
  public final TextView tvBookName;

  @NonNull
  public final TextView tvTag;

  private RecommendReadingItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivBookImg, @NonNull TextView tvBookDescription,
      @NonNull TextView tvBookName, @NonNull TextView tvTag) {
    this.rootView = rootView;
    this.ivBookImg = ivBookImg;
    this.tvBookDescription = tvBookDescription;
    this.tvBookName = tvBookName;
    this.tvTag = tvTag;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecommendReadingItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecommendReadingItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params during inflation; false defers attaching to the
    // addView below, which runs when attachToParent is true.
    View root = inflater.inflate(R.layout.recommend_reading_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecommendReadingItemBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error code below while id
    // keeps the failing ID; the four checks run in the order iv_book_img, tv_book_description,
    // tv_book_name, tv_tag.
    missingId: {
      id = R.id.iv_book_img;
      ImageView ivBookImg = (ImageView) rootView.findViewById(id);
      if (ivBookImg == null) {
        break missingId;
      }

      id = R.id.tv_book_description;
      TextView tvBookDescription = (TextView) rootView.findViewById(id);
      if (tvBookDescription == null) {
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

      return new RecommendReadingItemBinding((RelativeLayout) rootView, ivBookImg,
          tvBookDescription, tvBookName, tvTag);
    }
    // The failing integer ID is turned into its resource name so the exception message names the
    // view that is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
