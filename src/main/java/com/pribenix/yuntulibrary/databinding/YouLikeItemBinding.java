/*
 * Binds the you_like_item layout, whose root is a LinearLayout, to its book image and book-name
 * text. inflate creates the view and passes it to bind, and bind resolves both children before it
 * builds the instance.
 */
package com.pribenix.yuntulibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pribenix.yuntulibrary.R;

public final class YouLikeItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBookImg;

  @NonNull
  public final TextView tvBookName;

  private YouLikeItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBookImg,
      @NonNull TextView tvBookName) {
    this.rootView = rootView;
    this.ivBookImg = ivBookImg;
    this.tvBookName = tvBookName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YouLikeItemBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is inflated without a parent and so stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YouLikeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching lets parent supply layout parameters, and addView then attaches
    // the root. A true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.you_like_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YouLikeItemBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing is reported by its ID.
    int id;
    missingId: {
      id = R.id.iv_book_img;
      ImageView ivBookImg = rootView.findViewById(id);
      if (ivBookImg == null) {
        break missingId;
      }

      id = R.id.tv_book_name;
      TextView tvBookName = rootView.findViewById(id);
      if (tvBookName == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new YouLikeItemBinding((LinearLayout) rootView, ivBookImg, tvBookName);
    }
    // For example, if iv_book_img is absent, id still holds that ID and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
