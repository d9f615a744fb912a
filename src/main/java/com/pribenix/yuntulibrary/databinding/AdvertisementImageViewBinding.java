/*
 * Binds the advertisement image layout to a typed field. inflate builds it from
 * advertisement_image_view and passes the root to bind. bind finds the one image view by id and
 * throws naming it if absent. The root is cast to FrameLayout.
 */
package com.pribenix.yuntulibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pribenix.yuntulibrary.R;

public final class AdvertisementImageViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivAdvertisement;

  private AdvertisementImageViewBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivAdvertisement) {
    this.rootView = rootView;
    this.ivAdvertisement = ivAdvertisement;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdvertisementImageViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdvertisementImageViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. The root is added below when attachToParent is true,
    // which then needs a non-null parent.
    View root = inflater.inflate(R.layout.advertisement_image_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdvertisementImageViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.iv_advertisement;
      ImageView ivAdvertisement = rootView.findViewById(id);
      if (ivAdvertisement == null) {
        break missingId;
      }

      // With a single lookup, reaching here means iv_advertisement was found. A root that is not a
      // FrameLayout fails here with ClassCastException.
      return new AdvertisementImageViewBinding((FrameLayout) rootView, ivAdvertisement);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
