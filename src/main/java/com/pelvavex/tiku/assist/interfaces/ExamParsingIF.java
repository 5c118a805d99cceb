/*
 * Receives answer analysis data through setExamParsingData, or a call to requestError when loading
 * fails.
 */
package com.pelvavex.tiku.assist.interfaces;

import com.pelvavex.tiku.assist.bean.ExamParsingBean;

/**
 * 答案解析内容（错题、收藏的题）的回调
 */
public interface ExamParsingIF {
    void setExamParsingData(ExamParsingBean examParsingBean);

    void requestError();
}
