/*
 * Binds R.layout.party_building_view_new_book to a FrameLayout root plus four ImageView fields and
 * three TextView fields. inflate creates the tree, attaches it to the given parent if asked, and
 * hands it to bind. bind finds each child by ID in a fixed order and calls the private constructor
 * only once all seven are present. Callers keep the returned object and reach the child views
 * through its public final fields.
 */
package com.pribenix.yuntulibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pribenix.yuntulibrary.R;

/**
 * A view binding for {@code party_building_view_new_book.xml}
 */
public final class PartyBuildingViewNewBookBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivDetailsPlay;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final ImageView ivRank;

  @NonNull
  public final ImageView ivResourceTypeIcon;

  @NonNull
  public final TextView tvBookName;

  @NonNull
  public final TextView tvId;

  @NonNull
  public final TextView tvSpeaker;

  /**
   * Only bind calls this constructor, and only with views that passed its null checks, which is
   * what makes the NonNull marks on every field hold.
   */
  private PartyBuildingViewNewBookBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivDetailsPlay, @NonNull ImageView ivImage, @NonNull ImageView ivRank,
      @NonNull ImageView ivResourceTypeIcon, @NonNull TextView tvBookName, @NonNull TextView tvId,
      @NonNull TextView tvSpeaker) {
    this.rootView = rootView;
    this.ivDetailsPlay = ivDetailsPlay;
    this.ivImage = ivImage;
    this.ivRank = ivRank;
    this.ivResourceTypeIcon = ivResourceTypeIcon;
    this.tvBookName = tvBookName;
    this.tvId = tvId;
    this.tvSpeaker = tvSpeaker;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PartyBuildingViewNewBookBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PartyBuildingViewNewBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can derive layout params; false defers attaching to
    // the explicit addView, which runs only when attachToParent is true.
    View root = inflater.inflate(R.layout.party_building_view_new_book, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PartyBuildingViewNewBookBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in the order of the fields; the first ID with no matching view ends the block
      // with id still set to it, so the IDs after it are never checked.
      id = R.id.iv_details_play;
      ImageView ivDetailsPlay = (ImageView) rootView.findViewById(id);
      if (ivDetailsPlay == null) {
        break missingId;
      }

      id = R.id.iv_image;
      ImageView ivImage = (ImageView) rootView.findViewById(id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.iv_rank;
      ImageView ivRank = (ImageView) rootView.findViewById(id);
      if (ivRank == null) {
        break missingId;
      }

      id = R.id.iv_resource_type_icon;
      ImageView ivResourceTypeIcon = (ImageView) rootView.findViewById(id);
      if (ivResourceTypeIcon == null) {
        break missingId;
      }

      id = R.id.tv_book_name;
      TextView tvBookName = (TextView) rootView.findViewById(id);
      if (tvBookName == null) {
        break missingId;
      }

      id = R.id.tv_id;
      TextView tvId = (TextView) rootView.findViewById(id);
      if (tvId == null) {
        break missingId;
      }

      id = R.id.tv_speaker;
      TextView tvSpeaker = (TextView) rootView.findViewById(id);
      if (tvSpeaker == null) {
        break missingId;
      }

      // Casting rootView to FrameLayout throws ClassCastException if bind is given a view of
      // another type, even when all seven children were found.
      return new PartyBuildingViewNewBookBinding((FrameLayout) rootView, ivDetailsPlay, ivImage,
          ivRank, ivResourceTypeIcon, tvBookName, tvId, tvSpeaker);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
