/*
 * Holds typed references to the fifteen child views of the home_special_item layout under a
 * RelativeLayout root. The inflate overloads create the tree from that layout and call bind. bind
 * finds each child by ID in field order, leaves its labeled block at the first null, and reports
 * that ID by resource name. When all are found, bind builds the binding through the private
 * constructor. Several fields with tv prefixes are not TextViews, so each field's declared type,
 * not its name, shows what bind cast it to.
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

public final class HomeSpecialItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivAudioAnchor;

  @NonNull
  public final ImageView ivAudioPlay;

  @NonNull
  public final ImageView ivBookAlbum;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final ImageView ivResourceTypeIcon;

  @NonNull
  public final ImageView ivSpecialIcon;

  @NonNull
  public final TextView tvAudioAnchor;

  @NonNull
  public final TextView tvBookName;

  @NonNull
  public final TextView tvDescription;

  /**
   * Typed and cast as an ImageView, despite its prefix.
   */
  @NonNull
  public final ImageView tvInto;

  @NonNull
  public final TextView tvNext;

  @NonNull
  public final TextView tvPlayNum;

  /**
   * A LinearLayout container, not a TextView, so it can hold child views of its own.
   */
  @NonNull
  public final LinearLayout tvSpecialDetails;

  @NonNull
  public final TextView tvType;

  /**
   * Kept as a plain View, so any view class with this ID is accepted.
   */
  @NonNull
  public final View viewBottomBg;

  /**
   * Called only from bind, after all fifteen lookups returned non-null views.
   */
  private HomeSpecialItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivAudioAnchor,
      @NonNull ImageView ivAudioPlay, @NonNull ImageView ivBookAlbum, @NonNull ImageView ivPlay,
      @NonNull ImageView ivResourceTypeIcon, @NonNull ImageView ivSpecialIcon,
      @NonNull TextView tvAudioAnchor, @NonNull TextView tvBookName,
      @NonNull TextView tvDescription, @NonNull ImageView tvInto, @NonNull TextView tvNext,
      @NonNull TextView tvPlayNum, @NonNull LinearLayout tvSpecialDetails, @NonNull TextView tvType,
      @NonNull View viewBottomBg) {
    this.rootView = rootView;
    this.ivAudioAnchor = ivAudioAnchor;
    this.ivAudioPlay = ivAudioPlay;
    this.ivBookAlbum = ivBookAlbum;
    this.ivPlay = ivPlay;
    this.ivResourceTypeIcon = ivResourceTypeIcon;
    this.ivSpecialIcon = ivSpecialIcon;
    this.tvAudioAnchor = tvAudioAnchor;
    this.tvBookName = tvBookName;
    this.tvDescription = tvDescription;
    this.tvInto = tvInto;
    this.tvNext = tvNext;
    this.tvPlayNum = tvPlayNum;
    this.tvSpecialDetails = tvSpecialDetails;
    this.tvType = tvType;
    this.viewBottomBg = viewBottomBg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeSpecialItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to passing a null parent and false, leaving the root detached and without
    // container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeSpecialItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the root itself. The parent only supplies the type used for the
    // root's layout parameters.
    View root = inflater.inflate(R.layout.home_special_item, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws here, because addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeSpecialItemBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view ID so a missing one can be reported by name.
    int id;
    // A null lookup breaks out of this block. Because the block ends with a return, control after
    // it is reached only on failure.
    missingId: {
      // Image views are looked up first, so an absent image ID is reported before any absent text
      // ID.
      id = R.id.iv_audio_anchor;
      ImageView ivAudioAnchor = (ImageView) rootView.findViewById(id);
      if (ivAudioAnchor == null) {
        break missingId;
      }

      id = R.id.iv_audio_play;
      ImageView ivAudioPlay = (ImageView) rootView.findViewById(id);
      if (ivAudioPlay == null) {
        break missingId;
      }

      id = R.id.iv_book_album;
      ImageView ivBookAlbum = (ImageView) rootView.findViewById(id);
      if (ivBookAlbum == null) {
        break missingId;
      }

      id = R.id.iv_play;
      ImageView ivPlay = (ImageView) rootView.findViewById(id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.iv_resource_type_icon;
      ImageView ivResourceTypeIcon = (ImageView) rootView.findViewById(id);
      if (ivResourceTypeIcon == null) {
        break missingId;
      }

      id = R.id.iv_special_icon;
      ImageView ivSpecialIcon = (ImageView) rootView.findViewById(id);
      if (ivSpecialIcon == null) {
        break missingId;
      }

      id = R.id.tv_audio_anchor;
      TextView tvAudioAnchor = (TextView) rootView.findViewById(id);
      if (tvAudioAnchor == null) {
        break missingId;
      }

      // IDs such as tv_book_name are shared across layouts, but this lookup only searches the tree
      // under rootView, so it finds this layout's view.
      id = R.id.tv_book_name;
      TextView tvBookName = (TextView) rootView.findViewById(id);
      if (tvBookName == null) {
        break missingId;
      }

      id = R.id.tv_description;
      TextView tvDescription = (TextView) rootView.findViewById(id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tv_into;
      ImageView tvInto = (ImageView) rootView.findViewById(id);
      if (tvInto == null) {
        break missingId;
      }

      id = R.id.tv_next;
      TextView tvNext = (TextView) rootView.findViewById(id);
      if (tvNext == null) {
        break missingId;
      }

      id = R.id.tv_play_num;
      TextView tvPlayNum = (TextView) rootView.findViewById(id);
      if (tvPlayNum == null) {
        break missingId;
      }

      id = R.id.tv_special_details;
      LinearLayout tvSpecialDetails = (LinearLayout) rootView.findViewById(id);
      if (tvSpecialDetails == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = (TextView) rootView.findViewById(id);
      if (tvType == null) {
        break missingId;
      }

      id = R.id.view_bottom_bg;
      // No cast here, so this lookup cannot throw ClassCastException.
      View viewBottomBg = rootView.findViewById(id);
      if (viewBottomBg == null) {
        break missingId;
      }

      // The root passed to bind must be a RelativeLayout, or this cast throws even though every
      // child was found.
      return new HomeSpecialItemBinding((RelativeLayout) rootView, ivAudioAnchor, ivAudioPlay,
          ivBookAlbum, ivPlay, ivResourceTypeIcon, ivSpecialIcon, tvAudioAnchor, tvBookName,
          tvDescription, tvInto, tvNext, tvPlayNum, tvSpecialDetails, tvType, viewBottomBg);
    }
    // Example: if only view_bottom_bg is absent, fourteen lookups succeed, and id still holds
    // R.id.view_bottom_bg, whose resource name is put into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
