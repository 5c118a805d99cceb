/*
 * Callback that either receives a PaperBean or gets a no-argument call with nothing to deliver.
 */
package com.pelvavex.tiku.assist.interfaces;

import com.pelvavex.tiku.assist.bean.PaperBean;

public interface PagerBehindDataIF {
    //仍然有试卷数据
    void haveDataPagerBehindData(PaperBean paperBean);
    //没有试卷数据
    void noNotPagerBehindData();
}
