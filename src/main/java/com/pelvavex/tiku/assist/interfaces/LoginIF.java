/*
 * Callback receiving a LoginBean, or a no-argument requestError call.
 */
package com.pelvavex.tiku.assist.interfaces;

import com.pelvavex.tiku.assist.bean.LoginBean;

public interface LoginIF {

    void setLoginData(LoginBean loginBean);

    void requestError();
}
