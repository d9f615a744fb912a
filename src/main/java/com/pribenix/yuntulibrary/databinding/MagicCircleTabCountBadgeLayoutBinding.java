/*
 * Wraps magic_circle_tab_count_badge_layout, whose root is itself a TextView with no children to
 * look up. bind only checks the root for null and casts it, so the binding's single view is the
 * one returned by getRoot.
 */
package com.pribenix.yuntulibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pribenix.yuntulibrary.R;

public final class MagicCircleTabCountBadgeLayoutBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private MagicCircleTabCountBadgeLayoutBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static MagicCircleTabCountBadgeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MagicCircleTabCountBadgeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.magic_circle_tab_count_badge_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MagicCircleTabCountBadgeLayoutBinding bind(@NonNull View rootView) {
    // This explicit check takes the place of the per-child lookups in the other bindings; a null
    // root fails here with the message rootView, before the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new MagicCircleTabCountBadgeLayoutBinding((TextView) rootView);
  }
}
