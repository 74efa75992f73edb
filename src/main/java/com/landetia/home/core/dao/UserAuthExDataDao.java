/*
 * Maps UserAuthExData objects to rows of the three-column USER_AUTH_EX_DATA SQLite table through
 * greenDAO's AbstractDao, keyed by a Long id. createTable adds a unique index over the user and
 * lock ids. A given user-and-lock pair can therefore appear only once, and a second insert of the
 * same pair fails. The Properties ordinals 0 to 2 fix the column order that binding and reading
 * share.
 */
package com.landetia.home.core.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "USER_AUTH_EX_DATA".
*/
public class UserAuthExDataDao extends AbstractDao<UserAuthExData, Long> {

    public static final String TABLENAME = "USER_AUTH_EX_DATA";

    /**
     * Properties of entity UserAuthExData.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property UserId = new Property(1, String.class, "userId", false, "USER_ID");
        public final static Property LockId = new Property(2, String.class, "lockId", false, "LOCK_ID");
    }

    public UserAuthExDataDao(DaoConfig config) {
        super(config);
    }
    
    public UserAuthExDataDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Neither USER_ID nor LOCK_ID is NOT NULL; uniqueness comes only from the index created
        // next. The IF NOT EXISTS prefix from constraint applies to that index too, so a repeat
        // call with ifNotExists true skips both. For example, inserting userId "a" with lockId "1"
        // twice fails on the second insert. SQLite treats NULLs as distinct in the index, so pairs
        // with a null part may repeat.
        db.execSQL("CREATE TABLE " + constraint + "\"USER_AUTH_EX_DATA\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"USER_ID\" TEXT," + // 1: userId
                "\"LOCK_ID\" TEXT);"); // 2: lockId
        // Add Indexes
        db.execSQL("CREATE UNIQUE INDEX " + constraint + "IDX_USER_AUTH_EX_DATA_USER_ID_DESC_LOCK_ID_DESC" +
                " ON \"USER_AUTH_EX_DATA\"" +
                " (\"USER_ID\" DESC,\"LOCK_ID\" DESC);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // Dropping the table in SQLite drops its unique index with it.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"USER_AUTH_EX_DATA\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, UserAuthExData entity) {
        // Null fields are skipped, so clearing first leaves them NULL rather than holding values
        // bound for an earlier entity.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            // A null id leaves parameter 1 NULL, so SQLite assigns the next id on insert.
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
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, UserAuthExData entity) {
        // Same mapping for Android's SQLiteStatement; keep both overloads in step.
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
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is the index of this entity's first column in the cursor row.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public UserAuthExData readEntity(Cursor cursor, int offset) {
        // isNull is checked per column so NULLs become Java nulls; arguments follow the
        // constructor's id, userId, lockId order.
        UserAuthExData entity = new UserAuthExData( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // userId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2) // lockId
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, UserAuthExData entity, int offset) {
        // Refills an existing object in place, id included.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setUserId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setLockId(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(UserAuthExData entity, long rowId) {
        // Stores the new row id on the object so later updates and deletes find it.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(UserAuthExData entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(UserAuthExData entity) {
        // Needs a non-null entity; returns true once an id has been set.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
