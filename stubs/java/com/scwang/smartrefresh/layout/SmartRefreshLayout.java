// Stand-in for SmartRefreshLayout 1.x: hosts its content view; a pull down at the top of the content
// refreshes, a pull up at its end loads more (autoRefresh / autoLoadMore), the header shows meanwhile.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import com.scwang.smartrefresh.layout.api.DefaultRefreshHeaderCreator;
import com.scwang.smartrefresh.layout.api.DefaultRefreshInitializer;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {
    private static final float HEADER_HEIGHT_DP = 60;
    private static DefaultRefreshHeaderCreator headerCreator;
    private static DefaultRefreshInitializer initializer;
    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;
    private boolean enableRefresh = true;
    private boolean enableLoadMore = true;
    private boolean noMoreData;
    private boolean refreshing;
    private boolean loading;
    private boolean disableContentWhenLoading;
    private boolean headerTranslationContent = true;
    private float footerHeight = 60;
    private View header;
    private float downY;
    private final int touchSlop;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        if (initializer != null) initializer.initialize(context, this);
    }

    public static void setDefaultRefreshHeaderCreator(DefaultRefreshHeaderCreator creator) {
        headerCreator = creator;
    }

    public static void setDefaultRefreshInitializer(DefaultRefreshInitializer init) {
        initializer = init;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        RefreshHeader h = headerCreator == null ? null : headerCreator.createRefreshHeader(getContext(), this);
        if (h instanceof View) {
            header = (View) h;
            header.setVisibility(GONE);
            addView(header, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                    Gravity.TOP | Gravity.CENTER_HORIZONTAL));
        }
    }

    public RefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
        return this;
    }

    public RefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
        return this;
    }

    /** Starts a refresh as a pull down does; a refresh starts paging over, so more data may come. */
    public void autoRefresh() {
        if (refreshing || !enableRefresh) return;
        refreshing = true;
        noMoreData = false;
        if (header != null) {
            header.setVisibility(VISIBLE);
            if (headerTranslationContent && getContent() != null) getContent().setTranslationY(dp(HEADER_HEIGHT_DP));
        }
        if (refreshListener != null) refreshListener.onRefresh(this);
    }

    /**
     * Here a load only starts from a pull up or a direct call; SmartRefreshLayout also starts one
     * by default when the content is scrolled to its end.
     */
    public void autoLoadMore() {
        if (loading || refreshing || !enableLoadMore || noMoreData) return;
        loading = true;
        if (loadMoreListener != null) loadMoreListener.onLoadMore(this);
    }

    @Override
    public RefreshLayout finishRefresh() {
        // Here the header hides and the content drops back at once; SmartRefreshLayout animates
        // this, after a short delay.
        refreshing = false;
        if (header != null) header.setVisibility(GONE);
        if (getContent() != null) getContent().setTranslationY(0);
        return this;
    }

    @Override
    public RefreshLayout finishLoadMore() {
        loading = false;
        return this;
    }

    @Override
    public RefreshLayout finishLoadMoreWithNoMoreData() {
        loading = false;
        noMoreData = true;
        return this;
    }

    @Override
    public RefreshLayout setNoMoreData(boolean noMoreData) {
        this.noMoreData = noMoreData;
        return this;
    }

    @Override
    public RefreshLayout setEnableRefresh(boolean enabled) {
        enableRefresh = enabled;
        return this;
    }

    @Override
    public RefreshLayout setEnableLoadMore(boolean enabled) {
        enableLoadMore = enabled;
        return this;
    }

    @Override
    public RefreshLayout setFooterHeight(float heightDp) {
        footerHeight = heightDp;
        return this;
    }

    @Override
    public RefreshLayout setDisableContentWhenLoading(boolean disable) {
        disableContentWhenLoading = disable;
        return this;
    }

    @Override
    public RefreshLayout setEnableHeaderTranslationContent(boolean enabled) {
        headerTranslationContent = enabled;
        return this;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        if ((refreshing || loading) && disableContentWhenLoading) return true;
        if (e.getActionMasked() == MotionEvent.ACTION_DOWN) downY = e.getY();
        if (e.getActionMasked() != MotionEvent.ACTION_MOVE) return false;
        float dy = e.getY() - downY;
        return canPullDown(dy) || canPullUp(dy);
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        if (e.getActionMasked() == MotionEvent.ACTION_DOWN) downY = e.getY();
        // Here the header never follows the finger and only the distance at release decides;
        // SmartRefreshLayout drags the header and content along with the pull.
        if (e.getActionMasked() == MotionEvent.ACTION_UP) {
            float dy = e.getY() - downY;
            if (canPullDown(dy) && dy >= dp(HEADER_HEIGHT_DP)) autoRefresh();
            else if (canPullUp(dy) && -dy >= dp(footerHeight)) autoLoadMore();
        }
        return true;
    }

    private boolean canPullDown(float dy) {
        View content = getContent();
        return dy > touchSlop && enableRefresh && !refreshing && !loading
                && (content == null || !content.canScrollVertically(-1));
    }

    private boolean canPullUp(float dy) {
        View content = getContent();
        return -dy > touchSlop && enableLoadMore && !noMoreData && !refreshing && !loading
                && (content == null || !content.canScrollVertically(1));
    }

    private View getContent() {
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i) != header) return getChildAt(i);
        }
        return null;
    }

    private float dp(float value) {
        return value * getResources().getDisplayMetrics().density;
    }
}
