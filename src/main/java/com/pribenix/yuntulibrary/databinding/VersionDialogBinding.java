/*
 * Binds the version_dialog layout, whose LinearLayout root must contain one RecyclerView under
 * R.id.rv_memorabilia_party_history. Both inflate and bind yield an instance only when that view
 * exists.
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

import com.pribenix.yuntulibrary.R;

public final class VersionDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvMemorabiliaPartyHistory;

  private VersionDialogBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvMemorabiliaPartyHistory) {
    this.rootView = rootView;
    this.rvMemorabiliaPartyHistory = rvMemorabiliaPartyHistory;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VersionDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form for a detached view: no parent and nothing attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VersionDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params here; attaching is done separately so
    // the view is not added twice.
    View root = inflater.inflate(R.layout.version_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VersionDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // With a single required child the labeled block has one exit: if this lookup fails, id
      // carries this id to the error message.
      id = R.id.rv_memorabilia_party_history;
      RecyclerView rvMemorabiliaPartyHistory = rootView.findViewById(id);
      if (rvMemorabiliaPartyHistory == null) {
        break missingId;
      }

      // Casting assumes the root of version_dialog is a LinearLayout.
      return new VersionDialogBinding((LinearLayout) rootView, rvMemorabiliaPartyHistory);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
