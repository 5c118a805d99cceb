/*
 * Callback delivering a RefreshSubjectBean, plus a no-argument requestError notification.
 */
package com.pelvavex.tiku.assist.interfaces;

import com.pelvavex.tiku.assist.bean.RefreshSubjectBean;

public interface CollectionSubjectIF {
    void setCollectionSubjectData(RefreshSubjectBean refreshSubjectBean);

    void requestError();
}
