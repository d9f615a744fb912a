/*
 * Draws the bars of a LineScalePulseOutWaveIndicator in the theme colour and runs their animation
 * only while the view is actually shown.
 */
package com.pribenix.yuntulibrary.ui.weight.playeranim;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.pribenix.yuntulibrary.utils.RouteUtils;

/**
 * The "now playing" bars shown on the main tab bar; they move while the view is visible.
 */
public class PlayerAnimView extends View {
    /**
     * Relative bar heights; the second bar is the tallest and sets the scale for the others.
     */
    private final LineScaleWaveIndicator indicator = new LineScalePulseOutWaveIndicator(new int[]{10, 16, 12, 14});
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public PlayerAnimView(Context context) {
        this(context, null);
    }

    public PlayerAnimView(Context context, AttributeSet attrs) {
        super(context, attrs);
        indicator.setTarget(this);
        paint.setColor(ContextCompat.getColor(context, RouteUtils.INSTANCE.getThemColor()));
    }

    @Override
    protected void onVisibilityChanged(@NonNull View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        // isShown is checked instead of the visibility argument, because changedView may be an
        // ancestor; start and stop both handle repeated calls.
        if (isShown()) indicator.start();
        else indicator.stop();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops the animators when the view leaves its window, so they don't keep running for a
        // detached view.
        indicator.stop();
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        indicator.draw(canvas, paint, getWidth(), getHeight());
    }
}
