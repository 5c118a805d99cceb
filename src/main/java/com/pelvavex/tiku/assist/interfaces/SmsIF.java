/*
 * Callback with two SmsBean deliveries through separate methods, plus a no-argument requestError.
 */
package com.pelvavex.tiku.assist.interfaces;

import com.pelvavex.tiku.assist.bean.SmsBean;

public interface SmsIF {
    void setSmsData(SmsBean smsBean);

    void setValidateSmsData(SmsBean smsBean);

    void requestError();
}
