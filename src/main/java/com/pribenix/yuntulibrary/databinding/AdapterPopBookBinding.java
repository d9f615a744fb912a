/*
 * Binds one row of the book pop-up list to typed fields: a playing image plus name and time texts.
 * inflate builds the row from adapter_pop_book and passes the root to bind. bind finds the three
 * children in order and returns the binding only when all exist. Otherwise it throws naming the
 * first missing id. The root must be a RelativeLayout.
 */
package com.pribenix.yuntulibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pribenix.yuntulibrary.R;

public final class AdapterPopBookBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Found under the adapter_chapter_list_playing id, the first lookup bind makes.
   */
  @NonNull
  public final ImageView adapterChapterListPlaying;

  @NonNull
  public final TextView adapterPopBookName;

  @NonNull
  public final TextView adapterPopBookTime;

  private AdapterPopBookBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView adapterChapterListPlaying, @NonNull TextView adapterPopBookName,
      @NonNull TextView adapterPopBookTime) {
    this.rootView = rootView;
    this.adapterChapterListPlaying = adapterChapterListPlaying;
    this.adapterPopBookName = adapterPopBookName;
    this.adapterPopBookTime = adapterPopBookTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterPopBookBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterPopBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives only layout params at inflation. Attaching is done separately below, so
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.adapter_pop_book, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterPopBookBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Each null result breaks out of this labelled block with id still set to the view just tried.
    // Later views are never checked once one is missing.
    missingId: {
      id = R.id.adapter_chapter_list_playing;
      ImageView adapterChapterListPlaying = rootView.findViewById(id);
      if (adapterChapterListPlaying == null) {
        break missingId;
      }

      id = R.id.adapter_pop_book_name;
      TextView adapterPopBookName = rootView.findViewById(id);
      if (adapterPopBookName == null) {
        break missingId;
      }

      id = R.id.adapter_pop_book_time;
      TextView adapterPopBookTime = rootView.findViewById(id);
      if (adapterPopBookTime == null) {
        break missingId;
      }

      return new AdapterPopBookBinding((RelativeLayout) rootView, adapterChapterListPlaying,
          adapterPopBookName, adapterPopBookTime);
    }
    // Reached only through a break, so id always names a view whose findViewById returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
