// Stand-in for SwipeBackLayout (me.imid.swipebacklayout.lib): wraps the activity's decor content;
// a drag that starts within edgeSize of the enabled (left) edge moves the content with the finger,
// and letting go past a third of the width slides it out and finishes the activity.
package me.imid.swipebacklayout.lib;

import android.app.Activity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class SwipeBackLayout extends FrameLayout {
    public static final int EDGE_LEFT = 1;

    private final Activity activity;
    private final int touchSlop;
    private int edgeFlags = EDGE_LEFT;
    private int edgeSize;
    private boolean enableGesture = true;
    private boolean tracking;
    private boolean dragging;
    private float downX;
    private float downY;

    public SwipeBackLayout(Activity activity) {
        super(activity);
        this.activity = activity;
        touchSlop = ViewConfiguration.get(activity).getScaledTouchSlop();
        edgeSize = (int) (20 * getResources().getDisplayMetrics().density);
    }

    public void setEdgeTrackingEnabled(int edgeFlags) {
        this.edgeFlags = edgeFlags;
    }

    public void setEdgeSize(int size) {
        edgeSize = size;
    }

    public void setEnableGesture(boolean enable) {
        enableGesture = enable;
    }

    public void attachToActivity() {
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        View content = decor.getChildAt(0);
        decor.removeView(content);
        addView(content);
        decor.addView(this);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            // Only the left bit of edgeFlags is read, so a right or bottom flag passed to
            // setEdgeTrackingEnabled starts no drag here, unlike the library, which tracks those
            // edges too.
            tracking = enableGesture && (edgeFlags & EDGE_LEFT) != 0 && ev.getX() < edgeSize;
            dragging = false;
            downX = ev.getX();
            downY = ev.getY();
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && tracking && !dragging) {
            float dx = ev.getX() - downX;
            dragging = dx > touchSlop && dx > Math.abs(ev.getY() - downY);
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!tracking || getChildCount() == 0) return false;
        View content = getChildAt(0);
        float dx = Math.max(0, ev.getX() - downX);
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                content.setTranslationX(dx);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                tracking = false;
                // Here only the distance decides. The library also finishes the activity on a fast
                // fling, and its default threshold is 0.3 of the width.
                if (ev.getActionMasked() == MotionEvent.ACTION_UP && dx > getWidth() / 3f) {
                    content.animate().translationX(getWidth()).withEndAction(() -> {
                        activity.finish();
                        activity.overridePendingTransition(0, 0);
                    });
                } else {
                    content.animate().translationX(0);
                }
                break;
        }
        return true;
    }
}
