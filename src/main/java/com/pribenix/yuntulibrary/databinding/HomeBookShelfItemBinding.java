/*
 * Exposes the views of the home_book_shelf_item layout: four ImageViews and two TextViews under a
 * RelativeLayout root. A caller inflates the layout, or passes an existing tree to bind. bind
 * finds each view by ID and returns a binding whose public fields are fixed from then on. If any
 * view is absent, bind throws instead of returning, so holders of this object can use every field
 * without null checks.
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

public final class HomeBookShelfItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * All four image fields are typed ImageView, so image setters can be called on them directly
   * without a cast.
   */
  @NonNull
  public final ImageView ivBookImg;

  @NonNull
  public final ImageView ivNum;

  @NonNull
  public final ImageView ivResourceTypeIcon;

  @NonNull
  public final ImageView ivState;

  @NonNull
  public final TextView tvBookName;

  @NonNull
  public final TextView tvPlayNum;

  private HomeBookShelfItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivBookImg,
      @NonNull ImageView ivNum, @NonNull ImageView ivResourceTypeIcon, @NonNull ImageView ivState,
      @NonNull TextView tvBookName, @NonNull TextView tvPlayNum) {
    this.rootView = rootView;
    this.ivBookImg = ivBookImg;
    this.ivNum = ivNum;
    this.ivResourceTypeIcon = ivResourceTypeIcon;
    this.ivState = ivState;
    this.tvBookName = tvBookName;
    this.tvPlayNum = tvPlayNum;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeBookShelfItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeBookShelfItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; the attach step below keeps the returned view the item
    // root. A true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.home_book_shelf_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeBookShelfItemBinding bind(@NonNull View rootView) {
    int id;
    // Views are checked in the order iv_book_img, iv_num, iv_resource_type_icon, iv_state,
    // tv_book_name, tv_play_num. The first null ends the block with id still set to that view's
    // ID; for example, a layout lacking iv_state and tv_play_num is reported as missing iv_state.
    missingId: {
      id = R.id.iv_book_img;
      ImageView ivBookImg = rootView.findViewById(id);
      if (ivBookImg == null) {
        break missingId;
      }

      id = R.id.iv_num;
      ImageView ivNum = rootView.findViewById(id);
      if (ivNum == null) {
        break missingId;
      }

      id = R.id.iv_resource_type_icon;
      ImageView ivResourceTypeIcon = rootView.findViewById(id);
      if (ivResourceTypeIcon == null) {
        break missingId;
      }

      id = R.id.iv_state;
      ImageView ivState = rootView.findViewById(id);
      if (ivState == null) {
        break missingId;
      }

      id = R.id.tv_book_name;
      TextView tvBookName = rootView.findViewById(id);
      if (tvBookName == null) {
        break missingId;
      }

      id = R.id.tv_play_num;
      TextView tvPlayNum = rootView.findViewById(id);
      if (tvPlayNum == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout here, so a tree with another root type fails with
      // ClassCastException even if all six IDs resolve.
      return new HomeBookShelfItemBinding((RelativeLayout) rootView, ivBookImg, ivNum,
          ivResourceTypeIcon, ivState, tvBookName, tvPlayNum);
    }
    // Turns the numeric ID into its resource name so the exception reads as a layout ID rather
    // than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
