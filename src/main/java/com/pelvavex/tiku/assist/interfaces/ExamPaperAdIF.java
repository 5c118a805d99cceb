/*
 * Callback receiving a FindAdBean, the type FindAdIF also uses, or requestError.
 */
package com.pelvavex.tiku.assist.interfaces;

import com.pelvavex.tiku.assist.bean.FindAdBean;

public interface ExamPaperAdIF {

    void setExamPaperAdData(FindAdBean findAdBean);
    void requestError();

}
