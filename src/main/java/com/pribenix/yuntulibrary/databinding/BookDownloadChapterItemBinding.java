/*
 * Binds one row of the chapter download list to typed fields: the chapter name, a download state
 * text and a progress bar. inflate builds the row from book_download_chapter_item and passes its
 * root to bind. bind finds the three children in order and throws naming the first one absent. The
 * root is cast to RelativeLayout.
 */
package com.pribenix.yuntulibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pribenix.yuntulibrary.R;

public final class BookDownloadChapterItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvChapterName;

  @NonNull
  public final TextView tvDownloadState;

  /**
   * Typed as ProgressBar. The generic findViewById result is cast on assignment, so another widget
   * under tv_download_state_icon throws ClassCastException in bind.
   */
  @NonNull
  public final ProgressBar tvDownloadStateIcon;

  private BookDownloadChapterItemBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tvChapterName, @NonNull TextView tvDownloadState,
      @NonNull ProgressBar tvDownloadStateIcon) {
    this.rootView = rootView;
    this.tvChapterName = tvChapterName;
    this.tvDownloadState = tvDownloadState;
    this.tvDownloadStateIcon = tvDownloadStateIcon;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BookDownloadChapterItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BookDownloadChapterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives layout params only. Attaching is done below when requested, and then the
    // parent must not be null.
    View root = inflater.inflate(R.layout.book_download_chapter_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BookDownloadChapterItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Lookups run in the order tv_chapter_name, tv_download_state, tv_download_state_icon. The
    // first null ends the block with its id kept for the message.
    missingId: {
      id = R.id.tv_chapter_name;
      TextView tvChapterName = rootView.findViewById(id);
      if (tvChapterName == null) {
        break missingId;
      }

      id = R.id.tv_download_state;
      TextView tvDownloadState = rootView.findViewById(id);
      if (tvDownloadState == null) {
        break missingId;
      }

      id = R.id.tv_download_state_icon;
      ProgressBar tvDownloadStateIcon = rootView.findViewById(id);
      if (tvDownloadStateIcon == null) {
        break missingId;
      }

      return new BookDownloadChapterItemBinding((RelativeLayout) rootView, tvChapterName,
          tvDownloadState, tvDownloadStateIcon);
    }
    // Example: if only tv_download_state_icon is missing, id is R.id.tv_download_state_icon and
    // getResourceName yields its package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
