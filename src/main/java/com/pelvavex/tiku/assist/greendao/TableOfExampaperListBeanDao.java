/*
 * Maps TableOfExampaperListBean objects to rows of exampaperlist_table: an auto-increment _id plus
 * three nullable text columns, phone, cityid and data. bindValues writes an entity into an insert
 * or update statement by 1-based parameter index. readKey and both readEntity forms read a cursor
 * row from a starting column offset. After an insert, updateKeyAfterInsert copies the new row id
 * back into the entity, which then makes hasKey true.
 */
package com.pelvavex.tiku.assist.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.pelvavex.tiku.assist.bean.TableOfExampaperListBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * exampaperlist_table 表的DAO，缓存试卷列表第一页；主键 Long id 自增。
 */
public class TableOfExampaperListBeanDao extends AbstractDao<TableOfExampaperListBean, Long> {

    /**
     * DaoConfig reads this constant as the table name, so it must match the name written in
     * createTable and dropTable.
     */
    public static final String TABLENAME = "exampaperlist_table";

    /**
     * Properties of entity TableOfExampaperListBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        // 序号必须与createTable的列顺序和readEntity的偏移一致
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * The arguments are ordinal, Java type, property name, primary-key flag and column name;
         * QueryBuilder puts the column name into generated SQL.
         */
        public final static Property Phone = new Property(1, String.class, "phone", false, "PHONE");
        public final static Property Cityid = new Property(2, String.class, "cityid", false, "CITYID");
        public final static Property Data = new Property(3, String.class, "data", false, "DATA");
    }


    public TableOfExampaperListBeanDao(DaoConfig config) {
        super(config);
    }

    public TableOfExampaperListBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // AUTOINCREMENT makes SQLite never reuse an id, even after the row holding it is deleted.
        db.execSQL("CREATE TABLE " + constraint + "\"exampaperlist_table\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"PHONE\" TEXT," + // 1: phone
                "\"CITYID\" TEXT," + // 2: cityid
                "\"DATA\" TEXT);"); // 3: data
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"exampaperlist_table\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, TableOfExampaperListBean entity) {
        // 先清空绑定：为null的字段不绑定，否则会沿用上一条的值
        stmt.clearBindings();
 
        // Parameter index is ordinal plus one because SQL parameters are 1-based: id (ordinal 0)
        // binds to 1 and data (ordinal 3) to 4. A null id stays unbound, so an insert stores NULL
        // and SQLite assigns the next id.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String phone = entity.getPhone();
        if (phone != null) {
            stmt.bindString(2, phone);
        }
 
        String cityid = entity.getCityid();
        if (cityid != null) {
            stmt.bindString(3, cityid);
        }
 
        String data = entity.getData();
        if (data != null) {
            stmt.bindString(4, data);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, TableOfExampaperListBean entity) {
        // Same binding as the DatabaseStatement version, for a plain Android statement; the two
        // must stay identical or the two code paths would store different rows.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String phone = entity.getPhone();
        if (phone != null) {
            stmt.bindString(2, phone);
        }
 
        String cityid = entity.getCityid();
        if (cityid != null) {
            stmt.bindString(3, cityid);
        }
 
        String data = entity.getData();
        if (data != null) {
            stmt.bindString(4, data);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns begin in the cursor. With offset 4, _id is read
        // from column 4 and data from column 7. The isNull check yields null instead of a number
        // for a NULL column.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public TableOfExampaperListBean readEntity(Cursor cursor, int offset) {
        // Builds a new object from one row; each column is mapped to null when the cursor holds
        // NULL there.
        TableOfExampaperListBean entity = new TableOfExampaperListBean( // 参数顺序同构造方法
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // phone
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // cityid
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3) // data
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, TableOfExampaperListBean entity, int offset) {
        // Overwrites an existing object in place with the row's values, so every field, including
        // id, is replaced, and NULL columns become null.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setPhone(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setCityid(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setData(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
     }

    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(TableOfExampaperListBean entity, long rowId) {
        // rowId equals _id because an INTEGER PRIMARY KEY column is SQLite's rowid.
        entity.setId(rowId);
        return rowId;
    }

    /** @inheritdoc */
    @Override
    public Long getKey(TableOfExampaperListBean entity) {
        // A null entity gives a null key here, while hasKey below dereferences the entity and
        // needs it non-null.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(TableOfExampaperListBean entity) {
        // False for an entity not yet inserted; updateKeyAfterInsert sets the id and makes this
        // true.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
