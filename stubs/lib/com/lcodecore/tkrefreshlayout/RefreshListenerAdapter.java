/* Stand-in for TwinklingRefreshLayout 1.0.x (com.lcodecore.tkrefreshlayout, JCenter-only, not served by the registry): refresh / load-more callbacks. */
package com.lcodecore.tkrefreshlayout;

public abstract class RefreshListenerAdapter {
    public void onRefresh(TwinklingRefreshLayout refreshLayout) {
    }

    public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
    }
}
