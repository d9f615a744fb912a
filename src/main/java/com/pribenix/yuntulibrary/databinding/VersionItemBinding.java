/*
 * Exposes the version_item layout's LinearLayout root plus two TextViews, found by R.id.tv_state
 * and R.id.tv_version. Both inflate overloads funnel into bind, which returns a binding only when
 * both views exist under the root.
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

import com.pribenix.yuntulibrary.R;

public final class VersionItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvState;

  @NonNull
  public final TextView tvVersion;

  private VersionItemBinding(@NonNull LinearLayout rootView, @NonNull TextView tvState,
      @NonNull TextView tvVersion) {
    this.rootView = rootView;
    this.tvState = tvState;
    this.tvVersion = tvVersion;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VersionItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VersionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is left false so any parent only shapes layout params. attachToParent then
    // decides whether addView runs, and it needs a non-null parent when true.
    View root = inflater.inflate(R.layout.version_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VersionItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in this order, so if both ids were absent the error would name tv_state, the
      // first one checked.
      id = R.id.tv_state;
      TextView tvState = rootView.findViewById(id);
      if (tvState == null) {
        break missingId;
      }

      id = R.id.tv_version;
      TextView tvVersion = rootView.findViewById(id);
      if (tvVersion == null) {
        break missingId;
      }

      return new VersionItemBinding((LinearLayout) rootView, tvState, tvVersion);
    }
    // The resource name of the failed id makes the exception say which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
