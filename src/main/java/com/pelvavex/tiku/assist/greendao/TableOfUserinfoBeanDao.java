/*
 * Maps TableOfUserinfoBean objects to rows of the userinfo_table SQLite table for greenDAO.
 * createTable and dropTable manage the schema, and bindValues turns an entity into the 13
 * parameters of an insert or update statement. The readEntity methods turn a cursor row back into
 * an entity. Column position is the shared contract: the ordinal in Properties, the column order
 * in createTable, the bind index minus one and the cursor offset must all line up. After an
 * insert, the new row id is written back into the entity's primaryId so that later updates reach
 * the same row.
 */
package com.pelvavex.tiku.assist.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.pelvavex.tiku.assist.bean.TableOfUserinfoBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * userinfo_table 表的DAO，每个手机号一行用户信息；主键 Long primaryId 自增。
 */
public class TableOfUserinfoBeanDao extends AbstractDao<TableOfUserinfoBean, Long> {

    /**
     * Must match the table name written into the createTable and dropTable SQL.
     */
    public static final String TABLENAME = "userinfo_table";

    /**
     * Properties of entity TableOfUserinfoBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        // 序号必须与createTable的列顺序和readEntity的偏移一致
        public final static Property PrimaryId = new Property(0, Long.class, "primaryId", true, "_id");
        /**
         * GreenDaoUtil looks users up by this column, but the schema puts no unique constraint on
         * it; one row per phone holds only while writes go through updataUserData, which looks the
         * row up before inserting.
         */
        public final static Property Phone = new Property(1, String.class, "phone", false, "PHONE");
        /**
         * The only primitive column: int.class here and INTEGER NOT NULL in the schema, so it is
         * always bound and is read without a null check.
         */
        public final static Property ExamPostion = new Property(2, int.class, "examPostion", false, "EXAM_POSTION");
        public final static Property ExamId = new Property(3, String.class, "examId", false, "EXAM_ID");
        public final static Property ExamName = new Property(4, String.class, "examName", false, "EXAM_NAME");
        public final static Property CityName = new Property(5, String.class, "cityName", false, "CITY_NAME");
        public final static Property CityId = new Property(6, String.class, "cityId", false, "CITY_ID");
        public final static Property Search_record = new Property(7, String.class, "search_record", false, "SEARCH_RECORD");
        public final static Property VipType = new Property(8, String.class, "vipType", false, "VIP_TYPE");
        public final static Property VipValidaty = new Property(9, String.class, "vipValidaty", false, "VIP_VALIDATY");
        public final static Property StudentType = new Property(10, String.class, "studentType", false, "STUDENT_TYPE");
        public final static Property StudentValidaty = new Property(11, String.class, "studentValidaty", false, "STUDENT_VALIDATY");
        public final static Property SubjectIds = new Property(12, String.class, "subjectIds", false, "SUBJECT_IDS");
    }


    /**
     * Builds the DAO from the table configuration alone; the overload below also passes the owning
     * DaoSession to the base class.
     */
    public TableOfUserinfoBeanDao(DaoConfig config) {
        super(config);
    }

    public TableOfUserinfoBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement starts "CREATE TABLE IF NOT EXISTS", so running it
        // against an existing table does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // _id is INTEGER PRIMARY KEY AUTOINCREMENT, so SQLite assigns it whenever an insert leaves
        // it NULL; EXAM_POSTION is the only NOT NULL column.
        db.execSQL("CREATE TABLE " + constraint + "\"userinfo_table\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: primaryId
                "\"PHONE\" TEXT," + // 1: phone
                "\"EXAM_POSTION\" INTEGER NOT NULL ," + // 2: examPostion
                "\"EXAM_ID\" TEXT," + // 3: examId
                "\"EXAM_NAME\" TEXT," + // 4: examName
                "\"CITY_NAME\" TEXT," + // 5: cityName
                "\"CITY_ID\" TEXT," + // 6: cityId
                "\"SEARCH_RECORD\" TEXT," + // 7: search_record
                "\"VIP_TYPE\" TEXT," + // 8: vipType
                "\"VIP_VALIDATY\" TEXT," + // 9: vipValidaty
                "\"STUDENT_TYPE\" TEXT," + // 10: studentType
                "\"STUDENT_VALIDATY\" TEXT," + // 11: studentValidaty
                "\"SUBJECT_IDS\" TEXT);"); // 12: subjectIds
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, SQLite raises an error if the table is absent.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"userinfo_table\"";
        db.execSQL(sql);
    }

    /**
     * Each value is bound at its ordinal + 1 because SQL parameters start at 1: phone (ordinal 1)
     * goes to position 2 and subjectIds (ordinal 12) to position 13. The SQLiteStatement overload
     * below binds the same values and must be changed together with this one.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, TableOfUserinfoBean entity) {
        // 先清空绑定：为null的字段不绑定，否则会沿用上一条的值
        stmt.clearBindings();
 
        // A null primaryId stays unbound, so an insert sends NULL for _id and SQLite picks the
        // next AUTOINCREMENT value.
        Long primaryId = entity.getPrimaryId();
        if (primaryId != null) {
            stmt.bindLong(1, primaryId);
        }
 
        String phone = entity.getPhone();
        if (phone != null) {
            stmt.bindString(2, phone);
        }
        // Bound on every call because the field is a primitive int and the column rejects NULL.
        stmt.bindLong(3, entity.getExamPostion());
 
        String examId = entity.getExamId();
        if (examId != null) {
            stmt.bindString(4, examId);
        }
 
        String examName = entity.getExamName();
        if (examName != null) {
            stmt.bindString(5, examName);
        }
 
        String cityName = entity.getCityName();
        if (cityName != null) {
            stmt.bindString(6, cityName);
        }
 
        String cityId = entity.getCityId();
        if (cityId != null) {
            stmt.bindString(7, cityId);
        }
 
        String search_record = entity.getSearch_record();
        if (search_record != null) {
            stmt.bindString(8, search_record);
        }
 
        String vipType = entity.getVipType();
        if (vipType != null) {
            stmt.bindString(9, vipType);
        }
 
        String vipValidaty = entity.getVipValidaty();
        if (vipValidaty != null) {
            stmt.bindString(10, vipValidaty);
        }
 
        String studentType = entity.getStudentType();
        if (studentType != null) {
            stmt.bindString(11, studentType);
        }
 
        String studentValidaty = entity.getStudentValidaty();
        if (studentValidaty != null) {
            stmt.bindString(12, studentValidaty);
        }
 
        String subjectIds = entity.getSubjectIds();
        if (subjectIds != null) {
            stmt.bindString(13, subjectIds);
        }
    }

    /**
     * Binds the same values as the DatabaseStatement overload, but on a raw Android
     * SQLiteStatement; positions and null handling must stay identical in both.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, TableOfUserinfoBean entity) {
        // Needed here as well, because the null fields below are skipped rather than bound as
        // NULL.
        stmt.clearBindings();
 
        Long primaryId = entity.getPrimaryId();
        if (primaryId != null) {
            stmt.bindLong(1, primaryId);
        }
 
        String phone = entity.getPhone();
        if (phone != null) {
            stmt.bindString(2, phone);
        }
        stmt.bindLong(3, entity.getExamPostion());
 
        String examId = entity.getExamId();
        if (examId != null) {
            stmt.bindString(4, examId);
        }
 
        String examName = entity.getExamName();
        if (examName != null) {
            stmt.bindString(5, examName);
        }
 
        String cityName = entity.getCityName();
        if (cityName != null) {
            stmt.bindString(6, cityName);
        }
 
        String cityId = entity.getCityId();
        if (cityId != null) {
            stmt.bindString(7, cityId);
        }
 
        String search_record = entity.getSearch_record();
        if (search_record != null) {
            stmt.bindString(8, search_record);
        }
 
        String vipType = entity.getVipType();
        if (vipType != null) {
            stmt.bindString(9, vipType);
        }
 
        String vipValidaty = entity.getVipValidaty();
        if (vipValidaty != null) {
            stmt.bindString(10, vipValidaty);
        }
 
        String studentType = entity.getStudentType();
        if (studentType != null) {
            stmt.bindString(11, studentType);
        }
 
        String studentValidaty = entity.getStudentValidaty();
        if (studentValidaty != null) {
            stmt.bindString(12, studentValidaty);
        }
 
        String subjectIds = entity.getSubjectIds();
        if (subjectIds != null) {
            stmt.bindString(13, subjectIds);
        }
    }

    /**
     * The key sits in the first column of this entity's slice of the row, hence offset + 0; a NULL
     * _id comes back as null, not 0.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public TableOfUserinfoBean readEntity(Cursor cursor, int offset) {
        // offset is where this entity's 13 columns start in the cursor row; with offset 5, phone
        // is read from column 6 and subjectIds from column 17. Nullable columns go through isNull
        // so that SQL NULL becomes Java null.
        TableOfUserinfoBean entity = new TableOfUserinfoBean( // 参数顺序同构造方法
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // primaryId
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // phone
            cursor.getInt(offset + 2), // examPostion
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // examId
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // examName
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // cityName
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // cityId
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // search_record
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // vipType
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // vipValidaty
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // studentType
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // studentValidaty
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12) // subjectIds
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, TableOfUserinfoBean entity, int offset) {
        // Refills an existing instance in place instead of creating a new one, reading the same
        // columns at the same offsets as the other readEntity; the two must stay in step.
        entity.setPrimaryId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setPhone(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setExamPostion(cursor.getInt(offset + 2));
        entity.setExamId(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setExamName(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setCityName(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setCityId(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setSearch_record(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setVipType(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setVipValidaty(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setStudentType(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setStudentValidaty(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setSubjectIds(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
     }

    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(TableOfUserinfoBean entity, long rowId) {
        // For an INTEGER PRIMARY KEY column the SQLite rowid is the _id value, so writing it back
        // lets a later update or delete of this same object find its row.
        entity.setPrimaryId(rowId);
        return rowId;
    }

    /** @inheritdoc */
    @Override
    public Long getKey(TableOfUserinfoBean entity) {
        // A null entity yields a null key instead of an exception.
        if(entity != null) {
            return entity.getPrimaryId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(TableOfUserinfoBean entity) {
        // True whenever primaryId is set, as it is after an insert or after a stored row is read.
        return entity.getPrimaryId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Tells the greenDAO base class that stored entities of this type may be updated.
        return true;
    }

}
