/*
 * Binds the home_heard_reading_item layout, a LinearLayout root holding a single text view found
 * under tv_name. inflate creates the layout and passes the root to bind, which fails fast if that
 * view is absent.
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

public final class HomeHeardReadingItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvName;

  private HomeHeardReadingItemBinding(@NonNull LinearLayout rootView, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeHeardReadingItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeHeardReadingItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only, and the root is attached below when asked. A true flag
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.home_heard_reading_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeHeardReadingItemBinding bind(@NonNull View rootView) {
    // With a single lookup there is no ID to carry past a labeled block, so the constant
    // R.id.tv_name is used both for the search and for the error message.
    TextView tvName = rootView.findViewById(R.id.tv_name);
    if (tvName == null) {
      String missingId = rootView.getResources().getResourceName(R.id.tv_name);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast throws ClassCastException when the root is not a LinearLayout, even though tv_name
    // was found.
    return new HomeHeardReadingItemBinding((LinearLayout) rootView, tvName);
  }
}
