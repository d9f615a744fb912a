/*
 * Holds a scale factor for each bar and draws four rounded bars from them onto the target view's
 * canvas. start() builds the animators once through createAnimation; stop() cancels and drops
 * them, so the next start builds new ones.
 */
package com.pribenix.yuntulibrary.ui.weight.playeranim;

import android.animation.Animator;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Four vertical bars whose heights follow scaleYFloats; subclasses animate them.
 * humpMaxWaveHeight gives each bar's full height relative to the others.
 */
public abstract class LineScaleWaveIndicator {
    /**
     * Scale per bar, where 1 is full height; read on every draw.
     */
    protected final float[] scaleYFloats = {1f, 1f, 1f, 1f};
    /**
     * Start delay of each bar's animation, in milliseconds.
     */
    protected final long[] waveFloats = {0, 225, 450, 675};
    protected final int[] humpMaxWaveHeight;
    private View target;
    private List<Animator> animators = new ArrayList<>();

    public LineScaleWaveIndicator(int[] humpMaxWaveHeight) {
        this.humpMaxWaveHeight = humpMaxWaveHeight;
    }

    public abstract List<Animator> createAnimation();

    void setTarget(View target) {
        this.target = target;
    }

    protected void postInvalidate() {
        if (target != null) target.postInvalidate();
    }

    void start() {
        // Runs only while no animators are held, so repeated starts don't stack animations.
        if (animators.isEmpty()) animators = createAnimation();
    }

    void stop() {
        for (Animator animator : animators) animator.cancel();
        animators.clear();
    }

    void draw(Canvas canvas, Paint paint, int width, int height) {
        int max = 1;
        for (int h : humpMaxWaveHeight) max = Math.max(max, h);
        // The width is split into seven equal parts: four bars with a bar-width gap between each,
        // so bar i starts at part 2·i.
        float barWidth = width / 7f;
        for (int i = 0; i < 4; i++) {
            float left = barWidth * 2 * i;
            // Heights are relative to the tallest hump. With {10, 16, 12, 14}, a 32 px view and
            // scale 1, bar 0 is 32·10/16 = 20 px tall. max starts at 1, so all-zero heights can't
            // divide by zero.
            float top = height - height * scaleYFloats[i] * humpMaxWaveHeight[i] / max;
            canvas.drawRoundRect(new RectF(left, top, left + barWidth, height), barWidth / 2, barWidth / 2, paint);
        }
    }
}
