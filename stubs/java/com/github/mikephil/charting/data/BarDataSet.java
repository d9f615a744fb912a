// Stand-in for MPAndroidChart 2.x (com.github.mikephil.charting.data.BarDataSet): the bars, their
// colours and the gap between them. The label is not drawn; the highlight colour and alpha are
// kept, but the stand-in chart has no touch highlighting.
package com.github.mikephil.charting.data;

import android.graphics.Color;

import java.util.List;

public class BarDataSet {
    private final List<BarEntry> entries;
    private float barSpacePercent = 15f;
    private int[] colors = {Color.rgb(140, 234, 255)};
    private int highLightAlpha = 120;
    private int highLightColor = Color.BLACK;

    public BarDataSet(List<BarEntry> entries, String label) {
        // The label is dropped here; MPAndroidChart keeps it as the set's name in the legend.
        this.entries = entries;
    }

    public List<BarEntry> getEntries() {
        return entries;
    }

    public void setBarSpacePercent(float percent) {
        barSpacePercent = percent;
    }

    public float getBarSpacePercent() {
        return barSpacePercent;
    }

    public void setColors(int[] colors) {
        this.colors = colors;
    }

    public int getColor(int index) {
        return colors[index % colors.length];
    }

    public int getHighLightAlpha() {
        return highLightAlpha;
    }

    public void setHighLightAlpha(int alpha) {
        highLightAlpha = alpha;
    }

    public int getHighLightColor() {
        return highLightColor;
    }

    public void setHighLightColor(int color) {
        highLightColor = color;
    }
}
