/*
 * Binds the children's profile tab layout, whose root is a RelativeLayout, to sixteen typed
 * fields. Four of them are nested bindings for included layouts and the rest are plain views. bind
 * walks the sixteen IDs in a fixed order and wraps each included container in its own binding
 * right after it is found, then passes everything to the private constructor. A single missing ID
 * stops the walk, so callers never see a partly filled object. The failure surfaces as a
 * NullPointerException that carries that ID's resource name.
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

public final class FragmentTabChildrenMeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TitleViewBinding appTitle;

  @NonNull
  public final TextView btnSign;

  @NonNull
  public final FrameLayout frameHead;

  @NonNull
  public final HomeTeacherHistoryMenuBinding homeHistoryMenu;

  @NonNull
  public final HomeChildrenMenuBinding homeMenu;

  @NonNull
  public final ImageView ivHead;

  /**
   * Held as a plain View, so any view class found under iv_head_bg is accepted here without a
   * narrower cast.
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

  /**
   * 备案
   */
  @NonNull
  public final FilingsViewBinding viewFilings;

  /**
   * The constructor only stores references. bind has already confirmed that every argument is
   * non-null before calling it, and it is the only place that calls it.
   */
  private FragmentTabChildrenMeBinding(@NonNull RelativeLayout rootView,
      @NonNull TitleViewBinding appTitle, @NonNull TextView btnSign,
      @NonNull FrameLayout frameHead, @NonNull HomeTeacherHistoryMenuBinding homeHistoryMenu,
      @NonNull HomeChildrenMenuBinding homeMenu, @NonNull ImageView ivHead,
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
    return rootView;
  }

  @NonNull
  public static FragmentTabChildrenMeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTabChildrenMeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout root for bind, while a non-null parent
    // can still supply layout params. If attachToParent is true, parent must not be null, because
    // addView is called on it afterwards.
    View root = inflater.inflate(R.layout.fragment_tab_children_me, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTabChildrenMeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The labeled block lets every one of the sixteen lookups share one failure path. Each step
    // stores its ID in id before searching, so breaking out at any point leaves id on exactly the
    // view that was not found, and later IDs are never checked.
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

      // home_history_menu, home_menu, mine_library_view and view_filings are included layouts.
      // Each container is found and then wrapped by its binding class's bind before the next ID is
      // searched. Any exception from such a call propagates out of this method at that point.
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
      HomeChildrenMenuBinding binding_homeMenu = HomeChildrenMenuBinding.bind(homeMenu);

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

      // findViewById is generic, so the assignment to RelativeLayout casts the result. A view of
      // another class under rv_head throws ClassCastException here rather than taking the null
      // break.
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

      // The arguments follow the constructor's parameter order. The rootView cast requires bind to
      // be given a RelativeLayout root, or it throws ClassCastException after all lookups succeed.
      return new FragmentTabChildrenMeBinding((RelativeLayout) rootView, binding_appTitle, btnSign,
          frameHead, binding_homeHistoryMenu, binding_homeMenu, ivHead, ivHeadBg, ivUserInfoEdit,
          linMenu, binding_mineLibraryView, rvHead, tvCumulativeListening, tvCumulativeSection,
          tvListeningDuration, tvName, binding_viewFilings);
    }
    // For example, if every ID up to tv_name is found but view_filings is missing, id still holds
    // the view_filings ID. This line resolves it to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
