/*
 * Wraps the activity_book_details layout, whose RelativeLayout root holds a title section, image,
 * text and container views, a HorizontalScrollView, and a MagicIndicator alongside a ViewPager.
 * inflate builds the view tree, and bind resolves all nineteen child views by id in a fixed order,
 * so callers get one object with every reference ready. Construction either succeeds with all
 * fields set or stops with a NullPointerException naming the first missing id.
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

public final class ActivityBookDetailsBinding implements ViewBinding {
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

  @NonNull
  public final ImageView ivResourceTypeIcon;

  @NonNull
  public final LinearLayout linBookShelf;

  /**
   * The layout must declare lin_more as a RelativeLayout. Because findViewById is generic, a
   * different view class fails with ClassCastException at the assignment in bind, not at compile
   * time.
   */
  @NonNull
  public final RelativeLayout linMore;

  @NonNull
  public final LinearLayout linSpeaker;

  @NonNull
  public final MagicIndicator magicChapter;

  @NonNull
  public final LinearLayout parentView;

  @NonNull
  public final TextView tvAddCollection;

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

  @NonNull
  public final HorizontalScrollView tvType;

  /**
   * Bound from the id named view. This LinearLayout is distinct from rootView, which is what
   * getRoot returns.
   */
  @NonNull
  public final LinearLayout view;

  @NonNull
  public final ViewPager vpChapter;

  private ActivityBookDetailsBinding(@NonNull RelativeLayout rootView,
      @NonNull TitleViewBinding appTitle, @NonNull FrameLayout frameBook,
      @NonNull ImageView ivBookAlbum, @NonNull ImageView ivBookBg,
      @NonNull ImageView ivResourceTypeIcon, @NonNull LinearLayout linBookShelf,
      @NonNull RelativeLayout linMore, @NonNull LinearLayout linSpeaker,
      @NonNull MagicIndicator magicChapter, @NonNull LinearLayout parentView,
      @NonNull TextView tvAddCollection, @NonNull TextView tvAuthor, @NonNull TextView tvBookName,
      @NonNull ImageView tvDetailsPlay, @NonNull ImageView tvNext, @NonNull TextView tvSpeaker,
      @NonNull HorizontalScrollView tvType, @NonNull LinearLayout view,
      @NonNull ViewPager vpChapter) {
    this.rootView = rootView;
    this.appTitle = appTitle;
    this.frameBook = frameBook;
    this.ivBookAlbum = ivBookAlbum;
    this.ivBookBg = ivBookBg;
    this.ivResourceTypeIcon = ivResourceTypeIcon;
    this.linBookShelf = linBookShelf;
    this.linMore = linMore;
    this.linSpeaker = linSpeaker;
    this.magicChapter = magicChapter;
    this.parentView = parentView;
    this.tvAddCollection = tvAddCollection;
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
  public static ActivityBookDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBookDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached so that inflate returns its root. When attachToParent is
    // true, the root is added afterwards, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_book_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBookDetailsBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // The labeled block lets any failed lookup jump past the constructor call to the exception
    // code, with id still set to the failing resource.
    missingId: {
      View appTitle;
      id = R.id.app_title;
      appTitle = rootView.findViewById(id);
      if (appTitle == null) {
        break missingId;
      }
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

      id = R.id.iv_resource_type_icon;
      ImageView ivResourceTypeIcon = rootView.findViewById(id);
      if (ivResourceTypeIcon == null) {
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

      id = R.id.lin_speaker;
      LinearLayout linSpeaker = rootView.findViewById(id);
      if (linSpeaker == null) {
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

      id = R.id.tv_add_collection;
      TextView tvAddCollection = rootView.findViewById(id);
      if (tvAddCollection == null) {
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

      // Order matters for which missing id gets reported: if both tv_type and vp_chapter are
      // absent, the message names tv_type because its check comes first.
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

      // Arguments must follow the constructor's parameter order. There are five ImageViews, four
      // LinearLayouts and four TextViews among them, so swapping two of the same type would
      // compile and silently put views in the wrong fields.
      return new ActivityBookDetailsBinding((RelativeLayout) rootView, binding_appTitle, frameBook,
          ivBookAlbum, ivBookBg, ivResourceTypeIcon, linBookShelf, linMore, linSpeaker,
          magicChapter, parentView, tvAddCollection, tvAuthor, tvBookName, tvDetailsPlay, tvNext,
          tvSpeaker, tvType, view, vpChapter);
    }
    // getResourceName turns the numeric id into its package:type/entry form, so the message shows
    // a readable name, such as one ending in id/vp_chapter.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
