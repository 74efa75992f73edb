/*
 * Maps ConfigData objects to rows of the CONFIG_DATA SQLite table through greenDAO's AbstractDao,
 * keyed by a Long id. The static createTable and dropTable methods manage the schema. The base
 * class calls bindValues to write an entity into a prepared statement, and readKey and readEntity
 * to rebuild entities from cursor rows. Column order is shared by the Properties ordinals, the
 * CREATE TABLE statement, the 1-based bind indices and the cursor offsets, so all four must change
 * together.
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
 * DAO for table "CONFIG_DATA".
*/
public class ConfigDataDao extends AbstractDao<ConfigData, Long> {

    /**
     * Table name for greenDAO's config and queries; it must equal the quoted name used in
     * createTable and dropTable.
     */
    public static final String TABLENAME = "CONFIG_DATA";

    /**
     * Properties of entity ConfigData.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 is the primary key, and its column is named "_id" rather than ID, matching the
         * CREATE TABLE statement.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Account = new Property(1, String.class, "account", false, "ACCOUNT");
        public final static Property LockId = new Property(2, String.class, "lockId", false, "LOCK_ID");
        /**
         * Ordinals are zero-based cursor offsets and one less than the bind index, so
         * Pwdcountlimit is read at offset 3 and bound at index 4.
         */
        public final static Property Pwdcountlimit = new Property(3, int.class, "pwdcountlimit", false, "PWDCOUNTLIMIT");
        public final static Property Pwduselimit = new Property(4, int.class, "pwduselimit", false, "PWDUSELIMIT");
    }

    public ConfigDataDao(DaoConfig config) {
        super(config);
    }
    
    public ConfigDataDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so running it
        // against an existing table does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"CONFIG_DATA\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"ACCOUNT\" TEXT," + // 1: account
                "\"LOCK_ID\" TEXT," + // 2: lockId
                "\"PWDCOUNTLIMIT\" INTEGER NOT NULL ," + // 3: pwdcountlimit
                "\"PWDUSELIMIT\" INTEGER NOT NULL );"); // 4: pwduselimit
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CONFIG_DATA\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ConfigData entity) {
        // Statements are reused across entities, so clearing first makes a null account or lockId
        // insert NULL instead of the previous entity's value.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // A null id leaves slot 1 unbound, so SQLite assigns the next AUTOINCREMENT value, which
        // updateKeyAfterInsert then copies back into the entity.
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String account = entity.getAccount();
        if (account != null) {
            stmt.bindString(2, account);
        }
 
        String lockId = entity.getLockId();
        if (lockId != null) {
            stmt.bindString(3, lockId);
        }
        // Both limits are primitive ints, so they are always bound and fit the NOT NULL columns;
        // an entity whose limits were never set stores 0.
        stmt.bindLong(4, entity.getPwdcountlimit());
        stmt.bindLong(5, entity.getPwduselimit());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, ConfigData entity) {
        // Same bindings as the DatabaseStatement overload, for Android's native statement type;
        // the two must stay identical.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String account = entity.getAccount();
        if (account != null) {
            stmt.bindString(2, account);
        }
 
        String lockId = entity.getLockId();
        if (lockId != null) {
            stmt.bindString(3, lockId);
        }
        stmt.bindLong(4, entity.getPwdcountlimit());
        stmt.bindLong(5, entity.getPwduselimit());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public ConfigData readEntity(Cursor cursor, int offset) {
        // The offset lets the entity's columns start partway into a row; the two NOT NULL int
        // columns are read without an isNull check.
        ConfigData entity = new ConfigData( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // account
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // lockId
            cursor.getInt(offset + 3), // pwdcountlimit
            cursor.getInt(offset + 4) // pwduselimit
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, ConfigData entity, int offset) {
        // Overwrites every field of an existing object with the row's values, including the id.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setAccount(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setLockId(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setPwdcountlimit(cursor.getInt(offset + 3));
        entity.setPwduselimit(cursor.getInt(offset + 4));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(ConfigData entity, long rowId) {
        // Copies the SQLite row id into the entity so that later update or delete calls can locate
        // the row.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(ConfigData entity) {
        // This is null-safe, but hasKey dereferences its argument and so needs a non-null entity.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(ConfigData entity) {
        return entity.getId() != null;
    }

    /**
     * Returning true lets greenDAO's update methods rewrite existing rows of this table.
     */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
