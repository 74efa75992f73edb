/*
 * Maps AdData objects to rows of the AD_DATA SQLite table for greenDAO, keyed by a Long row id.
 * The indexes in Properties fix each field's column position. createTable declares the columns in
 * that order, both bindValues overloads bind them as 1-based parameters, and readEntity reads them
 * from a cursor offset. After an insert, the new row id is written back into the entity, so hasKey
 * then reports true for it.
 */
package com.landetia.home.core.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class AdDataDao extends AbstractDao<AdData, Long> {

    /**
     * createTable and dropTable spell the table name out literally rather than using this
     * constant, so a rename must change all three.
     */
    public static final String TABLENAME = "AD_DATA";

    /**
     * Properties of entity AD_DATA.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Index 0 is the primary key column _id. These indexes must stay in step with the column
         * order in createTable and the offsets read in readEntity.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property AdId = new Property(1, String.class, "adId", false, "AD_ID");
        public final static Property PicUrl = new Property(2, String.class, "picUrl", false, "PIC_URL");
        public final static Property Sec = new Property(3, int.class, "sec", false, "SEC");
        public final static Property LinkUrl = new Property(4, String.class, "linkUrl", false, "LINK_URL");
        public final static Property LastShowTime = new Property(5, long.class, "lastShowTime", false, "LAST_SHOW_TIME");
    }


    public AdDataDao(DaoConfig config) {
        super(config);
    }
    
    public AdDataDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, the statement becomes CREATE TABLE IF NOT EXISTS, so running it
        // on a database that already has the table does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"AD_DATA\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"AD_ID\" TEXT UNIQUE ," + // 1: adId
                "\"PIC_URL\" TEXT," + // 2: picUrl
                "\"SEC\" INTEGER NOT NULL ," + // 3: sec
                "\"LINK_URL\" TEXT," + // 4: linkUrl
                "\"LAST_SHOW_TIME\" INTEGER NOT NULL );"); // 5: lastShowTime
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"AD_DATA\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(DatabaseStatement stmt, AdData entity) {
        // The statement is reused across entities. Without clearing, a null field would keep the
        // previous entity's value: if the last entity had picUrl "a" and this one has null, "a"
        // would be written again. After clearing, the parameter is NULL.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            // Parameter 1 is column 0. A null id is left unbound, so SQLite assigns the next
            // AUTOINCREMENT value.
            stmt.bindLong(1, id);
        }
 
        String adId = entity.getAdId();
        if (adId != null) {
            stmt.bindString(2, adId);
        }
 
        String picUrl = entity.getPicUrl();
        if (picUrl != null) {
            stmt.bindString(3, picUrl);
        }
        // sec and lastShowTime are primitives, so they are always bound, which satisfies their NOT
        // NULL columns.
        stmt.bindLong(4, entity.getSec());
 
        String linkUrl = entity.getLinkUrl();
        if (linkUrl != null) {
            stmt.bindString(5, linkUrl);
        }
        stmt.bindLong(6, entity.getLastShowTime());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, AdData entity) {
        // Same binding for the Android SQLiteStatement path; keep it identical to the
        // DatabaseStatement overload.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String adId = entity.getAdId();
        if (adId != null) {
            stmt.bindString(2, adId);
        }
 
        String picUrl = entity.getPicUrl();
        if (picUrl != null) {
            stmt.bindString(3, picUrl);
        }
        stmt.bindLong(4, entity.getSec());
 
        String linkUrl = entity.getLinkUrl();
        if (linkUrl != null) {
            stmt.bindString(5, linkUrl);
        }
        stmt.bindLong(6, entity.getLastShowTime());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the cursor; with offset 3, the id is read
        // from column 3.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public AdData readEntity(Cursor cursor, int offset) {
        // Argument order follows the AdData constructor, not the field order in AdData.
        AdData entity = new AdData( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // adId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // picUrl
            cursor.getInt(offset + 3), // sec
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // linkUrl
            cursor.getLong(offset + 5) // lastShowTime
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, AdData entity, int offset) {
        // Refreshes an existing instance in place, using the same column offsets as the
        // constructor-based read.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setAdId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setPicUrl(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setSec(cursor.getInt(offset + 3));
        entity.setLinkUrl(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setLastShowTime(cursor.getLong(offset + 5));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(AdData entity, long rowId) {
        // The SQLite row id becomes the entity id; an insert that returns row 7 leaves getId()
        // equal to 7.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(AdData entity) {
        // A null entity yields a null key instead of throwing.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(AdData entity) {
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
