/*
 * Holds the views of the fragment_chapter layout: a LinearLayout root with a rv_chapter
 * RecyclerView and four TextViews, tv_all_play, tv_anthology, tv_download and tv_order. inflate
 * creates the layout and calls bind on its root. bind looks up the five IDs in that order and
 * returns the binding only when every lookup is non-null. Otherwise it throws a
 * NullPointerException whose message carries the resource name of the first ID not found.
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

public final class FragmentChapterBinding implements ViewBinding {
  /**
   * Top view returned by getRoot; the other fields are views located beneath it in bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvChapter;

  @NonNull
  public final TextView tvAllPlay;

  @NonNull
  public final TextView tvAnthology;

  @NonNull
  public final TextView tvDownload;

  @NonNull
  public final TextView tvOrder;

  private FragmentChapterBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rvChapter,
      @NonNull TextView tvAllPlay, @NonNull TextView tvAnthology, @NonNull TextView tvDownload,
      @NonNull TextView tvOrder) {
    this.rootView = rootView;
    this.rvChapter = rvChapter;
    this.tvAllPlay = tvAllPlay;
    this.tvAnthology = tvAnthology;
    this.tvDownload = tvDownload;
    this.tvOrder = tvOrder;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and adding the view afterwards keeps root equal to the inflated layout, which
    // bind then casts to LinearLayout.
    View root = inflater.inflate(R.layout.fragment_chapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChapterBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the lookup in progress; with only tv_order absent, the first four lookups succeed
    // and the error names tv_order.
    missingId: {
      id = R.id.rv_chapter;
      RecyclerView rvChapter = (RecyclerView) rootView.findViewById(id);
      if (rvChapter == null) {
        break missingId;
      }

      id = R.id.tv_all_play;
      TextView tvAllPlay = (TextView) rootView.findViewById(id);
      if (tvAllPlay == null) {
        break missingId;
      }

      id = R.id.tv_anthology;
      TextView tvAnthology = (TextView) rootView.findViewById(id);
      if (tvAnthology == null) {
        break missingId;
      }

      id = R.id.tv_download;
      TextView tvDownload = (TextView) rootView.findViewById(id);
      if (tvDownload == null) {
        break missingId;
      }

      id = R.id.tv_order;
      TextView tvOrder = (TextView) rootView.findViewById(id);
      if (tvOrder == null) {
        break missingId;
      }

      // The TextViews are passed by position, so swapping two of these arguments would still
      // compile but bind views to the wrong fields.
      return new FragmentChapterBinding((LinearLayout) rootView, rvChapter, tvAllPlay, tvAnthology,
          tvDownload, tvOrder);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
