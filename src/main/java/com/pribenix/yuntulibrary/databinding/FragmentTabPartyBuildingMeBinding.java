/*
 * Binds the fragment_tab_party_building_me layout into sixteen final fields under a RelativeLayout
 * root. It is the same profile screen structure as the tab-me binding, plus a history menu
 * include. inflate builds the tree and calls bind. bind resolves each id in a fixed order and
 * wraps five includes (title, history menu, home menu, library view, filings) in their own binding
 * classes. A single absent id aborts with a NullPointerException naming it, so no partly filled
 * binding is ever returned.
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

public final class FragmentTabPartyBuildingMeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TitleViewBinding appTitle;

  @NonNull
  public final TextView btnSign;

  @NonNull
  public final FrameLayout frameHead;

  /**
   * Bound through HomeTeacherHistoryMenuBinding although the field and its id are named for a
   * history menu; the type is what decides which inner views it exposes.
   */
  @NonNull
  public final HomeTeacherHistoryMenuBinding homeHistoryMenu;

  /**
   * Uses HomePartyBuildingMenuBinding, so the home_menu include here is expected to contain that
   * layout's views, not those of other menu bindings.
   */
  @NonNull
  public final HomePartyBuildingMenuBinding homeMenu;

  @NonNull
  public final ImageView ivHead;

  /**
   * A plain View, not an ImageView, because bind looks it up as View.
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
   * Private so that bind is the only way in; it passes arguments in the same order as the fields,
   * and every field is final and non-null.
   */
  private FragmentTabPartyBuildingMeBinding(@NonNull RelativeLayout rootView,
      @NonNull TitleViewBinding appTitle, @NonNull TextView btnSign,
      @NonNull FrameLayout frameHead, @NonNull HomeTeacherHistoryMenuBinding homeHistoryMenu,
      @NonNull HomePartyBuildingMenuBinding homeMenu, @NonNull ImageView ivHead,
      @NonNull View ivHeadBg, @NonNull ImageView ivUserInfoEdit, @NonNull LinearLayout linMenu,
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
    // Returns the view bind was given; its RelativeLayout type is already enforced by bind's cast.
    return rootView;
  }

  @NonNull
  public static FragmentTabPartyBuildingMeBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and false, so the view is neither attached nor given parent-based layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTabPartyBuildingMeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so the returned view is the layout root. If attachToParent is
    // true, parent cannot be null or addView fails.
    View root = inflater.inflate(R.layout.fragment_tab_party_building_me, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTabPartyBuildingMeBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.app_title;
      View appTitle = rootView.findViewById(id);
      if (appTitle == null) {
        break missingId;
      }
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
      // Each include binding checks its own inner views when bind is called, so a failure inside
      // an include surfaces from that class before this method's own message.
      HomeTeacherHistoryMenuBinding binding_homeHistoryMenu = HomeTeacherHistoryMenuBinding.bind(homeHistoryMenu);

      id = R.id.home_menu;
      View homeMenu = rootView.findViewById(id);
      if (homeMenu == null) {
        break missingId;
      }
      // home_menu is checked after home_history_menu, so when both are absent only the history
      // menu is reported.
      HomePartyBuildingMenuBinding binding_homeMenu = HomePartyBuildingMenuBinding.bind(homeMenu);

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

      // The RelativeLayout cast throws ClassCastException for any other root type, even after
      // every lookup has succeeded.
      return new FragmentTabPartyBuildingMeBinding((RelativeLayout) rootView, binding_appTitle,
          btnSign, frameHead, binding_homeHistoryMenu, binding_homeMenu, ivHead, ivHeadBg,
          ivUserInfoEdit, linMenu, binding_mineLibraryView, rvHead, tvCumulativeListening,
          tvCumulativeSection, tvListeningDuration, tvName, binding_viewFilings);
    }
    // Only a break reaches here, and id still names the failed lookup, which getResourceName turns
    // into text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
