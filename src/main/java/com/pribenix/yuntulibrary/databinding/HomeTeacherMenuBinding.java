/*
 * Wraps the inflated home_teacher_menu layout so callers reach its thirteen child views through
 * typed final fields instead of repeated lookups. Callers get an instance by inflating the layout
 * through either inflate method, both of which end in bind, or by calling bind on a view tree they
 * already hold. bind resolves every child by id in a fixed order and only then runs the private
 * constructor, so a constructed instance never holds a null field.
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

public final class HomeTeacherMenuBinding implements ViewBinding {
  /**
   * The layout's top-level view, kept private and handed out through getRoot; bind casts it to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The only RelativeLayout among the children; bind looks it up first, so if several ids are
   * absent the exception names lin_wx_bind before any other.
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
   * Looked up under tv_wx_bind_status and typed ImageView, so a view of another type with that id
   * fails the assignment in bind with ClassCastException.
   */
  @NonNull
  public final ImageView tvWxBindStatus;

  /**
   * Only bind calls this, after every lookup has succeeded; it stores the views as given and
   * performs no checks of its own.
   */
  private HomeTeacherMenuBinding(@NonNull LinearLayout rootView,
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

  /**
   * Returns the same LinearLayout for the life of the binding; the narrowed return type spares
   * callers a cast when they need LinearLayout methods.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent the root's own layout_ attributes are not applied and nothing is attached,
   * so the caller must add getRoot() to a container itself.
   */
  @NonNull
  public static HomeTeacherMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent requires a non-null parent, because parent.addView would otherwise throw
   * NullPointerException.
   */
  @NonNull
  public static HomeTeacherMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching, because LayoutInflater would then return the
    // parent rather than the new root, and bind needs the root; the parent still supplies layout
    // params for it.
    View root = inflater.inflate(R.layout.home_teacher_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each child in the order below and returns a binding only when all thirteen are found.
   * Example: if tv_feed_back is missing, the lookups of lin_wx_bind, tv_about_me and
   * tv_about_qrcode succeed, id then holds tv_feed_back, and the exception names that id without
   * checking any later ones.
   */
  @NonNull
  public static HomeTeacherMenuBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id reported in the exception.
    int id;
    // Each break jumps past the return to the lines after this block, which run only on failure.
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

      id = R.id.tv_wx_bind_status;
      ImageView tvWxBindStatus = rootView.findViewById(id);
      if (tvWxBindStatus == null) {
        break missingId;
      }

      // The cast happens only after all lookups succeed, so a root of the wrong type surfaces as
      // ClassCastException, not as the missing-view exception.
      return new HomeTeacherMenuBinding((LinearLayout) rootView, linWxBind, tvAboutMe,
          tvAboutQrcode, tvFeedBack, tvListeningNotes, tvLogOff, tvLoginOut, tvOperationGuide,
          tvPersonalization, tvPrivacyPolicy, tvVersionChange, tvWxBind, tvWxBindStatus);
    }
    // getResourceName turns the numeric id into its package:id/entry form for a readable message;
    // it throws Resources.NotFoundException if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null keeps the @NonNull contract of bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
