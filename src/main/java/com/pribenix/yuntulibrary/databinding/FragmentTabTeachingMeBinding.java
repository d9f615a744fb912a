/*
 * Holds typed references to the views of the fragment_tab_teaching_me layout, whose root must be a
 * RelativeLayout. Callers either inflate the layout through an inflate overload or wrap an already
 * inflated tree with bind, and both routes end in bind. bind looks up every required view by ID,
 * wraps the five included sub-layouts in their own binding classes, and only then calls the
 * private constructor. The finished object never changes, so its references stay tied to the one
 * view tree it was built from.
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

public final class FragmentTabTeachingMeBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it with its concrete
   * RelativeLayout type.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Holds a binding object for the included title layout rather than a raw View; bind builds it
   * from the view found under app_title.
   */
  @NonNull
  public final TitleViewBinding appTitle;

  @NonNull
  public final TextView btnSign;

  @NonNull
  public final FrameLayout frameHead;

  @NonNull
  public final HomeTeacherHistoryMenuBinding homeHistoryMenu;

  @NonNull
  public final HomeTeacherMenuBinding homeMenu;

  @NonNull
  public final ImageView ivHead;

  /**
   * Declared as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View ivHeadBg;

  @NonNull
  public final ImageView ivUserInfoEdit;

  @NonNull
  public final LinearLayout linMenu;

  @NonNull
  public final MineLibraryViewBinding mineLibraryView;

  @NonNull
  public final RelativeLayout rvHead;

  @NonNull
  public final TextView tvCumulativeListening;

  @NonNull
  public final TextView tvCumulativeSection;

  @NonNull
  public final TextView tvListeningDuration;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final FilingsViewBinding viewFilings;

  /**
   * Private, so instances come only from bind, after every argument has been found non-null.
   */
  private FragmentTabTeachingMeBinding(@NonNull RelativeLayout rootView,
      @NonNull TitleViewBinding appTitle, @NonNull TextView btnSign, @NonNull FrameLayout frameHead,
      @NonNull HomeTeacherHistoryMenuBinding homeHistoryMenu,
      @NonNull HomeTeacherMenuBinding homeMenu, @NonNull ImageView ivHead, @NonNull View ivHeadBg,
      @NonNull ImageView ivUserInfoEdit, @NonNull LinearLayout linMenu,
      @NonNull MineLibraryViewBinding mineLibraryView, @NonNull RelativeLayout rvHead,
      @NonNull TextView tvCumulativeListening, @NonNull TextView tvCumulativeSection,
      @NonNull TextView tvListeningDuration, @NonNull TextView tvName,
      @NonNull FilingsViewBinding viewFilings) {
    this.rootView = rootView;
    this.appTitle = appTitle;
    this.btnSign = btnSign;
    this.frameHead = frameHead;
    this.homeHistoryMenu = homeHistoryMenu;
    this.homeMenu = homeMenu;
    this.ivHead = ivHead;
    this.ivHeadBg = ivHeadBg;
    this.ivUserInfoEdit = ivUserInfoEdit;
    this.linMenu = linMenu;
    this.mineLibraryView = mineLibraryView;
    this.rvHead = rvHead;
    this.tvCumulativeListening = tvCumulativeListening;
    this.tvCumulativeSection = tvCumulativeSection;
    this.tvListeningDuration = tvListeningDuration;
    this.tvName = tvName;
    this.viewFilings = viewFilings;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and the caller
   * must add it to a hierarchy.
   */
  @NonNull
  public static FragmentTabTeachingMeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTabTeachingMeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToParent is false lets the inflater build layout params from the
    // parent, but keeps the returned view as the layout root, which is what bind needs.
    View root = inflater.inflate(R.layout.fragment_tab_teaching_me, parent, false);
    // A true flag requires a non-null parent. The one-argument inflate always passes false, so its
    // null parent is never used here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTabTeachingMeBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that its last value, the ID whose lookup failed,
    // survives the break and can name the missing view.
    int id;
    // Each lookup leaves this block on the first null, so views are checked in this fixed order
    // and only the first absent one is reported. If both iv_head and tv_name are missing, the
    // error names iv_head.
    missingId: {
      id = R.id.app_title;
      View appTitle = rootView.findViewById(id);
      if (appTitle == null) {
        break missingId;
      }
      // An included layout is wrapped as soon as its container is found, before the later lookups
      // run.
      TitleViewBinding binding_appTitle = TitleViewBinding.bind(appTitle);

      id = R.id.btn_sign;
      TextView btnSign = rootView.findViewById(id);
      if (btnSign == null) {
        break missingId;
      }

      id = R.id.frame_head;
      FrameLayout frameHead = rootView.findViewById(id);
      if (frameHead == null) {
        break missingId;
      }

      id = R.id.home_history_menu;
      View homeHistoryMenu = rootView.findViewById(id);
      if (homeHistoryMenu == null) {
        break missingId;
      }
      HomeTeacherHistoryMenuBinding binding_homeHistoryMenu = HomeTeacherHistoryMenuBinding.bind(homeHistoryMenu);

      id = R.id.home_menu;
      View homeMenu = rootView.findViewById(id);
      if (homeMenu == null) {
        break missingId;
      }
      HomeTeacherMenuBinding binding_homeMenu = HomeTeacherMenuBinding.bind(homeMenu);

      id = R.id.iv_head;
      ImageView ivHead = rootView.findViewById(id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.iv_head_bg;
      View ivHeadBg = rootView.findViewById(id);
      if (ivHeadBg == null) {
        break missingId;
      }

      id = R.id.iv_user_info_edit;
      ImageView ivUserInfoEdit = rootView.findViewById(id);
      if (ivUserInfoEdit == null) {
        break missingId;
      }

      id = R.id.lin_menu;
      LinearLayout linMenu = rootView.findViewById(id);
      if (linMenu == null) {
        break missingId;
      }

      id = R.id.mine_library_view;
      View mineLibraryView = rootView.findViewById(id);
      if (mineLibraryView == null) {
        break missingId;
      }
      MineLibraryViewBinding binding_mineLibraryView = MineLibraryViewBinding.bind(mineLibraryView);

      id = R.id.rv_head;
      RelativeLayout rvHead = rootView.findViewById(id);
      if (rvHead == null) {
        break missingId;
      }

      id = R.id.tv_cumulative_listening;
      TextView tvCumulativeListening = rootView.findViewById(id);
      if (tvCumulativeListening == null) {
        break missingId;
      }

      id = R.id.tv_cumulative_section;
      TextView tvCumulativeSection = rootView.findViewById(id);
      if (tvCumulativeSection == null) {
        break missingId;
      }

      id = R.id.tv_listening_duration;
      TextView tvListeningDuration = rootView.findViewById(id);
      if (tvListeningDuration == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.view_filings;
      View viewFilings = rootView.findViewById(id);
      if (viewFilings == null) {
        break missingId;
      }
      FilingsViewBinding binding_viewFilings = FilingsViewBinding.bind(viewFilings);

      // The cast throws ClassCastException if the supplied root is not a RelativeLayout, even when
      // every ID was found.
      return new FragmentTabTeachingMeBinding((RelativeLayout) rootView, binding_appTitle, btnSign,
          frameHead, binding_homeHistoryMenu, binding_homeMenu, ivHead, ivHeadBg, ivUserInfoEdit,
          linMenu, binding_mineLibraryView, rvHead, tvCumulativeListening, tvCumulativeSection,
          tvListeningDuration, tvName, binding_viewFilings);
    }
    // getResourceName expands the numeric ID into its full package:type/entry name, so a missing
    // btn_sign yields a message ending in id/btn_sign.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
