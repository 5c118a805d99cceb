/*
 * Defines the six-table schema and the entry point that opens sessions over it. createAllTables
 * and dropAllTables call each DAO's static createTable or dropTable in turn. The constructor
 * registers the same six DAO classes, so the base class builds one config per DAO in daoConfigMap,
 * which newSession hands to DaoSession. OpenHelper creates the tables when the database file is
 * first made. DevOpenHelper meets any version change by dropping and recreating all six tables, so
 * every stored row is lost.
 */
package com.pelvavex.tiku.assist.greendao;

import android.content.Context;
import android.util.Log;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

/**
 * Master of DAO (schema version 1): knows all DAOs.
 */
public class DaoMaster extends AbstractDaoMaster {
    /**
     * Passed to the open helper as the database version; raising it makes existing databases go
     * through onUpgrade.
     */
    public static final int SCHEMA_VERSION = 1;

    /** Creates underlying database table using DAOs. */
    public static void createAllTables(Database db, boolean ifNotExists) {
        // With ifNotExists false, as onCreate passes it, any table that already exists makes its
        // CREATE statement fail.
        TableOfExampaperDataDao.createTable(db, ifNotExists);
        TableOfCollectBeanDao.createTable(db, ifNotExists);
        TableOfMyAnswerBeanDao.createTable(db, ifNotExists);
        TableOfUserinfoBeanDao.createTable(db, ifNotExists);
        TableOfExampaperListBeanDao.createTable(db, ifNotExists);
        TableOfRefreshBeanDao.createTable(db, ifNotExists);
    }

    /** Drops underlying database table using DAOs. */
    public static void dropAllTables(Database db, boolean ifExists) {
        // With ifExists true, tables that are already missing are skipped instead of raising an
        // error.
        TableOfExampaperDataDao.dropTable(db, ifExists);
        TableOfCollectBeanDao.dropTable(db, ifExists);
        TableOfMyAnswerBeanDao.dropTable(db, ifExists);
        TableOfUserinfoBeanDao.dropTable(db, ifExists);
        TableOfExampaperListBeanDao.dropTable(db, ifExists);
        TableOfRefreshBeanDao.dropTable(db, ifExists);
    }

    /**
     * Each DAO must be registered here, because DaoSession fetches its config from daoConfigMap by
     * DAO class and would get null for one left out.
     */
    public DaoMaster(Database db) {
        super(db, SCHEMA_VERSION);
        registerDaoClass(TableOfExampaperDataDao.class);
        registerDaoClass(TableOfCollectBeanDao.class);
        registerDaoClass(TableOfMyAnswerBeanDao.class);
        registerDaoClass(TableOfUserinfoBeanDao.class);
        registerDaoClass(TableOfExampaperListBeanDao.class);
        registerDaoClass(TableOfRefreshBeanDao.class);
    }

    /**
     * Uses the Session identity scope, so within one session, loading the same key again returns
     * the cached entity object.
     */
    public DaoSession newSession() {
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    /**
     * Lets the caller choose the caching scope, for example IdentityScopeType.None to skip entity
     * caching.
     */
    public DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }

    /**
     * Calls {@link #createAllTables(Database, boolean)} in {@link #onCreate(Database)} -
     */
    public static abstract class OpenHelper extends DatabaseOpenHelper {
        public OpenHelper(Context context, String name) {
            super(context, name, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(Database db) {
            Log.i("greenDAO", "Creating tables for schema version " + SCHEMA_VERSION);
            // False here is safe because onCreate runs for a new database or right after
            // dropAllTables.
            createAllTables(db, false);
        }
    }

    /** WARNING: Drops all table on Upgrade! Use only during development. */
    public static class DevOpenHelper extends OpenHelper {
        public DevOpenHelper(Context context, String name) {
            super(context, name);
        }

        @Override
        public void onUpgrade(Database db, int oldVersion, int newVersion) {
            // 升级时删表重建，本地缓存会丢失
            Log.i("greenDAO", "Upgrading schema from version " + oldVersion + " to " + newVersion + " by dropping all tables");
            // Tables are dropped before onCreate because onCreate creates without IF NOT EXISTS
            // and would fail on tables still present.
            dropAllTables(db, true);
            onCreate(db);
        }
    }

}
