/*
 * Reports whether the device has a network connection by delegating to OkhttpUtil.GetNetworkState.
 */
package com.pelvavex.tiku.assist.utils;

import android.content.Context;

/**
 * 网络状态判断
 */
public class NetMonitorUtil {

    public static boolean isNetworkConnected(Context context) {
        return OkhttpUtil.GetNetworkState(context);
    }
}
