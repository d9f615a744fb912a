/*
 * Binds the notes_list_item layout, whose root is a LinearLayout, to seventeen typed child
 * references, including two RelativeLayouts, a LinearLayout and a plain View. inflate builds the
 * tree, attaches it to the parent only if attachToParent is true, and hands the root to bind. bind
 * searches the root's subtree for each id in the order the fields are declared, and the
 * constructor that stores them runs only after every search succeeds. The first id not found stops
 * binding and surfaces as a NullPointerException with that id's resource name.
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

public final class NotesListItemBinding implements ViewBinding {
  /**
   * Private; callers reach it through getRoot, which returns it typed as a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBookImg;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final ImageView ivNotesNum;

  @NonNull
  public final ImageView ivResourceTypeIcon;

  @NonNull
  public final LinearLayout linIcon;

  @NonNull
  public final RelativeLayout rl;

  @NonNull
  public final RelativeLayout rlNotes;

  @NonNull
  public final TextView tvBookAuthor;

  @NonNull
  public final TextView tvBookName;

  @NonNull
  public final TextView tvChapter;

  @NonNull
  public final TextView tvChapterTip;

  /**
   * Declared as ImageView despite the tv prefix; bind assigns its lookup to the same type.
   */
  @NonNull
  public final ImageView tvDetailsPlay;

  @NonNull
  public final TextView tvMore;

  @NonNull
  public final TextView tvNote;

  @NonNull
  public final TextView tvNotesNum;

  /**
   * Typed as plain View, so only View members are available without a cast.
   */
  @NonNull
  public final View view;

  /**
   * Private, so an instance only comes from bind, after each of the seventeen arguments has been
   * checked for null.
   */
  private NotesListItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBookImg,
      @NonNull ImageView ivIcon, @NonNull ImageView ivMore, @NonNull ImageView ivNotesNum,
      @NonNull ImageView ivResourceTypeIcon, @NonNull LinearLayout linIcon,
      @NonNull RelativeLayout rl, @NonNull RelativeLayout rlNotes, @NonNull TextView tvBookAuthor,
      @NonNull TextView tvBookName, @NonNull TextView tvChapter, @NonNull TextView tvChapterTip,
      @NonNull ImageView tvDetailsPlay, @NonNull TextView tvMore, @NonNull TextView tvNote,
      @NonNull TextView tvNotesNum, @NonNull View view) {
    this.rootView = rootView;
    this.ivBookImg = ivBookImg;
    this.ivIcon = ivIcon;
    this.ivMore = ivMore;
    this.ivNotesNum = ivNotesNum;
    this.ivResourceTypeIcon = ivResourceTypeIcon;
    this.linIcon = linIcon;
    this.rl = rl;
    this.rlNotes = rlNotes;
    this.tvBookAuthor = tvBookAuthor;
    this.tvBookName = tvBookName;
    this.tvChapter = tvChapter;
    this.tvChapterTip = tvChapterTip;
    this.tvDetailsPlay = tvDetailsPlay;
    this.tvMore = tvMore;
    this.tvNote = tvNote;
    this.tvNotesNum = tvNotesNum;
    this.view = view;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotesListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotesListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is only a source of layout parameters here; attaching happens separately so bind
    // gets the LinearLayout root rather than the parent.
    View root = inflater.inflate(R.layout.notes_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotesListItemBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.iv_book_img;
      ImageView ivBookImg = rootView.findViewById(id);
      if (ivBookImg == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = rootView.findViewById(id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.iv_more;
      ImageView ivMore = rootView.findViewById(id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.iv_notes_num;
      ImageView ivNotesNum = rootView.findViewById(id);
      if (ivNotesNum == null) {
        break missingId;
      }

      id = R.id.iv_resource_type_icon;
      ImageView ivResourceTypeIcon = rootView.findViewById(id);
      if (ivResourceTypeIcon == null) {
        break missingId;
      }

      id = R.id.lin_icon;
      LinearLayout linIcon = rootView.findViewById(id);
      if (linIcon == null) {
        break missingId;
      }

      id = R.id.rl;
      RelativeLayout rl = rootView.findViewById(id);
      if (rl == null) {
        break missingId;
      }

      id = R.id.rl_notes;
      RelativeLayout rlNotes = rootView.findViewById(id);
      if (rlNotes == null) {
        break missingId;
      }

      id = R.id.tv_book_author;
      TextView tvBookAuthor = rootView.findViewById(id);
      if (tvBookAuthor == null) {
        break missingId;
      }

      id = R.id.tv_book_name;
      TextView tvBookName = rootView.findViewById(id);
      if (tvBookName == null) {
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

      id = R.id.tv_details_play;
      // Assigned as ImageView to match the field type, so a different view class under
      // tv_details_play fails with ClassCastException here.
      ImageView tvDetailsPlay = rootView.findViewById(id);
      if (tvDetailsPlay == null) {
        break missingId;
      }

      id = R.id.tv_more;
      TextView tvMore = rootView.findViewById(id);
      if (tvMore == null) {
        break missingId;
      }

      id = R.id.tv_note;
      TextView tvNote = rootView.findViewById(id);
      if (tvNote == null) {
        break missingId;
      }

      id = R.id.tv_notes_num;
      TextView tvNotesNum = rootView.findViewById(id);
      if (tvNotesNum == null) {
        break missingId;
      }

      id = R.id.view;
      View view = rootView.findViewById(id);
      if (view == null) {
        break missingId;
      }

      // The cast requires bind's argument to be a LinearLayout; another root type fails here even
      // though every lookup succeeded.
      return new NotesListItemBinding((LinearLayout) rootView, ivBookImg, ivIcon, ivMore,
          ivNotesNum, ivResourceTypeIcon, linIcon, rl, rlNotes, tvBookAuthor, tvBookName, tvChapter,
          tvChapterTip, tvDetailsPlay, tvMore, tvNote, tvNotesNum, view);
    }
    // Example: if the first fourteen lookups succeed and tv_note is absent, id is R.id.tv_note
    // here, tv_notes_num and view are never searched, and the message names package:id/tv_note.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
