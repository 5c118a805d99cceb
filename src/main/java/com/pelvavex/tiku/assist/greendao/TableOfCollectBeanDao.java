/*
 * Maps TableOfCollectBean objects to rows of the collect_questions table through greenDAO's
 * AbstractDao. The row key is the bean's primitive long exampaper_id, stored in the _id column.
 * The Properties ordinals, the column order in createTable, the bind positions (ordinal plus one)
 * and the cursor offsets in readKey and readEntity all follow one four-column order, so a change
 * to any of them must be made in all of them.
 */
package com.pelvavex.tiku.assist.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.pelvavex.tiku.assist.bean.TableOfCollectBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class TableOfCollectBeanDao extends AbstractDao<TableOfCollectBean, Long> {

    public static final String TABLENAME = "collect_questions";

    /**
     * Properties of entity TableOfCollectBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Property arguments are ordinal, Java type, property name, primary-key flag and column
         * name. The ordinal is also the cursor offset used in readEntity. Exampaper_id is the key
         * and lives in _id, not in a column of its own name.
         */
        public final static Property Exampaper_id = new Property(0, long.class, "exampaper_id", true, "_id");
        public final static Property Questionid = new Property(1, String.class, "questionid", false, "QUESTIONID");
        public final static Property Collection_state = new Property(2, boolean.class, "collection_state", false, "COLLECTION_STATE");
        public final static Property Submit_state = new Property(3, boolean.class, "submit_state", false, "SUBMIT_STATE");
    }


    public TableOfCollectBeanDao(DaoConfig config) {
        super(config);
    }

    public TableOfCollectBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so running it on
        // a database that already has the table does not fail.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"collect_questions\" (" +
                "\"_id\" INTEGER PRIMARY KEY NOT NULL ," + // 0: exampaper_id
                "\"QUESTIONID\" TEXT," + // 1: questionid
                "\"COLLECTION_STATE\" INTEGER NOT NULL ," + // 2: collection_state
                "\"SUBMIT_STATE\" INTEGER NOT NULL );"); // 3: submit_state
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"collect_questions\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, TableOfCollectBean entity) {
        // Clearing first matters because a null questionid leaves position 2 unbound. Without the
        // clear, a reused statement would keep the previous entity's value there instead of NULL.
        stmt.clearBindings();
        // The key is always bound, so a bean left at exampaper_id 0 is written as row 0. A plain
        // INSERT of a second bean with the same id fails the primary-key constraint.
        stmt.bindLong(1, entity.getExampaper_id());

        String questionid = entity.getQuestionid();
        if (questionid != null) {
            stmt.bindString(2, questionid);
        }
        // true is stored as 1 and false as 0, which suits the NOT NULL integer columns.
        stmt.bindLong(3, entity.getCollection_state() ? 1L: 0L);
        stmt.bindLong(4, entity.getSubmit_state() ? 1L: 0L);
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, TableOfCollectBean entity) {
        // Same bindings as the DatabaseStatement overload, here for Android's SQLiteStatement; the
        // two must stay identical.
        stmt.clearBindings();
        stmt.bindLong(1, entity.getExampaper_id());

        String questionid = entity.getQuestionid();
        if (questionid != null) {
            stmt.bindString(2, questionid);
        }
        stmt.bindLong(3, entity.getCollection_state() ? 1L: 0L);
        stmt.bindLong(4, entity.getSubmit_state() ? 1L: 0L);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // No null check is needed because _id is declared NOT NULL and the key type is a primitive
        // long.
        return cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public TableOfCollectBean readEntity(Cursor cursor, int offset) {
        // Reads columns offset+0 through offset+3. A stored 2 in COLLECTION_STATE also reads as
        // true, because only zero maps to false.
        TableOfCollectBean entity = new TableOfCollectBean(
            cursor.getLong(offset + 0), // exampaper_id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // questionid
            cursor.getShort(offset + 2) != 0, // collection_state
            cursor.getShort(offset + 3) != 0 // submit_state
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, TableOfCollectBean entity, int offset) {
        entity.setExampaper_id(cursor.getLong(offset + 0));
        entity.setQuestionid(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setCollection_state(cursor.getShort(offset + 2) != 0);
        entity.setSubmit_state(cursor.getShort(offset + 3) != 0);
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(TableOfCollectBean entity, long rowId) {
        // _id is an INTEGER PRIMARY KEY and so aliases the SQLite rowid. The rowId here therefore
        // equals the id that was bound, and setting it again leaves the bean unchanged.
        entity.setExampaper_id(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(TableOfCollectBean entity) {
        if(entity != null) {
            return entity.getExampaper_id();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(TableOfCollectBean entity) {
        // Throws for every entity, null included, so any caller asking whether a bean of this type
        // has a key gets an exception rather than an answer.
        throw new UnsupportedOperationException("Unsupported for entities with a non-null key");
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
