/*
 * Adds scaling on top of SimplePagerTitleView's own enter and leave handling. A title shrinks
 * linearly from full size to MIN_SCALE as it leaves and grows back as it enters, with the same
 * factor on both axes.
 */
package com.pribenix.yuntulibrary.ui.weight;

import android.content.Context;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

/**
 * Tab title that grows to full size as its page is swiped in and shrinks as it is swiped out.
 */
public class ScaleTransitionPagerTitleView extends SimplePagerTitleView {
    /**
     * The size a fully left title keeps; the factor always stays between this and 1.
     */
    private static final float MIN_SCALE = 0.75f;

    public ScaleTransitionPagerTitleView(Context context) {
        super(context);
    }

    @Override
    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
        super.onLeave(index, totalCount, leavePercent, leftToRight);
        // Example: a leavePercent of 0.4 gives 1 - 0.25 * 0.4 = 0.9.
        scale(1f - (1f - MIN_SCALE) * leavePercent);
    }

    @Override
    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
        super.onEnter(index, totalCount, enterPercent, leftToRight);
        // Example: an enterPercent of 0.4 gives 0.75 + 0.25 * 0.4 = 0.85.
        scale(MIN_SCALE + (1f - MIN_SCALE) * enterPercent);
    }

    private void scale(float scale) {
        setScaleX(scale);
        setScaleY(scale);
    }
}
