package com.pelvavex.tiku.assist.interfaces;

import com.pelvavex.tiku.assist.bean.RefreshSubjectBean;

/**
 * Callback for exam paper info; it reuses the answer record bean type.
 */
public interface ExamPaperInfoIF {
    void setExamPaperInfoData(RefreshSubjectBean refreshSubjectBean);

    void requestError();
}
