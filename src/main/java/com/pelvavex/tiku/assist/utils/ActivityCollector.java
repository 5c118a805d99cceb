/*
 * Holds static lists of open activities, grouped by app flow, so that the screens of a flow can be
 * finished together when it ends.
 */
package com.pelvavex.tiku.assist.utils;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * 按流程记录打开的页面，流程结束时统一关闭
 */
public class ActivityCollector {
    //注册流程
    public static List<Activity> registerActivities = new ArrayList<>();
    //找回密码流程
    public static List<Activity> retrieveActivities = new ArrayList<>();
    //退出登录时关闭
    public static List<Activity> loginoutActivities = new ArrayList<>();
    //修改密码后关闭
    public static List<Activity> modifypwdActivities = new ArrayList<>();
    //选择城市
    public static List<Activity> examCityActivities = new ArrayList<>();
    /**
     * Like the other lists, this one is static and shared app-wide; adding, removing and finishing
     * entries is left to callers.
     */
    public static List<Activity> payActivities = new ArrayList<>();
    //答题流程，交卷后关闭
    public static List<Activity> dailyActivities = new ArrayList<>();
}
