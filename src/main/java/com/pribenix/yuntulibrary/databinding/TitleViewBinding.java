/*
 * Binds the title_view layout, a RelativeLayout root with two ImageViews and a TextView. The root
 * itself is also exposed as the public field appTitle. The inflate overloads pass the new root to
 * bind. bind takes appTitle directly from the root, finds the three children by ID, and builds the
 * binding only when all three exist.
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

public final class TitleViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The same object as rootView, because bind assigns it from the root without a lookup.
   */
  @NonNull
  public final RelativeLayout appTitle;

  @NonNull
  public final ImageView icTitleIcon;

  @NonNull
  public final ImageView ivTitleBack;

  @NonNull
  public final TextView tvTitle;

  private TitleViewBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout appTitle,
      @NonNull ImageView icTitleIcon, @NonNull ImageView ivTitleBack, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.appTitle = appTitle;
    this.icTitleIcon = icTitleIcon;
    this.ivTitleBack = ivTitleBack;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TitleViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is detached and has no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TitleViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false returns the title root rather than the parent. When attachToParent is true, parent
    // must be non-null for addView.
    View root = inflater.inflate(R.layout.title_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TitleViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Taken from the root itself, so no ID check is made for it. If the root is not a
      // RelativeLayout, this cast throws ClassCastException before any child lookup runs.
      RelativeLayout appTitle = (RelativeLayout) rootView;

      // id is set before each lookup so that a break leaves the missing ID in it; only the three
      // children below can trigger that path.
      id = R.id.ic_title_icon;
      ImageView icTitleIcon = rootView.findViewById(id);
      if (icTitleIcon == null) {
        break missingId;
      }

      id = R.id.iv_title_back;
      ImageView ivTitleBack = rootView.findViewById(id);
      if (ivTitleBack == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The two RelativeLayout arguments are the same view, so getRoot() and appTitle return one
      // object.
      return new TitleViewBinding((RelativeLayout) rootView, appTitle, icTitleIcon, ivTitleBack,
          tvTitle);
    }
    // Names the first missing child, in package:id/entry form, in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
