/*
 * Forwards to LogUtil.e, so these messages also go out at error level.
 */
package com.pelvavex.tiku.assist.utils;

/**
 * 调试用请求日志
 */
public class TestLog {

    public static void e(String tag, String msg) {
        LogUtil.e(tag, msg);
    }
}
