/*
 * Binds the activity_login layout, whose root is a LinearLayout. It holds an included title bar,
 * two EditTexts for account and password, a CheckBox, clickable TextViews and an ImageView, an
 * agreement row with its text, a tip TextView and a plain View. The inflate overloads inflate the
 * layout and pass the root to bind. bind looks up each child by ID in a fixed order and stops at
 * the first missing one, throwing a NullPointerException that names it. The binding only collects
 * references; it reads no input and sets no listeners.
 */
package com.pribenix.yuntulibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pribenix.yuntulibrary.R;

/**
 * 登录
 */

public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TitleViewBinding appTitle;

  /**
   * A TextView rather than a Button, so any click handling must be added by the caller.
   */
  @NonNull
  public final TextView btnLogin;

  @NonNull
  public final TextView btnQrCode;

  /**
   * An ImageView used as a button; it has no click handling from this binding.
   */
  @NonNull
  public final ImageView btnWxLogin;

  /**
   * Its checked state is not read or set here. Callers must read it themselves.
   */
  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final EditText etAccount;

  /**
   * Only the view reference is held. Any input type or masking comes from the layout or the
   * caller.
   */
  @NonNull
  public final EditText etPwd;

  @NonNull
  public final LinearLayout linAgreement;

  @NonNull
  public final TextView tvAgreement;

  @NonNull
  public final TextView tvTip;

  /**
   * A plain View with no more specific type, so only base View methods are available on it.
   */
  @NonNull
  public final View viewRight;

  private ActivityLoginBinding(@NonNull LinearLayout rootView, @NonNull TitleViewBinding appTitle,
      @NonNull TextView btnLogin, @NonNull TextView btnQrCode, @NonNull ImageView btnWxLogin,
      @NonNull CheckBox checkbox, @NonNull EditText etAccount, @NonNull EditText etPwd,
      @NonNull LinearLayout linAgreement, @NonNull TextView tvAgreement, @NonNull TextView tvTip,
      @NonNull View viewRight) {
    this.rootView = rootView;
    this.appTitle = appTitle;
    this.btnLogin = btnLogin;
    this.btnQrCode = btnQrCode;
    this.btnWxLogin = btnWxLogin;
    this.checkbox = checkbox;
    this.etAccount = etAccount;
    this.etPwd = etPwd;
    this.linAgreement = linAgreement;
    this.tvAgreement = tvAgreement;
    this.tvTip = tvTip;
    this.viewRight = viewRight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent with attaching off, so the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent when it is given. The explicit addView that follows needs a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before every lookup, so a break leaves it naming the first missing view. For
    // example, if et_pwd is absent, the message ends with package:id/et_pwd.
    missingId: {
      id = R.id.app_title;
      View appTitle = rootView.findViewById(id);
      if (appTitle == null) {
        break missingId;
      }
      // The title's nested binding is built before btn_login is looked up, so a failure inside it
      // happens first.
      TitleViewBinding binding_appTitle = TitleViewBinding.bind(appTitle);

      id = R.id.btn_login;
      TextView btnLogin = rootView.findViewById(id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.btn_qr_code;
      TextView btnQrCode = rootView.findViewById(id);
      if (btnQrCode == null) {
        break missingId;
      }

      id = R.id.btn_wx_login;
      ImageView btnWxLogin = rootView.findViewById(id);
      if (btnWxLogin == null) {
        break missingId;
      }

      id = R.id.checkbox;
      CheckBox checkbox = rootView.findViewById(id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.et_account;
      EditText etAccount = rootView.findViewById(id);
      if (etAccount == null) {
        break missingId;
      }

      id = R.id.et_pwd;
      EditText etPwd = rootView.findViewById(id);
      if (etPwd == null) {
        break missingId;
      }

      id = R.id.lin_agreement;
      LinearLayout linAgreement = rootView.findViewById(id);
      if (linAgreement == null) {
        break missingId;
      }

      id = R.id.tv_agreement;
      TextView tvAgreement = rootView.findViewById(id);
      if (tvAgreement == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = rootView.findViewById(id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.view_right;
      View viewRight = rootView.findViewById(id);
      if (viewRight == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; bind throws ClassCastException for any other root type.
      return new ActivityLoginBinding((LinearLayout) rootView, binding_appTitle, btnLogin, btnQrCode,
          btnWxLogin, checkbox, etAccount, etPwd, linAgreement, tvAgreement, tvTip, viewRight);
    }
    // Turns the integer ID left by the break into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
