/*
 * Callback receiving a ValidateLoginBean, or a no-argument requestError call.
 */
package com.pelvavex.tiku.assist.interfaces;

import com.pelvavex.tiku.assist.bean.ValidateLoginBean;

public interface ValidateLoginIF {
    void setValidateLoginData(ValidateLoginBean validateLoginBean);

    void requestError();
}
