/*
 * Keeps one process-wide greenDAO database helper and session for the tiku.db file. init opens the
 * database and creates a session, and getSession hands that session out; getSession returns null
 * until init has run once.
 */
package com.pelvavex.tiku.assist.control;

import android.content.Context;

import com.pelvavex.tiku.assist.greendao.DaoMaster;
import com.pelvavex.tiku.assist.greendao.DaoSession;

/**
 * 数据库管理（单例），在MyApplication.onCreate里init
 */
public class GreenDaoManager {

    private static final String DB_NAME = "tiku.db";

    /**
     * Created eagerly when the class loads, so getInstance needs no locking and always returns the
     * same object.
     */
    private static final GreenDaoManager instance = new GreenDaoManager();

    private DaoMaster.DevOpenHelper helper;
    private DaoSession session;

    private GreenDaoManager() {
    }

    public static GreenDaoManager getInstance() {
        return instance;
    }

    /**
     * 打开数据库并新建会话；再次调用时关掉旧的，换成新的（Robolectric每个测试都会新建Application）
     */
    public void init(Context context) {
        if (helper != null) {
            // Closing the previous helper makes any session taken from an earlier init unusable,
            // so callers fetch the session through getSession rather than keeping their own.
            helper.close();
        }
        // greenDAO's DevOpenHelper drops and recreates all tables on a schema upgrade, so cached
        // rows do not survive a version change.
        helper = new DaoMaster.DevOpenHelper(context, DB_NAME);
        session = new DaoMaster(helper.getWritableDb()).newSession();
    }

    public DaoSession getSession() {
        return session;
    }
}
