/*
 * Runs once when the process starts. It keeps the application context for static access through
 * getContext and initialises GreenDaoManager before any screen can use the database.
 */
package com.pelvavex.tiku.assist;

import android.app.Application;
import android.content.Context;

import com.pelvavex.tiku.assist.control.GreenDaoManager;

/**
 * 应用入口：保存全局Context并初始化数据库
 */
public class MyApplication extends Application {

    /**
     * Holds the application context rather than an activity, and stays null until onCreate has
     * run.
     */
    private static Context context;
    //离线答卷是否已在本进程中补交过：0 未补交，1 已处理
    public static int flag = 0;
    //刷题页、试卷页是否已首次加载
    public static int refreshFragmentFirst = 0;
    public static int examFragmentFirst = 0;

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
        GreenDaoManager.getInstance().init(this);
    }

    public static Context getContext() {
        return context;
    }
}
