/*
 * Wraps the tree_item layout so callers reach its LinearLayout root and five child views through
 * typed final fields. Both inflate overloads end in bind, the only place that looks up the
 * children and builds an instance. A layout lacking any of the five ids makes bind throw instead
 * of returning a partial object.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.pribenix.yuntulibrary.R;

public final class TreeItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final RecyclerView rvClass;

  @NonNull
  public final RecyclerView rvClassHorizontal;

  @NonNull
  public final TextView tvHot;

  @NonNull
  public final TextView tvTag;

  private TreeItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivIcon,
      @NonNull RecyclerView rvClass, @NonNull RecyclerView rvClassHorizontal,
      @NonNull TextView tvHot, @NonNull TextView tvTag) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.rvClass = rvClass;
    this.rvClassHorizontal = rvClassHorizontal;
    this.tvHot = tvHot;
    this.tvTag = tvTag;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TreeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TreeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed with attachToRoot false so the inflater can build layout params from it
    // without adding the view. The add below then happens once, and attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.tree_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TreeItemBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id still set to the id that was not found,
    // e.g. a missing rv_class leaves id equal to R.id.rv_class.
    missingId: {
      id = R.id.iv_icon;
      ImageView ivIcon = rootView.findViewById(id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.rv_class;
      RecyclerView rvClass = rootView.findViewById(id);
      if (rvClass == null) {
        break missingId;
      }

      id = R.id.rv_class_horizontal;
      RecyclerView rvClassHorizontal = rootView.findViewById(id);
      if (rvClassHorizontal == null) {
        break missingId;
      }

      id = R.id.tv_hot;
      TextView tvHot = rootView.findViewById(id);
      if (tvHot == null) {
        break missingId;
      }

      id = R.id.tv_tag;
      TextView tvTag = rootView.findViewById(id);
      if (tvTag == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other root type fails this cast with
      // ClassCastException.
      return new TreeItemBinding((LinearLayout) rootView, ivIcon, rvClass, rvClassHorizontal, tvHot,
          tvTag);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
