/*
 * Callback delivering a RefreshSubjectBean, plus a no-argument error notification.
 */
package com.pelvavex.tiku.assist.interfaces;

import com.pelvavex.tiku.assist.bean.RefreshSubjectBean;

public interface AnswerRecordIF {

    void setAnswerRecordData(RefreshSubjectBean refreshSubjectBean);

    void requestError();
}
