/*
 * Wraps the note_send_dialog layout as a RelativeLayout root holding an EditText under et_note and
 * a TextView under tv_send. inflate hands the built tree to bind, which fetches both views in that
 * order and throws a NullPointerException naming the first id not found.
 */
package com.pribenix.yuntulibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pribenix.yuntulibrary.R;

public final class NoteSendDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText etNote;

  @NonNull
  public final TextView tvSend;

  private NoteSendDialogBinding(@NonNull RelativeLayout rootView, @NonNull EditText etNote,
      @NonNull TextView tvSend) {
    this.rootView = rootView;
    this.etNote = etNote;
    this.tvSend = tvSend;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NoteSendDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NoteSendDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.note_send_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NoteSendDialogBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.et_note;
      // The lookup result is cast to EditText at this assignment, so a view of another type under
      // et_note raises a ClassCastException instead of the missing-view exception.
      EditText etNote = rootView.findViewById(id);
      if (etNote == null) {
        break missingId;
      }

      id = R.id.tv_send;
      TextView tvSend = rootView.findViewById(id);
      if (tvSend == null) {
        break missingId;
      }

      return new NoteSendDialogBinding((RelativeLayout) rootView, etNote, tvSend);
    }
    // Example: with et_note present but tv_send absent, id is R.id.tv_send here and the message
    // ends with its package:id/tv_send name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
