/*
 * Wraps the part_history_view layout as its RelativeLayout root plus the ImageView under
 * iv_playing and the TextView under tv_name. inflate produces the tree and delegates to bind,
 * which finds iv_playing first and tv_name second and throws a NullPointerException naming the
 * first that is missing.
 */
package com.pribenix.yuntulibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pribenix.yuntulibrary.R;

public final class PartHistoryViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivPlaying;

  @NonNull
  public final TextView tvName;

  private PartHistoryViewBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivPlaying,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivPlaying = ivPlaying;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PartHistoryViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PartHistoryViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.part_history_view, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true; the root joins the parent as its last child with
      // the layout parameters from inflation.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PartHistoryViewBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.iv_playing;
      ImageView ivPlaying = rootView.findViewById(id);
      if (ivPlaying == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      // Both lookups succeeded at this point; the RelativeLayout cast assumes bind was given a
      // root of that type.
      return new PartHistoryViewBinding((RelativeLayout) rootView, ivPlaying, tvName);
    }
    // Example: with no tv_name in the tree, id still equals R.id.tv_name after the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
