/*
 * Binds the dialog_player layout, a FrameLayout root holding a dismiss TextView and a
 * RecyclerView. inflate builds the tree without attaching and then optionally adds it to the
 * parent. bind looks up both children by ID and constructs the binding, or throws naming the first
 * one missing.
 */
package com.pribenix.yuntulibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.pribenix.yuntulibrary.R;

public final class DialogPlayerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView dialogPlayerDismiss;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Reachable only from bind, which has already checked both child views.
   */
  private DialogPlayerBinding(@NonNull FrameLayout rootView,
      @NonNull TextView dialogPlayerDismiss, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.dialogPlayerDismiss = dialogPlayerDismiss;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attachment, so the root's layout parameters are not resolved against a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachment off returns the FrameLayout root itself; attaching is done below
    // only when asked.
    View root = inflater.inflate(R.layout.dialog_player, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPlayerBinding bind(@NonNull View rootView) {
    // Assigned before each lookup so the ID of a missing view survives the break.
    int id;
    missingId: {
      id = R.id.dialog_player_dismiss;
      TextView dialogPlayerDismiss = rootView.findViewById(id);
      if (dialogPlayerDismiss == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      // The FrameLayout cast runs last. A root of any other type throws ClassCastException here.
      return new DialogPlayerBinding((FrameLayout) rootView, dialogPlayerDismiss, recyclerView);
    }
    // The name of the missing ID is resolved for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
