/*
 * Binds one anthology item of the book details screen to a typed field. inflate builds it from
 * book_details_anthology_item and passes the root to bind. bind finds the chapter name text and
 * throws naming it if absent. The root must be a RelativeLayout.
 */
package com.pribenix.yuntulibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pribenix.yuntulibrary.R;

public final class BookDetailsAnthologyItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The only child view bind looks up.
   */
  @NonNull
  public final TextView tvChapterName;

  private BookDetailsAnthologyItemBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tvChapterName) {
    this.rootView = rootView;
    this.tvChapterName = tvChapterName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BookDetailsAnthologyItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BookDetailsAnthologyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives layout params only. The root is attached below when attachToParent is true,
    // which then requires a non-null parent.
    View root = inflater.inflate(R.layout.book_details_anthology_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BookDetailsAnthologyItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.tv_chapter_name;
      TextView tvChapterName = rootView.findViewById(id);
      if (tvChapterName == null) {
        break missingId;
      }

      // Reaching here means tv_chapter_name was found. A root of another type fails with
      // ClassCastException.
      return new BookDetailsAnthologyItemBinding((RelativeLayout) rootView, tvChapterName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
