/*
 * Exposes the chapter layout's RecyclerView and four TextViews under a LinearLayout root as typed
 * final fields. Callers either inflate the layout through one of the two overloads or pass an
 * existing root to bind, and both paths resolve every child through bind. bind checks the children
 * in a fixed order and stops at the first one missing. That means a returned binding never holds a
 * null view, and a failure names exactly one ID.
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

public final class FragmentQrChapterBinding implements ViewBinding {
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

  private FragmentQrChapterBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvChapter, @NonNull TextView tvAllPlay, @NonNull TextView tvAnthology,
      @NonNull TextView tvDownload, @NonNull TextView tvOrder) {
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
  public static FragmentQrChapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentQrChapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root for bind. A parent added by
    // hand afterwards needs to be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_qr_chapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentQrChapterBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is reassigned before each lookup, so a break leaves it on the first view not found. For
    // example, if rv_chapter, tv_all_play and tv_anthology exist but tv_download does not, the
    // exception names tv_download and tv_order is never searched.
    missingId: {
      id = R.id.rv_chapter;
      RecyclerView rvChapter = rootView.findViewById(id);
      if (rvChapter == null) {
        break missingId;
      }

      id = R.id.tv_all_play;
      TextView tvAllPlay = rootView.findViewById(id);
      if (tvAllPlay == null) {
        break missingId;
      }

      id = R.id.tv_anthology;
      TextView tvAnthology = rootView.findViewById(id);
      if (tvAnthology == null) {
        break missingId;
      }

      id = R.id.tv_download;
      TextView tvDownload = rootView.findViewById(id);
      if (tvDownload == null) {
        break missingId;
      }

      id = R.id.tv_order;
      TextView tvOrder = rootView.findViewById(id);
      if (tvOrder == null) {
        break missingId;
      }

      // The cast requires the root given to bind to be a LinearLayout. Any other root type throws
      // ClassCastException even when all five children are found.
      return new FragmentQrChapterBinding((LinearLayout) rootView, rvChapter, tvAllPlay,
          tvAnthology, tvDownload, tvOrder);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
