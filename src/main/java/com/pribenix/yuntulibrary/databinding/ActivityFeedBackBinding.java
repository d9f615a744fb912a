/*
 * Binds the activity_feed_back layout, which has a LinearLayout root, to typed fields: two
 * EditText inputs, a RecyclerView, two TextViews and the nested title binding. bind checks six ids
 * in order and builds the instance only if all exist. Otherwise it throws a NullPointerException
 * naming the first missing id.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.pribenix.yuntulibrary.R;

public final class ActivityFeedBackBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TitleViewBinding appTitle;

  /**
   * Held as a TextView, and bind casts to that type, so any TextView subclass under btn_commit is
   * accepted.
   */
  @NonNull
  public final TextView btnCommit;

  @NonNull
  public final EditText etFeedback;

  @NonNull
  public final EditText etQq;

  @NonNull
  public final RecyclerView rvImage;

  @NonNull
  public final TextView tvNum;

  private ActivityFeedBackBinding(@NonNull LinearLayout rootView,
      @NonNull TitleViewBinding appTitle, @NonNull TextView btnCommit,
      @NonNull EditText etFeedback, @NonNull EditText etQq, @NonNull RecyclerView rvImage,
      @NonNull TextView tvNum) {
    this.rootView = rootView;
    this.appTitle = appTitle;
    this.btnCommit = btnCommit;
    this.etFeedback = etFeedback;
    this.etQq = etQq;
    this.rvImage = rvImage;
    this.tvNum = tvNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFeedBackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; otherwise addView below is called on it.
   */
  @NonNull
  public static ActivityFeedBackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_feed_back, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups stop at the first null, so once one view is missing the later ids are not checked.
   */
  @NonNull
  public static ActivityFeedBackBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block and is reported by its resource name.
    int id;
    missingId: {
      id = R.id.app_title;
      View appTitle = rootView.findViewById(id);
      if (appTitle == null) {
        break missingId;
      }
      TitleViewBinding binding_appTitle = TitleViewBinding.bind(appTitle);

      id = R.id.btn_commit;
      TextView btnCommit = (TextView) rootView.findViewById(id);
      if (btnCommit == null) {
        break missingId;
      }

      id = R.id.et_feedback;
      EditText etFeedback = (EditText) rootView.findViewById(id);
      if (etFeedback == null) {
        break missingId;
      }

      // Cast to EditText, so a plain TextView under et_qq would throw ClassCastException here
      // rather than the missing-view error.
      id = R.id.et_qq;
      EditText etQq = (EditText) rootView.findViewById(id);
      if (etQq == null) {
        break missingId;
      }

      id = R.id.rv_image;
      RecyclerView rvImage = (RecyclerView) rootView.findViewById(id);
      if (rvImage == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView tvNum = (TextView) rootView.findViewById(id);
      if (tvNum == null) {
        break missingId;
      }

      return new ActivityFeedBackBinding((LinearLayout) rootView, binding_appTitle, btnCommit,
          etFeedback, etQq, rvImage, tvNum);
    }
    // id still holds the failed lookup, for example R.id.rv_image if the image list is absent, and
    // its resource name is added to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
