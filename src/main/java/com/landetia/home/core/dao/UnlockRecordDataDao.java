/*
 * Maps UnlockRecordData objects to rows of the UNLOCK_RECORD_DATA SQLite table through greenDAO's
 * AbstractDao, keyed by a Long id. The Properties ordinals 0 to 8 fix one column order.
 * createTable, both bindValues overloads (ordinal plus one as the statement parameter) and both
 * readEntity methods (offset plus ordinal as the cursor column) all rely on that order. After an
 * insert, the new row id comes back through updateKeyAfterInsert, so the object carries its key.
 * Adding or moving a column means changing every one of these places together.
 */
package com.landetia.home.core.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

import java.util.Date;

/**
 * DAO for table "UNLOCK_RECORD_DATA".
*/
public class UnlockRecordDataDao extends AbstractDao<UnlockRecordData, Long> {

    public static final String TABLENAME = "UNLOCK_RECORD_DATA";

    /**
     * Properties of entity UnlockRecordData.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Arguments are ordinal, Java type, field name, primary-key flag and column name. Only
         * this property has the flag set, and its column is "_id" rather than an upper-cased field
         * name.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property UserId = new Property(1, String.class, "userId", false, "USER_ID");
        public final static Property LockId = new Property(2, String.class, "lockId", false, "LOCK_ID");
        public final static Property OpenMode = new Property(3, String.class, "openMode", false, "OPEN_MODE");
        /**
         * Declared as Date but kept in an INTEGER column as milliseconds since the epoch;
         * bindValues and readEntity do the conversion.
         */
        public final static Property OpenTime = new Property(4, Date.class, "openTime", false, "OPEN_TIME");
        public final static Property OpenResult = new Property(5, String.class, "openResult", false, "OPEN_RESULT");
        public final static Property OpenDirection = new Property(6, String.class, "openDirection", false, "OPEN_DIRECTION");
        public final static Property LockPower = new Property(7, String.class, "lockPower", false, "LOCK_POWER");
        /**
         * Primitive int, so it has no null case; its column is the only one declared NOT NULL.
         */
        public final static Property Uploaded = new Property(8, int.class, "uploaded", false, "UPLOADED");
    }

    public UnlockRecordDataDao(DaoConfig config) {
        super(config);
    }
    
    public UnlockRecordDataDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the CREATE does nothing on an existing table; with false it fails
        // if the table is already there.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Column order here must match the Properties ordinals. "_id" as INTEGER PRIMARY KEY
        // AUTOINCREMENT lets SQLite assign the id when the insert leaves it unbound.
        db.execSQL("CREATE TABLE " + constraint + "\"UNLOCK_RECORD_DATA\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"USER_ID\" TEXT," + // 1: userId
                "\"LOCK_ID\" TEXT," + // 2: lockId
                "\"OPEN_MODE\" TEXT," + // 3: openMode
                "\"OPEN_TIME\" INTEGER," + // 4: openTime
                "\"OPEN_RESULT\" TEXT," + // 5: openResult
                "\"OPEN_DIRECTION\" TEXT," + // 6: openDirection
                "\"LOCK_POWER\" TEXT," + // 7: lockPower
                "\"UPLOADED\" INTEGER NOT NULL );"); // 8: uploaded
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"UNLOCK_RECORD_DATA\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, UnlockRecordData entity) {
        // Null fields below are skipped rather than bound, so clearing first makes each skipped
        // slot NULL. A reused statement would otherwise keep the previous entity's value in that
        // slot.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            // A null id leaves parameter 1 NULL, and SQLite then picks the next id for the new
            // row.
            stmt.bindLong(1, id);
        }
 
        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(2, userId);
        }
 
        String lockId = entity.getLockId();
        if (lockId != null) {
            stmt.bindString(3, lockId);
        }
 
        String openMode = entity.getOpenMode();
        if (openMode != null) {
            stmt.bindString(4, openMode);
        }
 
        Date openTime = entity.getOpenTime();
        if (openTime != null) {
            // Stored as epoch milliseconds; for example, a Date one second after the epoch is
            // bound as 1000.
            stmt.bindLong(5, openTime.getTime());
        }
 
        String openResult = entity.getOpenResult();
        if (openResult != null) {
            stmt.bindString(6, openResult);
        }
 
        String openDirection = entity.getOpenDirection();
        if (openDirection != null) {
            stmt.bindString(7, openDirection);
        }
 
        String lockPower = entity.getLockPower();
        if (lockPower != null) {
            stmt.bindString(8, lockPower);
        }
        // Bound unconditionally, since the field cannot be null and the column rejects NULL.
        stmt.bindLong(9, entity.getUploaded());
    }

    /**
     * Same mapping for the Android SQLiteStatement overload; any change to one bindValues must be
     * made to the other.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, UnlockRecordData entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(2, userId);
        }
 
        String lockId = entity.getLockId();
        if (lockId != null) {
            stmt.bindString(3, lockId);
        }
 
        String openMode = entity.getOpenMode();
        if (openMode != null) {
            stmt.bindString(4, openMode);
        }
 
        Date openTime = entity.getOpenTime();
        if (openTime != null) {
            stmt.bindLong(5, openTime.getTime());
        }
 
        String openResult = entity.getOpenResult();
        if (openResult != null) {
            stmt.bindString(6, openResult);
        }
 
        String openDirection = entity.getOpenDirection();
        if (openDirection != null) {
            stmt.bindString(7, openDirection);
        }
 
        String lockPower = entity.getLockPower();
        if (lockPower != null) {
            stmt.bindString(8, lockPower);
        }
        stmt.bindLong(9, entity.getUploaded());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the key. offset is the index of this entity's first column, so with offset 3
        // the id is read from column 3.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public UnlockRecordData readEntity(Cursor cursor, int offset) {
        // Constructor arguments follow the column order. Each nullable column is checked with
        // isNull first, so a NULL becomes a Java null instead of a value from getLong or
        // getString.
        UnlockRecordData entity = new UnlockRecordData( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // userId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // lockId
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // openMode
            cursor.isNull(offset + 4) ? null : new Date(cursor.getLong(offset + 4)), // openTime
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // openResult
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // openDirection
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // lockPower
            cursor.getInt(offset + 8) // uploaded
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, UnlockRecordData entity, int offset) {
        // Overwrites every field of an existing object, id included, from the row starting at
        // offset.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setUserId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setLockId(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setOpenMode(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        // A NULL time gives a null Date; otherwise the stored milliseconds are wrapped back into a
        // Date.
        entity.setOpenTime(cursor.isNull(offset + 4) ? null : new Date(cursor.getLong(offset + 4)));
        entity.setOpenResult(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setOpenDirection(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setLockPower(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        // Read without an isNull check because the column is NOT NULL.
        entity.setUploaded(cursor.getInt(offset + 8));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(UnlockRecordData entity, long rowId) {
        // Copies the SQLite row id into the object so later updates and deletes by key find this
        // row.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(UnlockRecordData entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(UnlockRecordData entity) {
        // Unlike getKey, this needs a non-null entity; it reports whether the object has been
        // given an id yet.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets AbstractDao's update operations run for this entity.
        return true;
    }
    
}
