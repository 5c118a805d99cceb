/*
 * Callback receiving a RefreshSubjectBean, or a no-argument requestError call.
 */
package com.pelvavex.tiku.assist.interfaces;

import com.pelvavex.tiku.assist.bean.RefreshSubjectBean;

public interface WrongSubjectIF {
    void setWrongSubjectData(RefreshSubjectBean refreshSubjectBean);
    void requestError();
}
