/*
 * Binds the views of the fragment_tab_me layout into typed, final fields, so callers reach them
 * without repeated lookups. Either inflate overload builds the view tree and passes its root to
 * bind. bind resolves fifteen ids in a fixed order and wraps the four included layouts (title,
 * home menu, library view and filings) in their own binding classes. The first absent id stops the
 * lookup and raises a NullPointerException that names it, so a binding is either complete or never
 * created.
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

public final class FragmentTabMeBinding implements ViewBinding {
  /**
   * Root of the bound tree. It stays private and is exposed only through getRoot, so the
   * ViewBinding contract hands back the same view that bind received.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TitleViewBinding appTitle;

  @NonNull
  public final TextView btnSign;

  @NonNull
  public final FrameLayout frameHead;

  @NonNull
  public final HomeMenuBinding homeMenu;

  @NonNull
  public final ImageView ivHead;

  /**
   * Typed as a plain View because bind looks it up as View, so a caller that needs ImageView
   * methods must cast it itself.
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
   * Private, so instances come only from bind, which has already checked that every argument was
   * found. Each field is assigned once here and never changes.
   */
  private FragmentTabMeBinding(@NonNull RelativeLayout rootView, @NonNull TitleViewBinding appTitle,
      @NonNull TextView btnSign, @NonNull FrameLayout frameHead, @NonNull HomeMenuBinding homeMenu,
      @NonNull ImageView ivHead, @NonNull View ivHeadBg, @NonNull ImageView ivUserInfoEdit,
      @NonNull LinearLayout linMenu, @NonNull MineLibraryViewBinding mineLibraryView,
      @NonNull RelativeLayout rvHead, @NonNull TextView tvCumulativeListening,
      @NonNull TextView tvCumulativeSection, @NonNull TextView tvListeningDuration,
      @NonNull TextView tvName, @NonNull FilingsViewBinding viewFilings) {
    this.rootView = rootView;
    this.appTitle = appTitle;
    this.btnSign = btnSign;
    this.frameHead = frameHead;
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

  @NonNull
  public static FragmentTabMeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null whenever attachToParent is true, because addView is called on it.
   * Passing parent even when not attaching still lets the inflater give the root layout params
   * that suit the parent's type.
   */
  @NonNull
  public static FragmentTabMeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, so the inflater returns the layout's own root
    // rather than the parent, which is what bind needs to search from.
    View root = inflater.inflate(R.layout.fragment_tab_me, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view whose subtree holds the expected ids, not only one from inflate. The lookup
   * order only decides which id gets reported: if btn_sign and tv_name were both absent, the
   * message would name btn_sign, because it is checked first.
   */
  @NonNull
  public static FragmentTabMeBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.app_title;
      View appTitle = rootView.findViewById(id);
      if (appTitle == null) {
        break missingId;
      }
      // The include is found by its include id and handed to its own binding's bind, which checks
      // its inner views and may throw before this method reports anything.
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

      id = R.id.home_menu;
      View homeMenu = rootView.findViewById(id);
      if (homeMenu == null) {
        break missingId;
      }
      HomeMenuBinding binding_homeMenu = HomeMenuBinding.bind(homeMenu);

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

      // The cast throws ClassCastException when the root is not a RelativeLayout, even if every id
      // was found.
      return new FragmentTabMeBinding((RelativeLayout) rootView, binding_appTitle, btnSign,
          frameHead, binding_homeMenu, ivHead, ivHeadBg, ivUserInfoEdit, linMenu,
          binding_mineLibraryView, rvHead, tvCumulativeListening, tvCumulativeSection,
          tvListeningDuration, tvName, binding_viewFilings);
    }
    // Reached only through a break, so id holds the first missing id. getResourceName turns it
    // into a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
