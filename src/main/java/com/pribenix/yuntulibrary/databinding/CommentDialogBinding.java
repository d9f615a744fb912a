/*
 * Binds the comment_dialog layout: a RelativeLayout root holding an EditText, an ImageView, a
 * RatingBar, a nested RelativeLayout and three TextViews, each in a public final field. inflate
 * builds the tree and hands the root to bind. bind resolves all seven children by ID in a fixed
 * order and returns a binding only when each is present. Otherwise it throws a
 * NullPointerException with the resource name of the first missing view.
 */
package com.pribenix.yuntulibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pribenix.yuntulibrary.R;

/**
 * Instances exist only through bind, so every public field is guaranteed non-null once
 * constructed.
 */
public final class CommentDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText etComment;

  @NonNull
  public final ImageView ivEmoji;

  @NonNull
  public final RatingBar ratingbar;

  /**
   * A RelativeLayout despite the rv prefix; it is a container, not a list widget.
   */
  @NonNull
  public final RelativeLayout rvComment;

  @NonNull
  public final TextView tvComment;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvSend;

  private CommentDialogBinding(@NonNull RelativeLayout rootView, @NonNull EditText etComment,
      @NonNull ImageView ivEmoji, @NonNull RatingBar ratingbar,
      @NonNull RelativeLayout rvComment, @NonNull TextView tvComment, @NonNull TextView tvNum,
      @NonNull TextView tvSend) {
    this.rootView = rootView;
    this.etComment = etComment;
    this.ivEmoji = ivEmoji;
    this.ratingbar = ratingbar;
    this.rvComment = rvComment;
    this.tvComment = tvComment;
    this.tvNum = tvNum;
    this.tvSend = tvSend;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommentDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root's XML layout parameters are not
    // resolved against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommentDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachment off returns the RelativeLayout root rather than the parent; bind
    // depends on receiving that root.
    View root = inflater.inflate(R.layout.comment_dialog, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, since addView is invoked on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommentDialogBinding bind(@NonNull View rootView) {
    // Set before each findViewById call so that, on break, it names the view that was not found.
    int id;
    missingId: {
      // Order matters for reporting: with several views missing, the exception names whichever
      // comes first here.
      id = R.id.et_comment;
      EditText etComment = rootView.findViewById(id);
      if (etComment == null) {
        break missingId;
      }

      id = R.id.iv_emoji;
      ImageView ivEmoji = rootView.findViewById(id);
      if (ivEmoji == null) {
        break missingId;
      }

      id = R.id.ratingbar;
      RatingBar ratingbar = rootView.findViewById(id);
      if (ratingbar == null) {
        break missingId;
      }

      id = R.id.rv_comment;
      RelativeLayout rvComment = rootView.findViewById(id);
      if (rvComment == null) {
        break missingId;
      }

      id = R.id.tv_comment;
      TextView tvComment = rootView.findViewById(id);
      if (tvComment == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView tvNum = rootView.findViewById(id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tv_send;
      TextView tvSend = rootView.findViewById(id);
      if (tvSend == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only after all seven lookups pass. Any other root type
      // throws ClassCastException.
      return new CommentDialogBinding((RelativeLayout) rootView, etComment, ivEmoji, ratingbar,
          rvComment, tvComment, tvNum, tvSend);
    }
    // getResourceName maps the numeric id to its package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
