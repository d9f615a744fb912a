/*
 * Binds the activity_notes_list layout, whose root is a LinearLayout, to three fields: an included
 * title bar, a MagicIndicator and a ViewPager. inflate creates the tree and calls bind. bind finds
 * each ID in order and throws for the first one that is absent.
 */
package com.pribenix.yuntulibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.pribenix.yuntulibrary.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class ActivityNotesListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TitleViewBinding appTitle;

  /**
   * Only looked up here. Nothing in this class links the indicator to vpChapter, so that wiring is
   * left to the caller.
   */
  @NonNull
  public final MagicIndicator magicChapter;

  @NonNull
  public final ViewPager vpChapter;

  private ActivityNotesListBinding(@NonNull LinearLayout rootView,
      @NonNull TitleViewBinding appTitle, @NonNull MagicIndicator magicChapter,
      @NonNull ViewPager vpChapter) {
    this.rootView = rootView;
    this.appTitle = appTitle;
    this.magicChapter = magicChapter;
    this.vpChapter = vpChapter;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNotesListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNotesListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached, with parent used only for layout parameters. Attaching happens
    // below through addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_notes_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNotesListBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so the failure below can name the missing view.
    int id;
    // A break skips the return and reaches the throw with id still set to the failed lookup.
    missingId: {
      id = R.id.app_title;
      View appTitle = rootView.findViewById(id);
      if (appTitle == null) {
        break missingId;
      }
      // The title container is wrapped in its own binding as soon as it is found.
      TitleViewBinding binding_appTitle = TitleViewBinding.bind(appTitle);

      id = R.id.magic_chapter;
      MagicIndicator magicChapter = rootView.findViewById(id);
      if (magicChapter == null) {
        break missingId;
      }

      id = R.id.vp_chapter;
      ViewPager vpChapter = rootView.findViewById(id);
      if (vpChapter == null) {
        break missingId;
      }

      // The cast to LinearLayout runs last, after all three lookups succeed.
      return new ActivityNotesListBinding((LinearLayout) rootView, binding_appTitle, magicChapter,
          vpChapter);
    }
    // For example, if vp_chapter is absent, id holds that ID, and its resource name ends the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
