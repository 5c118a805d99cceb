/*
 * Callback with three outcomes: a SeekBean with data, a no-data notice or a no-network notice, the
 * last two carrying nothing.
 */
package com.pelvavex.tiku.assist.interfaces;

import com.pelvavex.tiku.assist.bean.SeekBean;

public interface PageSeekClassfiyFreshIF {
    /**
     * @param seekData
     * 获取搜索分类刷新数据
     * */
    void getPageSeekClassfiyFreshData(SeekBean seekData);
    /**
     * 暂无搜索分类刷新数据
     * */
    void getPageSeekClassfiyFreshNoData();
    /**
     * 搜索分类刷新无网络
     * */
    void getpageSeekClassfiyNoNet();
}
