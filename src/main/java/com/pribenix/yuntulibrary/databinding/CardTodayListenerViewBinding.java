/*
 * Holds the root FrameLayout of the card_today_listener_view layout with its thirteen children,
 * seven TextViews, five ImageViews and one LinearLayout, in final fields. Both inflate overloads
 * funnel into bind, which looks the children up by ID in a fixed order. It aborts at the first
 * absent one with a NullPointerException naming its resource, and otherwise passes all thirteen to
 * the private constructor. Because that check runs first, every public field is non-null for as
 * long as the binding exists.
 */
package com.pribenix.yuntulibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pribenix.yuntulibrary.R;

public final class CardTodayListenerViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Declared as a TextView although the name begins with iv; bind casts the view under
   * R.id.iv_audio_pause to TextView, so the layout must put a TextView or subclass there.
   */
  @NonNull
  public final TextView ivAudioPause;

  @NonNull
  public final ImageView ivDetailsPlay;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final ImageView ivLoading;

  @NonNull
  public final ImageView ivResourceTypeIcon;

  @NonNull
  public final LinearLayout linChange;

  @NonNull
  public final TextView tvBookName;

  @NonNull
  public final TextView tvDay;

  @NonNull
  public final TextView tvSpeaker;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final TextView tvTitle;

  /**
   * An ImageView stored under the plain name view, found by R.id.view.
   */
  @NonNull
  public final ImageView view;

  /**
   * Argument order must match the call in bind, since several adjacent parameters share a type and
   * a swap would compile silently.
   */
  private CardTodayListenerViewBinding(@NonNull FrameLayout rootView,
      @NonNull TextView ivAudioPause, @NonNull ImageView ivDetailsPlay, @NonNull ImageView ivImage,
      @NonNull ImageView ivLoading, @NonNull ImageView ivResourceTypeIcon,
      @NonNull LinearLayout linChange, @NonNull TextView tvBookName, @NonNull TextView tvDay,
      @NonNull TextView tvSpeaker, @NonNull TextView tvTime, @NonNull TextView tvTip,
      @NonNull TextView tvTitle, @NonNull ImageView view) {
    this.rootView = rootView;
    this.ivAudioPause = ivAudioPause;
    this.ivDetailsPlay = ivDetailsPlay;
    this.ivImage = ivImage;
    this.ivLoading = ivLoading;
    this.ivResourceTypeIcon = ivResourceTypeIcon;
    this.linChange = linChange;
    this.tvBookName = tvBookName;
    this.tvDay = tvDay;
    this.tvSpeaker = tvSpeaker;
    this.tvTime = tvTime;
    this.tvTip = tvTip;
    this.tvTitle = tvTitle;
    this.view = view;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardTodayListenerViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the inflater builds no layout params for the root, so sizes declared on the
    // root element are not applied by this call.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardTodayListenerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.card_today_listener_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardTodayListenerViewBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first one missing is reported by its ID.
    int id;
    missingId: {
      id = R.id.iv_audio_pause;
      // A wrong type under this ID, such as an ImageView, fails here with ClassCastException
      // rather than with the missing-view message.
      TextView ivAudioPause = (TextView) rootView.findViewById(id);
      if (ivAudioPause == null) {
        break missingId;
      }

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

      id = R.id.iv_loading;
      ImageView ivLoading = (ImageView) rootView.findViewById(id);
      if (ivLoading == null) {
        break missingId;
      }

      id = R.id.iv_resource_type_icon;
      ImageView ivResourceTypeIcon = (ImageView) rootView.findViewById(id);
      if (ivResourceTypeIcon == null) {
        break missingId;
      }

      id = R.id.lin_change;
      LinearLayout linChange = (LinearLayout) rootView.findViewById(id);
      if (linChange == null) {
        break missingId;
      }

      id = R.id.tv_book_name;
      TextView tvBookName = (TextView) rootView.findViewById(id);
      if (tvBookName == null) {
        break missingId;
      }

      id = R.id.tv_day;
      TextView tvDay = (TextView) rootView.findViewById(id);
      if (tvDay == null) {
        break missingId;
      }

      id = R.id.tv_speaker;
      TextView tvSpeaker = (TextView) rootView.findViewById(id);
      if (tvSpeaker == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = (TextView) rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = (TextView) rootView.findViewById(id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view;
      // Last of the thirteen checks; a view missing here is reported only when the twelve before
      // it were all found.
      ImageView view = (ImageView) rootView.findViewById(id);
      if (view == null) {
        break missingId;
      }

      // Every lookup has passed; the root is cast to FrameLayout, so a layout whose root is
      // another container would throw ClassCastException.
      return new CardTodayListenerViewBinding((FrameLayout) rootView, ivAudioPause, ivDetailsPlay,
          ivImage, ivLoading, ivResourceTypeIcon, linChange, tvBookName, tvDay, tvSpeaker, tvTime,
          tvTip, tvTitle, view);
    }
    // The ID is the one set just before the failed lookup, for example R.id.tv_day if the day
    // label is absent, and getResourceName turns it into the name shown in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
