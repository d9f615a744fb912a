/*
 * Binds the special_detail_view_teacher_pop layout, a RelativeLayout root holding an ImageView, a
 * RecyclerView and a TextView. Instances come from inflate, which creates the view tree, or from
 * bind applied to an existing tree. bind resolves the three children in a fixed order and
 * constructs the binding only when all are present, so callers can use recyclerView and the other
 * fields without null checks.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.pribenix.yuntulibrary.R;

public final class SpecialDetailViewTeacherPopBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivPopClose;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvPopTitle;

  /**
   * Private, so every instance passes through bind's null checks first.
   */
  private SpecialDetailViewTeacherPopBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivPopClose, @NonNull RecyclerView recyclerView,
      @NonNull TextView tvPopTitle) {
    this.rootView = rootView;
    this.ivPopClose = ivPopClose;
    this.recyclerView = recyclerView;
    this.tvPopTitle = tvPopTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SpecialDetailViewTeacherPopBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is created without parent layout params and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpecialDetailViewTeacherPopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here so that the method returns the inflated root, not the parent, and
    // bind receives the right view. Manual attachment below needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.special_detail_view_teacher_pop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpecialDetailViewTeacherPopBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // id is updated before each lookup so that it still holds the failing ID after a break. The
      // order iv_pop_close, recyclerView, tv_pop_title decides which ID is reported when several
      // are missing.
      id = R.id.iv_pop_close;
      ImageView ivPopClose = rootView.findViewById(id);
      if (ivPopClose == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      // The lookup is typed as RecyclerView, so a view with this ID of an incompatible type causes
      // a ClassCastException at this assignment.
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_pop_title;
      TextView tvPopTitle = rootView.findViewById(id);
      if (tvPopTitle == null) {
        break missingId;
      }

      // The root must be a RelativeLayout or this cast throws.
      return new SpecialDetailViewTeacherPopBinding((RelativeLayout) rootView, ivPopClose,
          recyclerView, tvPopTitle);
    }
    // getResourceName gives the package:id/entry form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
