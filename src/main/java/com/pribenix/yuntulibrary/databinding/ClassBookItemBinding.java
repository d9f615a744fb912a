/*
 * Binds a class book list item: a RelativeLayout root with eleven children, namely one
 * LinearLayout, five ImageViews and five TextViews. The inflate methods build the tree and hand it
 * to bind, and bind resolves every child by id before calling the private constructor. Because any
 * lookup failure throws, a returned binding has all eleven fields set. The field for
 * framelayout_id is a LinearLayout, so code using it works with container methods, not FrameLayout
 * ones.
 */
package com.pribenix.yuntulibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pribenix.yuntulibrary.R;

public final class ClassBookItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout framelayoutId;

  @NonNull
  public final ImageView ivAudioPause;

  @NonNull
  public final ImageView ivAudioPlay;

  @NonNull
  public final ImageView ivBookImg;

  @NonNull
  public final ImageView ivId;

  @NonNull
  public final ImageView ivResourceTypeIcon;

  @NonNull
  public final TextView tvAudioName;

  @NonNull
  public final TextView tvBookDescription;

  @NonNull
  public final TextView tvBookName;

  @NonNull
  public final TextView tvId;

  @NonNull
  public final TextView tvPlayNum;

  private ClassBookItemBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout framelayoutId, @NonNull ImageView ivAudioPause,
      @NonNull ImageView ivAudioPlay, @NonNull ImageView ivBookImg, @NonNull ImageView ivId,
      @NonNull ImageView ivResourceTypeIcon, @NonNull TextView tvAudioName,
      @NonNull TextView tvBookDescription, @NonNull TextView tvBookName, @NonNull TextView tvId,
      @NonNull TextView tvPlayNum) {
    this.rootView = rootView;
    this.framelayoutId = framelayoutId;
    this.ivAudioPause = ivAudioPause;
    this.ivAudioPlay = ivAudioPlay;
    this.ivBookImg = ivBookImg;
    this.ivId = ivId;
    this.ivResourceTypeIcon = ivResourceTypeIcon;
    this.tvAudioName = tvAudioName;
    this.tvBookDescription = tvBookDescription;
    this.tvBookName = tvBookName;
    this.tvId = tvId;
    this.tvPlayNum = tvPlayNum;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClassBookItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root comes back detached and any params set on it in the layout
    // file are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClassBookItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Only the parent's layout params are used here, since attachToRoot is always false. When
    // attachToParent is true, parent must be non-null, or the addView call below throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.class_book_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Can bind a tree inflated elsewhere, such as a recycled item view, as long as all eleven ids
   * exist beneath it.
   */
  @NonNull
  public static ClassBookItemBinding bind(@NonNull View rootView) {
    int id;
    // The eleven lookups run in a fixed order, and the first null result breaks out with id still
    // set to that view's id. For example, if iv_book_img is missing, the first three lookups
    // succeed, id is R.id.iv_book_img, the exception names it, and the remaining seven ids are
    // never searched.
    missingId: {
      id = R.id.framelayout_id;
      LinearLayout framelayoutId = rootView.findViewById(id);
      if (framelayoutId == null) {
        break missingId;
      }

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

      id = R.id.iv_id;
      ImageView ivId = rootView.findViewById(id);
      if (ivId == null) {
        break missingId;
      }

      id = R.id.iv_resource_type_icon;
      ImageView ivResourceTypeIcon = rootView.findViewById(id);
      if (ivResourceTypeIcon == null) {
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

      id = R.id.tv_id;
      TextView tvId = rootView.findViewById(id);
      if (tvId == null) {
        break missingId;
      }

      id = R.id.tv_play_num;
      TextView tvPlayNum = rootView.findViewById(id);
      if (tvPlayNum == null) {
        break missingId;
      }

      // All eleven children were found, but the constructor still needs the root to be a
      // RelativeLayout; any other root throws ClassCastException here.
      return new ClassBookItemBinding((RelativeLayout) rootView, framelayoutId, ivAudioPause,
          ivAudioPlay, ivBookImg, ivId, ivResourceTypeIcon, tvAudioName, tvBookDescription,
          tvBookName, tvId, tvPlayNum);
    }
    // The message carries the full resource name, not the raw integer, so the missing view can be
    // found in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
