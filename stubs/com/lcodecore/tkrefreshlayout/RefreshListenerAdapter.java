// Stand-in for TwinklingRefreshLayout (com.lcodecore.tkrefreshlayout), which no registry serves: only the members this app calls, written from its callers.
package com.lcodecore.tkrefreshlayout;

/** What a TwinklingRefreshLayout calls when the user pulls it down (refresh) or up (load more). */
public abstract class RefreshListenerAdapter {

    public void onRefresh(TwinklingRefreshLayout refreshLayout) {
    }

    public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
    }
}
