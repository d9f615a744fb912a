/*
 * Binds R.layout.qr_book_player_menu to its LinearLayout root, two ImageViews (iv_list, iv_time)
 * and a TextView (tv_speed). inflate creates the tree, adds it to parent only when attachToParent
 * is true, then calls bind. bind looks up the three children in that order and fails on the first
 * one that is missing.
 */
package com.pribenix.yuntulibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pribenix.yuntulibrary.R;

/**
 * A view binding for {@code qr_book_player_menu.xml}
 */
public final class QrBookPlayerMenuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivList;

  @NonNull
  public final ImageView ivTime;

  @NonNull
  public final TextView tvSpeed;

  private QrBookPlayerMenuBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivList,
      @NonNull ImageView ivTime, @NonNull TextView tvSpeed) {
    this.rootView = rootView;
    this.ivList = ivList;
    this.ivTime = ivTime;
    this.tvSpeed = tvSpeed;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QrBookPlayerMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attaching; the returned root is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QrBookPlayerMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving parent here lets the inflater generate layout params for the root, while false leaves
    // attaching to the addView below.
    View root = inflater.inflate(R.layout.qr_book_player_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QrBookPlayerMenuBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_list;
      ImageView ivList = (ImageView) rootView.findViewById(id);
      if (ivList == null) {
        break missingId;
      }

      id = R.id.iv_time;
      ImageView ivTime = (ImageView) rootView.findViewById(id);
      if (ivTime == null) {
        break missingId;
      }

      id = R.id.tv_speed;
      TextView tvSpeed = (TextView) rootView.findViewById(id);
      if (tvSpeed == null) {
        break missingId;
      }

      // Reached only after all three lookups succeed; the root is cast to LinearLayout, the type
      // that getRoot returns.
      return new QrBookPlayerMenuBinding((LinearLayout) rootView, ivList, ivTime, tvSpeed);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
