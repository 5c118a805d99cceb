/*
 * Logs every message at error level; concatenating a null msg with "" writes the text "null".
 */
package com.pelvavex.tiku.assist.utils;

import android.util.Log;

/**
 * 日志工具类
 */
public class LogUtil {

    public static void e(String tag, String msg) {
        Log.e(tag, "" + msg);
    }
}
