/*
 * Wraps the rank-details layout, exposing its title include, background image, tab indicator, two
 * text views and pager as typed fields. inflate builds R.layout.activity_rank_details and passes
 * the root to bind. bind resolves six ids in a fixed order and throws a NullPointerException
 * naming the first one it cannot find, so a returned holder has no null fields.
 */
package com.pribenix.yuntulibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.pribenix.yuntulibrary.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class ActivityRankDetailsBinding implements ViewBinding {
  /**
   * Top view of the layout. bind casts the given root to RelativeLayout, which throws
   * ClassCastException for any other root class.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TitleViewBinding appTitle;

  @NonNull
  public final ImageView ivBg;

  /**
   * Tab indicator from the magicindicator library, kept next to the pager field so callers can
   * wire the two together.
   */
  @NonNull
  public final MagicIndicator magicChapter;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final ViewPager vpChapter;

  /**
   * Only bind calls this, after all six lookups succeed.
   */
  private ActivityRankDetailsBinding(@NonNull RelativeLayout rootView,
      @NonNull TitleViewBinding appTitle, @NonNull ImageView ivBg,
      @NonNull MagicIndicator magicChapter, @NonNull TextView tvDescription,
      @NonNull TextView tvName, @NonNull ViewPager vpChapter) {
    this.rootView = rootView;
    this.appTitle = appTitle;
    this.ivBg = ivBg;
    this.magicChapter = magicChapter;
    this.tvDescription = tvDescription;
    this.tvName = tvName;
    this.vpChapter = vpChapter;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRankDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the root gets no parent-derived LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRankDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as this layout's root rather than the parent.
    // Attaching, if requested, happens below.
    View root = inflater.inflate(R.layout.activity_rank_details, parent, false);
    if (attachToParent) {
      // parent must not be null here, or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRankDetailsBinding bind(@NonNull View rootView) {
    // Reassigned before each search, so after a break it identifies the view that was missing.
    int id;
    missingId: {
      id = R.id.app_title;
      View appTitle = rootView.findViewById(id);
      if (appTitle == null) {
        break missingId;
      }
      TitleViewBinding binding_appTitle = TitleViewBinding.bind(appTitle);

      id = R.id.iv_bg;
      ImageView ivBg = rootView.findViewById(id);
      if (ivBg == null) {
        break missingId;
      }

      // Checked in this order: if magic_chapter and vp_chapter were both absent, magic_chapter
      // would be the one reported.
      id = R.id.magic_chapter;
      MagicIndicator magicChapter = rootView.findViewById(id);
      if (magicChapter == null) {
        break missingId;
      }

      id = R.id.tv_description;
      TextView tvDescription = rootView.findViewById(id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.vp_chapter;
      ViewPager vpChapter = rootView.findViewById(id);
      if (vpChapter == null) {
        break missingId;
      }

      return new ActivityRankDetailsBinding((RelativeLayout) rootView, binding_appTitle, ivBg,
          magicChapter, tvDescription, tvName, vpChapter);
    }
    // Turns the integer id into a resource name such as com.pribenix.yuntulibrary:id/tv_name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
