/*
 * Binds the dialog_news_player layout: a LinearLayout root holding a dismiss TextView, a
 * RecyclerView and a SmartRefreshLayout from the scwang refresh library. inflate builds the tree
 * and passes the root to bind. bind finds the three children by ID in order and creates the
 * binding only when all are present. If one is absent, it throws a NullPointerException naming
 * that view's resource.
 */
package com.pribenix.yuntulibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.pribenix.yuntulibrary.R;

public final class DialogNewsPlayerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dialogPlayerDismiss;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Typed as SmartRefreshLayout, so the view with this ID must be that widget or a subclass for
   * the assignment in bind to succeed.
   */
  @NonNull
  public final SmartRefreshLayout swipeRefreshLayout;

  private DialogNewsPlayerBinding(@NonNull LinearLayout rootView,
      @NonNull TextView dialogPlayerDismiss, @NonNull RecyclerView recyclerView,
      @NonNull SmartRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.dialogPlayerDismiss = dialogPlayerDismiss;
    this.recyclerView = recyclerView;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNewsPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachment off, so the root gets no parent-derived layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNewsPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment stays false so the returned View is the layout root, which bind requires.
    View root = inflater.inflate(R.layout.dialog_news_player, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNewsPlayerBinding bind(@NonNull View rootView) {
    // Each lookup first stores its ID here so that, after a break, the missing view can be named.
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

      id = R.id.swipeRefreshLayout;
      SmartRefreshLayout swipeRefreshLayout = rootView.findViewById(id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      // The root is cast only after all three lookups succeed. A non-LinearLayout root fails here
      // with ClassCastException.
      return new DialogNewsPlayerBinding((LinearLayout) rootView, dialogPlayerDismiss, recyclerView,
          swipeRefreshLayout);
    }
    // Converts the numeric ID of the first missing view into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
