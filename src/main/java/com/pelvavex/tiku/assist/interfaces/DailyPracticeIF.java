/*
 * Receives a loaded practice paper through setDailyPracticeData, or a call to requestError when
 * the request fails.
 */
package com.pelvavex.tiku.assist.interfaces;

import com.pelvavex.tiku.assist.bean.DailyPracticeBean;

/**
 * 试卷内容（试卷、继续答题、抽题）的回调
 */
public interface DailyPracticeIF {
    void setDailyPracticeData(DailyPracticeBean dailyPracticeBean);

    void requestError();
}
