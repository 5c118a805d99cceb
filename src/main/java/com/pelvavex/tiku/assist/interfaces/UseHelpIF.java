/*
 * Callback receiving a CommonProblemBean, or a no-argument requestError call.
 */
package com.pelvavex.tiku.assist.interfaces;

import com.pelvavex.tiku.assist.bean.CommonProblemBean;

public interface UseHelpIF {
    void setUseHelpData(CommonProblemBean commonProblemBean);

    void requestError();
}
