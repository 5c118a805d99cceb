/*
 * Callback receiving a RegisterBean, or a no-argument requestError call.
 */
package com.pelvavex.tiku.assist.interfaces;

import com.pelvavex.tiku.assist.bean.RegisterBean;

public interface RegisterIF {
    void setRegisterData(RegisterBean registerBean);

    void requestError();
}
