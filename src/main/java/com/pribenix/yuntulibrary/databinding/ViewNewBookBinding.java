/*
 * Binds the view_new_book layout, a RelativeLayout root with four ImageViews and two TextViews, to
 * final fields. Both inflate overloads funnel into bind, which checks six ids in a fixed order and
 * only then builds the binding. A layout lacking any one of them makes bind throw instead of
 * returning partial fields.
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

public final class ViewNewBookBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivDetailsPlay;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final ImageView ivRank;

  @NonNull
  public final ImageView ivResourceTypeIcon;

  @NonNull
  public final TextView tvBookName;

  @NonNull
  public final TextView tvSpeaker;

  private ViewNewBookBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivDetailsPlay,
      @NonNull ImageView ivImage, @NonNull ImageView ivRank, @NonNull ImageView ivResourceTypeIcon,
      @NonNull TextView tvBookName, @NonNull TextView tvSpeaker) {
    this.rootView = rootView;
    this.ivDetailsPlay = ivDetailsPlay;
    this.ivImage = ivImage;
    this.ivRank = ivRank;
    this.ivResourceTypeIcon = ivResourceTypeIcon;
    this.tvBookName = tvBookName;
    this.tvSpeaker = tvSpeaker;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewNewBookBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates a detached tree: no parent layout params and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewNewBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, shapes layout params during inflation without receiving the view.
    // attachToParent then decides whether addView runs, which needs parent non-null.
    View root = inflater.inflate(R.layout.view_new_book, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewNewBookBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup that fails breaks out here with id set to the view being searched, so the error
    // names the first absent id in this order; e.g. if iv_rank and tv_speaker are both missing, it
    // names iv_rank.
    missingId: {
      id = R.id.iv_details_play;
      ImageView ivDetailsPlay = rootView.findViewById(id);
      if (ivDetailsPlay == null) {
        break missingId;
      }

      id = R.id.iv_image;
      ImageView ivImage = rootView.findViewById(id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.iv_rank;
      ImageView ivRank = rootView.findViewById(id);
      if (ivRank == null) {
        break missingId;
      }

      id = R.id.iv_resource_type_icon;
      ImageView ivResourceTypeIcon = rootView.findViewById(id);
      if (ivResourceTypeIcon == null) {
        break missingId;
      }

      id = R.id.tv_book_name;
      TextView tvBookName = rootView.findViewById(id);
      if (tvBookName == null) {
        break missingId;
      }

      id = R.id.tv_speaker;
      TextView tvSpeaker = rootView.findViewById(id);
      if (tvSpeaker == null) {
        break missingId;
      }

      // Reached only after all six lookups succeeded; the cast fails with ClassCastException if
      // the root is not a RelativeLayout.
      return new ViewNewBookBinding((RelativeLayout) rootView, ivDetailsPlay, ivImage, ivRank,
          ivResourceTypeIcon, tvBookName, tvSpeaker);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
