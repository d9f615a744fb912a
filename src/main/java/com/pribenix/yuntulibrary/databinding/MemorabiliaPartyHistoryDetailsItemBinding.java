/*
 * Holds the views of memorabilia_party_history_details_item: three ImageViews and four TextViews
 * under a LinearLayout root. Its ids are those looked up in ListeningHistoryItemBinding without
 * iv_resource_type_icon and iv_state. inflate creates the tree and passes it to bind, which must
 * find all seven before the private constructor runs.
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

public final class MemorabiliaPartyHistoryDetailsItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * First of seven lookups in bind; if it is absent, no other id is checked and the message names
   * iv_audio_pause.
   */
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

  private MemorabiliaPartyHistoryDetailsItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivAudioPause, @NonNull ImageView ivAudioPlay,
      @NonNull ImageView ivBookImg, @NonNull TextView tvAudioName,
      @NonNull TextView tvBookDescription, @NonNull TextView tvBookName,
      @NonNull TextView tvPlayNum) {
    this.rootView = rootView;
    this.ivAudioPause = ivAudioPause;
    this.ivAudioPlay = ivAudioPlay;
    this.ivBookImg = ivBookImg;
    this.tvAudioName = tvAudioName;
    this.tvBookDescription = tvBookDescription;
    this.tvBookName = tvBookName;
    this.tvPlayNum = tvPlayNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MemorabiliaPartyHistoryDetailsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; otherwise addView throws
   * NullPointerException.
   */
  @NonNull
  public static MemorabiliaPartyHistoryDetailsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so that the returned view is the item root; passing attachToParent
    // straight through would make LayoutInflater return parent instead.
    View root = inflater.inflate(R.layout.memorabilia_party_history_details_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MemorabiliaPartyHistoryDetailsItemBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id reported in the exception.
    int id;
    // Each lookup overwrites id before testing its result, so after any break id names exactly the
    // view not found, e.g. tv_book_name when the first five succeed and the sixth returns null.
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

      // Runs only when all seven views were found; the LinearLayout cast throws ClassCastException
      // for a root of another type.
      return new MemorabiliaPartyHistoryDetailsItemBinding((LinearLayout) rootView, ivAudioPause,
          ivAudioPlay, ivBookImg, tvAudioName, tvBookDescription, tvBookName, tvPlayNum);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
