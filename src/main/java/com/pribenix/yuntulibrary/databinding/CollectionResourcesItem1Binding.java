/*
 * Wraps the views of the collection_resources_item_1 layout in one object: a LinearLayout root
 * holding three ImageViews and five TextViews, exposed as public final fields. The inflate
 * overloads build the view tree from the layout resource and pass its root to bind. bind looks up
 * each child by ID and builds the binding only when all eight are found. If any is missing, it
 * throws, naming the first missing ID.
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

public final class CollectionResourcesItem1Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivAudioPause;

  @NonNull
  public final ImageView ivAudioPlay;

  @NonNull
  public final ImageView ivBookImg;

  @NonNull
  public final TextView tvAudioName;

  @NonNull
  public final TextView tvBookDescription;

  @NonNull
  public final TextView tvBookName;

  @NonNull
  public final TextView tvPlayNum;

  @NonNull
  public final TextView tyType;

  /**
   * Private, so the only way to get an instance is through bind, which checks every view before
   * calling this.
   */
  private CollectionResourcesItem1Binding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivAudioPause, @NonNull ImageView ivAudioPlay,
      @NonNull ImageView ivBookImg, @NonNull TextView tvAudioName,
      @NonNull TextView tvBookDescription, @NonNull TextView tvBookName,
      @NonNull TextView tvPlayNum, @NonNull TextView tyType) {
    this.rootView = rootView;
    this.ivAudioPause = ivAudioPause;
    this.ivAudioPlay = ivAudioPlay;
    this.ivBookImg = ivBookImg;
    this.tvAudioName = tvAudioName;
    this.tvBookDescription = tvBookDescription;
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
  public static CollectionResourcesItem1Binding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater has no container to resolve the root's XML layout
    // parameters against, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CollectionResourcesItem1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is always false here, so the returned View is the layout's own root rather than
    // the parent. Passing parent still lets the inflater create fitting layout parameters for that
    // root.
    View root = inflater.inflate(R.layout.collection_resources_item_1, parent, false);
    if (attachToParent) {
      // parent must not be null whenever attachToParent is true, because addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CollectionResourcesItem1Binding bind(@NonNull View rootView) {
    // id is assigned before each lookup, so after a break out of the labelled block it still holds
    // the ID of the view that was not found.
    int id;
    missingId: {
      // Lookups run in this fixed order. If several views are absent, only the first in this
      // sequence is reported.
      id = R.id.iv_audio_pause;
      ImageView ivAudioPause = rootView.findViewById(id);
      if (ivAudioPause == null) {
        break missingId;
      }

      id = R.id.iv_audio_play;
      ImageView ivAudioPlay = rootView.findViewById(id);
      if (ivAudioPlay == null) {
        break missingId;
      }

      id = R.id.iv_book_img;
      ImageView ivBookImg = rootView.findViewById(id);
      if (ivBookImg == null) {
        break missingId;
      }

      id = R.id.tv_audio_name;
      TextView tvAudioName = rootView.findViewById(id);
      if (tvAudioName == null) {
        break missingId;
      }

      id = R.id.tv_book_description;
      TextView tvBookDescription = rootView.findViewById(id);
      if (tvBookDescription == null) {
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

      // The cast to LinearLayout runs only after all eight lookups succeed. A root of another type
      // fails here with ClassCastException instead of the missing-view message.
      return new CollectionResourcesItem1Binding((LinearLayout) rootView, ivAudioPause, ivAudioPlay,
          ivBookImg, tvAudioName, tvBookDescription, tvBookName, tvPlayNum, tyType);
    }
    // Reached only through break. getResourceName turns the numeric ID into its package:type/entry
    // name, so the message shows something like id/ty_type rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
