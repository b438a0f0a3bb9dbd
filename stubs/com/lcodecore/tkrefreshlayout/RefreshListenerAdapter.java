/*
 * Stand-in for TwinklingRefreshLayout (pull-to-refresh widget, not served here): the listener,
 * with empty defaults.
 */
package com.lcodecore.tkrefreshlayout;

public abstract class RefreshListenerAdapter {

    public void onRefresh(TwinklingRefreshLayout refreshLayout) {
    }

    public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
    }
}
