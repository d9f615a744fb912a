/*
 * Wraps the activity_bind_account layout, exposing its title section, a TextView and two EditText
 * fields. inflate produces the root view and hands it to bind. bind resolves app_title, btn_bind,
 * et_account and et_pwd in that order and throws on the first one it cannot find.
 */
package com.pribenix.yuntulibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pribenix.yuntulibrary.R;

public final class ActivityBindAccountBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TitleViewBinding appTitle;

  @NonNull
  public final TextView btnBind;

  @NonNull
  public final EditText etAccount;

  @NonNull
  public final EditText etPwd;

  /**
   * Private, so every instance comes from bind after all four views have been found.
   */
  private ActivityBindAccountBinding(@NonNull LinearLayout rootView,
      @NonNull TitleViewBinding appTitle, @NonNull TextView btnBind, @NonNull EditText etAccount,
      @NonNull EditText etPwd) {
    this.rootView = rootView;
    this.appTitle = appTitle;
    this.btnBind = btnBind;
    this.etAccount = etAccount;
    this.etPwd = etPwd;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBindAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBindAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets parent supply layout params, while the
    // returned view stays the layout root that is passed to bind.
    View root = inflater.inflate(R.layout.activity_bind_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBindAccountBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      View appTitle;
      id = R.id.app_title;
      appTitle = rootView.findViewById(id);
      if (appTitle == null) {
        break missingId;
      }
      // TitleViewBinding.bind runs before btn_bind is checked, so it is called even when a later
      // view turns out to be missing.
      TitleViewBinding binding_appTitle = TitleViewBinding.bind(appTitle);

      id = R.id.btn_bind;
      TextView btnBind = rootView.findViewById(id);
      if (btnBind == null) {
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

      return new ActivityBindAccountBinding((LinearLayout) rootView, binding_appTitle, btnBind,
          etAccount, etPwd);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
