/*
 * Binds the activity_memorabilia_party layout, whose root is a RelativeLayout, to final fields for
 * an included title bar, a refreshable RecyclerView, three text views and a plain view. The
 * inflate methods build the view tree and pass it to bind. bind checks each required ID in order
 * and either returns a full binding or throws, naming the first ID it could not find. The title
 * bar is held as its own TitleViewBinding, so its children are reached through appTitle.
 */
package com.pribenix.yuntulibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.pribenix.yuntulibrary.R;

public final class ActivityMemorabiliaPartyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Holds a nested binding built from the view found under app_title, not that view itself.
   */
  @NonNull
  public final TitleViewBinding appTitle;

  @NonNull
  public final RecyclerView rvPartyHistory;

  @NonNull
  public final SmartRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TextView tvChangeTime;

  @NonNull
  public final TextView tvChapterName;

  @NonNull
  public final TextView tvChapterTime;

  /**
   * Typed only as View, so widget-specific calls need a cast by the caller.
   */
  @NonNull
  public final View viewRoot;

  private ActivityMemorabiliaPartyBinding(@NonNull RelativeLayout rootView,
      @NonNull TitleViewBinding appTitle, @NonNull RecyclerView rvPartyHistory,
      @NonNull SmartRefreshLayout swipeRefreshLayout, @NonNull TextView tvChangeTime,
      @NonNull TextView tvChapterName, @NonNull TextView tvChapterTime, @NonNull View viewRoot) {
    this.rootView = rootView;
    this.appTitle = appTitle;
    this.rvPartyHistory = rvPartyHistory;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tvChangeTime = tvChangeTime;
    this.tvChapterName = tvChapterName;
    this.tvChapterTime = tvChapterTime;
    this.viewRoot = viewRoot;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMemorabiliaPartyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMemorabiliaPartyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while inflating unattached lets the root get layout parameters suited to that
    // parent. Attaching, if requested, is done by addView below.
    View root = inflater.inflate(R.layout.activity_memorabilia_party, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMemorabiliaPartyBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so the failure below can name the missing view.
    int id;
    // A null lookup breaks out of this block to the throw at its end, leaving id set to the
    // missing ID.
    missingId: {
      id = R.id.app_title;
      View appTitle = rootView.findViewById(id);
      if (appTitle == null) {
        break missingId;
      }
      // The nested bind runs as soon as its container is found, so any exception it raises is
      // thrown here, before rv_party_history is looked up.
      TitleViewBinding binding_appTitle = TitleViewBinding.bind(appTitle);

      id = R.id.rv_party_history;
      RecyclerView rvPartyHistory = rootView.findViewById(id);
      if (rvPartyHistory == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      SmartRefreshLayout swipeRefreshLayout = rootView.findViewById(id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.tv_change_time;
      TextView tvChangeTime = rootView.findViewById(id);
      if (tvChangeTime == null) {
        break missingId;
      }

      id = R.id.tv_chapter_name;
      TextView tvChapterName = rootView.findViewById(id);
      if (tvChapterName == null) {
        break missingId;
      }

      id = R.id.tv_chapter_time;
      TextView tvChapterTime = rootView.findViewById(id);
      if (tvChapterTime == null) {
        break missingId;
      }

      id = R.id.view_root;
      View viewRoot = rootView.findViewById(id);
      if (viewRoot == null) {
        break missingId;
      }

      // The cast to RelativeLayout happens only after all lookups succeed. A root of another type
      // throws ClassCastException at this point.
      return new ActivityMemorabiliaPartyBinding((RelativeLayout) rootView, binding_appTitle,
          rvPartyHistory, swipeRefreshLayout, tvChangeTime, tvChapterName, tvChapterTime, viewRoot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The exception type is NullPointerException, with the full resource name of the missing ID
    // appended, for example one ending in view_root.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
