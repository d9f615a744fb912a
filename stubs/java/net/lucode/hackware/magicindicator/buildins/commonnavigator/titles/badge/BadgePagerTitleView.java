// Stand-in for MagicIndicator's BadgePagerTitleView: wraps a title and lays a badge view out from the
// edges of the title's text; with auto-cancel on, selecting the title hides the badge.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge;

import android.content.Context;
import android.graphics.Paint;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

public class BadgePagerTitleView extends FrameLayout implements IPagerTitleView {
    private IPagerTitleView inner;
    private View badgeView;
    private BadgeRule xRule;
    private BadgeRule yRule;
    private boolean autoCancelBadge = true;

    public BadgePagerTitleView(Context context) {
        super(context);
        setClipChildren(false);
    }

    public void setInnerPagerTitleView(IPagerTitleView title) {
        if (inner instanceof View) removeView((View) inner);
        inner = title;
        if (title instanceof View) addView((View) title, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setBadgeView(View view) {
        if (badgeView != null) removeView(badgeView);
        badgeView = view;
        if (view != null) addView(view, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    public View getBadgeView() {
        return badgeView;
    }

    public void setXBadgeRule(BadgeRule rule) {
        xRule = rule;
        requestLayout();
    }

    public void setYBadgeRule(BadgeRule rule) {
        yRule = rule;
        requestLayout();
    }

    public void setAutoCancelBadge(boolean autoCancel) {
        autoCancelBadge = autoCancel;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (!(inner instanceof View) || badgeView == null) return;
        View title = (View) inner;
        float contentRight = title.getRight();
        float contentTop = title.getTop();
        if (title instanceof TextView) {
            TextView text = (TextView) title;
            Paint.FontMetrics fm = text.getPaint().getFontMetrics();
            // Content edges come from measuring any TextView title's text. The library reads them
            // from titles that implement its IMeasurablePagerTitleView and otherwise uses the
            // title's own bounds.
            contentRight = title.getLeft() + (title.getWidth() + text.getPaint().measureText(text.getText().toString())) / 2;
            contentTop = title.getTop() + (title.getHeight() - (fm.descent - fm.ascent)) / 2;
        }
        int w = badgeView.getMeasuredWidth();
        int h = badgeView.getMeasuredHeight();
        int x = badgeView.getLeft();
        int y = badgeView.getTop();
        if (xRule != null) x = (int) edge(xRule, contentRight, contentTop);
        if (yRule != null) y = (int) edge(yRule, contentRight, contentTop) - h / 2;
        badgeView.layout(x, y, x + w, y + h);
    }

    private float edge(BadgeRule rule, float contentRight, float contentTop) {
        return (rule.anchor == BadgeAnchor.CONTENT_RIGHT ? contentRight : contentTop) + rule.offset;
    }

    @Override
    public void onSelected(int index, int totalCount) {
        if (inner != null) inner.onSelected(index, totalCount);
        // Hides the badge but keeps it attached, so getBadgeView still returns it; the library's
        // title removes the badge view through setBadgeView(null) instead.
        if (autoCancelBadge && badgeView != null) badgeView.setVisibility(GONE);
    }

    @Override
    public void onDeselected(int index, int totalCount) {
        if (inner != null) inner.onDeselected(index, totalCount);
    }

    @Override
    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
        if (inner != null) inner.onLeave(index, totalCount, leavePercent, leftToRight);
    }

    @Override
    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
        if (inner != null) inner.onEnter(index, totalCount, enterPercent, leftToRight);
    }
}
