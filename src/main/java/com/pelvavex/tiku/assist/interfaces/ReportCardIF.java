/*
 * Receives report card data through setReportCardData, or a call to requestError when the request
 * fails.
 */
package com.pelvavex.tiku.assist.interfaces;

import com.pelvavex.tiku.assist.bean.ReportCardBean;

/**
 * 成绩单数据的回调
 */
public interface ReportCardIF {
    void setReportCardData(ReportCardBean reportCardBean);

    void requestError();
}
