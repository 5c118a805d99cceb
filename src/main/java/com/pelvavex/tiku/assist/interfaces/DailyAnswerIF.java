/*
 * Callback receiving a DailyAnswerBean, or a no-argument requestError call instead.
 */
package com.pelvavex.tiku.assist.interfaces;

import com.pelvavex.tiku.assist.bean.DailyAnswerBean;

public interface DailyAnswerIF {
    void setDailyAnswerData(DailyAnswerBean dailyAnswerBean);

    void requestError();
}
