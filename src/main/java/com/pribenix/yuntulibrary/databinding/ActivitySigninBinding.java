/*
 * Binds the sign-in screen layout to typed view references, so callers avoid repeated lookups. A
 * caller either uses inflate, which creates the layout and hands its root to bind, or passes an
 * already inflated root straight to bind. bind resolves each required child by id in a fixed order
 * and stops at the first absent one by throwing, so a constructed binding always holds every
 * reference. The included title layout is kept as its own nested binding.
 */
package com.pribenix.yuntulibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pribenix.yuntulibrary.R;

public final class ActivitySigninBinding implements ViewBinding {
  /**
   * Backs getRoot. The constructor receives the same root object for this field and for the public
   * rootView field.
   */
  @NonNull
  private final RelativeLayout rootView_;

  @NonNull
  public final TitleViewBinding appTitle;

  @NonNull
  public final FrameLayout flContent;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final ImageView ivLast;

  @NonNull
  public final ImageView ivNext;

  @NonNull
  public final ImageView ivSingIcon;

  @NonNull
  public final LinearLayout linDay;

  /**
   * This field is not looked up by id. bind fills it with the root view itself after casting it,
   * so it is identical to what getRoot returns.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDay;

  @NonNull
  public final TextView tvState;

  @NonNull
  public final View view;

  /**
   * The constructor is private, so bind is the only way to build an instance, and every reference
   * it receives has already been null-checked.
   */
  private ActivitySigninBinding(@NonNull RelativeLayout rootView_,
      @NonNull TitleViewBinding appTitle, @NonNull FrameLayout flContent,
      @NonNull FrameLayout frameLayout, @NonNull ImageView ivLast, @NonNull ImageView ivNext,
      @NonNull ImageView ivSingIcon, @NonNull LinearLayout linDay,
      @NonNull RelativeLayout rootView, @NonNull TextView tvDate, @NonNull TextView tvDay,
      @NonNull TextView tvState, @NonNull View view) {
    this.rootView_ = rootView_;
    this.appTitle = appTitle;
    this.flContent = flContent;
    this.frameLayout = frameLayout;
    this.ivLast = ivLast;
    this.ivNext = ivNext;
    this.ivSingIcon = ivSingIcon;
    this.linDay = linDay;
    this.rootView = rootView;
    this.tvDate = tvDate;
    this.tvDay = tvDay;
    this.tvState = tvState;
    this.view = view;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static ActivitySigninBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When parent is given, it supplies layout parameters for the inflated root. If attachToParent
   * is true, parent must not be null, or the addView call fails.
   */
  @NonNull
  public static ActivitySigninBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false, so the returned view is the layout root rather than
    // parent; bind needs the root for its cast.
    View root = inflater.inflate(R.layout.activity_signin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySigninBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Any lookup that finds nothing breaks out of this block with id still set to that child's id,
    // which skips the constructor call below.
    missingId: {
      id = R.id.app_title;
      View appTitle = rootView.findViewById(id);
      if (appTitle == null) {
        break missingId;
      }
      TitleViewBinding binding_appTitle = TitleViewBinding.bind(appTitle);

      id = R.id.fl_content;
      FrameLayout flContent = rootView.findViewById(id);
      if (flContent == null) {
        break missingId;
      }

      id = R.id.frameLayout;
      FrameLayout frameLayout = rootView.findViewById(id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.iv_last;
      ImageView ivLast = rootView.findViewById(id);
      if (ivLast == null) {
        break missingId;
      }

      id = R.id.iv_next;
      ImageView ivNext = rootView.findViewById(id);
      if (ivNext == null) {
        break missingId;
      }

      id = R.id.iv_sing_icon;
      ImageView ivSingIcon = rootView.findViewById(id);
      if (ivSingIcon == null) {
        break missingId;
      }

      id = R.id.lin_day;
      LinearLayout linDay = rootView.findViewById(id);
      if (linDay == null) {
        break missingId;
      }

      // The cast runs before the tv_date, tv_day, tv_state and view lookups. A root that is not a
      // RelativeLayout throws ClassCastException here, before those checks happen.
      RelativeLayout rootView_ = (RelativeLayout) rootView;

      id = R.id.tv_date;
      TextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_day;
      TextView tvDay = rootView.findViewById(id);
      if (tvDay == null) {
        break missingId;
      }

      id = R.id.tv_state;
      TextView tvState = rootView.findViewById(id);
      if (tvState == null) {
        break missingId;
      }

      id = R.id.view;
      View view = rootView.findViewById(id);
      if (view == null) {
        break missingId;
      }

      return new ActivitySigninBinding((RelativeLayout) rootView, binding_appTitle, flContent,
          frameLayout, ivLast, ivNext, ivSingIcon, linDay, rootView_, tvDate, tvDay, tvState, view);
    }
    // Example: if tv_date is absent, every earlier lookup succeeded and id equals R.id.tv_date.
    // The message then ends with that resource name in package:id/tv_date form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
