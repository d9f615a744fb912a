/*
 * Binds the mine_library_view layout, whose root is a FrameLayout, to typed fields for two images,
 * a LinearLayout and a TextView. inflate builds the view tree, attaches it to the parent only on
 * request, and then delegates to bind. bind searches the root's subtree for iv_change,
 * iv_library_logo, root_item and tv_library in that order and stops at the first id it cannot
 * find. That id's resource name goes into the NullPointerException message, while success yields a
 * binding whose fields never change.
 */
package com.pribenix.yuntulibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pribenix.yuntulibrary.R;

public final class MineLibraryViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivChange;

  @NonNull
  public final ImageView ivLibraryLogo;

  @NonNull
  public final LinearLayout rootItem;

  @NonNull
  public final TextView tvLibrary;

  private MineLibraryViewBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivChange,
      @NonNull ImageView ivLibraryLogo, @NonNull LinearLayout rootItem,
      @NonNull TextView tvLibrary) {
    this.rootView = rootView;
    this.ivChange = ivChange;
    this.ivLibraryLogo = ivLibraryLogo;
    this.rootItem = rootItem;
    this.tvLibrary = tvLibrary;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineLibraryViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineLibraryViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.mine_library_view, parent, false);
    if (attachToParent) {
      // addView places the root as the parent's last child, keeping the layout parameters produced
      // for it during inflation.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineLibraryViewBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.iv_change;
      ImageView ivChange = rootView.findViewById(id);
      if (ivChange == null) {
        break missingId;
      }

      id = R.id.iv_library_logo;
      ImageView ivLibraryLogo = rootView.findViewById(id);
      if (ivLibraryLogo == null) {
        break missingId;
      }

      id = R.id.root_item;
      LinearLayout rootItem = rootView.findViewById(id);
      if (rootItem == null) {
        break missingId;
      }

      id = R.id.tv_library;
      TextView tvLibrary = rootView.findViewById(id);
      if (tvLibrary == null) {
        break missingId;
      }

      // bind requires the given view to be a FrameLayout; a root of any other type fails this cast
      // after all four lookups succeed.
      return new MineLibraryViewBinding((FrameLayout) rootView, ivChange, ivLibraryLogo, rootItem,
          tvLibrary);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
