/*
 * Gives typed access to the views of the activity_recommended_tweets layout, whose root must be a
 * RelativeLayout. Either inflate overload inflates the layout and passes the root to bind. bind
 * looks up six required ids in turn and builds the instance only when all are present; otherwise
 * it throws a NullPointerException naming the first missing id.
 */
package com.pribenix.yuntulibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.pribenix.yuntulibrary.R;

public final class ActivityRecommendedTweetsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Nested binding for the included title view, built by TitleViewBinding.bind inside bind, not a
   * view itself.
   */
  @NonNull
  public final TitleViewBinding appTitle;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final RecyclerView rvRecommend;

  /**
   * Typed as the third-party SmartRefreshLayout, so the view under swipeRefreshLayout must be that
   * class or a subclass, or bind fails with ClassCastException.
   */
  @NonNull
  public final SmartRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvName;

  /**
   * Only bind calls this, after each argument has been checked for null.
   */
  private ActivityRecommendedTweetsBinding(@NonNull RelativeLayout rootView,
      @NonNull TitleViewBinding appTitle, @NonNull ImageView ivCover,
      @NonNull RecyclerView rvRecommend, @NonNull SmartRefreshLayout swipeRefreshLayout,
      @NonNull TextView tvDescription, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.appTitle = appTitle;
    this.ivCover = ivCover;
    this.rvRecommend = rvRecommend;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tvDescription = tvDescription;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRecommendedTweetsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRecommendedTweetsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; the parent only supplies layout params, and the addView
    // below does any attaching.
    View root = inflater.inflate(R.layout.activity_recommended_tweets, parent, false);
    // A null parent combined with attachToParent true throws a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRecommendedTweetsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    missingId: {
      // Lookups run in this fixed order, and the first null stops them, so later ids are never
      // checked on a failing layout.
      id = R.id.app_title;
      View appTitle = rootView.findViewById(id);
      if (appTitle == null) {
        break missingId;
      }
      TitleViewBinding binding_appTitle = TitleViewBinding.bind(appTitle);

      id = R.id.iv_cover;
      ImageView ivCover = rootView.findViewById(id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.rv_recommend;
      RecyclerView rvRecommend = rootView.findViewById(id);
      if (rvRecommend == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      SmartRefreshLayout swipeRefreshLayout = rootView.findViewById(id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.tv_description;
      TextView tvDescription = rootView.findViewById(id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      // All six lookups succeeded; a root that is not a RelativeLayout throws ClassCastException
      // here.
      return new ActivityRecommendedTweetsBinding((RelativeLayout) rootView, binding_appTitle,
          ivCover, rvRecommend, swipeRefreshLayout, tvDescription, tvName);
    }
    // id is the one whose lookup just failed, and its resource name, such as package:id/tv_name,
    // goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
