/*
 * Wraps location_city_dialog, whose FrameLayout root holds an ImageView, a RecyclerView and two
 * TextViews, behind typed fields. bind looks up iv_cover, rl_view, tv_city_num and tv_config in
 * turn and constructs the binding only after all four are found; both inflate overloads end in
 * bind.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.pribenix.yuntulibrary.R;

public final class LocationCityDialogBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivCover;

  /**
   * A RecyclerView from AndroidX; bind assigns whatever view carries rl_view, so a view of another
   * type fails there with ClassCastException.
   */
  @NonNull
  public final RecyclerView rlView;

  @NonNull
  public final TextView tvCityNum;

  @NonNull
  public final TextView tvConfig;

  private LocationCityDialogBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivCover,
      @NonNull RecyclerView rlView, @NonNull TextView tvCityNum, @NonNull TextView tvConfig) {
    this.rootView = rootView;
    this.ivCover = ivCover;
    this.rlView = rlView;
    this.tvCityNum = tvCityNum;
    this.tvConfig = tvConfig;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LocationCityDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LocationCityDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached and added afterwards only if requested, so bind always
    // receives the dialog root and never the parent.
    View root = inflater.inflate(R.layout.location_city_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LocationCityDialogBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id reported in the exception.
    int id;
    // Lookups stop at the first miss: with tv_city_num absent, id ends as tv_city_num and
    // tv_config is never searched.
    missingId: {
      id = R.id.iv_cover;
      ImageView ivCover = rootView.findViewById(id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.rl_view;
      RecyclerView rlView = rootView.findViewById(id);
      if (rlView == null) {
        break missingId;
      }

      id = R.id.tv_city_num;
      TextView tvCityNum = rootView.findViewById(id);
      if (tvCityNum == null) {
        break missingId;
      }

      id = R.id.tv_config;
      TextView tvConfig = rootView.findViewById(id);
      if (tvConfig == null) {
        break missingId;
      }

      // A root that is not a FrameLayout fails this cast.
      return new LocationCityDialogBinding((FrameLayout) rootView, ivCover, rlView, tvCityNum,
          tvConfig);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
