// Stand-in for the TwinklingRefreshLayout library: the listener told when a pull triggers.
package com.lcodecore.tkrefreshlayout;

public abstract class RefreshListenerAdapter {

    /** Pulled down at the top of the content and released. */
    public void onRefresh(TwinklingRefreshLayout refreshLayout) {
    }

    /** Pulled up at the bottom of the content and released. */
    public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
    }
}
