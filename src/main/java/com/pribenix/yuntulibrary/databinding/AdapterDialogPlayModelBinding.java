/*
 * Binds the layout of one play-mode dialog row to typed fields. inflate builds the row from
 * adapter_dialog_play_model and hands the root to bind. bind finds the two text views and the view
 * under the view id, then wraps them with the root. A missing child throws with that child's
 * resource name, and the root must be a RelativeLayout.
 */
package com.pribenix.yuntulibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pribenix.yuntulibrary.R;

public final class AdapterDialogPlayModelBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvDetails;

  @NonNull
  public final TextView tvName;

  /**
   * Typed as a plain View, so bind checks only that something with the view id exists, not what
   * widget it is.
   */
  @NonNull
  public final View view;

  private AdapterDialogPlayModelBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tvDetails, @NonNull TextView tvName, @NonNull View view) {
    this.rootView = rootView;
    this.tvDetails = tvDetails;
    this.tvName = tvName;
    this.view = view;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterDialogPlayModelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterDialogPlayModelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. The root is added by hand below, and only when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.adapter_dialog_play_model, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterDialogPlayModelBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Lookups run in the order tv_details, tv_name, view. The first null ends the block, so only
    // that id is reported even if later ones are also missing.
    missingId: {
      id = R.id.tv_details;
      TextView tvDetails = rootView.findViewById(id);
      if (tvDetails == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.view;
      View view = rootView.findViewById(id);
      if (view == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout fails here with ClassCastException instead of the
      // missing-view message.
      return new AdapterDialogPlayModelBinding((RelativeLayout) rootView, tvDetails, tvName, view);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
