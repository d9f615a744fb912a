/*
 * Blends two ARGB colors by interpolating each channel linearly, with the fraction clamped to
 * 0..1.
 */
package com.pribenix.yuntulibrary.utils;

import android.graphics.Color;

public class ColorUtil {
    /**
     * Example: opaque black to opaque white at 0.5 gives red round(0 + 255 * 0.5) = 128, so
     * argb(255, 128, 128, 128); a percent of -2 acts as 0 and returns from unchanged.
     */
    public static int computeGradientColor(int from, int to, float percent) {
        if (percent < 0) {
            percent = 0;
        }
        if (percent > 1) {
            percent = 1;
        }
        final int startA = Color.alpha(from);//a
        final int startR = Color.red(from);//r
        final int startG = Color.green(from);//g
        final int startB = Color.blue(from);//b

        final int endA = Color.alpha(to);//a
        final int endR = Color.red(to);
        final int endG = Color.green(to);
        final int endB = Color.blue(to);

        int midA = Math.round(startA + (endA - startA) * percent);
        int midR = Math.round(startR + (endR - startR) * percent);
        int midG = Math.round(startG + (endG - startG) * percent);
        int midB = Math.round(startB + (endB - startB) * percent);
        return Color.argb(midA, midR, midG, midB);
    }
}
