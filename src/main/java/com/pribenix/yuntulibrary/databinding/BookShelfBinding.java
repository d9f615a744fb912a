/*
 * Holds the root RelativeLayout of the book_shelf layout in final fields, together with its two
 * action labels, search field, search icon and search container, the shelf list and the
 * pull-to-refresh wrapper. Either inflate overload builds that tree and passes it to bind. bind
 * finds the seven children by ID in the listed order and stops at the first missing one with a
 * NullPointerException naming it. Otherwise it builds the instance through the private
 * constructor.
 */
package com.pribenix.yuntulibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.pribenix.yuntulibrary.R;

public final class BookShelfBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btnAddBook;

  @NonNull
  public final TextView btnBatchManagement;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageView ivSearchIcon;

  @NonNull
  public final RelativeLayout rlSearch;

  @NonNull
  public final RecyclerView rvBookShelf;

  /**
   * A SmartRefreshLayout from the SmartRefreshLayout library, not a platform widget; the cast in
   * bind needs the view under R.id.swipeRefreshLayout to be of this type.
   */
  @NonNull
  public final SmartRefreshLayout swipeRefreshLayout;

  private BookShelfBinding(@NonNull RelativeLayout rootView, @NonNull TextView btnAddBook,
      @NonNull TextView btnBatchManagement, @NonNull EditText etSearch,
      @NonNull ImageView ivSearchIcon, @NonNull RelativeLayout rlSearch,
      @NonNull RecyclerView rvBookShelf, @NonNull SmartRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.btnAddBook = btnAddBook;
    this.btnBatchManagement = btnBatchManagement;
    this.etSearch = etSearch;
    this.ivSearchIcon = ivSearchIcon;
    this.rlSearch = rlSearch;
    this.rvBookShelf = rvBookShelf;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  /**
   * Narrows the return type of ViewBinding.getRoot to RelativeLayout, so callers can use
   * layout-specific methods without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BookShelfBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BookShelfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.book_shelf, parent, false);
    // Precondition: parent must be non-null when this is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BookShelfBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first one missing is reported by its ID.
    int id;
    missingId: {
      id = R.id.btn_add_book;
      // The name starts with btn, but the lookup casts to TextView, so a Button in the layout
      // would also pass, being a TextView subclass.
      TextView btnAddBook = (TextView) rootView.findViewById(id);
      if (btnAddBook == null) {
        break missingId;
      }

      id = R.id.btn_batch_management;
      TextView btnBatchManagement = (TextView) rootView.findViewById(id);
      if (btnBatchManagement == null) {
        break missingId;
      }

      id = R.id.et_search;
      EditText etSearch = (EditText) rootView.findViewById(id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.iv_search_icon;
      ImageView ivSearchIcon = (ImageView) rootView.findViewById(id);
      if (ivSearchIcon == null) {
        break missingId;
      }

      id = R.id.rl_search;
      RelativeLayout rlSearch = (RelativeLayout) rootView.findViewById(id);
      if (rlSearch == null) {
        break missingId;
      }

      id = R.id.rv_book_shelf;
      RecyclerView rvBookShelf = (RecyclerView) rootView.findViewById(id);
      if (rvBookShelf == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      SmartRefreshLayout swipeRefreshLayout = (SmartRefreshLayout) rootView.findViewById(id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      return new BookShelfBinding((RelativeLayout) rootView, btnAddBook, btnBatchManagement,
          etSearch, ivSearchIcon, rlSearch, rvBookShelf, swipeRefreshLayout);
    }
    // getResourceName turns the numeric ID back into its package:type/name form for the message,
    // for example ending in id/rv_book_shelf if the list is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
