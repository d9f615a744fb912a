/*
 * Binds the views of the activity_centennial_journey layout to typed fields so callers can reach
 * them without repeated lookups. The three-argument inflate builds the view tree and passes it to
 * bind. bind finds each required id under the root, casts the view and passes them all to the
 * private constructor, so every field of a returned instance comes from one tree and is non-null.
 * A missing id stops binding with a NullPointerException naming that id. A view of the wrong type
 * fails its cast instead.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.pribenix.yuntulibrary.R;

public final class ActivityCentennialJourneyBinding implements ViewBinding {
  /**
   * Root of the bound tree. bind casts the passed view to RelativeLayout, so any other root type
   * throws ClassCastException there.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Nested binding built from the view found under app_title, giving typed access to that part of
   * the tree.
   */
  @NonNull
  public final TitleViewBinding appTitle;

  @NonNull
  public final ImageView ivAudioPause;

  @NonNull
  public final ImageView ivAudioPlay;

  @NonNull
  public final ImageView ivBookImg;

  @NonNull
  public final ImageView ivQr;

  @NonNull
  public final LinearLayout linMenu;

  @NonNull
  public final LinearLayout linQr;

  @NonNull
  public final RecyclerView rvPartyHistory;

  @NonNull
  public final SmartRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TextView tvAudioName;

  @NonNull
  public final TextView tvBookName;

  @NonNull
  public final TextView tvPlayAll;

  @NonNull
  public final TextView tvPlayNum;

  @NonNull
  public final TextView tvTime;

  /**
   * Private, so bind is the only way to create an instance. It only stores views that bind has
   * already checked for null.
   */
  private ActivityCentennialJourneyBinding(@NonNull RelativeLayout rootView,
      @NonNull TitleViewBinding appTitle, @NonNull ImageView ivAudioPause,
      @NonNull ImageView ivAudioPlay, @NonNull ImageView ivBookImg, @NonNull ImageView ivQr,
      @NonNull LinearLayout linMenu, @NonNull LinearLayout linQr,
      @NonNull RecyclerView rvPartyHistory, @NonNull SmartRefreshLayout swipeRefreshLayout,
      @NonNull TextView tvAudioName, @NonNull TextView tvBookName, @NonNull TextView tvPlayAll,
      @NonNull TextView tvPlayNum, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.appTitle = appTitle;
    this.ivAudioPause = ivAudioPause;
    this.ivAudioPlay = ivAudioPlay;
    this.ivBookImg = ivBookImg;
    this.ivQr = ivQr;
    this.linMenu = linMenu;
    this.linQr = linQr;
    this.rvPartyHistory = rvPartyHistory;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tvAudioName = tvAudioName;
    this.tvBookName = tvBookName;
    this.tvPlayAll = tvPlayAll;
    this.tvPlayNum = tvPlayNum;
    this.tvTime = tvTime;
  }

  /**
   * Satisfies ViewBinding with a narrower RelativeLayout return type, so callers can use the root
   * without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): the tree is built with no parent and stays detached,
   * so the caller must attach getRoot() itself.
   */
  @NonNull
  public static ActivityCentennialJourneyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must not be null, because parent.addView is called on it
   * directly.
   */
  @NonNull
  public static ActivityCentennialJourneyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent so the inflater can create matching layout params, but the attach argument is
    // always false. Attaching happens below through addView, so bind always gets the layout's own
    // root rather than the parent.
    View root = inflater.inflate(R.layout.activity_centennial_journey, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * findViewById also checks rootView itself, and the lookups run in a fixed order. When several
   * views are missing, only the first one in this order is reported.
   */
  @NonNull
  public static ActivityCentennialJourneyBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block and is reported by its resource name.
    int id;
    missingId: {
      // id is reassigned before each lookup so that, after a break, it still holds the id that
      // failed.
      id = R.id.app_title;
      View appTitle = rootView.findViewById(id);
      if (appTitle == null) {
        break missingId;
      }
      TitleViewBinding binding_appTitle = TitleViewBinding.bind(appTitle);

      id = R.id.iv_audio_pause;
      ImageView ivAudioPause = (ImageView) rootView.findViewById(id);
      if (ivAudioPause == null) {
        break missingId;
      }

      id = R.id.iv_audio_play;
      ImageView ivAudioPlay = (ImageView) rootView.findViewById(id);
      if (ivAudioPlay == null) {
        break missingId;
      }

      id = R.id.iv_book_img;
      ImageView ivBookImg = (ImageView) rootView.findViewById(id);
      if (ivBookImg == null) {
        break missingId;
      }

      id = R.id.iv_qr;
      ImageView ivQr = (ImageView) rootView.findViewById(id);
      if (ivQr == null) {
        break missingId;
      }

      id = R.id.lin_menu;
      LinearLayout linMenu = (LinearLayout) rootView.findViewById(id);
      if (linMenu == null) {
        break missingId;
      }

      id = R.id.lin_qr;
      LinearLayout linQr = (LinearLayout) rootView.findViewById(id);
      if (linQr == null) {
        break missingId;
      }

      id = R.id.rv_party_history;
      RecyclerView rvPartyHistory = (RecyclerView) rootView.findViewById(id);
      if (rvPartyHistory == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      SmartRefreshLayout swipeRefreshLayout = (SmartRefreshLayout) rootView.findViewById(id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.tv_audio_name;
      TextView tvAudioName = (TextView) rootView.findViewById(id);
      if (tvAudioName == null) {
        break missingId;
      }

      id = R.id.tv_book_name;
      TextView tvBookName = (TextView) rootView.findViewById(id);
      if (tvBookName == null) {
        break missingId;
      }

      id = R.id.tv_play_all;
      TextView tvPlayAll = (TextView) rootView.findViewById(id);
      if (tvPlayAll == null) {
        break missingId;
      }

      id = R.id.tv_play_num;
      TextView tvPlayNum = (TextView) rootView.findViewById(id);
      if (tvPlayNum == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = (TextView) rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeed. If the root is not a RelativeLayout, this
      // cast throws ClassCastException instead of the NullPointerException below.
      return new ActivityCentennialJourneyBinding((RelativeLayout) rootView, binding_appTitle,
          ivAudioPause, ivAudioPlay, ivBookImg, ivQr, linMenu, linQr, rvPartyHistory,
          swipeRefreshLayout, tvAudioName, tvBookName, tvPlayAll, tvPlayNum, tvTime);
    }
    // Example: if tv_time is absent, id still holds R.id.tv_time. getResourceName then returns the
    // full name ending in ":id/tv_time", which is added to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
