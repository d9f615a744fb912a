/*
 * Holds typed references to the views of the home_party_building_menu layout, whose root is a
 * LinearLayout. Both inflate overloads build the view tree from that layout and pass it to bind.
 * Callers can also call bind on a tree they inflated themselves. bind looks up all thirteen child
 * views by ID and gives them to the private constructor, so a binding exists only when every view
 * was found; the first absent ID makes bind throw instead.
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

public final class HomePartyBuildingMenuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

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
   * Despite its name this field is an ImageView. bind casts the view with ID tv_wx_bind_status to
   * that type, so a layout whose element is of another class makes bind throw ClassCastException.
   */
  @NonNull
  public final ImageView tvWxBindStatus;

  private HomePartyBuildingMenuBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout linWxBind, @NonNull TextView tvAboutMe,
      @NonNull TextView tvAboutQrcode, @NonNull TextView tvFeedBack,
      @NonNull TextView tvListeningNotes, @NonNull TextView tvLogOff,
      @NonNull TextView tvLoginOut, @NonNull TextView tvOperationGuide,
      @NonNull TextView tvPersonalization, @NonNull TextView tvPrivacyPolicy,
      @NonNull TextView tvVersionChange, @NonNull TextView tvWxBind,
      @NonNull ImageView tvWxBindStatus) {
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
  public static HomePartyBuildingMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout parameters from a container and stays
    // detached until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomePartyBuildingMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout parameters for the root that suit
    // that parent's type. Attaching is always false here and is done by hand just below.
    View root = inflater.inflate(R.layout.home_party_building_menu, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, because addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomePartyBuildingMenuBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view ID so a missing one can be reported by name.
    int id;
    // Any failed lookup breaks out of this labeled block straight to the error path after it. The
    // block cannot end normally, because its last statement returns.
    missingId: {
      // Lookups run in field order, so when several IDs are absent the first one in this sequence
      // is the one reported.
      id = R.id.lin_wx_bind;
      // findViewById searches the root and its descendants. The cast throws ClassCastException if
      // the view with this ID is not a RelativeLayout.
      RelativeLayout linWxBind = (RelativeLayout) rootView.findViewById(id);
      if (linWxBind == null) {
        break missingId;
      }

      id = R.id.tv_about_me;
      TextView tvAboutMe = (TextView) rootView.findViewById(id);
      if (tvAboutMe == null) {
        break missingId;
      }

      id = R.id.tv_about_qrcode;
      TextView tvAboutQrcode = (TextView) rootView.findViewById(id);
      if (tvAboutQrcode == null) {
        break missingId;
      }

      id = R.id.tv_feed_back;
      TextView tvFeedBack = (TextView) rootView.findViewById(id);
      if (tvFeedBack == null) {
        break missingId;
      }

      id = R.id.tv_listening_notes;
      TextView tvListeningNotes = (TextView) rootView.findViewById(id);
      if (tvListeningNotes == null) {
        break missingId;
      }

      id = R.id.tv_log_off;
      TextView tvLogOff = (TextView) rootView.findViewById(id);
      if (tvLogOff == null) {
        break missingId;
      }

      id = R.id.tv_login_out;
      TextView tvLoginOut = (TextView) rootView.findViewById(id);
      if (tvLoginOut == null) {
        break missingId;
      }

      id = R.id.tv_operation_guide;
      TextView tvOperationGuide = (TextView) rootView.findViewById(id);
      if (tvOperationGuide == null) {
        break missingId;
      }

      id = R.id.tv_personalization;
      TextView tvPersonalization = (TextView) rootView.findViewById(id);
      if (tvPersonalization == null) {
        break missingId;
      }

      id = R.id.tv_privacy_policy;
      TextView tvPrivacyPolicy = (TextView) rootView.findViewById(id);
      if (tvPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.tv_version_change;
      TextView tvVersionChange = (TextView) rootView.findViewById(id);
      if (tvVersionChange == null) {
        break missingId;
      }

      id = R.id.tv_wx_bind;
      TextView tvWxBind = (TextView) rootView.findViewById(id);
      if (tvWxBind == null) {
        break missingId;
      }

      id = R.id.tv_wx_bind_status;
      ImageView tvWxBindStatus = (ImageView) rootView.findViewById(id);
      if (tvWxBindStatus == null) {
        break missingId;
      }

      // The root cast needs the view given to bind to be a LinearLayout. A root of another type
      // fails here even after all thirteen children were found.
      return new HomePartyBuildingMenuBinding((LinearLayout) rootView, linWxBind, tvAboutMe,
          tvAboutQrcode, tvFeedBack, tvListeningNotes, tvLogOff, tvLoginOut, tvOperationGuide,
          tvPersonalization, tvPrivacyPolicy, tvVersionChange, tvWxBind, tvWxBindStatus);
    }
    // Example: if tv_about_me is absent, id still holds R.id.tv_about_me at the break, and
    // getResourceName turns it into a package:id/tv_about_me style name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
