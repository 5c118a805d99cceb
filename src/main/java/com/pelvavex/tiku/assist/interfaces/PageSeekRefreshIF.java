/*
 * Callback receiving a SeekBean, or one of two no-argument notices for no data or no network.
 */
package com.pelvavex.tiku.assist.interfaces;

import com.pelvavex.tiku.assist.bean.SeekBean;

public interface PageSeekRefreshIF {
    //搜索刷新传递数据
    void getPageSeekData(SeekBean bean);
    //暂无搜索刷新数据
    void pageSeekNoData();
    //搜索刷新无网络数据
    void pageSeekNoNetwork();
}
