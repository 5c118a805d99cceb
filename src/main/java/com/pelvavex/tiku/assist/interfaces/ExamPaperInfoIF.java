package com.pelvavex.tiku.assist.interfaces;

import com.pelvavex.tiku.assist.bean.RefreshSubjectBean;

/**
 * Callback for exam paper info; it reuses the answer record method name and bean type.
 */
public interface ExamPaperInfoIF {
    void setAnswerRecordData(RefreshSubjectBean refreshSubjectBean);

    void requestError();
}
