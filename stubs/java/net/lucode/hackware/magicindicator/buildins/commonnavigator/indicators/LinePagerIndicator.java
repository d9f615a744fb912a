// Stand-in for MagicIndicator's LinePagerIndicator (MODE_EXACTLY, the mode the app uses): a rounded
// line of fixed width under the selected title that slides with the pager.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;

import java.util.ArrayList;
import java.util.List;

public class LinePagerIndicator extends View implements IPagerIndicator {
    public static final int MODE_EXACTLY = 2;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF line = new RectF();
    private List<View> titles = new ArrayList<>();
    private float lineHeight;
    private float lineWidth;
    private float roundRadius;
    private float yOffset;
    private Interpolator startInterpolator = new LinearInterpolator();
    private Interpolator endInterpolator = new LinearInterpolator();
    private int position;
    private float offset;

    public LinePagerIndicator(Context context) {
        super(context);
        lineHeight = 3 * context.getResources().getDisplayMetrics().density;
        lineWidth = 10 * context.getResources().getDisplayMetrics().density;
    }

    /** MODE_EXACTLY (a line of lineWidth) is the only mode drawn. */
    public void setMode(int mode) { }
    public void setLineHeight(float lineHeight) { this.lineHeight = lineHeight; }
    public void setLineWidth(float lineWidth) { this.lineWidth = lineWidth; }
    public void setRoundRadius(float roundRadius) { this.roundRadius = roundRadius; }
    public void setYOffset(float yOffset) { this.yOffset = yOffset; }
    public void setStartInterpolator(Interpolator interpolator) { startInterpolator = interpolator; }
    public void setEndInterpolator(Interpolator interpolator) { endInterpolator = interpolator; }

    public void setColors(int... colors) {
        // Only the first colour is kept; the library's indicator blends between several colours as
        // the pager scrolls between titles.
        if (colors.length > 0) paint.setColor(colors[0]);
        invalidate();
    }

    @Override
    public void onPositionDataProvide(List<View> titleViews) {
        titles = titleViews;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        this.position = position;
        offset = positionOffset;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (position < 0 || position >= titles.size()) return;
        float from = center(position);
        float to = position + 1 < titles.size() ? center(position + 1) : from;
        float left = from + (to - from) * startInterpolator.getInterpolation(offset) - lineWidth / 2;
        float right = from + (to - from) * endInterpolator.getInterpolation(offset) + lineWidth / 2;
        float bottom = getHeight() - yOffset;
        line.set(left, bottom - lineHeight, right, bottom);
        canvas.drawRoundRect(line, roundRadius, roundRadius, paint);
    }

    private float center(int index) {
        View t = titles.get(index);
        return (t.getLeft() + t.getRight()) / 2f;
    }
}
