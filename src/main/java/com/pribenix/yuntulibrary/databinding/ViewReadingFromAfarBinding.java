/*
 * Binds the view_reading_from_afar layout, whose root is a RelativeLayout, to eleven typed child
 * references: a LinearLayout container, five ImageViews (book image, play and pause audio icons,
 * type icon, iv_id) and five TextViews (audio name, book name, description, play count, tv_id).
 * Both inflate overloads pass the inflated root to bind, and bind can also be called on an
 * existing view. bind looks up every child before it builds the instance, so a binding never
 * exists with only some views found. After construction the object only serves its final fields.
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

public final class ViewReadingFromAfarBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Although the field is named framelayoutId, it is typed LinearLayout, so the view with ID
   * framelayout_id must be a LinearLayout or the lookup in bind throws ClassCastException.
   */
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

  private ViewReadingFromAfarBinding(@NonNull RelativeLayout rootView,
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
  public static ViewReadingFromAfarBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is inflated without a parent and stays unattached until a caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewReadingFromAfarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false still applies the parent's layout parameters, and
    // addView then attaches the root itself. When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.view_reading_from_afar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewReadingFromAfarBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing is reported by its ID.
    int id;
    // Lookups run in the fixed order shown, and bind stops at the first view that is absent. For
    // example, if both iv_audio_play and tv_play_num are missing, only iv_audio_play is named in
    // the exception.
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

      // The cast requires the layout root to be a RelativeLayout; a different root type throws
      // ClassCastException.
      return new ViewReadingFromAfarBinding((RelativeLayout) rootView, framelayoutId, ivAudioPause,
          ivAudioPlay, ivBookImg, ivId, ivResourceTypeIcon, tvAudioName, tvBookDescription,
          tvBookName, tvId, tvPlayNum);
    }
    // id still holds the ID of the lookup that failed, so its qualified resource name identifies
    // the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
