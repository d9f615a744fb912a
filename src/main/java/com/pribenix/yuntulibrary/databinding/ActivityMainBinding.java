/*
 * Wraps the activity_main layout so its main-screen views are reached through typed final fields
 * instead of repeated lookups. Callers either use an inflate method, which builds the view tree
 * and hands it to bind, or call bind on a tree built elsewhere. bind looks up each required ID in
 * turn and builds the instance only when every view is found. The first missing view ends the
 * search with an exception that names it. Every field is set once in the private constructor.
 */
package com.pribenix.yuntulibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.navigation.NavigationView;
import com.pribenix.yuntulibrary.R;
import com.pribenix.yuntulibrary.ui.weight.TabButton;
import com.pribenix.yuntulibrary.ui.weight.playeranim.PlayerAnimView;

public final class ActivityMainBinding implements ViewBinding {
  /**
   * Returned by getRoot, and the same object as the public rootView field, because bind passes one
   * cast reference for both.
   */
  @NonNull
  private final RelativeLayout rootView_;

  @NonNull
  public final NavigationView bottom;

  @NonNull
  public final FrameLayout flMain;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final ImageView ivState;

  @NonNull
  public final PlayerAnimView paView;

  @NonNull
  public final TabButton rbTabBookShelf;

  @NonNull
  public final TabButton rbTabBookStore;

  @NonNull
  public final TabButton rbTabClass;

  @NonNull
  public final TabButton rbTabMe;

  @NonNull
  public final ImageView rbTabPlay;

  /**
   * Not looked up by ID: bind fills it with the root view passed in, so it is identical to
   * rootView_.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final LinearLayout tabGroup;

  /**
   * Private so that instances come only from bind, after every argument has been found.
   */
  private ActivityMainBinding(@NonNull RelativeLayout rootView_, @NonNull NavigationView bottom,
      @NonNull FrameLayout flMain, @NonNull FrameLayout frameLayout, @NonNull ImageView ivState,
      @NonNull PlayerAnimView paView, @NonNull TabButton rbTabBookShelf,
      @NonNull TabButton rbTabBookStore, @NonNull TabButton rbTabClass, @NonNull TabButton rbTabMe,
      @NonNull ImageView rbTabPlay, @NonNull RelativeLayout rootView,
      @NonNull LinearLayout tabGroup) {
    this.rootView_ = rootView_;
    this.bottom = bottom;
    this.flMain = flMain;
    this.frameLayout = frameLayout;
    this.ivState = ivState;
    this.paView = paView;
    this.rbTabBookShelf = rbTabBookShelf;
    this.rbTabBookStore = rbTabBookStore;
    this.rbTabClass = rbTabClass;
    this.rbTabMe = rbTabMe;
    this.rbTabPlay = rbTabPlay;
    this.rootView = rootView;
    this.tabGroup = tabGroup;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView_;
  }

  /**
   * Same as inflate(inflater, null, false): the root is built standalone and attached to nothing.
   */
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached, so the result is the layout's own root and not the
    // parent. The parent is still passed so the root's layout parameters are generated for it.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so the failure below can name the missing view.
    int id;
    // A break jumps past the return to the throw, with id still holding the failed lookup. For
    // example, if fl_main is absent, the search stops there and the later views are never looked
    // up.
    missingId: {
      id = R.id.bottom;
      NavigationView bottom = rootView.findViewById(id);
      if (bottom == null) {
        break missingId;
      }

      id = R.id.fl_main;
      FrameLayout flMain = rootView.findViewById(id);
      if (flMain == null) {
        break missingId;
      }

      id = R.id.frame_layout;
      FrameLayout frameLayout = rootView.findViewById(id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.iv_state;
      ImageView ivState = rootView.findViewById(id);
      if (ivState == null) {
        break missingId;
      }

      id = R.id.pa_view;
      PlayerAnimView paView = rootView.findViewById(id);
      if (paView == null) {
        break missingId;
      }

      id = R.id.rb_tab_book_shelf;
      TabButton rbTabBookShelf = rootView.findViewById(id);
      if (rbTabBookShelf == null) {
        break missingId;
      }

      id = R.id.rb_tab_book_store;
      TabButton rbTabBookStore = rootView.findViewById(id);
      if (rbTabBookStore == null) {
        break missingId;
      }

      id = R.id.rb_tab_class;
      TabButton rbTabClass = rootView.findViewById(id);
      if (rbTabClass == null) {
        break missingId;
      }

      id = R.id.rb_tab_me;
      TabButton rbTabMe = rootView.findViewById(id);
      if (rbTabMe == null) {
        break missingId;
      }

      id = R.id.rb_tab_play;
      ImageView rbTabPlay = rootView.findViewById(id);
      if (rbTabPlay == null) {
        break missingId;
      }

      // The root is cast here rather than looked up. A root that is not a RelativeLayout throws
      // ClassCastException before tab_group is checked.
      RelativeLayout rootView_ = (RelativeLayout) rootView;

      id = R.id.tab_group;
      LinearLayout tabGroup = rootView.findViewById(id);
      if (tabGroup == null) {
        break missingId;
      }

      return new ActivityMainBinding(rootView_, bottom, flMain, frameLayout,
          ivState, paView, rbTabBookShelf, rbTabBookStore, rbTabClass, rbTabMe, rbTabPlay,
          rootView_, tabGroup);
    }
    // getResourceName turns the numeric ID back into its resource name, so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
