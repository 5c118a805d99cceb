/*
 * Callback receiving a PaperBean, or a no-argument requestError call.
 */
package com.pelvavex.tiku.assist.interfaces;

import com.pelvavex.tiku.assist.bean.PaperBean;

public interface PaperIF {

    void setPaperData(PaperBean paperBean);

    void requestError();


}
