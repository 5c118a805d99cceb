/*
 * Keeps a lazily created single instance whose getSid registers a listener with OkhttpUtil; that
 * listener logs the session id when it is delivered.
 */
package com.pelvavex.tiku.assist.utils;

import android.content.Context;

/**
 * 获取会话id(sid)并保存
 */
public class GetSidUtil {

    private static GetSidUtil instance;

    /**
     * The first call creates the shared instance, and later calls return it; the context argument
     * is not read.
     */
    public static GetSidUtil getInstance(Context context) {
        if (instance == null) {
            instance = new GetSidUtil();
        }
        return instance;
    }

    //请求get_session_id，成功后由OkhttpUtil保存sid
    public void getSid() {
        OkhttpUtil.setOnGetSidListener(new OkhttpUtil.onGetSidListener() {
            @Override
            public void success(String sid) {
                LogUtil.e("sid", "===" + sid);
            }
        });
    }
}
