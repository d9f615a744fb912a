/*
 * Gives typed access to the two TextViews of layout_search_pop, tv_collection and tv_local, under
 * a LinearLayout root. inflate builds the view tree and delegates to bind; bind can also wrap an
 * existing tree, and returns only after both lookups succeed.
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

public final class LayoutSearchPopBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvCollection;

  @NonNull
  public final TextView tvLocal;

  private LayoutSearchPopBinding(@NonNull LinearLayout rootView, @NonNull TextView tvCollection,
      @NonNull TextView tvLocal) {
    this.rootView = rootView;
    this.tvCollection = tvCollection;
    this.tvLocal = tvLocal;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSearchPopBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root is left detached and the caller must attach getRoot()
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSearchPopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_search_pop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSearchPopBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id reported in the exception.
    int id;
    // tv_collection is checked before tv_local, so when both are absent the message names
    // tv_collection.
    missingId: {
      id = R.id.tv_collection;
      TextView tvCollection = rootView.findViewById(id);
      if (tvCollection == null) {
        break missingId;
      }

      id = R.id.tv_local;
      TextView tvLocal = rootView.findViewById(id);
      if (tvLocal == null) {
        break missingId;
      }

      return new LayoutSearchPopBinding((LinearLayout) rootView, tvCollection, tvLocal);
    }
    // Reached only through a break, with id set to the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
