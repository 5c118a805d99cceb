/*
 * Callback receiving a PracticeRecordsBean, or a no-argument requestError call.
 */
package com.pelvavex.tiku.assist.interfaces;

import com.pelvavex.tiku.assist.bean.PracticeRecordsBean;

public interface PracticeRecordsIF {
    void setPracticRecordsBean(PracticeRecordsBean practiceRecordsBean);

    void requestError();
}
