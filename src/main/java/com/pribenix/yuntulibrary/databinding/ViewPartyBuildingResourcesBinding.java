/*
 * Wraps the view_party_building_resources layout: a FrameLayout root with three ImageViews and two
 * TextViews kept as final fields. Callers either inflate the layout, optionally attaching it to a
 * parent, or bind views that already exist. Both routes run bind's ordered lookups and build the
 * binding only when all five children are found.
 */
package com.pribenix.yuntulibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pribenix.yuntulibrary.R;

public final class ViewPartyBuildingResourcesBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivAudioPause;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final ImageView ivResourceTypeIcon;

  @NonNull
  public final TextView tvBookName;

  @NonNull
  public final TextView tvPlayNum;

  private ViewPartyBuildingResourcesBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivAudioPause, @NonNull ImageView ivImage,
      @NonNull ImageView ivResourceTypeIcon, @NonNull TextView tvBookName,
      @NonNull TextView tvPlayNum) {
    this.rootView = rootView;
    this.ivAudioPause = ivAudioPause;
    this.ivImage = ivImage;
    this.ivResourceTypeIcon = ivResourceTypeIcon;
    this.tvBookName = tvBookName;
    this.tvPlayNum = tvPlayNum;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPartyBuildingResourcesBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached: no parent layout params and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPartyBuildingResourcesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching, so the addView below attaches once; parent may be
    // null only when attachToParent is false.
    View root = inflater.inflate(R.layout.view_party_building_resources, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPartyBuildingResourcesBinding bind(@NonNull View rootView) {
    int id;
    // A missing child exits this block by break, with id left on the lookup that failed; e.g. a
    // layout without iv_audio_pause fails on the first check and the other four are never
    // searched.
    missingId: {
      id = R.id.iv_audio_pause;
      ImageView ivAudioPause = rootView.findViewById(id);
      if (ivAudioPause == null) {
        break missingId;
      }

      id = R.id.iv_image;
      ImageView ivImage = rootView.findViewById(id);
      if (ivImage == null) {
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

      id = R.id.tv_play_num;
      TextView tvPlayNum = rootView.findViewById(id);
      if (tvPlayNum == null) {
        break missingId;
      }

      // The cast demands a FrameLayout root, matching the field type.
      return new ViewPartyBuildingResourcesBinding((FrameLayout) rootView, ivAudioPause, ivImage,
          ivResourceTypeIcon, tvBookName, tvPlayNum);
    }
    // The message names the missing view by resource name, not by its numeric id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
