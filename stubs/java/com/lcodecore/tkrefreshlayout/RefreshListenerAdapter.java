// 替身：com.lcodecore.tkrefreshlayout 的刷新监听，只含本项目调用的成员；按需覆盖
package com.lcodecore.tkrefreshlayout;

public abstract class RefreshListenerAdapter {

    /** 下拉刷新 */
    public void onRefresh(TwinklingRefreshLayout refreshLayout) {
    }

    /** 上拉（或自动）加载更多 */
    public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
    }
}
