/*
 * Binds the layout of one speed-choice dialog row to typed fields. inflate builds the row from
 * adapter_dialog_speed and passes its root to bind. bind finds the speed name text and the view
 * under the view id, and throws naming the first one absent. The root is cast to RelativeLayout.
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

public final class AdapterDialogSpeedBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvSpeedName;

  /**
   * Plain View, so any widget under the view id satisfies bind.
   */
  @NonNull
  public final View view;

  private AdapterDialogSpeedBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tvSpeedName, @NonNull View view) {
    this.rootView = rootView;
    this.tvSpeedName = tvSpeedName;
    this.view = view;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterDialogSpeedBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent-derived layout params and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterDialogSpeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_dialog_speed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterDialogSpeedBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.tv_speed_name;
      TextView tvSpeedName = rootView.findViewById(id);
      if (tvSpeedName == null) {
        break missingId;
      }

      // Example: if tv_speed_name is found but view is not, id now holds R.id.view, and that is
      // the name the exception reports.
      id = R.id.view;
      View view = rootView.findViewById(id);
      if (view == null) {
        break missingId;
      }

      return new AdapterDialogSpeedBinding((RelativeLayout) rootView, tvSpeedName, view);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
