/*
 * Holds the tweets_item layout's RelativeLayout root and its three child views as final fields.
 * inflate reads the layout and delegates to bind, which resolves the children in a fixed order and
 * throws on the first id it cannot find.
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

public final class TweetsItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivBookImg;

  @NonNull
  public final TextView tvBookName;

  @NonNull
  public final TextView tvTime;

  private TweetsItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivBookImg,
      @NonNull TextView tvBookName, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.ivBookImg = ivBookImg;
    this.tvBookName = tvBookName;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TweetsItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no container layout params and is attached
    // nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TweetsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument stays false so the view is added at most once, by the explicit addView
    // below; with attachToParent true the parent must be non-null.
    View root = inflater.inflate(R.layout.tweets_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TweetsItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_book_img;
      ImageView ivBookImg = rootView.findViewById(id);
      if (ivBookImg == null) {
        break missingId;
      }

      id = R.id.tv_book_name;
      TextView tvBookName = rootView.findViewById(id);
      if (tvBookName == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      return new TweetsItemBinding((RelativeLayout) rootView, ivBookImg, tvBookName, tvTime);
    }
    // id holds whichever lookup failed, so the message names that view, e.g. tv_time when the
    // first two were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
