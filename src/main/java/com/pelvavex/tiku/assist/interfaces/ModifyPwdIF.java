/*
 * Callback receiving an SmsBean, the type ResetPwdIF and SmsIF also use, or requestError.
 */
package com.pelvavex.tiku.assist.interfaces;

import com.pelvavex.tiku.assist.bean.SmsBean;

public interface ModifyPwdIF {
    void setModifyPwdData(SmsBean modifyPwdBean);

    void requestError();
}
