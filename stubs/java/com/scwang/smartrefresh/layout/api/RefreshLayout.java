// Stand-in for SmartRefreshLayout 1.x's RefreshLayout: the calls the app makes on a refresh layout.
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout {
    RefreshLayout finishRefresh();

    RefreshLayout finishLoadMore();

    RefreshLayout finishLoadMoreWithNoMoreData();

    RefreshLayout setNoMoreData(boolean noMoreData);

    RefreshLayout setEnableRefresh(boolean enabled);

    RefreshLayout setEnableLoadMore(boolean enabled);

    RefreshLayout setFooterHeight(float heightDp);

    RefreshLayout setDisableContentWhenLoading(boolean disable);

    RefreshLayout setEnableHeaderTranslationContent(boolean enabled);
}
