/*
 * Binds the web page screen's layout to typed fields. The inflate methods build the view tree from
 * the activity_web_view resource and pass its root to bind. bind finds each required child by id
 * and returns a binding, or it throws naming the first id it could not find. The root must be a
 * RelativeLayout. The title area is held as its own nested binding rather than as a plain view.
 */
package com.pribenix.yuntulibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pribenix.yuntulibrary.R;

public final class ActivityWebViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Nested binding made by TitleViewBinding.bind from the view found under the app_title id, not
   * the raw view itself.
   */
  @NonNull
  public final TitleViewBinding appTitle;

  @NonNull
  public final ProgressBar progressbar;

  @NonNull
  public final WebView webView;

  private ActivityWebViewBinding(@NonNull RelativeLayout rootView, @NonNull TitleViewBinding appTitle,
      @NonNull ProgressBar progressbar, @NonNull WebView webView) {
    this.rootView = rootView;
    this.appTitle = appTitle;
    this.progressbar = progressbar;
    this.webView = webView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false lets the inflater take layout params from the
    // parent without adding the root. Adding happens only below, so attachToParent true needs a
    // non-null parent or addView throws.
    View root = inflater.inflate(R.layout.activity_web_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.app_title;
      View appTitle = rootView.findViewById(id);
      if (appTitle == null) {
        break missingId;
      }
      // The nested binding is built as soon as app_title is found, before progressbar and webView
      // are looked up.
      TitleViewBinding binding_appTitle = TitleViewBinding.bind(appTitle);

      id = R.id.progressbar;
      ProgressBar progressbar = rootView.findViewById(id);
      if (progressbar == null) {
        break missingId;
      }

      id = R.id.webView;
      WebView webView = rootView.findViewById(id);
      if (webView == null) {
        break missingId;
      }

      return new ActivityWebViewBinding((RelativeLayout) rootView, binding_appTitle, progressbar,
          webView);
    }
    // Reached only by a break, so id is the view that came back null. If only the progress bar is
    // missing, id is R.id.progressbar and the message shows its package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
