/*
 * Binds the home_classification_details_item layout, a LinearLayout root with a text view and an
 * image view. inflate creates the layout and passes its root to bind. bind finds both views by ID
 * or throws a NullPointerException with the name of the first one missing.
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

public final class HomeClassificationDetailsItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvType;

  /**
   * Declared as an ImageView despite its prefix, so image methods apply to it, not text methods.
   */
  @NonNull
  public final ImageView tvTypeImg;

  private HomeClassificationDetailsItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvType, @NonNull ImageView tvTypeImg) {
    this.rootView = rootView;
    this.tvType = tvType;
    this.tvTypeImg = tvTypeImg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeClassificationDetailsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeClassificationDetailsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses parent only for layout params; a true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.home_classification_details_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeClassificationDetailsItemBinding bind(@NonNull View rootView) {
    int id;
    // tv_type is checked first, so if both views are absent the error names tv_type, and id keeps
    // that value after the break.
    missingId: {
      id = R.id.tv_type;
      TextView tvType = rootView.findViewById(id);
      if (tvType == null) {
        break missingId;
      }

      id = R.id.tv_type_img;
      ImageView tvTypeImg = rootView.findViewById(id);
      if (tvTypeImg == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new HomeClassificationDetailsItemBinding((LinearLayout) rootView, tvType, tvTypeImg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
