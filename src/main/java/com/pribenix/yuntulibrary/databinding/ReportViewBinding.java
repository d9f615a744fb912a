/*
 * Binds R.layout.report_view to a LinearLayout root and three TextViews with IDs
 * tv_continuous_punch_days, tv_maximum_listening_time_single_day and tv_number_of_books_listened.
 * inflate creates the tree, attaches it if asked, and calls bind. bind looks up the three children
 * in that order and returns a binding only when all are present; otherwise it throws.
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

/**
 * A view binding for {@code report_view.xml}
 */
public final class ReportViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvContinuousPunchDays;

  @NonNull
  public final TextView tvMaximumListeningTimeSingleDay;

  @NonNull
  public final TextView tvNumberOfBooksListened;

  private ReportViewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvContinuousPunchDays,
      @NonNull TextView tvMaximumListeningTimeSingleDay,
      @NonNull TextView tvNumberOfBooksListened) {
    this.rootView = rootView;
    this.tvContinuousPunchDays = tvContinuousPunchDays;
    this.tvMaximumListeningTimeSingleDay = tvMaximumListeningTimeSingleDay;
    this.tvNumberOfBooksListened = tvNumberOfBooksListened;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReportViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReportViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplying parent gives the root layout params from that container; false keeps the inflater
    // from attaching it, so only the addView below attaches it.
    View root = inflater.inflate(R.layout.report_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReportViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each id assignment comes before its lookup so that a break leaves id naming the missing
      // view; a missing tv_maximum_listening_time_single_day stops the lookups before
      // tv_number_of_books_listened is checked.
      id = R.id.tv_continuous_punch_days;
      TextView tvContinuousPunchDays = (TextView) rootView.findViewById(id);
      if (tvContinuousPunchDays == null) {
        break missingId;
      }

      id = R.id.tv_maximum_listening_time_single_day;
      TextView tvMaximumListeningTimeSingleDay = (TextView) rootView.findViewById(id);
      if (tvMaximumListeningTimeSingleDay == null) {
        break missingId;
      }

      id = R.id.tv_number_of_books_listened;
      TextView tvNumberOfBooksListened = (TextView) rootView.findViewById(id);
      if (tvNumberOfBooksListened == null) {
        break missingId;
      }

      return new ReportViewBinding((LinearLayout) rootView, tvContinuousPunchDays,
          tvMaximumListeningTimeSingleDay, tvNumberOfBooksListened);
    }
    // The failing ID is converted to its resource name for the message, and the failure surfaces
    // as a NullPointerException from bind or inflate.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
