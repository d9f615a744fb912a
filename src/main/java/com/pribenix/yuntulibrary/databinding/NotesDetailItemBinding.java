/*
 * Binds the notes_detail_item layout: a RelativeLayout root containing an ImageView, a
 * LinearLayout, three TextViews and a ShowMoreTextView from the app's ui.weight package. inflate
 * builds the tree detached, attaches it only when asked, and passes it to bind. bind resolves the
 * six ids in declaration order and constructs the binding only when none is missing. The first
 * missing id stops the search and is reported by resource name in a NullPointerException.
 */
package com.pribenix.yuntulibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pribenix.yuntulibrary.R;
import com.pribenix.yuntulibrary.ui.weight.ShowMoreTextView;

public final class NotesDetailItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final LinearLayout linIcon;

  @NonNull
  public final TextView tvChapter;

  @NonNull
  public final TextView tvChapterTip;

  /**
   * Typed as ShowMoreTextView, so code using this binding reaches that class's members directly
   * without a cast.
   */
  @NonNull
  public final ShowMoreTextView tvNote;

  @NonNull
  public final TextView tvTime;

  private NotesDetailItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivIcon,
      @NonNull LinearLayout linIcon, @NonNull TextView tvChapter, @NonNull TextView tvChapterTip,
      @NonNull ShowMoreTextView tvNote, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.linIcon = linIcon;
    this.tvChapter = tvChapter;
    this.tvChapterTip = tvChapterTip;
    this.tvNote = tvNote;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotesDetailItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotesDetailItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.notes_detail_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Even when a parent was given, bind receives the inflated root, so the lookups run within
    // this item's own subtree.
    return bind(root);
  }

  @NonNull
  public static NotesDetailItemBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.iv_icon;
      ImageView ivIcon = rootView.findViewById(id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.lin_icon;
      LinearLayout linIcon = rootView.findViewById(id);
      if (linIcon == null) {
        break missingId;
      }

      id = R.id.tv_chapter;
      TextView tvChapter = rootView.findViewById(id);
      if (tvChapter == null) {
        break missingId;
      }

      id = R.id.tv_chapter_tip;
      TextView tvChapterTip = rootView.findViewById(id);
      if (tvChapterTip == null) {
        break missingId;
      }

      id = R.id.tv_note;
      // Assigning to ShowMoreTextView casts the found view, so a view of another class under
      // tv_note makes this line throw ClassCastException.
      ShowMoreTextView tvNote = rootView.findViewById(id);
      if (tvNote == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      return new NotesDetailItemBinding((RelativeLayout) rootView, ivIcon, linIcon, tvChapter,
          tvChapterTip, tvNote, tvTime);
    }
    // If lin_icon is the id reported here, for example, iv_icon was found and the remaining four
    // ids were never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
