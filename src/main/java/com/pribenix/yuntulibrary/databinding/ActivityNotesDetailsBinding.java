/*
 * Binds the activity_notes_details layout, whose root is a LinearLayout, to final fields: an
 * included title bar, a book image, author and name text, a notes count shown as both an image and
 * a text, a play image and a refreshable notes list. The inflate methods create the tree and pass
 * it to bind. bind looks up the IDs in order and builds the binding only if every view exists;
 * otherwise it throws, naming the first absent ID.
 */
package com.pribenix.yuntulibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.pribenix.yuntulibrary.R;

public final class ActivityNotesDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TitleViewBinding appTitle;

  @NonNull
  public final ImageView ivBookImg;

  /**
   * Separate from tvNotesNum: this is an ImageView under iv_notes_num, and the other is a TextView
   * under tv_notes_num.
   */
  @NonNull
  public final ImageView ivNotesNum;

  @NonNull
  public final RecyclerView rvNotes;

  @NonNull
  public final SmartRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TextView tvBookAuthor;

  @NonNull
  public final TextView tvBookName;

  /**
   * Typed as ImageView, as its lookup in bind requires. A view of another class under
   * tv_details_play fails that cast.
   */
  @NonNull
  public final ImageView tvDetailsPlay;

  @NonNull
  public final TextView tvNotesNum;

  /**
   * Private, so every instance passes through bind's null checks first.
   */
  private ActivityNotesDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull TitleViewBinding appTitle, @NonNull ImageView ivBookImg,
      @NonNull ImageView ivNotesNum, @NonNull RecyclerView rvNotes,
      @NonNull SmartRefreshLayout swipeRefreshLayout, @NonNull TextView tvBookAuthor,
      @NonNull TextView tvBookName, @NonNull ImageView tvDetailsPlay, @NonNull TextView tvNotesNum) {
    this.rootView = rootView;
    this.appTitle = appTitle;
    this.ivBookImg = ivBookImg;
    this.ivNotesNum = ivNotesNum;
    this.rvNotes = rvNotes;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tvBookAuthor = tvBookAuthor;
    this.tvBookName = tvBookName;
    this.tvDetailsPlay = tvDetailsPlay;
    this.tvNotesNum = tvNotesNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNotesDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNotesDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached but against parent, so getRoot is always the LinearLayout itself, even
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_notes_details, parent, false);
    // When this is true, a null parent fails at addView, before bind is called.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNotesDetailsBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so the failure below can name the missing view.
    int id;
    // Every break below lands on the throw after this block, with id naming the lookup that
    // returned null.
    missingId: {
      id = R.id.app_title;
      View appTitle = rootView.findViewById(id);
      if (appTitle == null) {
        break missingId;
      }
      // Any exception from TitleViewBinding.bind surfaces here, before iv_book_img is looked up.
      TitleViewBinding binding_appTitle = TitleViewBinding.bind(appTitle);

      id = R.id.iv_book_img;
      ImageView ivBookImg = rootView.findViewById(id);
      if (ivBookImg == null) {
        break missingId;
      }

      id = R.id.iv_notes_num;
      ImageView ivNotesNum = rootView.findViewById(id);
      if (ivNotesNum == null) {
        break missingId;
      }

      id = R.id.rv_notes;
      RecyclerView rvNotes = rootView.findViewById(id);
      if (rvNotes == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      SmartRefreshLayout swipeRefreshLayout = rootView.findViewById(id);
      if (swipeRefreshLayout == null) {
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

      // A view found here with a class other than ImageView throws ClassCastException, not the
      // missing-ID exception.
      id = R.id.tv_details_play;
      ImageView tvDetailsPlay = rootView.findViewById(id);
      if (tvDetailsPlay == null) {
        break missingId;
      }

      id = R.id.tv_notes_num;
      TextView tvNotesNum = rootView.findViewById(id);
      if (tvNotesNum == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only once every lookup has succeeded.
      return new ActivityNotesDetailsBinding((LinearLayout) rootView, binding_appTitle, ivBookImg,
          ivNotesNum, rvNotes, swipeRefreshLayout, tvBookAuthor, tvBookName, tvDetailsPlay,
          tvNotesNum);
    }
    // Turns the failing numeric ID into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
