/*
 * Binds the you_like_view layout, whose root is a RelativeLayout, to a loading image, a loading
 * text, a title text and a RecyclerView. The inflate overloads pass the root to bind, which
 * resolves the four children in a fixed order before it constructs the binding. The binding only
 * holds these references and sets no content or state on them.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.pribenix.yuntulibrary.R;

public final class YouLikeViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivLoading;

  /**
   * Only the reference is stored; the binding sets no adapter or layout manager on this list.
   */
  @NonNull
  public final RecyclerView rvYouLike;

  @NonNull
  public final TextView tvLoading;

  @NonNull
  public final TextView tvTitle;

  private YouLikeViewBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivLoading,
      @NonNull RecyclerView rvYouLike, @NonNull TextView tvLoading, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivLoading = ivLoading;
    this.rvYouLike = rvYouLike;
    this.tvLoading = tvLoading;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YouLikeViewBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is inflated without a parent and left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YouLikeViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets parent provide layout parameters, and addView then performs the attach.
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.you_like_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YouLikeViewBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing is reported by its ID.
    int id;
    missingId: {
      id = R.id.iv_loading;
      ImageView ivLoading = rootView.findViewById(id);
      if (ivLoading == null) {
        break missingId;
      }

      id = R.id.rv_you_like;
      // The assignment casts the found view, so rv_you_like must be a RecyclerView or this throws
      // ClassCastException.
      RecyclerView rvYouLike = rootView.findViewById(id);
      if (rvYouLike == null) {
        break missingId;
      }

      id = R.id.tv_loading;
      TextView tvLoading = rootView.findViewById(id);
      if (tvLoading == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast fails with ClassCastException.
      return new YouLikeViewBinding((RelativeLayout) rootView, ivLoading, rvYouLike, tvLoading,
          tvTitle);
    }
    // If several children are missing, only the first in lookup order is reported, for example
    // iv_loading ahead of tv_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
