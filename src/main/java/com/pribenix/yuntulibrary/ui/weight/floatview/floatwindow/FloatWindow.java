/*
 * Keeps one floating window in a WindowManager overlay. Builder collects the view, start position,
 * filter and listeners, and build() creates the window and makes it the instance that get()
 * returns. The constructor registers activity lifecycle callbacks on the application, so every
 * resumed activity then shows or hides the window by the filter. When no activity is started any
 * more, the window hides unless desktop showing is on. Touches drag the view through moveTo, which
 * writes the shared layout params and pushes them to the window manager once the view is added.
 */
package com.pribenix.yuntulibrary.ui.weight.floatview.floatwindow;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.graphics.PixelFormat;
import android.graphics.Point;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

import java.util.Arrays;
import java.util.List;

/**
 * 应用内悬浮窗：一个可拖动、松手后贴边的窗口，按Activity过滤器显示或隐藏
 */
public class FloatWindow implements LifecycleListener {
    /**
     * Null until build() first runs; each build() replaces it.
     */
    private static FloatWindow sInstance;

    private final Builder builder;
    private final WindowManager windowManager;
    /**
     * Window type and position shared by show, drag and slide. Because gravity is START|TOP, x and
     * y are the window's top-left offset in pixels.
     */
    private final WindowManager.LayoutParams params = new WindowManager.LayoutParams();
    private boolean showing;
    /**
     * Records that addView has run: the same view must not be added twice, and updateViewLayout
     * needs it added.
     */
    private boolean added;
    /**
     * Activities started and not yet stopped; when it drops to zero, the app has left the
     * foreground.
     */
    private int startedActivities;

    public static FloatWindow get() {
        return sInstance;
    }

    public static Builder with(Context context) {
        // The builder keeps the application context, which the constructor later casts to
        // Application to register lifecycle callbacks.
        return new Builder(context.getApplicationContext());
    }

    private FloatWindow(Builder builder) {
        this.builder = builder;
        windowManager = (WindowManager) builder.context.getSystemService(Context.WINDOW_SERVICE);
        // Overlay types need the draw-over-other-apps permission that show() checks; from Android
        // O apps must use TYPE_APPLICATION_OVERLAY.
        params.type = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY : WindowManager.LayoutParams.TYPE_PHONE;
        params.format = PixelFormat.RGBA_8888;
        // The window never takes focus, so key input and the back button keep going to the
        // activity beneath.
        params.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
        params.gravity = Gravity.START | Gravity.TOP;
        params.width = WindowManager.LayoutParams.WRAP_CONTENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.x = builder.x;
        params.y = builder.y;
        // setView must have been called before build(); the view is used here directly.
        builder.view.setOnTouchListener(new DragListener());
        ((Application) builder.context).registerActivityLifecycleCallbacks(new FilterCallbacks());
    }

    public void show() {
        // Without the permission nothing is added or made visible, showing keeps its old value,
        // and only the permission listener hears of it.
        if (!PermissionUtil.hasPermission(builder.context)) {
            if (builder.permissionListener != null) builder.permissionListener.onFail();
            return;
        }
        // The first successful show adds the view; later calls reuse it and only change its
        // visibility.
        if (!added) {
            windowManager.addView(builder.view, params);
            added = true;
        }
        builder.view.setVisibility(View.VISIBLE);
        showing = true;
        if (builder.stateListener != null) builder.stateListener.onShow();
    }

    public void hide() {
        // The view stays in the window manager while hidden; GONE only stops it being drawn.
        builder.view.setVisibility(View.GONE);
        showing = false;
        if (builder.stateListener != null) builder.stateListener.onHide();
    }

    public boolean isShowing() {
        return showing;
    }

    @Override
    public void onShow() {
        show();
    }

    @Override
    public void onHide() {
        hide();
    }

    @Override
    public void onBackToDesktop() {
        // With desktopShow true, the default, the window keeps its state when the app goes to the
        // background; the listener is told either way.
        if (!builder.desktopShow) hide();
        if (builder.stateListener != null) builder.stateListener.onBackToDesktop();
    }

    /**
     * Shows the window over activities that the filter allows, hides it over the others.
     */
    private class FilterCallbacks implements Application.ActivityLifecycleCallbacks {
        @Override
        public void onActivityResumed(Activity activity) {
            // Matching uses the exact class, so a subclass of a listed activity counts as
            // unlisted. With showInFilter true, only listed activities show the window; with
            // false, only the others do. So the default empty filter with showInFilter true hides
            // it over every activity.
            boolean listed = builder.filter.contains(activity.getClass());
            if (listed == builder.showInFilter) onShow();
            else onHide();
        }

        @Override
        public void onActivityStarted(Activity activity) {
            startedActivities++;
        }

        @Override
        public void onActivityStopped(Activity activity) {
            // Each start is paired with a stop, so the count returns to zero only when every
            // counted activity is stopped, for example after pressing Home.
            if (--startedActivities == 0) onBackToDesktop();
        }

        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
        }
    }

    /**
     * Drags the window; a tap without movement is a click. With move type 3 the window slides to
     * the nearer side edge when let go, keeping the left or right margin.
     */
    private class DragListener implements View.OnTouchListener {
        /**
         * Raw screen coordinates at ACTION_DOWN and the window position at that moment; each move
         * is an offset from these, not from the previous event.
         */
        private float downX, downY;
        private int startX, startY;
        private boolean moved;

        @SuppressLint("ClickableViewAccessibility")
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    downX = event.getRawX();
                    downY = event.getRawY();
                    startX = params.x;
                    startY = params.y;
                    moved = false;
                    break;
                case MotionEvent.ACTION_MOVE:
                    float dx = event.getRawX() - downX, dy = event.getRawY() - downY;
                    // A drag begins once the finger has moved more than 8 px on either axis from
                    // the down point. After that, moved stays true for the rest of the gesture, so
                    // later small movements still move the window.
                    moved |= Math.abs(dx) > 8 || Math.abs(dy) > 8;
                    if (moved) moveTo(startX + (int) dx, startY + (int) dy);
                    break;
                case MotionEvent.ACTION_UP:
                    // A gesture that never passed the drag threshold is sent on as a click. After
                    // a real drag, move type 3 slides the window to the nearer edge.
                    if (!moved) v.performClick();
                    else if (builder.moveType == 3) slideToEdge(v);
                    break;
                default:
                    break;
            }
            // Every event is consumed, so the view's own click handling never runs; performClick
            // stands in for it.
            return true;
        }

        private void slideToEdge(View v) {
            int width = ScreenUtil.getCurScreenSize(builder.context).x;
            // The side is picked by the view's centre. On a 1080 px screen, a 200 px view at x =
            // 400 has its centre at 500, left of 540, so it ends at slideLeftMargin. At x = 500
            // the centre is 600, so it ends at 1080 - 200 - slideRightMargin.
            int end = params.x + v.getWidth() / 2 < width / 2
                    ? builder.slideLeftMargin : width - v.getWidth() - builder.slideRightMargin;
            // Only x is animated and y keeps its value; each frame goes through moveTo, so the
            // listener gets every position.
            ValueAnimator animator = ValueAnimator.ofInt(params.x, end).setDuration(builder.duration);
            if (builder.interpolator != null) animator.setInterpolator(builder.interpolator);
            animator.addUpdateListener(a -> moveTo((Integer) a.getAnimatedValue(), params.y));
            animator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationStart(Animator animation) {
                    if (builder.stateListener != null) builder.stateListener.onMoveAnimStart();
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    if (builder.stateListener != null) builder.stateListener.onMoveAnimEnd();
                }
            });
            animator.start();
        }
    }

    /**
     * Before the view is added, only params change, and the new position takes effect on the first
     * addView. The listener is told in either case.
     */
    private void moveTo(int x, int y) {
        params.x = x;
        params.y = y;
        if (added) windowManager.updateViewLayout(builder.view, params);
        if (builder.stateListener != null) builder.stateListener.onPositionUpdate(x, y);
    }

    /**
     * x and y are read once, when build() constructs the window; the window reads all other
     * settings from the builder each time it uses them.
     */
    public static class Builder {
        private final Context context;
        private View view;
        private int x, y;
        private boolean desktopShow = true;
        private int moveType, slideLeftMargin, slideRightMargin;
        /**
         * Length of the edge slide in milliseconds.
         */
        private long duration = 300;
        private TimeInterpolator interpolator;
        private boolean showInFilter = true;
        private List<Class<?>> filter = Arrays.asList();
        private ViewStateListener stateListener;
        private PermissionListener permissionListener;

        private Builder(Context context) {
            this.context = context;
        }

        public Builder setView(View view) {
            this.view = view;
            return this;
        }

        /**
         * @param screenType 0 the screen's width, 1 its height
         * @param ratio      the share of that length where the window starts
         */
        public Builder setX(int screenType, float ratio) {
            // On a 1080 x 1920 screen, setX(0, 0.5f) puts the left edge at 540 and setY(1, 0.25f)
            // puts the top at 480; any screenType other than 0 means height.
            x = (int) (screenLength(screenType) * ratio);
            return this;
        }

        public Builder setY(int screenType, float ratio) {
            y = (int) (screenLength(screenType) * ratio);
            return this;
        }

        private int screenLength(int screenType) {
            Point size = ScreenUtil.getCurScreenSize(context);
            return screenType == 0 ? size.x : size.y;
        }

        public Builder setDesktopShow(boolean desktopShow) {
            this.desktopShow = desktopShow;
            return this;
        }

        public Builder setMoveType(int moveType, int slideLeftMargin, int slideRightMargin) {
            this.moveType = moveType;
            this.slideLeftMargin = slideLeftMargin;
            this.slideRightMargin = slideRightMargin;
            return this;
        }

        public Builder setMoveStyle(long duration, TimeInterpolator interpolator) {
            this.duration = duration;
            this.interpolator = interpolator;
            return this;
        }

        /**
         * @param show whether the window shows over the listed activities (true) or over all the
         *             others (false)
         */
        public Builder setFilter(boolean show, Class<?>... activities) {
            showInFilter = show;
            filter = Arrays.asList(activities);
            return this;
        }

        public Builder setViewStateListener(ViewStateListener listener) {
            stateListener = listener;
            return this;
        }

        public Builder setPermissionListener(PermissionListener listener) {
            permissionListener = listener;
            return this;
        }

        public void build() {
            // Each build creates a new window with its own lifecycle registration and touch
            // listener.
            sInstance = new FloatWindow(this);
            LogUtil.d("float window built");
        }
    }
}
