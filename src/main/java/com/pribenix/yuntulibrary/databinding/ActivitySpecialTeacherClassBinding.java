/*
 * Binds a layout with a title bar and a RecyclerView inside a SmartRefreshLayout, under a
 * LinearLayout root. bind checks the three required ids in order, then either builds the binding
 * or throws for the first missing one. The inflate overloads only create the root and hand it to
 * bind.
 */
package com.pribenix.yuntulibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.pribenix.yuntulibrary.R;

public final class ActivitySpecialTeacherClassBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TitleViewBinding appTitle;

  @NonNull
  public final RecyclerView rvClass;

  @NonNull
  public final SmartRefreshLayout swipeRefreshLayout;

  /**
   * Receives references that bind has already checked; nothing here validates them again.
   */
  private ActivitySpecialTeacherClassBinding(@NonNull LinearLayout rootView,
      @NonNull TitleViewBinding appTitle, @NonNull RecyclerView rvClass,
      @NonNull SmartRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.appTitle = appTitle;
    this.rvClass = rvClass;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySpecialTeacherClassBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySpecialTeacherClassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates the layout detached. With a null parent and attachToParent false, the root is
    // returned without being added anywhere.
    View root = inflater.inflate(R.layout.activity_special_teacher_class, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySpecialTeacherClassBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The three lookups are all-or-nothing: a null from any of them exits this block, and no
    // binding is created.
    missingId: {
      id = R.id.app_title;
      View appTitle = rootView.findViewById(id);
      if (appTitle == null) {
        break missingId;
      }
      TitleViewBinding binding_appTitle = TitleViewBinding.bind(appTitle);

      id = R.id.rv_class;
      RecyclerView rvClass = rootView.findViewById(id);
      if (rvClass == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      SmartRefreshLayout swipeRefreshLayout = rootView.findViewById(id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      // Casting to LinearLayout throws ClassCastException when the layout root has another type.
      return new ActivitySpecialTeacherClassBinding((LinearLayout) rootView, binding_appTitle,
          rvClass, swipeRefreshLayout);
    }
    // For a missing swipeRefreshLayout, both earlier lookups passed and id equals
    // R.id.swipeRefreshLayout, so its resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
