/*
 * Binds the activity_personalization layout, whose root is a LinearLayout, to an included title
 * bar, a SwitchMaterial and a title text. inflate creates the tree and passes it to bind. bind
 * checks each ID in order and either builds the binding or throws, naming the first missing view.
 */
package com.pribenix.yuntulibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.pribenix.yuntulibrary.R;

public final class ActivityPersonalizationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TitleViewBinding appTitle;

  /**
   * Found by the sw_switch ID. A view there that is not a SwitchMaterial fails the cast in bind.
   */
  @NonNull
  public final SwitchMaterial swSwitch;

  @NonNull
  public final TextView tvTitle;

  private ActivityPersonalizationBinding(@NonNull LinearLayout rootView,
      @NonNull TitleViewBinding appTitle, @NonNull SwitchMaterial swSwitch,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.appTitle = appTitle;
    this.swSwitch = swSwitch;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPersonalizationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPersonalizationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned root is the layout's own LinearLayout. The parent, if
    // any, only supplies layout parameters here.
    View root = inflater.inflate(R.layout.activity_personalization, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPersonalizationBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so the failure below can name the missing view.
    int id;
    // A break leaves this block for the throw below, with id still holding the ID that returned
    // null.
    missingId: {
      id = R.id.app_title;
      View appTitle = rootView.findViewById(id);
      if (appTitle == null) {
        break missingId;
      }
      TitleViewBinding binding_appTitle = TitleViewBinding.bind(appTitle);

      id = R.id.sw_switch;
      SwitchMaterial swSwitch = rootView.findViewById(id);
      if (swSwitch == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ActivityPersonalizationBinding((LinearLayout) rootView, binding_appTitle, swSwitch,
          tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Names the missing view by resource name, for example one ending in tv_title.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
