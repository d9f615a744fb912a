/*
 * Gives typed access to the two text views of the guide_item layout, whose root must be a
 * LinearLayout. inflate creates the layout and hands its root to bind, which finds both views by
 * ID or throws a NullPointerException naming the first one that is absent.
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

public final class GuideItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvGuideDescription;

  @NonNull
  public final TextView tvGuideTitle;

  private GuideItemBinding(@NonNull LinearLayout rootView, @NonNull TextView tvGuideDescription,
      @NonNull TextView tvGuideTitle) {
    this.rootView = rootView;
    this.tvGuideDescription = tvGuideDescription;
    this.tvGuideTitle = tvGuideTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GuideItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GuideItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here, and attachment happens below. If attachToParent
    // is true, parent must not be null.
    View root = inflater.inflate(R.layout.guide_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GuideItemBinding bind(@NonNull View rootView) {
    int id;
    // The description is looked up before the title, so when both are missing the error names
    // tv_guide_description.
    missingId: {
      id = R.id.tv_guide_description;
      TextView tvGuideDescription = rootView.findViewById(id);
      if (tvGuideDescription == null) {
        break missingId;
      }

      id = R.id.tv_guide_title;
      TextView tvGuideTitle = rootView.findViewById(id);
      if (tvGuideTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the root passed in is not a LinearLayout.
      return new GuideItemBinding((LinearLayout) rootView, tvGuideDescription, tvGuideTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
