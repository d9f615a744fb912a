/*
 * Holds typed references to the home_teacher_history_menu layout: a LinearLayout root with one
 * RecyclerView and one TextView. The inflate overloads build the tree and call bind. bind looks up
 * both children by ID and throws, naming the ID, if either is absent.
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

import com.pribenix.yuntulibrary.R;

public final class HomeTeacherHistoryMenuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The binding only finds this list. Its adapter and layout manager are not set here.
   */
  @NonNull
  public final RecyclerView rvListener;

  @NonNull
  public final TextView tvListeningHistory;

  private HomeTeacherHistoryMenuBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvListener, @NonNull TextView tvListeningHistory) {
    this.rootView = rootView;
    this.rvListener = rvListener;
    this.tvListeningHistory = tvListeningHistory;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeTeacherHistoryMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root is detached and has no container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeTeacherHistoryMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only determines the root's layout parameters. Attaching is done just below and
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.home_teacher_history_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeTeacherHistoryMenuBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view ID so a missing one can be reported by name.
    int id;
    missingId: {
      // The list is looked up first, so if both views are absent the message names rv_listener.
      id = R.id.rv_listener;
      RecyclerView rvListener = (RecyclerView) rootView.findViewById(id);
      if (rvListener == null) {
        break missingId;
      }

      id = R.id.tv_listening_history;
      TextView tvListeningHistory = (TextView) rootView.findViewById(id);
      if (tvListeningHistory == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new HomeTeacherHistoryMenuBinding((LinearLayout) rootView, rvListener,
          tvListeningHistory);
    }
    // getResourceName turns the failing id, for example R.id.tv_listening_history, into its full
    // resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
