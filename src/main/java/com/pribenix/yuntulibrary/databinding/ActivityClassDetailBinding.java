/*
 * Binds the activity_class_detail layout, which has a LinearLayout root, to typed fields. bind
 * looks up six ids in order, starting with the nested title binding. It creates the instance only
 * when all six are present; otherwise it throws a NullPointerException naming the first missing
 * id.
 */
package com.pribenix.yuntulibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.pribenix.yuntulibrary.R;

public final class ActivityClassDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TitleViewBinding appTitle;

  /**
   * bind casts this view to LinearLayout, so the view under frameLayout must be a LinearLayout or
   * bind fails with ClassCastException.
   */
  @NonNull
  public final LinearLayout frameLayout;

  @NonNull
  public final RecyclerView rvClass;

  @NonNull
  public final SmartRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TextView tvHead;

  @NonNull
  public final TextView tvNum;

  private ActivityClassDetailBinding(@NonNull LinearLayout rootView,
      @NonNull TitleViewBinding appTitle, @NonNull LinearLayout frameLayout,
      @NonNull RecyclerView rvClass, @NonNull SmartRefreshLayout swipeRefreshLayout,
      @NonNull TextView tvHead, @NonNull TextView tvNum) {
    this.rootView = rootView;
    this.appTitle = appTitle;
    this.frameLayout = frameLayout;
    this.rvClass = rvClass;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tvHead = tvHead;
    this.tvNum = tvNum;
  }

  /**
   * Returns the same LinearLayout that bind received as rootView.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityClassDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must not be null. The root is attached with addView after
   * inflation, not by the inflater.
   */
  @NonNull
  public static ActivityClassDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_class_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each step sets id first. A break leaves id at the failed lookup, and the code after the block
   * turns it into a resource name.
   */
  @NonNull
  public static ActivityClassDetailBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block and is reported by its resource name.
    int id;
    missingId: {
      id = R.id.app_title;
      View appTitle = rootView.findViewById(id);
      if (appTitle == null) {
        break missingId;
      }
      TitleViewBinding binding_appTitle = TitleViewBinding.bind(appTitle);

      id = R.id.frameLayout;
      LinearLayout frameLayout = (LinearLayout) rootView.findViewById(id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.rv_class;
      RecyclerView rvClass = (RecyclerView) rootView.findViewById(id);
      if (rvClass == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      SmartRefreshLayout swipeRefreshLayout = (SmartRefreshLayout) rootView.findViewById(id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.tv_head;
      TextView tvHead = (TextView) rootView.findViewById(id);
      if (tvHead == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView tvNum = (TextView) rootView.findViewById(id);
      if (tvNum == null) {
        break missingId;
      }

      // Example: a tree with all six ids and a LinearLayout root reaches this line. If tv_num is
      // missing, the code breaks out instead and reports tv_num.
      return new ActivityClassDetailBinding((LinearLayout) rootView, binding_appTitle, frameLayout,
          rvClass, swipeRefreshLayout, tvHead, tvNum);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
