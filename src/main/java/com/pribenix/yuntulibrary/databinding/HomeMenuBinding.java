/*
 * Gives typed, final references to the 16 child views of the home_menu layout, two LinearLayouts
 * and fourteen TextViews, under a LinearLayout root. Both inflate overloads inflate home_menu and
 * pass the root to bind. bind looks up each child by id in alphabetical id order and builds the
 * binding only when all are present; otherwise it throws an exception naming the first missing id.
 * No listeners or text are set here, so callers work through the public fields.
 */
package com.pribenix.yuntulibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pribenix.yuntulibrary.R;

public final class HomeMenuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The two lin fields are LinearLayout containers, separate from the similarly named
   * tvVersionChange and tvWxBind TextViews; bind looks up both the container and the TextView, so
   * each pair needs two distinct ids in the layout.
   */
  @NonNull
  public final LinearLayout linVersionChange;

  @NonNull
  public final LinearLayout linWxBind;

  @NonNull
  public final TextView tvAboutMe;

  @NonNull
  public final TextView tvAboutQrcode;

  @NonNull
  public final TextView tvFeedBack;

  @NonNull
  public final TextView tvListeningHistory;

  @NonNull
  public final TextView tvListeningNotes;

  @NonNull
  public final TextView tvLogOff;

  @NonNull
  public final TextView tvLoginOut;

  @NonNull
  public final TextView tvOperationGuide;

  @NonNull
  public final TextView tvPersonalization;

  @NonNull
  public final TextView tvPrivacyPolicy;

  @NonNull
  public final TextView tvVersionChange;

  @NonNull
  public final TextView tvVersionName;

  @NonNull
  public final TextView tvWxBind;

  @NonNull
  public final TextView tvWxBindStatus;

  /**
   * Private, so only bind creates instances; fourteen parameters are TextViews, so the argument
   * order in the call at the end of bind is the only thing tying each of them to its field.
   */
  private HomeMenuBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout linVersionChange, @NonNull LinearLayout linWxBind,
      @NonNull TextView tvAboutMe, @NonNull TextView tvAboutQrcode, @NonNull TextView tvFeedBack,
      @NonNull TextView tvListeningHistory, @NonNull TextView tvListeningNotes,
      @NonNull TextView tvLogOff, @NonNull TextView tvLoginOut,
      @NonNull TextView tvOperationGuide, @NonNull TextView tvPersonalization,
      @NonNull TextView tvPrivacyPolicy, @NonNull TextView tvVersionChange,
      @NonNull TextView tvVersionName, @NonNull TextView tvWxBind,
      @NonNull TextView tvWxBindStatus) {
    this.rootView = rootView;
    this.linVersionChange = linVersionChange;
    this.linWxBind = linWxBind;
    this.tvAboutMe = tvAboutMe;
    this.tvAboutQrcode = tvAboutQrcode;
    this.tvFeedBack = tvFeedBack;
    this.tvListeningHistory = tvListeningHistory;
    this.tvListeningNotes = tvListeningNotes;
    this.tvLogOff = tvLogOff;
    this.tvLoginOut = tvLoginOut;
    this.tvOperationGuide = tvOperationGuide;
    this.tvPersonalization = tvPersonalization;
    this.tvPrivacyPolicy = tvPrivacyPolicy;
    this.tvVersionChange = tvVersionChange;
    this.tvVersionName = tvVersionName;
    this.tvWxBind = tvWxBind;
    this.tvWxBindStatus = tvWxBindStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so layout params declared on the menu's root element are not applied
    // and the root stays unattached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never delegated to the inflater; it is done with addView below, which means
    // parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.home_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeMenuBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so that a missing view can be reported by name.
    int id;
    // The return inside this block runs only when all 16 lookups succeed; each break jumps past it
    // to the error path with id left on the failing lookup.
    missingId: {
      id = R.id.lin_version_change;
      LinearLayout linVersionChange = rootView.findViewById(id);
      if (linVersionChange == null) {
        break missingId;
      }

      id = R.id.lin_wx_bind;
      LinearLayout linWxBind = rootView.findViewById(id);
      if (linWxBind == null) {
        break missingId;
      }

      id = R.id.tv_about_me;
      TextView tvAboutMe = rootView.findViewById(id);
      if (tvAboutMe == null) {
        break missingId;
      }

      id = R.id.tv_about_qrcode;
      TextView tvAboutQrcode = rootView.findViewById(id);
      if (tvAboutQrcode == null) {
        break missingId;
      }

      id = R.id.tv_feed_back;
      TextView tvFeedBack = rootView.findViewById(id);
      if (tvFeedBack == null) {
        break missingId;
      }

      id = R.id.tv_listening_history;
      TextView tvListeningHistory = rootView.findViewById(id);
      if (tvListeningHistory == null) {
        break missingId;
      }

      id = R.id.tv_listening_notes;
      TextView tvListeningNotes = rootView.findViewById(id);
      if (tvListeningNotes == null) {
        break missingId;
      }

      id = R.id.tv_log_off;
      TextView tvLogOff = rootView.findViewById(id);
      if (tvLogOff == null) {
        break missingId;
      }

      id = R.id.tv_login_out;
      TextView tvLoginOut = rootView.findViewById(id);
      if (tvLoginOut == null) {
        break missingId;
      }

      id = R.id.tv_operation_guide;
      TextView tvOperationGuide = rootView.findViewById(id);
      if (tvOperationGuide == null) {
        break missingId;
      }

      id = R.id.tv_personalization;
      TextView tvPersonalization = rootView.findViewById(id);
      if (tvPersonalization == null) {
        break missingId;
      }

      id = R.id.tv_privacy_policy;
      TextView tvPrivacyPolicy = rootView.findViewById(id);
      if (tvPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.tv_version_change;
      TextView tvVersionChange = rootView.findViewById(id);
      if (tvVersionChange == null) {
        break missingId;
      }

      id = R.id.tv_version_name;
      TextView tvVersionName = rootView.findViewById(id);
      if (tvVersionName == null) {
        break missingId;
      }

      id = R.id.tv_wx_bind;
      TextView tvWxBind = rootView.findViewById(id);
      if (tvWxBind == null) {
        break missingId;
      }

      id = R.id.tv_wx_bind_status;
      TextView tvWxBindStatus = rootView.findViewById(id);
      if (tvWxBindStatus == null) {
        break missingId;
      }

      // Casting the root fails with ClassCastException if bind receives a view that is not a
      // LinearLayout, even when all ids were found.
      return new HomeMenuBinding((LinearLayout) rootView, linVersionChange, linWxBind, tvAboutMe,
          tvAboutQrcode, tvFeedBack, tvListeningHistory, tvListeningNotes, tvLogOff, tvLoginOut,
          tvOperationGuide, tvPersonalization, tvPrivacyPolicy, tvVersionChange, tvVersionName,
          tvWxBind, tvWxBindStatus);
    }
    // Example: when tv_log_off is the only missing view, the first seven lookups succeed, id holds
    // R.id.tv_log_off, and the exception message ends with its resource name in
    // package:id/tv_log_off form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
