/*
 * Stores HistoryData objects in the HISTORY_DATA SQLite table through greenDAO's AbstractDao, with
 * an auto-incremented Long id as key. Each row holds a user id, an int type and a content string.
 * The static createTable and dropTable methods manage the schema, and the base class uses
 * bindValues for writes and readKey and readEntity for reads. All of these rely on the column
 * order id, USER_ID, TYPE, CONTENT fixed by Properties.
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
 * DAO for table "HISTORY_DATA".
*/
public class HistoryDataDao extends AbstractDao<HistoryData, Long> {

    /**
     * Table name for greenDAO's config and queries; it must equal the quoted name in createTable
     * and dropTable.
     */
    public static final String TABLENAME = "HISTORY_DATA";

    /**
     * Properties of entity HistoryData.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 is the primary key, and its column is named "_id", matching the CREATE TABLE
         * statement.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property UserId = new Property(1, String.class, "userId", false, "USER_ID");
        /**
         * Ordinals are zero-based cursor offsets, one less than the bind index, so Type is read at
         * offset 2 and bound at index 3.
         */
        public final static Property Type = new Property(2, int.class, "type", false, "TYPE");
        public final static Property Content = new Property(3, String.class, "content", false, "CONTENT");
    }

    public HistoryDataDao(DaoConfig config) {
        super(config);
    }
    
    public HistoryDataDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so running it
        // against an existing table does nothing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Only TYPE is NOT NULL, matching the primitive int field; USER_ID and CONTENT may be
        // NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"HISTORY_DATA\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"USER_ID\" TEXT," + // 1: userId
                "\"TYPE\" INTEGER NOT NULL ," + // 2: type
                "\"CONTENT\" TEXT);"); // 3: content
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"HISTORY_DATA\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, HistoryData entity) {
        // Statements are reused, so clearing first makes a null userId or content insert NULL
        // instead of the previous entity's value.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // A null id leaves slot 1 unbound, letting SQLite assign the next AUTOINCREMENT value.
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(2, userId);
        }
        // type is a primitive int and is always bound; an entity whose type was never set stores
        // 0.
        stmt.bindLong(3, entity.getType());
 
        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(4, content);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, HistoryData entity) {
        // Same bindings as the DatabaseStatement overload, for Android's native statement type;
        // the two must stay identical.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(2, userId);
        }
        stmt.bindLong(3, entity.getType());
 
        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(4, content);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public HistoryData readEntity(Cursor cursor, int offset) {
        // The offset lets the four columns start partway into a row; type is read without an
        // isNull check because its column is NOT NULL.
        HistoryData entity = new HistoryData( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // userId
            cursor.getInt(offset + 2), // type
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3) // content
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, HistoryData entity, int offset) {
        // Overwrites all four fields of an existing object with the row's values.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setUserId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setType(cursor.getInt(offset + 2));
        entity.setContent(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(HistoryData entity, long rowId) {
        // Copies the SQLite row id into the entity so that later update or delete calls target the
        // inserted row.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(HistoryData entity) {
        // This is null-safe, whereas hasKey dereferences its argument and needs a non-null entity.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(HistoryData entity) {
        // greenDAO's save uses this check to choose update when an id is present and insert when
        // it is null.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets greenDAO's update methods rewrite existing HISTORY_DATA rows.
        return true;
    }
    
}
