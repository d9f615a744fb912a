/*
 * Binds the listening_history_item layout: five ImageViews and four TextViews under a
 * RelativeLayout root, exposed as final fields. The two inflate overloads create the view tree and
 * hand its root to bind, which searches the tree once per child in declaration order and builds
 * the binding only when none is missing. Fields are set once in the private constructor and never
 * change, so one instance stays tied to one inflated tree.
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

public final class ListeningHistoryItemBinding implements ViewBinding {
  /**
   * Kept private; callers reach it through getRoot, typed as RelativeLayout.
   */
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
   * Called only from bind with views already checked for null; it copies references and does no
   * validation.
   */
  private ListeningHistoryItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivAudioPause, @NonNull ImageView ivAudioPlay,
      @NonNull ImageView ivBookImg, @NonNull ImageView ivResourceTypeIcon,
      @NonNull ImageView ivState, @NonNull TextView tvAudioName,
      @NonNull TextView tvBookDescription, @NonNull TextView tvBookName,
      @NonNull TextView tvPlayNum) {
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
  public static ListeningHistoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Example: with a parent p, inflate(inflater, p, false) uses p only to build the root's layout
   * params and leaves attaching to the caller, while inflate(inflater, p, true) also calls
   * p.addView. With a null parent, true fails with NullPointerException.
   */
  @NonNull
  public static ListeningHistoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false on purpose: with true, LayoutInflater returns the parent instead of
    // the item root, and bind would search the wrong view.
    View root = inflater.inflate(R.layout.listening_history_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListeningHistoryItemBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id reported in the exception.
    int id;
    // findViewById also matches the root itself and searches all descendants, so an id repeated
    // deeper in the tree resolves to whichever match is found first.
    missingId: {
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

      // The cast to RelativeLayout happens after all nine lookups, so a root of another type
      // raises ClassCastException instead of the missing-view message.
      return new ListeningHistoryItemBinding((RelativeLayout) rootView, ivAudioPause, ivAudioPlay,
          ivBookImg, ivResourceTypeIcon, ivState, tvAudioName, tvBookDescription, tvBookName,
          tvPlayNum);
    }
    // Converts the failed id to its resource name so the message is readable, e.g. ending in
    // id/iv_state when the fifth lookup returns null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
