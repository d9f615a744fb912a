/*
 * Maps the activity_search layout, with a LinearLayout root, onto typed fields: an EditText,
 * several containers, three RecyclerViews, a SmartRefreshLayout and text views. Either inflate
 * overload inflates the layout and passes it to bind. bind checks fourteen ids in a fixed order,
 * builds the title's nested binding on the way, and calls the private constructor only when every
 * lookup succeeded. Otherwise it throws a NullPointerException naming the first missing id.
 */
package com.pribenix.yuntulibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.pribenix.yuntulibrary.R;

public final class ActivitySearchBinding implements ViewBinding {
  /**
   * Root cast to LinearLayout in bind and returned by getRoot with that type.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Nested title binding created by TitleViewBinding.bind from the app_title view, not a view
   * itself.
   */
  @NonNull
  public final TitleViewBinding appTitle;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageView ivDeleted;

  @NonNull
  public final LinearLayout linHistory;

  @NonNull
  public final LinearLayout linSearch;

  /**
   * Typed RelativeLayout, unlike the LinearLayout fields beside it, so the view under
   * lin_search_history must be a RelativeLayout or the assignment in bind throws
   * ClassCastException.
   */
  @NonNull
  public final RelativeLayout linSearchHistory;

  @NonNull
  public final LinearLayout linSearchRecommend;

  @NonNull
  public final RecyclerView rvHistory;

  @NonNull
  public final RecyclerView rvHistoryBook;

  @NonNull
  public final RecyclerView rvHistoryRecommend;

  /**
   * Typed as the third-party SmartRefreshLayout; the swipeRefreshLayout view must be that class or
   * a subclass.
   */
  @NonNull
  public final SmartRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TextView tvSearch;

  @NonNull
  public final TextView tvSearchHistory;

  @NonNull
  public final TextView tvType;

  /**
   * Private, so only bind creates instances, and only after every argument has been found.
   */
  private ActivitySearchBinding(@NonNull LinearLayout rootView, @NonNull TitleViewBinding appTitle,
      @NonNull EditText etSearch, @NonNull ImageView ivDeleted, @NonNull LinearLayout linHistory,
      @NonNull LinearLayout linSearch, @NonNull RelativeLayout linSearchHistory,
      @NonNull LinearLayout linSearchRecommend, @NonNull RecyclerView rvHistory,
      @NonNull RecyclerView rvHistoryBook, @NonNull RecyclerView rvHistoryRecommend,
      @NonNull SmartRefreshLayout swipeRefreshLayout, @NonNull TextView tvSearch,
      @NonNull TextView tvSearchHistory, @NonNull TextView tvType) {
    this.rootView = rootView;
    this.appTitle = appTitle;
    this.etSearch = etSearch;
    this.ivDeleted = ivDeleted;
    this.linHistory = linHistory;
    this.linSearch = linSearch;
    this.linSearchHistory = linSearchHistory;
    this.linSearchRecommend = linSearchRecommend;
    this.rvHistory = rvHistory;
    this.rvHistoryBook = rvHistoryBook;
    this.rvHistoryRecommend = rvHistoryRecommend;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tvSearch = tvSearch;
    this.tvSearchHistory = tvSearchHistory;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching; the caller decides where the root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false; the parent, when given, only supplies layout params, and
    // attaching is left to the branch below.
    View root = inflater.inflate(R.layout.activity_search, parent, false);
    // When true, parent must be non-null, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    missingId: {
      // Order matters for error reporting: with both rv_history and tv_type missing, only
      // rv_history is named, because lookups stop at the first null.
      id = R.id.app_title;
      View appTitle = rootView.findViewById(id);
      if (appTitle == null) {
        break missingId;
      }
      // Built before et_search is checked, so anything TitleViewBinding.bind does with the title's
      // inner views happens first.
      TitleViewBinding binding_appTitle = TitleViewBinding.bind(appTitle);

      id = R.id.et_search;
      EditText etSearch = rootView.findViewById(id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.iv_deleted;
      ImageView ivDeleted = rootView.findViewById(id);
      if (ivDeleted == null) {
        break missingId;
      }

      id = R.id.lin_history;
      LinearLayout linHistory = rootView.findViewById(id);
      if (linHistory == null) {
        break missingId;
      }

      id = R.id.lin_search;
      LinearLayout linSearch = rootView.findViewById(id);
      if (linSearch == null) {
        break missingId;
      }

      id = R.id.lin_search_history;
      RelativeLayout linSearchHistory = rootView.findViewById(id);
      if (linSearchHistory == null) {
        break missingId;
      }

      id = R.id.lin_search_recommend;
      LinearLayout linSearchRecommend = rootView.findViewById(id);
      if (linSearchRecommend == null) {
        break missingId;
      }

      // The three RecyclerView lookups use separate ids and hold separate views. findViewById
      // returns the first match, so each id must be unique in the hierarchy to bind the intended
      // view.
      id = R.id.rv_history;
      RecyclerView rvHistory = rootView.findViewById(id);
      if (rvHistory == null) {
        break missingId;
      }

      id = R.id.rv_history_book;
      RecyclerView rvHistoryBook = rootView.findViewById(id);
      if (rvHistoryBook == null) {
        break missingId;
      }

      id = R.id.rv_history_recommend;
      RecyclerView rvHistoryRecommend = rootView.findViewById(id);
      if (rvHistoryRecommend == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      SmartRefreshLayout swipeRefreshLayout = rootView.findViewById(id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.tv_search;
      TextView tvSearch = rootView.findViewById(id);
      if (tvSearch == null) {
        break missingId;
      }

      id = R.id.tv_search_history;
      TextView tvSearchHistory = rootView.findViewById(id);
      if (tvSearchHistory == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = rootView.findViewById(id);
      if (tvType == null) {
        break missingId;
      }

      // All fourteen lookups succeeded; the cast throws ClassCastException if the layout root is
      // not a LinearLayout.
      return new ActivitySearchBinding((LinearLayout) rootView, binding_appTitle, etSearch,
          ivDeleted, linHistory, linSearch, linSearchHistory, linSearchRecommend, rvHistory,
          rvHistoryBook, rvHistoryRecommend, swipeRefreshLayout, tvSearch, tvSearchHistory, tvType);
    }
    // id is the one whose lookup just failed; its full resource name, such as
    // package:id/et_search, becomes part of the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
