/*
 * Maps TableOfExampaperData objects to exampaperdata_table through greenDAO's AbstractDao, keyed
 * by a nullable Long primary_id held in the AUTOINCREMENT _id column. A bean whose primary_id is
 * null is inserted with a NULL key, and SQLite assigns the next id. updateKeyAfterInsert then
 * copies that id back onto the bean, after which hasKey reports true. Properties ordinals,
 * createTable's column order, bind positions (ordinal plus one) and cursor offsets all follow one
 * six-column order.
 */
package com.pelvavex.tiku.assist.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.pelvavex.tiku.assist.bean.TableOfExampaperData;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class TableOfExampaperDataDao extends AbstractDao<TableOfExampaperData, Long> {

    public static final String TABLENAME = "exampaperdata_table";

    /**
     * Properties of entity TableOfExampaperData.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Primary_id is a boxed Long so it can be null before the first insert. Paper_type is a
         * primitive int and always has a value.
         */
        public final static Property Primary_id = new Property(0, Long.class, "primary_id", true, "_id");
        public final static Property Flag = new Property(1, String.class, "flag", false, "FLAG");
        public final static Property Ctype = new Property(2, String.class, "ctype", false, "CTYPE");
        public final static Property Exampaper_id = new Property(3, String.class, "exampaper_id", false, "EXAMPAPER_ID");
        public final static Property Paper_type = new Property(4, int.class, "paper_type", false, "PAPER_TYPE");
        public final static Property Jsenoftheexampaperbean = new Property(5, String.class, "jsenoftheexampaperbean", false, "JSENOFTHEEXAMPAPERBEAN");
    }


    public TableOfExampaperDataDao(DaoConfig config) {
        super(config);
    }

    public TableOfExampaperDataDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // AUTOINCREMENT keeps SQLite from reusing the id of a deleted row. Only PAPER_TYPE is NOT
        // NULL, matching its primitive type, so each text column may hold NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"exampaperdata_table\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: primary_id
                "\"FLAG\" TEXT," + // 1: flag
                "\"CTYPE\" TEXT," + // 2: ctype
                "\"EXAMPAPER_ID\" TEXT," + // 3: exampaper_id
                "\"PAPER_TYPE\" INTEGER NOT NULL ," + // 4: paper_type
                "\"JSENOFTHEEXAMPAPERBEAN\" TEXT);"); // 5: jsenoftheexampaperbean
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"exampaperdata_table\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, TableOfExampaperData entity) {
        // Clearing is needed because every null field below is skipped rather than bound. Without
        // it, a reused statement would keep the earlier entity's value at that position instead of
        // NULL.
        stmt.clearBindings();
 
        // Example: primary_id null, flag "A" and paper_type 3 bind only positions 2 and 5. An
        // INSERT then gets NULL for _id, and SQLite assigns the next id, say 8.
        Long primary_id = entity.getPrimary_id();
        if (primary_id != null) {
            stmt.bindLong(1, primary_id);
        }
 
        String flag = entity.getFlag();
        if (flag != null) {
            stmt.bindString(2, flag);
        }
 
        String ctype = entity.getCtype();
        if (ctype != null) {
            stmt.bindString(3, ctype);
        }
 
        String exampaper_id = entity.getExampaper_id();
        if (exampaper_id != null) {
            stmt.bindString(4, exampaper_id);
        }
        // Bound unconditionally since paper_type is a primitive int; the int widens to the long
        // that bindLong takes.
        stmt.bindLong(5, entity.getPaper_type());
 
        String jsenoftheexampaperbean = entity.getJsenoftheexampaperbean();
        if (jsenoftheexampaperbean != null) {
            stmt.bindString(6, jsenoftheexampaperbean);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, TableOfExampaperData entity) {
        // Same bindings as the DatabaseStatement overload, here for Android's SQLiteStatement; the
        // two must match field for field.
        stmt.clearBindings();
 
        Long primary_id = entity.getPrimary_id();
        if (primary_id != null) {
            stmt.bindLong(1, primary_id);
        }
 
        String flag = entity.getFlag();
        if (flag != null) {
            stmt.bindString(2, flag);
        }
 
        String ctype = entity.getCtype();
        if (ctype != null) {
            stmt.bindString(3, ctype);
        }
 
        String exampaper_id = entity.getExampaper_id();
        if (exampaper_id != null) {
            stmt.bindString(4, exampaper_id);
        }
        stmt.bindLong(5, entity.getPaper_type());
 
        String jsenoftheexampaperbean = entity.getJsenoftheexampaperbean();
        if (jsenoftheexampaperbean != null) {
            stmt.bindString(6, jsenoftheexampaperbean);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The null check keeps readKey in line with the nullable Long key, and readEntity applies
        // the same check at offset 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public TableOfExampaperData readEntity(Cursor cursor, int offset) {
        // Rebuilds a bean from offset through offset+5. The key and each text column go through
        // isNull so that NULL comes back as null. PAPER_TYPE is read directly because it is NOT
        // NULL.
        TableOfExampaperData entity = new TableOfExampaperData(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // primary_id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // flag
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // ctype
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // exampaper_id
            cursor.getInt(offset + 4), // paper_type
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5) // jsenoftheexampaperbean
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, TableOfExampaperData entity, int offset) {
        // Refills an existing bean in place with the same offsets as the constructing readEntity,
        // so the two must change together.
        entity.setPrimary_id(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setFlag(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setCtype(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setExampaper_id(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setPaper_type(cursor.getInt(offset + 4));
        entity.setJsenoftheexampaperbean(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(TableOfExampaperData entity, long rowId) {
        // Continuing the example above, rowId 8 is written to primary_id, so the caller's bean now
        // carries the id of its row.
        entity.setPrimary_id(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(TableOfExampaperData entity) {
        if(entity != null) {
            return entity.getPrimary_id();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(TableOfExampaperData entity) {
        // A freshly built bean with null primary_id reports false here until updateKeyAfterInsert
        // gives it an id.
        return entity.getPrimary_id() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
