// Stand-in for MPAndroidChart 2.x (com.github.mikephil.charting.components.YAxis): a value axis
// with labelCount evenly spaced values from 0 to the largest bar.
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {
    private int labelCount = 6;

    public void setLabelCount(int count) {
        // Here a count of 2 or more is kept as given, so 40 stays 40; MPAndroidChart raises counts
        // under 2 to 2 but also caps them at 25.
        labelCount = Math.max(2, count);
    }

    public int getLabelCount() {
        return labelCount;
    }
}
