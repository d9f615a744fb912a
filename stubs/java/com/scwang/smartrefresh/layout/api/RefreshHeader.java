// Stand-in for SmartRefreshLayout 1.x's RefreshHeader: a View shown at the top while refreshing.
package com.scwang.smartrefresh.layout.api;

public interface RefreshHeader {
}
