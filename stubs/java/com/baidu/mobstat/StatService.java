// 替身：百度移动统计 com.baidu.mobstat 的页面统计，只含本项目调用的成员；不做任何统计，只让调用处能运行
package com.baidu.mobstat;

import android.content.Context;

/**
 * Both methods ignore the Context and record nothing.
 */
public class StatService {

    public static void onResume(Context context) {
    }

    public static void onPause(Context context) {
    }
}
