/*
 * Binds the collection_resources_item_2 layout: a LinearLayout root with two ImageViews and three
 * TextViews, each kept in a public final field. inflate builds the tree and always passes its root
 * to bind. bind finds the five children by ID in a set order and constructs the binding only if
 * none is missing. Otherwise it throws a NullPointerException carrying the resource name of the
 * first absent view.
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

public final class CollectionResourcesItem2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivAudioPause;

  @NonNull
  public final ImageView ivBookImg;

  @NonNull
  public final TextView tvBookName;

  @NonNull
  public final TextView tvPlayNum;

  @NonNull
  public final TextView tyType;

  private CollectionResourcesItem2Binding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivAudioPause, @NonNull ImageView ivBookImg, @NonNull TextView tvBookName,
      @NonNull TextView tvPlayNum, @NonNull TextView tyType) {
    this.rootView = rootView;
    this.ivAudioPause = ivAudioPause;
    this.ivBookImg = ivBookImg;
    this.tvBookName = tvBookName;
    this.tvPlayNum = tvPlayNum;
    this.tyType = tyType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CollectionResourcesItem2Binding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the root keeps no parent-derived layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CollectionResourcesItem2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachment off keeps root pointing at the layout's own top view. That is what
    // bind needs, since inflating with attachment on would return the parent instead.
    View root = inflater.inflate(R.layout.collection_resources_item_2, parent, false);
    if (attachToParent) {
      // Attaching by hand requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CollectionResourcesItem2Binding bind(@NonNull View rootView) {
    // Each lookup stores its ID in id first, so the code after the labelled block knows which view
    // failed.
    int id;
    missingId: {
      id = R.id.iv_audio_pause;
      ImageView ivAudioPause = rootView.findViewById(id);
      if (ivAudioPause == null) {
        break missingId;
      }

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

      id = R.id.tv_play_num;
      TextView tvPlayNum = rootView.findViewById(id);
      if (tvPlayNum == null) {
        break missingId;
      }

      id = R.id.ty_type;
      TextView tyType = rootView.findViewById(id);
      if (tyType == null) {
        break missingId;
      }

      // The cast happens after all five views are found. A root that is not a LinearLayout raises
      // ClassCastException here.
      return new CollectionResourcesItem2Binding((LinearLayout) rootView, ivAudioPause, ivBookImg,
          tvBookName, tvPlayNum, tyType);
    }
    // Only reached by break. The integer ID is turned into its package:type/entry name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
