// Stand-in for MPAndroidChart 2.x (com.github.mikephil.charting.charts.BarChart): a view that keeps
// the BarData it is given and draws one bar per entry, scaled to the largest value, over an
// optional grid background, with the left axis values, the x labels under the bars and the
// description. animateY grows the bars from 0. No zoom, drag or highlight on touch.
package com.github.mikephil.charting.charts;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarEntry;

import java.util.List;

public class BarChart extends View {
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private BarData data;
    private String description = "";
    private boolean drawGridBackground = true;
    private boolean drawBarShadow;
    private int gridBackgroundColor = Color.rgb(240, 240, 240);
    private float phaseY = 1f;

    public BarChart(Context context) {
        this(context, null);
    }

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextSize(10 * getResources().getDisplayMetrics().scaledDensity);
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setDrawGridBackground(boolean enabled) {
        drawGridBackground = enabled;
    }

    public void setDrawBarShadow(boolean enabled) {
        drawBarShadow = enabled;
    }

    public void setGridBackgroundColor(int color) {
        gridBackgroundColor = color;
    }

    /**
     * The argument is ignored and this chart never zooms; in MPAndroidChart this call turns pinch
     * and axis scaling on or off.
     */
    public void setScaleEnabled(boolean enabled) {
    }

    /**
     * This call is ignored and a double tap does nothing here; in MPAndroidChart a double tap
     * zooms in unless this is set to false.
     */
    public void setDoubleTapToZoomEnabled(boolean enabled) {
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    public void setData(BarData data) {
        this.data = data;
        invalidate();
    }

    public void animateY(int durationMillis) {
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f).setDuration(durationMillis);
        animator.addUpdateListener(a -> {
            phaseY = (float) a.getAnimatedValue();
            invalidate();
        });
        animator.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float text = paint.getTextSize();
        float left = getPaddingLeft() + (axisLeft.isDrawLabelsEnabled() ? text * 3 : 0);
        float right = getWidth() - getPaddingRight() - (axisRight.isDrawLabelsEnabled() ? text * 3 : 0);
        float top = getPaddingTop() + text;
        float bottom = getHeight() - getPaddingBottom() - text * 2;
        if (right <= left || bottom <= top) return;
        if (drawGridBackground) {
            paint.setColor(gridBackgroundColor);
            canvas.drawRect(left, top, right, bottom, paint);
        }
        List<BarEntry> entries = data == null ? null : data.getDataSet().getEntries();
        float max = 0;
        if (entries != null) for (BarEntry e : entries) max = Math.max(max, e.getVal());
        // Here the tallest bar reaches the top of the plot, because the scale is the largest value
        // itself; MPAndroidChart leaves 10% of the axis range free above it by default.
        if (max <= 0) max = 1;

        paint.setColor(Color.GRAY);
        int lines = axisLeft.getLabelCount();
        for (int i = 0; i < lines; i++) {
            float value = max * i / (lines - 1);
            float y = bottom - (bottom - top) * i / (lines - 1);
            if (axisLeft.isDrawGridLinesEnabled()) canvas.drawLine(left, y, right, y, paint);
            if (axisLeft.isDrawLabelsEnabled()) {
                paint.setTextAlign(Paint.Align.RIGHT);
                canvas.drawText(String.valueOf(Math.round(value)), left - text / 2, y + text / 3, paint);
            }
            if (axisRight.isDrawLabelsEnabled()) {
                paint.setTextAlign(Paint.Align.LEFT);
                canvas.drawText(String.valueOf(Math.round(value)), right + text / 2, y + text / 3, paint);
            }
        }
        if (axisLeft.isDrawAxisLineEnabled()) canvas.drawLine(left, top, left, bottom, paint);
        if (axisRight.isDrawAxisLineEnabled()) canvas.drawLine(right, top, right, bottom, paint);
        if (xAxis.isDrawAxisLineEnabled()) canvas.drawLine(left, bottom, right, bottom, paint);

        if (data != null) {
            List<String> labels = data.getXVals();
            int slots = Math.max(entries.size(), labels.size());
            if (slots > 0) {
                float slot = (right - left) / slots;
                float gap = slot * data.getDataSet().getBarSpacePercent() / 200f;
                paint.setTextAlign(Paint.Align.CENTER);
                for (int i = 0; i < labels.size(); i++) {
                    float x = left + slot * i + slot / 2;
                    paint.setColor(Color.GRAY);
                    if (xAxis.isDrawGridLinesEnabled()) canvas.drawLine(x, top, x, bottom, paint);
                    if (xAxis.isDrawLabelsEnabled()) canvas.drawText(labels.get(i), x, bottom + text * 1.3f, paint);
                }
                for (int i = 0; i < entries.size(); i++) {
                    BarEntry e = entries.get(i);
                    float x = left + slot * e.getXIndex();
                    if (drawBarShadow) {
                        paint.setColor(Color.LTGRAY);
                        canvas.drawRect(x + gap, top, x + slot - gap, bottom, paint);
                    }
                    paint.setColor(data.getDataSet().getColor(i));
                    canvas.drawRect(x + gap, bottom - (bottom - top) * e.getVal() / max * phaseY, x + slot - gap, bottom, paint);
                }
            }
        }
        if (description != null && !description.isEmpty()) {
            paint.setColor(Color.GRAY);
            paint.setTextAlign(Paint.Align.RIGHT);
            canvas.drawText(description, right, getHeight() - getPaddingBottom() - text / 3, paint);
        }
    }
}
