/*
 * Wraps the float_view layout, whose root must be a FrameLayout, giving direct fields for its
 * float_view_image image and tv_time text. inflate expands the layout and passes the root to bind.
 * bind finds both children by ID and returns a binding, or throws a NullPointerException naming
 * the first ID it could not find.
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

public final class FloatViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView floatViewImage;

  @NonNull
  public final TextView tvTime;

  private FloatViewBinding(@NonNull FrameLayout rootView, @NonNull ImageView floatViewImage,
      @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.floatViewImage = floatViewImage;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FloatViewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout attributes have no parent to build parameters from
    // and the view stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FloatViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.float_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FloatViewBinding bind(@NonNull View rootView) {
    int id;
    // float_view_image is checked before tv_time; if both are absent, only float_view_image
    // appears in the error.
    missingId: {
      id = R.id.float_view_image;
      ImageView floatViewImage = (ImageView) rootView.findViewById(id);
      if (floatViewImage == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = (TextView) rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      return new FloatViewBinding((FrameLayout) rootView, floatViewImage, tvTime);
    }
    // getResourceName turns the integer ID into its package:type/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
