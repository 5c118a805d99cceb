/*
 * Maps TableOfMyAnswerBean objects to rows of myanswer_table. Each row has an auto-increment _id
 * and ten nullable text columns: phone, answer_id, exampaper_id, parameters, status, completion,
 * paper_type, starttime, commit_complete and usetime. Values go into SQL through the two
 * bindValues methods by 1-based parameter index. They come back through readKey and the two
 * readEntity methods by 0-based column position, counted from a given offset. After an insert,
 * updateKeyAfterInsert writes the generated _id into the entity. Since every non-key column is
 * TEXT, times and flags are stored and read back as strings with no conversion.
 */
package com.pelvavex.tiku.assist.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.pelvavex.tiku.assist.bean.TableOfMyAnswerBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * myanswer_table 表的DAO，保存本地答题记录；主键 Long id 自增。
 */
public class TableOfMyAnswerBeanDao extends AbstractDao<TableOfMyAnswerBean, Long> {

    /**
     * DaoConfig takes the table name from this constant, so it has to agree with the name used in
     * createTable and dropTable.
     */
    public static final String TABLENAME = "myanswer_table";

    /**
     * Properties of entity TableOfMyAnswerBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        // 序号必须与createTable的列顺序和readEntity的偏移一致
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Phone = new Property(1, String.class, "phone", false, "PHONE");
        public final static Property Answer_id = new Property(2, String.class, "answer_id", false, "ANSWER_ID");
        public final static Property Exampaper_id = new Property(3, String.class, "exampaper_id", false, "EXAMPAPER_ID");
        /**
         * The arguments are ordinal, Java type, property name, primary-key flag and column name,
         * which QueryBuilder writes into its SQL.
         */
        public final static Property Parameters = new Property(4, String.class, "parameters", false, "PARAMETERS");
        public final static Property Status = new Property(5, String.class, "status", false, "STATUS");
        public final static Property Completion = new Property(6, String.class, "completion", false, "COMPLETION");
        public final static Property Paper_type = new Property(7, String.class, "paper_type", false, "PAPER_TYPE");
        public final static Property Starttime = new Property(8, String.class, "starttime", false, "STARTTIME");
        public final static Property Commit_complete = new Property(9, String.class, "commit_complete", false, "COMMIT_COMPLETE");
        /**
         * usetime has the highest ordinal, 10, so it is the eleventh column, and statements bind
         * it at index 11.
         */
        public final static Property Usetime = new Property(10, String.class, "usetime", false, "USETIME");
    }


    public TableOfMyAnswerBeanDao(DaoConfig config) {
        super(config);
    }

    public TableOfMyAnswerBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true an existing table is left untouched; with false, creating over an
        // existing table fails.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // The column list has eleven entries, ids 0 to 10, and their order fixes the positions
        // that the binders and readers use.
        db.execSQL("CREATE TABLE " + constraint + "\"myanswer_table\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"PHONE\" TEXT," + // 1: phone
                "\"ANSWER_ID\" TEXT," + // 2: answer_id
                "\"EXAMPAPER_ID\" TEXT," + // 3: exampaper_id
                "\"PARAMETERS\" TEXT," + // 4: parameters
                "\"STATUS\" TEXT," + // 5: status
                "\"COMPLETION\" TEXT," + // 6: completion
                "\"PAPER_TYPE\" TEXT," + // 7: paper_type
                "\"STARTTIME\" TEXT," + // 8: starttime
                "\"COMMIT_COMPLETE\" TEXT," + // 9: commit_complete
                "\"USETIME\" TEXT);"); // 10: usetime
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // ifExists true skips a table that is already missing; false raises an error for one.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"myanswer_table\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, TableOfMyAnswerBean entity) {
        // 先清空绑定：为null的字段不绑定，否则会沿用上一条的值
        stmt.clearBindings();
 
        // Each field binds at its ordinal plus one, because statement parameters are 1-based. A
        // null id stays unbound, so SQLite assigns a new one on insert.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String phone = entity.getPhone();
        if (phone != null) {
            stmt.bindString(2, phone);
        }
 
        // answer_id, ordinal 2, goes to parameter 3. Each string that is null is skipped and so
        // stored as NULL.
        String answer_id = entity.getAnswer_id();
        if (answer_id != null) {
            stmt.bindString(3, answer_id);
        }
 
        String exampaper_id = entity.getExampaper_id();
        if (exampaper_id != null) {
            stmt.bindString(4, exampaper_id);
        }
 
        String parameters = entity.getParameters();
        if (parameters != null) {
            stmt.bindString(5, parameters);
        }
 
        String status = entity.getStatus();
        if (status != null) {
            stmt.bindString(6, status);
        }
 
        String completion = entity.getCompletion();
        if (completion != null) {
            stmt.bindString(7, completion);
        }
 
        String paper_type = entity.getPaper_type();
        if (paper_type != null) {
            stmt.bindString(8, paper_type);
        }
 
        String starttime = entity.getStarttime();
        if (starttime != null) {
            stmt.bindString(9, starttime);
        }
 
        String commit_complete = entity.getCommit_complete();
        if (commit_complete != null) {
            stmt.bindString(10, commit_complete);
        }
 
        // usetime is ordinal 10, so it binds at 11, the last parameter of the eleven.
        String usetime = entity.getUsetime();
        if (usetime != null) {
            stmt.bindString(11, usetime);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, TableOfMyAnswerBean entity) {
        // Repeats the DatabaseStatement binding for an Android SQLiteStatement; the two methods
        // must match index for index.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String phone = entity.getPhone();
        if (phone != null) {
            stmt.bindString(2, phone);
        }
 
        String answer_id = entity.getAnswer_id();
        if (answer_id != null) {
            stmt.bindString(3, answer_id);
        }
 
        String exampaper_id = entity.getExampaper_id();
        if (exampaper_id != null) {
            stmt.bindString(4, exampaper_id);
        }
 
        String parameters = entity.getParameters();
        if (parameters != null) {
            stmt.bindString(5, parameters);
        }
 
        String status = entity.getStatus();
        if (status != null) {
            stmt.bindString(6, status);
        }
 
        String completion = entity.getCompletion();
        if (completion != null) {
            stmt.bindString(7, completion);
        }
 
        String paper_type = entity.getPaper_type();
        if (paper_type != null) {
            stmt.bindString(8, paper_type);
        }
 
        String starttime = entity.getStarttime();
        if (starttime != null) {
            stmt.bindString(9, starttime);
        }
 
        String commit_complete = entity.getCommit_complete();
        if (commit_complete != null) {
            stmt.bindString(10, commit_complete);
        }
 
        String usetime = entity.getUsetime();
        if (usetime != null) {
            stmt.bindString(11, usetime);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is the first column of this entity in the cursor; the key sits at offset + 0, and
        // a NULL there gives null.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public TableOfMyAnswerBean readEntity(Cursor cursor, int offset) {
        // Constructor arguments follow the column order; for example, with offset 11, exampaper_id
        // is read from column 14 and usetime from column 21.
        TableOfMyAnswerBean entity = new TableOfMyAnswerBean( // 参数顺序同构造方法
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // phone
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // answer_id
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // exampaper_id
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // parameters
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // status
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // completion
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // paper_type
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // starttime
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // commit_complete
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10) // usetime
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, TableOfMyAnswerBean entity, int offset) {
        // Rewrites an existing object from the row; every setter runs, so a NULL column clears the
        // field to null.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setPhone(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setAnswer_id(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setExampaper_id(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setParameters(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setStatus(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setCompletion(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setPaper_type(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setStarttime(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setCommit_complete(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        // usetime is read at offset + 10, the eleventh column of the entity.
        entity.setUsetime(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
     }

    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(TableOfMyAnswerBean entity, long rowId) {
        // The rowId returned by the insert is the new _id, because _id is declared INTEGER PRIMARY
        // KEY and so stands for SQLite's rowid.
        entity.setId(rowId);
        return rowId;
    }

    /** @inheritdoc */
    @Override
    public Long getKey(TableOfMyAnswerBean entity) {
        // A null entity returns null rather than throwing; hasKey has no such guard.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(TableOfMyAnswerBean entity) {
        // True once the entity carries an id, either from an earlier load or from
        // updateKeyAfterInsert.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
