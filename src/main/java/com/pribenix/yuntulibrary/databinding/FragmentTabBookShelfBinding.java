/*
 * Binds the bookshelf tab layout under a LinearLayout root, giving typed access to a nested title
 * binding, a MagicIndicator and a ViewPager. bind resolves the children in order: the included
 * title container first, then the indicator, then the pager. The title container is wrapped in its
 * own binding as soon as it is found. If any lookup returns null, construction stops and the first
 * missing ID is reported through a NullPointerException.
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

public final class FragmentTabBookShelfBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TitleViewBinding appTitle;

  @NonNull
  public final MagicIndicator magicChapter;

  @NonNull
  public final ViewPager vpChapter;

  private FragmentTabBookShelfBinding(@NonNull LinearLayout rootView,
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
  public static FragmentTabBookShelfBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTabBookShelfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_tab_book_shelf, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTabBookShelfBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // app_title locates only the container of an included layout. It is then passed to
      // TitleViewBinding.bind, so the appTitle field exposes that binding and not a raw view. Any
      // exception from that call propagates before magic_chapter is searched.
      id = R.id.app_title;
      View appTitle = rootView.findViewById(id);
      if (appTitle == null) {
        break missingId;
      }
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

      return new FragmentTabBookShelfBinding((LinearLayout) rootView, binding_appTitle,
          magicChapter, vpChapter);
    }
    // getResourceName turns the numeric id left by the failed lookup into its resource name. For
    // example, a missing vp_chapter reports that name even though both earlier lookups succeeded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
