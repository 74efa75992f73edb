/*
 * Persists FrozenKeyData objects in the FROZEN_KEY_DATA SQLite table via greenDAO's AbstractDao,
 * keyed by an auto-incremented Long id. The table has 17 columns. Four java.util.Date fields are
 * stored as nullable INTEGER milliseconds, four primitive ints as NOT NULL INTEGERs, and eight
 * strings as nullable TEXT. bindValues flattens an entity into an insert or update statement, and
 * readEntity rebuilds one from a cursor row; both follow the column order fixed by Properties.
 * Adding or reordering a field means changing Properties, createTable, both bindValues overloads
 * and both readEntity methods together.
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
 * DAO for table "FROZEN_KEY_DATA".
*/
public class FrozenKeyDataDao extends AbstractDao<FrozenKeyData, Long> {

    /**
     * Table name for greenDAO's config and queries; it must equal the quoted name in createTable
     * and dropTable.
     */
    public static final String TABLENAME = "FROZEN_KEY_DATA";

    /**
     * Properties of entity FrozenKeyData.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 is the primary key, and its column is named "_id", matching the CREATE TABLE
         * statement.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property LockId = new Property(1, String.class, "lockId", false, "LOCK_ID");
        /**
         * The Date properties map to INTEGER columns; this DAO converts between Date and long
         * itself when binding and reading.
         */
        public final static Property CreateDate = new Property(2, Date.class, "createDate", false, "CREATE_DATE");
        public final static Property StartDate = new Property(3, Date.class, "startDate", false, "START_DATE");
        public final static Property ExpireDate = new Property(4, Date.class, "expireDate", false, "EXPIRE_DATE");
        public final static Property UseDate = new Property(5, Date.class, "useDate", false, "USE_DATE");
        public final static Property Holdkeynum = new Property(6, int.class, "holdkeynum", false, "HOLDKEYNUM");
        public final static Property Keystate = new Property(7, int.class, "keystate", false, "KEYSTATE");
        public final static Property Lockname = new Property(8, String.class, "lockname", false, "LOCKNAME");
        /**
         * Ordinals are zero-based cursor offsets and one less than the bind index, so Userrole is
         * read at offset 9 and bound at index 10.
         */
        public final static Property Userrole = new Property(9, int.class, "userrole", false, "USERROLE");
        public final static Property Useraccount = new Property(10, String.class, "useraccount", false, "USERACCOUNT");
        public final static Property Keyid = new Property(11, String.class, "keyid", false, "KEYID");
        /**
         * Unlike the four Date columns, authtime is held as TEXT and is bound and read as a plain
         * string.
         */
        public final static Property Authtime = new Property(12, String.class, "authtime", false, "AUTHTIME");
        public final static Property Keytype = new Property(13, int.class, "keytype", false, "KEYTYPE");
        public final static Property Authaccount = new Property(14, String.class, "authaccount", false, "AUTHACCOUNT");
        public final static Property Keyholder = new Property(15, String.class, "keyholder", false, "KEYHOLDER");
        public final static Property Keysign = new Property(16, String.class, "keysign", false, "KEYSIGN");
    }

    public FrozenKeyDataDao(DaoConfig config) {
        super(config);
    }
    
    public FrozenKeyDataDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so calling it on
        // an existing table does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // The date and TEXT columns allow NULL, so null fields round-trip as null; only the four
        // int columns carry NOT NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"FROZEN_KEY_DATA\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"LOCK_ID\" TEXT," + // 1: lockId
                "\"CREATE_DATE\" INTEGER," + // 2: createDate
                "\"START_DATE\" INTEGER," + // 3: startDate
                "\"EXPIRE_DATE\" INTEGER," + // 4: expireDate
                "\"USE_DATE\" INTEGER," + // 5: useDate
                "\"HOLDKEYNUM\" INTEGER NOT NULL ," + // 6: holdkeynum
                "\"KEYSTATE\" INTEGER NOT NULL ," + // 7: keystate
                "\"LOCKNAME\" TEXT," + // 8: lockname
                "\"USERROLE\" INTEGER NOT NULL ," + // 9: userrole
                "\"USERACCOUNT\" TEXT," + // 10: useraccount
                "\"KEYID\" TEXT," + // 11: keyid
                "\"AUTHTIME\" TEXT," + // 12: authtime
                "\"KEYTYPE\" INTEGER NOT NULL ," + // 13: keytype
                "\"AUTHACCOUNT\" TEXT," + // 14: authaccount
                "\"KEYHOLDER\" TEXT," + // 15: keyholder
                "\"KEYSIGN\" TEXT);"); // 16: keysign
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"FROZEN_KEY_DATA\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, FrozenKeyData entity) {
        // Statements are reused across entities, so clearing first makes every null field insert
        // NULL instead of keeping the previous entity's bound value.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // A null id leaves slot 1 unbound, letting SQLite assign the next AUTOINCREMENT value,
        // which updateKeyAfterInsert then writes back.
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String lockId = entity.getLockId();
        if (lockId != null) {
            stmt.bindString(2, lockId);
        }
 
        Date createDate = entity.getCreateDate();
        if (createDate != null) {
            // Dates are stored as Date.getTime(), milliseconds since the Unix epoch; a Date 1500
            // ms past the epoch is stored as 1500 and read back as new Date(1500).
            stmt.bindLong(3, createDate.getTime());
        }
 
        Date startDate = entity.getStartDate();
        if (startDate != null) {
            stmt.bindLong(4, startDate.getTime());
        }
 
        Date expireDate = entity.getExpireDate();
        if (expireDate != null) {
            stmt.bindLong(5, expireDate.getTime());
        }
 
        Date useDate = entity.getUseDate();
        if (useDate != null) {
            stmt.bindLong(6, useDate.getTime());
        }
        // The int fields are primitives, so they are always bound and satisfy NOT NULL; an int
        // field that was never set stores 0.
        stmt.bindLong(7, entity.getHoldkeynum());
        stmt.bindLong(8, entity.getKeystate());
 
        String lockname = entity.getLockname();
        if (lockname != null) {
            stmt.bindString(9, lockname);
        }
        stmt.bindLong(10, entity.getUserrole());
 
        String useraccount = entity.getUseraccount();
        if (useraccount != null) {
            stmt.bindString(11, useraccount);
        }
 
        String keyid = entity.getKeyid();
        if (keyid != null) {
            stmt.bindString(12, keyid);
        }
 
        String authtime = entity.getAuthtime();
        if (authtime != null) {
            stmt.bindString(13, authtime);
        }
        // keytype is bound between authtime and authaccount because the bind index follows column
        // order, not field type.
        stmt.bindLong(14, entity.getKeytype());
 
        String authaccount = entity.getAuthaccount();
        if (authaccount != null) {
            stmt.bindString(15, authaccount);
        }
 
        String keyholder = entity.getKeyholder();
        if (keyholder != null) {
            stmt.bindString(16, keyholder);
        }
 
        String keysign = entity.getKeysign();
        if (keysign != null) {
            stmt.bindString(17, keysign);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, FrozenKeyData entity) {
        // Same bindings as the DatabaseStatement overload, for Android's native statement type;
        // any change must be made in both.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String lockId = entity.getLockId();
        if (lockId != null) {
            stmt.bindString(2, lockId);
        }
 
        Date createDate = entity.getCreateDate();
        if (createDate != null) {
            stmt.bindLong(3, createDate.getTime());
        }
 
        Date startDate = entity.getStartDate();
        if (startDate != null) {
            stmt.bindLong(4, startDate.getTime());
        }
 
        Date expireDate = entity.getExpireDate();
        if (expireDate != null) {
            stmt.bindLong(5, expireDate.getTime());
        }
 
        Date useDate = entity.getUseDate();
        if (useDate != null) {
            stmt.bindLong(6, useDate.getTime());
        }
        stmt.bindLong(7, entity.getHoldkeynum());
        stmt.bindLong(8, entity.getKeystate());
 
        String lockname = entity.getLockname();
        if (lockname != null) {
            stmt.bindString(9, lockname);
        }
        stmt.bindLong(10, entity.getUserrole());
 
        String useraccount = entity.getUseraccount();
        if (useraccount != null) {
            stmt.bindString(11, useraccount);
        }
 
        String keyid = entity.getKeyid();
        if (keyid != null) {
            stmt.bindString(12, keyid);
        }
 
        String authtime = entity.getAuthtime();
        if (authtime != null) {
            stmt.bindString(13, authtime);
        }
        stmt.bindLong(14, entity.getKeytype());
 
        String authaccount = entity.getAuthaccount();
        if (authaccount != null) {
            stmt.bindString(15, authaccount);
        }
 
        String keyholder = entity.getKeyholder();
        if (keyholder != null) {
            stmt.bindString(16, keyholder);
        }
 
        String keysign = entity.getKeysign();
        if (keysign != null) {
            stmt.bindString(17, keysign);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the id at the row's start, letting greenDAO look up an identity-scope entry
        // before building a full entity.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public FrozenKeyData readEntity(Cursor cursor, int offset) {
        // The offset shifts every column index, so the entity can start partway into a row; all 17
        // columns are consumed from offset through offset + 16.
        FrozenKeyData entity = new FrozenKeyData( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // lockId
            cursor.isNull(offset + 2) ? null : new Date(cursor.getLong(offset + 2)), // createDate
            cursor.isNull(offset + 3) ? null : new Date(cursor.getLong(offset + 3)), // startDate
            cursor.isNull(offset + 4) ? null : new Date(cursor.getLong(offset + 4)), // expireDate
            cursor.isNull(offset + 5) ? null : new Date(cursor.getLong(offset + 5)), // useDate
            cursor.getInt(offset + 6), // holdkeynum
            cursor.getInt(offset + 7), // keystate
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // lockname
            cursor.getInt(offset + 9), // userrole
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // useraccount
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // keyid
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // authtime
            cursor.getInt(offset + 13), // keytype
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // authaccount
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // keyholder
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16) // keysign
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, FrozenKeyData entity, int offset) {
        // Fills an existing object in place, overwriting every field, including the id, with the
        // row's values.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setLockId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setCreateDate(cursor.isNull(offset + 2) ? null : new Date(cursor.getLong(offset + 2)));
        entity.setStartDate(cursor.isNull(offset + 3) ? null : new Date(cursor.getLong(offset + 3)));
        entity.setExpireDate(cursor.isNull(offset + 4) ? null : new Date(cursor.getLong(offset + 4)));
        entity.setUseDate(cursor.isNull(offset + 5) ? null : new Date(cursor.getLong(offset + 5)));
        entity.setHoldkeynum(cursor.getInt(offset + 6));
        entity.setKeystate(cursor.getInt(offset + 7));
        entity.setLockname(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setUserrole(cursor.getInt(offset + 9));
        entity.setUseraccount(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setKeyid(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setAuthtime(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setKeytype(cursor.getInt(offset + 13));
        entity.setAuthaccount(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setKeyholder(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setKeysign(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(FrozenKeyData entity, long rowId) {
        // Copies the SQLite row id into the entity so that later update or delete calls can find
        // the row.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(FrozenKeyData entity) {
        // This is null-safe, while hasKey dereferences its argument and so needs a non-null
        // entity.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(FrozenKeyData entity) {
        // greenDAO's save uses this check to choose between update, for an entity with an id, and
        // insert, for one whose id is null.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets greenDAO's update methods rewrite existing rows of this table.
        return true;
    }
    
}
