// Stand-in for SmartRefreshLayout's RefreshLayout (not served here): what the app calls on its pull-to-refresh views.
package com.scwang.smartrefresh.layout.api;

import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public interface RefreshLayout {

    RefreshLayout setRefreshHeader(RefreshHeader header);

    RefreshLayout setOnRefreshListener(OnRefreshListener listener);

    RefreshLayout setEnableLoadMore(boolean enabled);

    /**
     * Ends the refreshing state and hides the header.
     */
    RefreshLayout finishRefresh();

    /**
     * Enters the refreshing state and runs the refresh listener; false if already refreshing.
     */
    boolean autoRefresh();
}
