/*
 * Binds the activity_local_book_details layout, whose root is a RelativeLayout. It holds an
 * included title bar, a frame, two images, a RelativeLayout row, an inner LinearLayout, a
 * RecyclerView, three TextViews, an ImageView and a HorizontalScrollView. The inflate overloads
 * inflate the layout and always finish in bind. bind looks up the twelve children in alphabetical
 * ID order and wraps the title in its own binding. It either returns them together or throws a
 * NullPointerException naming the first ID it did not find.
 */
package com.pribenix.yuntulibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.pribenix.yuntulibrary.R;

public final class ActivityLocalBookDetailsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TitleViewBinding appTitle;

  @NonNull
  public final FrameLayout frameBook;

  @NonNull
  public final ImageView ivBookAlbum;

  @NonNull
  public final ImageView ivBookBg;

  /**
   * A RelativeLayout despite its prefix; callers reach its children through it, since they have no
   * fields here.
   */
  @NonNull
  public final RelativeLayout linMore;

  /**
   * An inner LinearLayout found by the parent_view ID; it is not the root, which getRoot returns
   * separately.
   */
  @NonNull
  public final LinearLayout parentView;

  @NonNull
  public final RecyclerView rvHistory;

  @NonNull
  public final TextView tvAuthor;

  @NonNull
  public final TextView tvBookName;

  /**
   * Declared as an ImageView even though its name starts with tv, so only ImageView methods apply.
   */
  @NonNull
  public final ImageView tvDetailsPlay;

  @NonNull
  public final TextView tvSpeaker;

  /**
   * A HorizontalScrollView, not a TextView. Any type labels must be added as its children by the
   * caller.
   */
  @NonNull
  public final HorizontalScrollView tvType;

  private ActivityLocalBookDetailsBinding(@NonNull RelativeLayout rootView,
      @NonNull TitleViewBinding appTitle, @NonNull FrameLayout frameBook,
      @NonNull ImageView ivBookAlbum, @NonNull ImageView ivBookBg,
      @NonNull RelativeLayout linMore, @NonNull LinearLayout parentView,
      @NonNull RecyclerView rvHistory, @NonNull TextView tvAuthor, @NonNull TextView tvBookName,
      @NonNull ImageView tvDetailsPlay, @NonNull TextView tvSpeaker,
      @NonNull HorizontalScrollView tvType) {
    this.rootView = rootView;
    this.appTitle = appTitle;
    this.frameBook = frameBook;
    this.ivBookAlbum = ivBookAlbum;
    this.ivBookBg = ivBookBg;
    this.linMore = linMore;
    this.parentView = parentView;
    this.rvHistory = rvHistory;
    this.tvAuthor = tvAuthor;
    this.tvBookName = tvBookName;
    this.tvDetailsPlay = tvDetailsPlay;
    this.tvSpeaker = tvSpeaker;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLocalBookDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLocalBookDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view as this layout's root. Attaching
    // is done separately and requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_local_book_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLocalBookDetailsBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each findViewById, so a break leaves it on the first absent view. For
    // example, with tv_author missing, the earlier lookups succeed and id stays at R.id.tv_author.
    missingId: {
      id = R.id.app_title;
      View appTitle = rootView.findViewById(id);
      if (appTitle == null) {
        break missingId;
      }
      // The title's nested binding runs before frame_book is looked up, so its own checks come
      // first.
      TitleViewBinding binding_appTitle = TitleViewBinding.bind(appTitle);

      id = R.id.frame_book;
      FrameLayout frameBook = rootView.findViewById(id);
      if (frameBook == null) {
        break missingId;
      }

      id = R.id.iv_book_album;
      ImageView ivBookAlbum = rootView.findViewById(id);
      if (ivBookAlbum == null) {
        break missingId;
      }

      id = R.id.iv_book_bg;
      ImageView ivBookBg = rootView.findViewById(id);
      if (ivBookBg == null) {
        break missingId;
      }

      id = R.id.lin_more;
      RelativeLayout linMore = rootView.findViewById(id);
      if (linMore == null) {
        break missingId;
      }

      id = R.id.parent_view;
      LinearLayout parentView = rootView.findViewById(id);
      if (parentView == null) {
        break missingId;
      }

      id = R.id.rv_history;
      RecyclerView rvHistory = rootView.findViewById(id);
      if (rvHistory == null) {
        break missingId;
      }

      id = R.id.tv_author;
      TextView tvAuthor = rootView.findViewById(id);
      if (tvAuthor == null) {
        break missingId;
      }

      id = R.id.tv_book_name;
      TextView tvBookName = rootView.findViewById(id);
      if (tvBookName == null) {
        break missingId;
      }

      id = R.id.tv_details_play;
      ImageView tvDetailsPlay = rootView.findViewById(id);
      if (tvDetailsPlay == null) {
        break missingId;
      }

      id = R.id.tv_speaker;
      TextView tvSpeaker = rootView.findViewById(id);
      if (tvSpeaker == null) {
        break missingId;
      }

      id = R.id.tv_type;
      HorizontalScrollView tvType = rootView.findViewById(id);
      if (tvType == null) {
        break missingId;
      }

      // The cast needs the root to be a RelativeLayout; any other root type throws
      // ClassCastException.
      return new ActivityLocalBookDetailsBinding((RelativeLayout) rootView, binding_appTitle,
          frameBook, ivBookAlbum, ivBookBg, linMore, parentView, rvHistory, tvAuthor, tvBookName,
          tvDetailsPlay, tvSpeaker, tvType);
    }
    // Converts the stored integer ID into a name of the form package:id/entry for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
