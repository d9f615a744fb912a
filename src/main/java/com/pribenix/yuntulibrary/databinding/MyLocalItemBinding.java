/*
 * Holds typed references into the my_local_item layout: a RelativeLayout root with four ImageViews
 * and two TextViews. Both inflate overloads create the tree detached, add it to the parent when
 * attachToParent is true, and end in bind, which is also the entry point for an already inflated
 * root. bind checks the six ids one after another, and the constructor only runs when every lookup
 * returned a view.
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

public final class MyLocalItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivAudioPlay;

  @NonNull
  public final ImageView ivBookImg;

  @NonNull
  public final ImageView ivDeleted;

  @NonNull
  public final ImageView ivState;

  @NonNull
  public final TextView tvAudioName;

  @NonNull
  public final TextView tvBookName;

  private MyLocalItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivAudioPlay,
      @NonNull ImageView ivBookImg, @NonNull ImageView ivDeleted, @NonNull ImageView ivState,
      @NonNull TextView tvAudioName, @NonNull TextView tvBookName) {
    this.rootView = rootView;
    this.ivAudioPlay = ivAudioPlay;
    this.ivBookImg = ivBookImg;
    this.ivDeleted = ivDeleted;
    this.ivState = ivState;
    this.tvAudioName = tvAudioName;
    this.tvBookName = tvBookName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyLocalItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the three-argument form with a null parent and attachToParent false, leaving it
    // to the caller to place the returned root in a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyLocalItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.my_local_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyLocalItemBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    missingId: {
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

      id = R.id.iv_deleted;
      ImageView ivDeleted = rootView.findViewById(id);
      if (ivDeleted == null) {
        break missingId;
      }

      id = R.id.iv_state;
      ImageView ivState = rootView.findViewById(id);
      if (ivState == null) {
        break missingId;
      }

      id = R.id.tv_audio_name;
      TextView tvAudioName = rootView.findViewById(id);
      if (tvAudioName == null) {
        break missingId;
      }

      id = R.id.tv_book_name;
      TextView tvBookName = rootView.findViewById(id);
      if (tvBookName == null) {
        break missingId;
      }

      return new MyLocalItemBinding((RelativeLayout) rootView, ivAudioPlay, ivBookImg, ivDeleted,
          ivState, tvAudioName, tvBookName);
    }
    // Example: if iv_audio_play and iv_book_img are found but iv_deleted is not, the break leaves
    // id at R.id.iv_deleted and getResourceName turns it into the package:id/iv_deleted form;
    // iv_state and later ids are never checked, so only the first missing view is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
