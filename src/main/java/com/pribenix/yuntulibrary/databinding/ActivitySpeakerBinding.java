/*
 * Gives the speaker list screen typed access to its title bar, a background container, a
 * RecyclerView wrapped in a SmartRefreshLayout, and two text labels. inflate builds the layout
 * from resources and passes the root to bind. bind checks each child in turn and either returns a
 * complete binding or throws, naming the first missing id.
 */
package com.pribenix.yuntulibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.pribenix.yuntulibrary.R;

public final class ActivitySpeakerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TitleViewBinding appTitle;

  @NonNull
  public final LinearLayout linBg;

  @NonNull
  public final RecyclerView rvSpeaker;

  @NonNull
  public final SmartRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TextView tvSpeaker;

  @NonNull
  public final TextView tvSpeakerTip;

  /**
   * Reached only from bind, after all six child references were found, so none of the fields is
   * ever null.
   */
  private ActivitySpeakerBinding(@NonNull RelativeLayout rootView, @NonNull TitleViewBinding appTitle,
      @NonNull LinearLayout linBg, @NonNull RecyclerView rvSpeaker,
      @NonNull SmartRefreshLayout swipeRefreshLayout, @NonNull TextView tvSpeaker,
      @NonNull TextView tvSpeakerTip) {
    this.rootView = rootView;
    this.appTitle = appTitle;
    this.linBg = linBg;
    this.rvSpeaker = rvSpeaker;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tvSpeaker = tvSpeaker;
    this.tvSpeakerTip = tvSpeakerTip;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySpeakerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySpeakerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach off lets the inflater use the parent's layout parameters while
    // still returning the layout root itself.
    View root = inflater.inflate(R.layout.activity_speaker, parent, false);
    // When attachToParent is true, the root is added as the parent's last child. A null parent
    // throws at this point.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySpeakerBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.app_title;
      View appTitle = rootView.findViewById(id);
      if (appTitle == null) {
        break missingId;
      }
      // The found include is wrapped by TitleViewBinding.bind. Any exception that call raises
      // propagates out of this method uncaught.
      TitleViewBinding binding_appTitle = TitleViewBinding.bind(appTitle);

      id = R.id.lin_bg;
      LinearLayout linBg = rootView.findViewById(id);
      if (linBg == null) {
        break missingId;
      }

      id = R.id.rv_speaker;
      RecyclerView rvSpeaker = rootView.findViewById(id);
      if (rvSpeaker == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      SmartRefreshLayout swipeRefreshLayout = rootView.findViewById(id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.tv_speaker;
      TextView tvSpeaker = rootView.findViewById(id);
      if (tvSpeaker == null) {
        break missingId;
      }

      id = R.id.tv_speaker_tip;
      TextView tvSpeakerTip = rootView.findViewById(id);
      if (tvSpeakerTip == null) {
        break missingId;
      }

      // The root cast fails with ClassCastException unless the layout root is a RelativeLayout.
      return new ActivitySpeakerBinding((RelativeLayout) rootView, binding_appTitle, linBg,
          rvSpeaker, swipeRefreshLayout, tvSpeaker, tvSpeakerTip);
    }
    // getResourceName turns the stored id into package:type/entry text. For a missing rv_speaker,
    // the message ends in id/rv_speaker.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
