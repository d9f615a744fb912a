/*
 * Collects the rows of the home_children_menu layout, a LinearLayout root, into one object. The
 * rows are a RelativeLayout container, eleven TextViews and one ImageView. Both inflate overloads
 * create the layout and pass its root to bind. bind resolves the thirteen IDs in declaration order
 * and hands them to the private constructor. If any ID is absent, bind throws a
 * NullPointerException naming it, so a returned binding always has every field set.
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

public final class HomeChildrenMenuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as a RelativeLayout, so it can be treated as a container, for example to set a click
   * listener on the whole row.
   */
  @NonNull
  public final RelativeLayout linWxBind;

  @NonNull
  public final TextView tvAboutMe;

  @NonNull
  public final TextView tvAboutQrcode;

  @NonNull
  public final TextView tvFeedBack;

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
  public final TextView tvWxBind;

  /**
   * Declared as an ImageView despite its prefix, so only image methods apply to it; text setters
   * would need a different view type in the layout.
   */
  @NonNull
  public final ImageView tvWxBindStatus;

  /**
   * Reached only from bind, after all thirteen lookups have succeeded.
   */
  private HomeChildrenMenuBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout linWxBind, @NonNull TextView tvAboutMe,
      @NonNull TextView tvAboutQrcode, @NonNull TextView tvFeedBack,
      @NonNull TextView tvListeningNotes, @NonNull TextView tvLogOff, @NonNull TextView tvLoginOut,
      @NonNull TextView tvOperationGuide, @NonNull TextView tvPersonalization,
      @NonNull TextView tvPrivacyPolicy, @NonNull TextView tvVersionChange,
      @NonNull TextView tvWxBind, @NonNull ImageView tvWxBindStatus) {
    this.rootView = rootView;
    this.linWxBind = linWxBind;
    this.tvAboutMe = tvAboutMe;
    this.tvAboutQrcode = tvAboutQrcode;
    this.tvFeedBack = tvFeedBack;
    this.tvListeningNotes = tvListeningNotes;
    this.tvLogOff = tvLogOff;
    this.tvLoginOut = tvLoginOut;
    this.tvOperationGuide = tvOperationGuide;
    this.tvPersonalization = tvPersonalization;
    this.tvPrivacyPolicy = tvPrivacyPolicy;
    this.tvVersionChange = tvVersionChange;
    this.tvWxBind = tvWxBind;
    this.tvWxBindStatus = tvWxBindStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeChildrenMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeChildrenMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with parent for layout params but without attaching. The flag then decides whether
    // the root is added, and a true flag requires parent to be non-null.
    View root = inflater.inflate(R.layout.home_children_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeChildrenMenuBinding bind(@NonNull View rootView) {
    int id;
    // Starts the chain of lookups. Each one stores its ID in id before searching, so when the
    // block is left early, id identifies the failed lookup.
    missingId: {
      id = R.id.lin_wx_bind;
      RelativeLayout linWxBind = rootView.findViewById(id);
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

      id = R.id.tv_listening_notes;
      TextView tvListeningNotes = rootView.findViewById(id);
      if (tvListeningNotes == null) {
        break missingId;
      }

      // tv_log_off is checked before tv_login_out, so if both are absent the error names
      // tv_log_off.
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

      id = R.id.tv_wx_bind;
      TextView tvWxBind = rootView.findViewById(id);
      if (tvWxBind == null) {
        break missingId;
      }

      // The last lookup. Only when it succeeds does control reach the constructor call; otherwise
      // it falls through to the exception below.
      id = R.id.tv_wx_bind_status;
      ImageView tvWxBindStatus = rootView.findViewById(id);
      if (tvWxBindStatus == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root passed in is not a LinearLayout.
      return new HomeChildrenMenuBinding((LinearLayout) rootView, linWxBind, tvAboutMe,
          tvAboutQrcode, tvFeedBack, tvListeningNotes, tvLogOff, tvLoginOut, tvOperationGuide,
          tvPersonalization, tvPrivacyPolicy, tvVersionChange, tvWxBind, tvWxBindStatus);
    }
    // Builds the message from the full resource name of the failed ID, such as one ending in
    // id/tv_about_me.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
