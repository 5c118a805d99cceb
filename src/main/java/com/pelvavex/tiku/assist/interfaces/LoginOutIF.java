/*
 * Callback receiving a LoginOutBean, or a no-argument requestError call.
 */
package com.pelvavex.tiku.assist.interfaces;

import com.pelvavex.tiku.assist.bean.LoginOutBean;

public interface LoginOutIF {
    void setLoginOutData(LoginOutBean loginOutBean);

    void requestError();
}
