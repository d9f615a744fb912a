/*
 * Wraps the book-details screen layout in a holder that exposes each required child view as a
 * typed final field, so callers avoid repeated lookups and casts. An instance comes either from
 * inflate, which builds R.layout.activity_qr_book_details and then calls bind, or from bind on a
 * root that is already inflated. bind checks all sixteen required ids in a fixed order and stops
 * at the first one it cannot find, so a holder exists only when every view was found.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.pribenix.yuntulibrary.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class ActivityQrBookDetailsBinding implements ViewBinding {
  /**
   * The layout's top view. bind casts the passed root to RelativeLayout, so a root of another type
   * fails with ClassCastException, not the missing-id error.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Holder for the included title layout, built by TitleViewBinding.bind on the view found under
   * app_title rather than stored as a raw view.
   */
  @NonNull
  public final TitleViewBinding appTitle;

  @NonNull
  public final FrameLayout frameBook;

  @NonNull
  public final ImageView ivBookAlbum;

  @NonNull
  public final ImageView ivBookBg;

  @NonNull
  public final LinearLayout linBookShelf;

  @NonNull
  public final RelativeLayout linMore;

  @NonNull
  public final MagicIndicator magicChapter;

  @NonNull
  public final LinearLayout parentView;

  @NonNull
  public final TextView tvAuthor;

  @NonNull
  public final TextView tvBookName;

  @NonNull
  public final ImageView tvDetailsPlay;

  @NonNull
  public final ImageView tvNext;

  @NonNull
  public final TextView tvSpeaker;

  /**
   * Typed as HorizontalScrollView despite the tv prefix. bind assigns the found view to this type,
   * so any other view class under tv_type fails with ClassCastException.
   */
  @NonNull
  public final HorizontalScrollView tvType;

  @NonNull
  public final LinearLayout view;

  @NonNull
  public final ViewPager vpChapter;

  /**
   * Private, so instances come only from bind after every lookup has returned non-null.
   */
  private ActivityQrBookDetailsBinding(@NonNull RelativeLayout rootView,
      @NonNull TitleViewBinding appTitle, @NonNull FrameLayout frameBook,
      @NonNull ImageView ivBookAlbum, @NonNull ImageView ivBookBg,
      @NonNull LinearLayout linBookShelf, @NonNull RelativeLayout linMore,
      @NonNull MagicIndicator magicChapter, @NonNull LinearLayout parentView,
      @NonNull TextView tvAuthor, @NonNull TextView tvBookName, @NonNull ImageView tvDetailsPlay,
      @NonNull ImageView tvNext, @NonNull TextView tvSpeaker,
      @NonNull HorizontalScrollView tvType, @NonNull LinearLayout view,
      @NonNull ViewPager vpChapter) {
    this.rootView = rootView;
    this.appTitle = appTitle;
    this.frameBook = frameBook;
    this.ivBookAlbum = ivBookAlbum;
    this.ivBookBg = ivBookBg;
    this.linBookShelf = linBookShelf;
    this.linMore = linMore;
    this.magicChapter = magicChapter;
    this.parentView = parentView;
    this.tvAuthor = tvAuthor;
    this.tvBookName = tvBookName;
    this.tvDetailsPlay = tvDetailsPlay;
    this.tvNext = tvNext;
    this.tvSpeaker = tvSpeaker;
    this.tvType = tvType;
    this.view = view;
    this.vpChapter = vpChapter;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityQrBookDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached variant: with no parent the root gets no parent-derived LayoutParams and is
    // attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQrBookDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout's own root rather than the
    // parent, while still giving it LayoutParams from parent when one is passed. Attaching happens
    // explicitly below.
    View root = inflater.inflate(R.layout.activity_qr_book_details, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, otherwise this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQrBookDetailsBinding bind(@NonNull View rootView) {
    // Set before each search so that, after a break, it holds exactly the first id that was not
    // found.
    int id;
    // Any failed lookup breaks out of this labeled block to the error path after it and skips the
    // constructor. Reaching the return means all lookups succeeded.
    missingId: {
      id = R.id.app_title;
      // findViewById searches rootView and its descendants. The include is fetched as a plain View
      // because its own binding wraps it next.
      View appTitle = rootView.findViewById(id);
      if (appTitle == null) {
        break missingId;
      }
      // Binds the include's children. This can itself throw if the title layout lacks one of its
      // own required views.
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

      // Lookups run in this fixed order. If both iv_book_bg and tv_author were absent, the thrown
      // message would name iv_book_bg because it is checked first.
      id = R.id.iv_book_bg;
      ImageView ivBookBg = rootView.findViewById(id);
      if (ivBookBg == null) {
        break missingId;
      }

      id = R.id.lin_book_shelf;
      LinearLayout linBookShelf = rootView.findViewById(id);
      if (linBookShelf == null) {
        break missingId;
      }

      id = R.id.lin_more;
      RelativeLayout linMore = rootView.findViewById(id);
      if (linMore == null) {
        break missingId;
      }

      id = R.id.magic_chapter;
      MagicIndicator magicChapter = rootView.findViewById(id);
      if (magicChapter == null) {
        break missingId;
      }

      id = R.id.parent_view;
      LinearLayout parentView = rootView.findViewById(id);
      if (parentView == null) {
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

      id = R.id.tv_next;
      ImageView tvNext = rootView.findViewById(id);
      if (tvNext == null) {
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

      id = R.id.view;
      LinearLayout view = rootView.findViewById(id);
      if (view == null) {
        break missingId;
      }

      id = R.id.vp_chapter;
      ViewPager vpChapter = rootView.findViewById(id);
      if (vpChapter == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter order exactly. Several parameters
      // share a type (four ImageViews, three TextViews), so a swap would still compile but bind
      // the wrong views.
      return new ActivityQrBookDetailsBinding((RelativeLayout) rootView, binding_appTitle,
          frameBook, ivBookAlbum, ivBookBg, linBookShelf, linMore, magicChapter, parentView,
          tvAuthor, tvBookName, tvDetailsPlay, tvNext, tvSpeaker, tvType, view, vpChapter);
    }
    // Converts the failing integer id to its full resource name, such as
    // com.pribenix.yuntulibrary:id/frame_book, so the message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    // Fails at bind time, so no caller ever sees a holder with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
