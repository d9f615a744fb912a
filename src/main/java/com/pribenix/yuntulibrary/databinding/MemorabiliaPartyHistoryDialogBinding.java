/*
 * Wraps memorabilia_party_history_dialog, a LinearLayout root containing one RecyclerView,
 * rv_memorabilia_party_history. Both inflate paths end in bind, which returns a binding once that
 * list view is found and otherwise throws a NullPointerException naming its id.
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

public final class MemorabiliaPartyHistoryDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvMemorabiliaPartyHistory;

  private MemorabiliaPartyHistoryDialogBinding(@NonNull LinearLayout rootView,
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
  public static MemorabiliaPartyHistoryDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is not attached and its layout_ attributes are not turned
    // into layout params; the caller adds it somewhere itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MemorabiliaPartyHistoryDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.memorabilia_party_history_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MemorabiliaPartyHistoryDialogBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id reported in the exception.
    int id;
    missingId: {
      id = R.id.rv_memorabilia_party_history;
      RecyclerView rvMemorabiliaPartyHistory = rootView.findViewById(id);
      if (rvMemorabiliaPartyHistory == null) {
        break missingId;
      }

      // The LinearLayout cast comes after the lookup, so a missing list view is reported before
      // any wrong root type.
      return new MemorabiliaPartyHistoryDialogBinding((LinearLayout) rootView,
          rvMemorabiliaPartyHistory);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
