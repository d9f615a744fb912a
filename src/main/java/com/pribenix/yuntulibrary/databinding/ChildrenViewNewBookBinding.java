/*
 * Holds the views of one new-book entry: four ImageViews and two TextViews under a RelativeLayout
 * root. The inflate overloads build the view tree from the layout and pass it to bind, while bind
 * alone can wrap a tree already inflated elsewhere. bind fills each field by looking up its id
 * beneath the root and fails fast on the first one that is missing.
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

public final class ChildrenViewNewBookBinding implements ViewBinding {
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

  private ChildrenViewNewBookBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivDetailsPlay, @NonNull ImageView ivImage, @NonNull ImageView ivRank,
      @NonNull ImageView ivResourceTypeIcon, @NonNull TextView tvBookName,
      @NonNull TextView tvSpeaker) {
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
  public static ChildrenViewNewBookBinding inflate(@NonNull LayoutInflater inflater) {
    // The result is not attached to anything; any params set on the root in the layout are ignored
    // because no parent is given.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChildrenViewNewBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while keeping attachToRoot false lets the root get layout params suited to
    // that parent without adding it. The addView call below then adds it only on request, and it
    // throws if parent is null.
    View root = inflater.inflate(R.layout.children_view_new_book, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Performs lookups only and no inflation, so it can be applied to any view whose tree contains
   * these six ids.
   */
  @NonNull
  public static ChildrenViewNewBookBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block acts as a shared failure exit: each null result breaks out with id naming
    // the view just searched. For example, if iv_rank is absent, the first two lookups succeed, id
    // becomes R.id.iv_rank, and the last three are skipped.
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

      // Needs a RelativeLayout root; a root of another type throws ClassCastException at this
      // cast.
      return new ChildrenViewNewBookBinding((RelativeLayout) rootView, ivDetailsPlay, ivImage,
          ivRank, ivResourceTypeIcon, tvBookName, tvSpeaker);
    }
    // Resolves the failing id to its full resource name so the exception message shows which view
    // was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
