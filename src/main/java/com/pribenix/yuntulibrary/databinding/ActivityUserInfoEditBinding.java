/*
 * Binds a profile edit form: a title bar, a head image with choose and clear icons, a name label,
 * a text field, and a save control typed as a TextView. bind finds each required child in field
 * order and throws on the first missing id, so a returned binding has every reference set. inflate
 * builds the LinearLayout root and delegates to bind.
 */
package com.pribenix.yuntulibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pribenix.yuntulibrary.R;

public final class ActivityUserInfoEditBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TitleViewBinding appTitle;

  @NonNull
  public final TextView btnSave;

  @NonNull
  public final EditText etName;

  @NonNull
  public final ImageView ivChoose;

  @NonNull
  public final ImageView ivClear;

  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final TextView tvName;

  /**
   * Every argument arrives from bind already non-null; the constructor only stores them.
   */
  private ActivityUserInfoEditBinding(@NonNull LinearLayout rootView,
      @NonNull TitleViewBinding appTitle, @NonNull TextView btnSave, @NonNull EditText etName,
      @NonNull ImageView ivChoose, @NonNull ImageView ivClear, @NonNull ImageView ivHead,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.appTitle = appTitle;
    this.btnSave = btnSave;
    this.etName = etName;
    this.ivChoose = ivChoose;
    this.ivClear = ivClear;
    this.ivHead = ivHead;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserInfoEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserInfoEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached, so root is the LinearLayout root. Attaching happens below when requested.
    View root = inflater.inflate(R.layout.activity_user_info_edit, parent, false);
    if (attachToParent) {
      // If attachToParent is set and parent is null, this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserInfoEditBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A missing child breaks out here with id left set to that child, and the constructor call
    // below is skipped.
    missingId: {
      id = R.id.app_title;
      View appTitle = rootView.findViewById(id);
      if (appTitle == null) {
        break missingId;
      }
      TitleViewBinding binding_appTitle = TitleViewBinding.bind(appTitle);

      // btn_save is looked up as a TextView, so any TextView subclass with this id passes.
      id = R.id.btn_save;
      TextView btnSave = rootView.findViewById(id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.et_name;
      EditText etName = rootView.findViewById(id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.iv_choose;
      ImageView ivChoose = rootView.findViewById(id);
      if (ivChoose == null) {
        break missingId;
      }

      id = R.id.iv_clear;
      ImageView ivClear = rootView.findViewById(id);
      if (ivClear == null) {
        break missingId;
      }

      id = R.id.iv_head;
      ImageView ivHead = rootView.findViewById(id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      // A root that is not a LinearLayout makes this cast throw ClassCastException.
      return new ActivityUserInfoEditBinding((LinearLayout) rootView, binding_appTitle, btnSave,
          etName, ivChoose, ivClear, ivHead, tvName);
    }
    // Example: with et_name missing, app_title and btn_save were found and id holds R.id.et_name,
    // so the message ends with id/et_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
