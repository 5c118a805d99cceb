/*
 * Callback receiving a PaperBean, or one of two no-argument calls: requestError or a no-data
 * notice.
 */
package com.pelvavex.tiku.assist.interfaces;

import com.pelvavex.tiku.assist.bean.PaperBean;

public interface SearchPaperIF {
    void setSearchPaperData(PaperBean paperBean);

    void requestError();

    void getPageSeekFreeVipStudentNoData();
}
