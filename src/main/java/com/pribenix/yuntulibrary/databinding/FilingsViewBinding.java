/*
 * Holds typed references to the views of the filings_view layout. inflate expands that layout and
 * hands its root to bind, which looks up lin_filings, tv_filings and tv_version by ID. bind
 * returns an instance only when all three lookups find a view, so callers get either every field
 * set or an exception. A lookup that returns null ends the search and raises a
 * NullPointerException naming that ID.
 */
package com.pribenix.yuntulibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pribenix.yuntulibrary.R;

public final class FilingsViewBinding implements ViewBinding {
  /**
   * Root view passed to bind, returned unchanged by getRoot; the public fields are views found
   * beneath it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout linFilings;

  @NonNull
  public final TextView tvFilings;

  @NonNull
  public final TextView tvVersion;

  private FilingsViewBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout linFilings,
      @NonNull TextView tvFilings, @NonNull TextView tvVersion) {
    this.rootView = rootView;
    this.linFilings = linFilings;
    this.tvFilings = tvFilings;
    this.tvVersion = tvVersion;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FilingsViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FilingsViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only so the root's layout attributes are resolved
    // against it. Attaching is done on the next lines because inflating with attach set to true
    // would return the parent instead of the inflated root that bind needs.
    View root = inflater.inflate(R.layout.filings_view, parent, false);
    // When attachToParent is true the parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilingsViewBinding bind(@NonNull View rootView) {
    int id;
    // Each step writes id before its lookup, so a break leaves id holding the first ID not found;
    // with tv_filings and tv_version both absent, the message names tv_filings.
    missingId: {
      id = R.id.lin_filings;
      LinearLayout linFilings = (LinearLayout) rootView.findViewById(id);
      if (linFilings == null) {
        break missingId;
      }

      id = R.id.tv_filings;
      TextView tvFilings = (TextView) rootView.findViewById(id);
      if (tvFilings == null) {
        break missingId;
      }

      id = R.id.tv_version;
      TextView tvVersion = (TextView) rootView.findViewById(id);
      if (tvVersion == null) {
        break missingId;
      }

      return new FilingsViewBinding((LinearLayout) rootView, linFilings, tvFilings, tvVersion);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
