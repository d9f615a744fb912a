/*
 * Binds the fragment_chapter_comment layout: a LinearLayout root with a mine_comment subview, a
 * rv_comment RecyclerView, a SmartRefreshLayout and a tv_comment TextView. inflate expands the
 * layout and hands the root to bind. bind finds the four IDs in order and throws a
 * NullPointerException naming the first one not found. The mine_comment view is wrapped by
 * BookCommentMineItemBinding.bind, and that nested binding is what the mineComment field exposes.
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

public final class FragmentChapterCommentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Nested binding over the mine_comment view; its children are reached through this object rather
   * than through fields here.
   */
  @NonNull
  public final BookCommentMineItemBinding mineComment;

  @NonNull
  public final RecyclerView rvComment;

  @NonNull
  public final SmartRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TextView tvComment;

  private FragmentChapterCommentBinding(@NonNull LinearLayout rootView,
      @NonNull BookCommentMineItemBinding mineComment, @NonNull RecyclerView rvComment,
      @NonNull SmartRefreshLayout swipeRefreshLayout, @NonNull TextView tvComment) {
    this.rootView = rootView;
    this.mineComment = mineComment;
    this.rvComment = rvComment;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tvComment = tvComment;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChapterCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChapterCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_chapter_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChapterCommentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.mine_comment;
      // Read as a plain View; typed access comes from the nested binding created just below.
      View mineComment = rootView.findViewById(id);
      if (mineComment == null) {
        break missingId;
      }
      // This is built before rv_comment is checked, so an exception from the nested bind leaves
      // the later IDs unexamined.
      BookCommentMineItemBinding binding_mineComment = BookCommentMineItemBinding.bind(mineComment);

      id = R.id.rv_comment;
      RecyclerView rvComment = (RecyclerView) rootView.findViewById(id);
      if (rvComment == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      // A different widget type under this ID gives ClassCastException rather than the
      // missing-view NullPointerException.
      SmartRefreshLayout swipeRefreshLayout = (SmartRefreshLayout) rootView.findViewById(id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.tv_comment;
      TextView tvComment = (TextView) rootView.findViewById(id);
      if (tvComment == null) {
        break missingId;
      }

      // The root cast requires the layout's top view to be a LinearLayout, checked only after all
      // four lookups succeed.
      return new FragmentChapterCommentBinding((LinearLayout) rootView, binding_mineComment,
          rvComment, swipeRefreshLayout, tvComment);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
