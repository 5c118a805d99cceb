/*
 * Callbacks for a request's JSON result, its failure, or a not-logged-in message.
 */
package com.pelvavex.tiku.assist.base;

public interface BaseIF {

    /**获取数据*/
    void getHttpData(String json);

    /**请求错误*/
    void requestError();

    /**未登录状态*/
    void nologin(String msg);
}
