/*
 * Binds the drama_series_item layout, a LinearLayout root holding one TextView. inflate builds the
 * tree and passes the root to bind. bind finds the TextView by ID and returns the binding, or
 * throws with that ID's resource name when it is absent.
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

public final class DramaSeriesItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvVideoChapter;

  private DramaSeriesItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvVideoChapter) {
    this.rootView = rootView;
    this.tvVideoChapter = tvVideoChapter;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DramaSeriesItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DramaSeriesItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment stays off so the LinearLayout root, not the parent, reaches bind.
    View root = inflater.inflate(R.layout.drama_series_item, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DramaSeriesItemBinding bind(@NonNull View rootView) {
    // Holds the ID being looked up so the message can name it if the lookup fails.
    int id;
    missingId: {
      id = R.id.tv_video_chapter;
      TextView tvVideoChapter = rootView.findViewById(id);
      if (tvVideoChapter == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after the TextView is found. Another root type
      // throws ClassCastException.
      return new DramaSeriesItemBinding((LinearLayout) rootView, tvVideoChapter);
    }
    // Reached only when tv_video_chapter is missing; its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
