/*
 * Maps TableOfRefreshBean objects to rows of refresh_table: an auto-increment _id plus two
 * nullable text columns, phone and data. bindValues puts an entity's fields into an insert or
 * update statement at 1-based indexes. readKey and readEntity take a row out of a cursor, starting
 * at a given column offset. After an insert, updateKeyAfterInsert stores the new _id in the
 * entity, which makes hasKey return true for it.
 */
package com.pelvavex.tiku.assist.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.pelvavex.tiku.assist.bean.TableOfRefreshBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * refresh_table 表的DAO，缓存刷题首页数据；主键 Long id 自增。
 */
public class TableOfRefreshBeanDao extends AbstractDao<TableOfRefreshBean, Long> {

    /**
     * DaoConfig reads the table name from this constant, so it must match the name in createTable
     * and dropTable.
     */
    public static final String TABLENAME = "refresh_table";

    /**
     * Properties of entity TableOfRefreshBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        // 序号必须与createTable的列顺序和readEntity的偏移一致
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Phone = new Property(1, String.class, "phone", false, "PHONE");
        /**
         * data has ordinal 2, so it is the third column and binds at index 3.
         */
        public final static Property Data = new Property(2, String.class, "data", false, "DATA");
    }


    public TableOfRefreshBeanDao(DaoConfig config) {
        super(config);
    }

    public TableOfRefreshBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // AUTOINCREMENT keeps SQLite from giving a deleted row's id to a new row.
        db.execSQL("CREATE TABLE " + constraint + "\"refresh_table\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"PHONE\" TEXT," + // 1: phone
                "\"DATA\" TEXT);"); // 2: data
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"refresh_table\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, TableOfRefreshBean entity) {
        // 先清空绑定：为null的字段不绑定，否则会沿用上一条的值
        stmt.clearBindings();
 
        // Indexes are ordinal plus one: id binds to 1, phone to 2 and data to 3. A null id is left
        // unbound so that SQLite picks the id on insert.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String phone = entity.getPhone();
        if (phone != null) {
            stmt.bindString(2, phone);
        }
 
        String data = entity.getData();
        if (data != null) {
            stmt.bindString(3, data);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, TableOfRefreshBean entity) {
        // Same three bindings for an Android SQLiteStatement; both versions must keep identical
        // indexes.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String phone = entity.getPhone();
        if (phone != null) {
            stmt.bindString(2, phone);
        }
 
        String data = entity.getData();
        if (data != null) {
            stmt.bindString(3, data);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is the entity's first column in the cursor, so the key is read at offset + 0; a
        // NULL there gives null.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public TableOfRefreshBean readEntity(Cursor cursor, int offset) {
        // With offset 0 the columns are read as id 0, phone 1 and data 2, in the order of the
        // constructor's parameters.
        TableOfRefreshBean entity = new TableOfRefreshBean( // 参数顺序同构造方法
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // phone
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2) // data
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, TableOfRefreshBean entity, int offset) {
        // Refreshes an existing object in place; each NULL column sets its field to null.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setPhone(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setData(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
     }

    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(TableOfRefreshBean entity, long rowId) {
        // rowId is the new _id, since an INTEGER PRIMARY KEY column is SQLite's rowid.
        entity.setId(rowId);
        return rowId;
    }

    /** @inheritdoc */
    @Override
    public Long getKey(TableOfRefreshBean entity) {
        // Returns null for a null entity; hasKey below would throw on one.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(TableOfRefreshBean entity) {
        // False until the entity has an id from a load or from updateKeyAfterInsert.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
