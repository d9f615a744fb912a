// Stand-in for MagicIndicator's CommonNavigator: a row of the adapter's titles (weighted to fill the
// width in adjust mode, else scrolling) with its indicator drawn over them; marks the selected title.
package net.lucode.hackware.magicindicator.buildins.commonnavigator;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

import java.util.ArrayList;
import java.util.List;

public class CommonNavigator extends FrameLayout {
    private static final int MATCH = ViewGroup.LayoutParams.MATCH_PARENT;
    private static final int WRAP = ViewGroup.LayoutParams.WRAP_CONTENT;
    private CommonNavigatorAdapter adapter;
    private boolean adjustMode;
    private final List<View> titles = new ArrayList<>();
    private IPagerIndicator indicator;
    private HorizontalScrollView scrollView;
    private float lastScroll;

    public CommonNavigator(Context context) {
        super(context);
    }

    public void setAdjustMode(boolean adjustMode) {
        this.adjustMode = adjustMode;
    }

    public boolean isAdjustMode() {
        return adjustMode;
    }

    public void setAdapter(CommonNavigatorAdapter adapter) {
        // Only stores the adapter and registers no observer. The library's navigator also rebuilds
        // its titles when the adapter changes after attachment; here only onAttachToMagicIndicator
        // builds them.
        this.adapter = adapter;
    }

    /** Builds the title row and the indicator; MagicIndicator.setNavigator calls it. */
    public void onAttachToMagicIndicator() {
        removeAllViews();
        titles.clear();
        if (adapter == null) return;
        FrameLayout frame = new FrameLayout(getContext());
        LinearLayout row = new LinearLayout(getContext());
        row.setClipChildren(false); // badges may reach past their title
        for (int i = 0; i < adapter.getCount(); i++) {
            IPagerTitleView title = adapter.getTitleView(getContext(), i);
            if (!(title instanceof View)) continue;
            View view = (View) title;
            titles.add(view);
            row.addView(view, adjustMode
                    ? new LinearLayout.LayoutParams(0, MATCH, adapter.getTitleWeight(getContext(), i))
                    : new LinearLayout.LayoutParams(WRAP, MATCH));
        }
        frame.addView(row, new LayoutParams(adjustMode ? MATCH : WRAP, MATCH));
        indicator = adapter.getIndicator(getContext());
        if (indicator instanceof View) {
            indicator.onPositionDataProvide(titles);
            frame.addView((View) indicator, new LayoutParams(MATCH, MATCH));
        }
        if (adjustMode) {
            scrollView = null;
            addView(frame, new LayoutParams(MATCH, MATCH));
        } else {
            scrollView = new HorizontalScrollView(getContext());
            scrollView.setHorizontalScrollBarEnabled(false);
            scrollView.setFillViewport(true);
            scrollView.addView(frame, new LayoutParams(WRAP, MATCH));
            addView(scrollView, new LayoutParams(MATCH, MATCH));
        }
    }

    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (indicator != null) indicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
        boolean leftToRight = position + positionOffset >= lastScroll;
        lastScroll = position + positionOffset;
        if (positionOffset > 0 && position + 1 < titles.size()) {
            title(position).onLeave(position, titles.size(), positionOffset, leftToRight);
            title(position + 1).onEnter(position + 1, titles.size(), positionOffset, leftToRight);
        }
    }

    public void onPageSelected(int index) {
        int count = titles.size();
        for (int i = 0; i < count; i++) {
            if (i == index) {
                title(i).onSelected(i, count);
                title(i).onEnter(i, count, 1f, true);
            } else {
                title(i).onDeselected(i, count);
                title(i).onLeave(i, count, 1f, true);
            }
        }
        if (indicator != null) indicator.onPageScrolled(index, 0f, 0);
        lastScroll = index;
        // The row scrolls only on selection, centring the chosen title; the library's navigator
        // also moves its scroll view along with the pager while it is dragged.
        if (scrollView != null && index >= 0 && index < count) {
            final View selected = titles.get(index);
            scrollView.post(() -> scrollView.smoothScrollTo(
                    selected.getLeft() - (scrollView.getWidth() - selected.getWidth()) / 2, 0));
        }
    }

    private IPagerTitleView title(int index) {
        return (IPagerTitleView) titles.get(index);
    }
}
