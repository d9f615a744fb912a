/*
 * Wraps the speaker_item layout: a RelativeLayout root with five ImageViews and four TextViews,
 * one more set of icon and state images than the search item binding has. The inflate overloads
 * build the view tree and pass it to bind. bind resolves all nine children by ID and builds the
 * binding only when none is missing. Otherwise it throws an exception that names the first ID not
 * found.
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

public final class SpeakerItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivAudioPause;

  @NonNull
  public final ImageView ivAudioPlay;

  @NonNull
  public final ImageView ivBookImg;

  @NonNull
  public final ImageView ivResourceTypeIcon;

  @NonNull
  public final ImageView ivState;

  @NonNull
  public final TextView tvAudioName;

  @NonNull
  public final TextView tvBookDescription;

  @NonNull
  public final TextView tvBookName;

  @NonNull
  public final TextView tvPlayNum;

  /**
   * Only bind calls this, after checking every child, so none of the ten stored references is
   * null.
   */
  private SpeakerItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivAudioPause,
      @NonNull ImageView ivAudioPlay, @NonNull ImageView ivBookImg,
      @NonNull ImageView ivResourceTypeIcon, @NonNull ImageView ivState,
      @NonNull TextView tvAudioName, @NonNull TextView tvBookDescription,
      @NonNull TextView tvBookName, @NonNull TextView tvPlayNum) {
    this.rootView = rootView;
    this.ivAudioPause = ivAudioPause;
    this.ivAudioPlay = ivAudioPlay;
    this.ivBookImg = ivBookImg;
    this.ivResourceTypeIcon = ivResourceTypeIcon;
    this.ivState = ivState;
    this.tvAudioName = tvAudioName;
    this.tvBookDescription = tvBookDescription;
    this.tvBookName = tvBookName;
    this.tvPlayNum = tvPlayNum;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SpeakerItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent. The root then has no parent-derived layout params and stays
    // detached until a caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpeakerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the inflated root, and parent, if non-null, still supplies
    // layout params. A true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.speaker_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpeakerItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Each step sets id first, then looks up the view, then breaks out on null. If, for example,
      // iv_state is absent, the five lookups before it succeed, the break leaves id equal to
      // R.id.iv_state, and the four lookups after it never run.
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

      // findViewById searches the root and all its descendants, so a child with this ID anywhere
      // in the tree satisfies the lookup.
      id = R.id.iv_resource_type_icon;
      ImageView ivResourceTypeIcon = rootView.findViewById(id);
      if (ivResourceTypeIcon == null) {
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

      // Casting the root to RelativeLayout throws ClassCastException if bind is given a view of
      // another type.
      return new SpeakerItemBinding((RelativeLayout) rootView, ivAudioPause, ivAudioPlay, ivBookImg,
          ivResourceTypeIcon, ivState, tvAudioName, tvBookDescription, tvBookName, tvPlayNum);
    }
    // getResourceName yields a name of the form package:id/entry for the message. The failure is
    // reported as a NullPointerException, not as a resource exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
