/*
 * Maps UserExData objects to rows of the USER_EX_DATA SQLite table for greenDAO. It creates and
 * drops the table together with a unique index on (USER_ID, VARNAME), binds an entity's eleven
 * fields into prepared statements, and rebuilds entities from cursor rows. One column order is
 * shared by the Properties ordinals, the CREATE TABLE statement, the 1-based bind indexes and the
 * 0-based cursor offsets, so a column added or moved in one place must be changed in all four. The
 * nullable Long id is the primary key and is filled in from the row id after an insert.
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
 * DAO for table "USER_EX_DATA".
*/
public class UserExDataDao extends AbstractDao<UserExData, Long> {

    /**
     * Table name used by the generated SQL below; it must match the quoted name in createTable and
     * dropTable.
     */
    public static final String TABLENAME = "USER_EX_DATA";

    /**
     * Properties of entity UserExData.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each Property carries its ordinal (the cursor offset from the row start and one less
         * than its bind index), its Java type, its field name, whether it is the primary key, and
         * its column name; only Id is marked as the key.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property UserId = new Property(1, String.class, "userId", false, "USER_ID");
        public final static Property Modifytime = new Property(2, String.class, "modifytime", false, "MODIFYTIME");
        public final static Property Createtime = new Property(3, String.class, "createtime", false, "CREATETIME");
        public final static Property Createmanageruserid = new Property(4, String.class, "createmanageruserid", false, "CREATEMANAGERUSERID");
        /**
         * Declared as primitive int, so the column is created NOT NULL, always bound, and read
         * without a null check.
         */
        public final static Property Idprivate = new Property(5, int.class, "idprivate", false, "IDPRIVATE");
        public final static Property Memo = new Property(6, String.class, "memo", false, "MEMO");
        public final static Property Vartypeprivate = new Property(7, int.class, "vartypeprivate", false, "VARTYPEPRIVATE");
        public final static Property Modifymangeuserid = new Property(8, String.class, "modifymangeuserid", false, "MODIFYMANGEUSERID");
        public final static Property Varname = new Property(9, String.class, "varname", false, "VARNAME");
        public final static Property Varvalue = new Property(10, String.class, "varvalue", false, "VARVALUE");
    }


    public UserExDataDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * The session-aware constructor lets the DAO take part in the owning DaoSession; the plain one
     * only needs the table configuration.
     */
    public UserExDataDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // The same optional clause is reused for the index, so createTable(db, true) emits both
        // "CREATE TABLE IF NOT EXISTS" and "CREATE UNIQUE INDEX IF NOT EXISTS" and can run on an
        // existing schema without failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"USER_EX_DATA\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"USER_ID\" TEXT," + // 1: userId
                "\"MODIFYTIME\" TEXT," + // 2: modifytime
                "\"CREATETIME\" TEXT," + // 3: createtime
                "\"CREATEMANAGERUSERID\" TEXT," + // 4: createmanageruserid
                "\"IDPRIVATE\" INTEGER NOT NULL ," + // 5: idprivate
                "\"MEMO\" TEXT," + // 6: memo
                "\"VARTYPEPRIVATE\" INTEGER NOT NULL ," + // 7: vartypeprivate
                "\"MODIFYMANGEUSERID\" TEXT," + // 8: modifymangeuserid
                "\"VARNAME\" TEXT," + // 9: varname
                "\"VARVALUE\" TEXT);"); // 10: varvalue
        // Add Indexes
        db.execSQL("CREATE UNIQUE INDEX " + constraint + "IDX_USER_EX_DATA_USER_ID_DESC_VARNAME_DESC" +
                " ON \"USER_EX_DATA\"" +
                " (\"USER_ID\" DESC,\"VARNAME\" DESC);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false the statement fails when the table is absent; the index is dropped
        // by SQLite along with its table.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"USER_EX_DATA\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, UserExData entity) {
        // Clearing first matters because the same compiled statement is reused across entities,
        // and each null field below is skipped rather than bound, so it must fall back to NULL
        // instead of keeping the previous entity's value.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // A null id leaves parameter 1 as NULL, which lets the AUTOINCREMENT primary key assign a
        // new id on insert.
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(2, userId);
        }
 
        String modifytime = entity.getModifytime();
        if (modifytime != null) {
            stmt.bindString(3, modifytime);
        }
 
        String createtime = entity.getCreatetime();
        if (createtime != null) {
            stmt.bindString(4, createtime);
        }
 
        String createmanageruserid = entity.getCreatemanageruserid();
        if (createmanageruserid != null) {
            stmt.bindString(5, createmanageruserid);
        }
        // The two int fields have no null branch; a default entity binds 0 here and at index 8.
        stmt.bindLong(6, entity.getIdprivate());
 
        String memo = entity.getMemo();
        if (memo != null) {
            stmt.bindString(7, memo);
        }
        stmt.bindLong(8, entity.getVartypeprivate());
 
        String modifymangeuserid = entity.getModifymangeuserid();
        if (modifymangeuserid != null) {
            stmt.bindString(9, modifymangeuserid);
        }
 
        String varname = entity.getVarname();
        if (varname != null) {
            stmt.bindString(10, varname);
        }
 
        String varvalue = entity.getVarvalue();
        if (varvalue != null) {
            stmt.bindString(11, varvalue);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, UserExData entity) {
        // Same binding as the DatabaseStatement overload, used when greenDAO works directly on an
        // Android SQLiteStatement; the two must stay identical.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(2, userId);
        }
 
        String modifytime = entity.getModifytime();
        if (modifytime != null) {
            stmt.bindString(3, modifytime);
        }
 
        String createtime = entity.getCreatetime();
        if (createtime != null) {
            stmt.bindString(4, createtime);
        }
 
        String createmanageruserid = entity.getCreatemanageruserid();
        if (createmanageruserid != null) {
            stmt.bindString(5, createmanageruserid);
        }
        stmt.bindLong(6, entity.getIdprivate());
 
        String memo = entity.getMemo();
        if (memo != null) {
            stmt.bindString(7, memo);
        }
        stmt.bindLong(8, entity.getVartypeprivate());
 
        String modifymangeuserid = entity.getModifymangeuserid();
        if (modifymangeuserid != null) {
            stmt.bindString(9, modifymangeuserid);
        }
 
        String varname = entity.getVarname();
        if (varname != null) {
            stmt.bindString(10, varname);
        }
 
        String varvalue = entity.getVarvalue();
        if (varvalue != null) {
            stmt.bindString(11, varvalue);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is the index of this entity's first column in the cursor, which lets the same
        // code read rows from joined queries where the table's columns do not start at 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public UserExData readEntity(Cursor cursor, int offset) {
        // Builds a new entity through the all-fields constructor, passing arguments in column
        // order; for example, with offset 0 the varname value comes from column 9 and varvalue
        // from column 10.
        UserExData entity = new UserExData( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // userId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // modifytime
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // createtime
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // createmanageruserid
            cursor.getInt(offset + 5), // idprivate
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // memo
            cursor.getInt(offset + 7), // vartypeprivate
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // modifymangeuserid
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // varname
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10) // varvalue
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, UserExData entity, int offset) {
        // Refills an existing instance in place instead of creating one, so callers holding a
        // reference to it see the values reread from the cursor.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setUserId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setModifytime(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setCreatetime(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setCreatemanageruserid(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setIdprivate(cursor.getInt(offset + 5));
        entity.setMemo(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setVartypeprivate(cursor.getInt(offset + 7));
        entity.setModifymangeuserid(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setVarname(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setVarvalue(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(UserExData entity, long rowId) {
        // Because _id is declared INTEGER PRIMARY KEY, the SQLite row id returned by an insert is
        // the key itself, so copying it back makes the entity addressable for later update and
        // delete calls.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(UserExData entity) {
        // Null-tolerant so key lookups on a missing entity return null instead of failing.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(UserExData entity) {
        // A non-null id marks the entity as already stored, which the DAO's save path uses to
        // choose between update and insert.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true enables update and refresh for this entity type, which the update and
        // reload calls on these rows depend on.
        return true;
    }
    
}
