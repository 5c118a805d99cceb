/*
 * Callback receiving an SmsBean, or a no-argument requestError call.
 */
package com.pelvavex.tiku.assist.interfaces;

import com.pelvavex.tiku.assist.bean.SmsBean;

public interface ResetPwdIF {
    void setResetPwd(SmsBean resetPwdBean);

    void requestError();
}
