/*
 * Drives four bars of the inherited wave indicator. Each bar gets an endlessly repeating animation
 * that shrinks its vertical scale to 0.3 and back, offset by a per-bar start delay. Every frame
 * writes the value into the shared scaleYFloats array and requests a redraw.
 */
package com.pribenix.yuntulibrary.ui.weight.playeranim;

import android.animation.Animator;
import android.animation.ValueAnimator;

import java.util.ArrayList;
import java.util.List;

public class LineScalePulseOutWaveIndicator extends LineScaleWaveIndicator {

    public LineScalePulseOutWaveIndicator(int[] humpMaxWaveHeight) {
        super(humpMaxWaveHeight);
    }

    @Override
    public List<Animator> createAnimation() {
        List<Animator> animators = new ArrayList<>();
        // Runs exactly four times, so waveFloats and scaleYFloats must each hold at least four
        // entries.
        for (int i = 0; i < 4; i++) {
            // Copied to a final local because the update listener captures it.
            final int index = i;

            // One 900 ms cycle starts at 1, reaches 0.3 at the midpoint and returns to 1.
            ValueAnimator scaleAnim = ValueAnimator.ofFloat(1, 0.3f, 1);
            scaleAnim.setDuration(900);
            scaleAnim.setRepeatCount(-1);
            scaleAnim.setStartDelay(waveFloats[i]);
            scaleAnim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    scaleYFloats[index] = (Float) animation.getAnimatedValue();
                    postInvalidate();
                }
            });
            scaleAnim.start();
            // The animators are already running, and the returned list lets the caller hold or
            // cancel them.
            animators.add(scaleAnim);

        }
        return animators;
    }
}
