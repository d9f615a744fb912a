/*
 * Binds the activity_listening_history layout. Its root is a LinearLayout with an included title
 * bar, a TextView used as a batch-management button, a MagicIndicator from the magicindicator
 * library and a ViewPager. The inflate overloads inflate the layout and pass its root to bind.
 * bind collects the four children by ID in that order and throws a NullPointerException naming the
 * first one that is absent.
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
import androidx.viewpager.widget.ViewPager;

import com.pribenix.yuntulibrary.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class ActivityListeningHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TitleViewBinding appTitle;

  /**
   * A plain TextView. bind attaches no click handling, so the caller must add it.
   */
  @NonNull
  public final TextView btnBatchManagement;

  /**
   * Third-party tab indicator. bind only finds it; linking it to vpChapter is left to the caller.
   */
  @NonNull
  public final MagicIndicator magicChapter;

  @NonNull
  public final ViewPager vpChapter;

  private ActivityListeningHistoryBinding(@NonNull LinearLayout rootView,
      @NonNull TitleViewBinding appTitle, @NonNull TextView btnBatchManagement,
      @NonNull MagicIndicator magicChapter, @NonNull ViewPager vpChapter) {
    this.rootView = rootView;
    this.appTitle = appTitle;
    this.btnBatchManagement = btnBatchManagement;
    this.magicChapter = magicChapter;
    this.vpChapter = vpChapter;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityListeningHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityListeningHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null for the addView call below.
    View root = inflater.inflate(R.layout.activity_listening_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityListeningHistoryBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes id first, so breaking out leaves the ID of the missing view for the error
    // message after the block.
    missingId: {
      id = R.id.app_title;
      View appTitle = rootView.findViewById(id);
      if (appTitle == null) {
        break missingId;
      }
      // Any lookups inside the included title's own binding run here, before btn_batch_management
      // is checked.
      TitleViewBinding binding_appTitle = TitleViewBinding.bind(appTitle);

      id = R.id.btn_batch_management;
      TextView btnBatchManagement = rootView.findViewById(id);
      if (btnBatchManagement == null) {
        break missingId;
      }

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

      // The root is cast to LinearLayout, so a root of any other type throws ClassCastException.
      return new ActivityListeningHistoryBinding((LinearLayout) rootView, binding_appTitle,
          btnBatchManagement, magicChapter, vpChapter);
    }
    // Only reached by a break. The resource name, for example package:id/vp_chapter, makes the
    // failing ID readable in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
