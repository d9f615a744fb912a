/*
 * Binds the show_text_more layout, a LinearLayout root holding two TextViews, content and
 * hideShow. Both inflate methods funnel into bind, which finds each child by ID, and the private
 * constructor receives only views that were found.
 */
package com.pribenix.yuntulibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pribenix.yuntulibrary.R;

public final class ShowTextMoreBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView content;

  @NonNull
  public final TextView hideShow;

  private ShowTextMoreBinding(@NonNull LinearLayout rootView, @NonNull TextView content,
      @NonNull TextView hideShow) {
    this.rootView = rootView;
    this.content = content;
    this.hideShow = hideShow;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShowTextMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShowTextMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so that the inflated root, not the parent, is returned and
    // bound. Adding the root to the parent happens separately, which requires a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.show_text_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShowTextMoreBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // id tracks the current lookup so that the code after the block can report which view was
      // absent.
      id = R.id.content;
      TextView content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = R.id.hide_show;
      TextView hideShow = rootView.findViewById(id);
      if (hideShow == null) {
        break missingId;
      }

      // Throws ClassCastException when the root passed to bind is not a LinearLayout.
      return new ShowTextMoreBinding((LinearLayout) rootView, content, hideShow);
    }
    // Reached only through a break, so id is the first of the two IDs whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
