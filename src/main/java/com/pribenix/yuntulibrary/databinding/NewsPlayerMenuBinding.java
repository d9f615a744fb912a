/*
 * Exposes the news_player_menu layout's RelativeLayout root together with two ImageViews and the
 * TextView found under tv_speed. Inflation and binding are separate steps: inflate produces and
 * optionally attaches the tree, and bind verifies and collects the three children in the order
 * iv_list, iv_time, tv_speed. A missing child aborts binding with a NullPointerException carrying
 * that id's resource name.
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

public final class NewsPlayerMenuBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivList;

  @NonNull
  public final ImageView ivTime;

  @NonNull
  public final TextView tvSpeed;

  private NewsPlayerMenuBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivList,
      @NonNull ImageView ivTime, @NonNull TextView tvSpeed) {
    this.rootView = rootView;
    this.ivList = ivList;
    this.ivTime = ivTime;
    this.tvSpeed = tvSpeed;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsPlayerMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsPlayerMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while keeping attachToRoot false lets the inflater build the root's layout
    // parameters from the parent's layout type without adding it yet.
    View root = inflater.inflate(R.layout.news_player_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsPlayerMenuBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.iv_list;
      ImageView ivList = rootView.findViewById(id);
      if (ivList == null) {
        break missingId;
      }

      id = R.id.iv_time;
      ImageView ivTime = rootView.findViewById(id);
      if (ivTime == null) {
        break missingId;
      }

      id = R.id.tv_speed;
      TextView tvSpeed = rootView.findViewById(id);
      if (tvSpeed == null) {
        break missingId;
      }

      // Reached only after all three lookups returned non-null; the cast assumes the root passed
      // to bind is a RelativeLayout.
      return new NewsPlayerMenuBinding((RelativeLayout) rootView, ivList, ivTime, tvSpeed);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
