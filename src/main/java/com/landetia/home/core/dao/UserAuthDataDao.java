/*
 * Maps UserAuthData objects to rows of the USER_AUTH_DATA SQLite table through greenDAO's
 * AbstractDao, keyed by a Long id. The Properties ordinals 0 to 8 give the column order that
 * createTable, both bindValues overloads and both readEntity methods share. Every field other than
 * the id is a String stored as TEXT. That includes the two time fields, which are kept as given
 * and never parsed. The ACCOUNT column is UNIQUE, so at most one row per non-null account can
 * exist.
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
 * DAO for table "USER_AUTH_DATA".
*/
public class UserAuthDataDao extends AbstractDao<UserAuthData, Long> {

    public static final String TABLENAME = "USER_AUTH_DATA";

    /**
     * Properties of entity UserAuthData.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * Backs the UNIQUE column, so a query by account through this property finds at most one
         * row.
         */
        public final static Property Account = new Property(1, String.class, "account", false, "ACCOUNT");
        public final static Property IdNum = new Property(2, String.class, "idNum", false, "ID_NUM");
        public final static Property Authstate = new Property(3, String.class, "authstate", false, "AUTHSTATE");
        /**
         * Text, not a Date, so ordering by it in a query sorts as text rather than by time.
         */
        public final static Property Authtime = new Property(4, String.class, "authtime", false, "AUTHTIME");
        public final static Property Headpicture = new Property(5, String.class, "headpicture", false, "HEADPICTURE");
        public final static Property Modifytime = new Property(6, String.class, "modifytime", false, "MODIFYTIME");
        public final static Property Username = new Property(7, String.class, "username", false, "USERNAME");
        public final static Property Headphoto = new Property(8, String.class, "headphoto", false, "HEADPHOTO");
    }

    public UserAuthDataDao(DaoConfig config) {
        super(config);
    }
    
    public UserAuthDataDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true an existing table is left alone; with false, creating over it
        // fails.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // "ACCOUNT" carries a UNIQUE constraint, so inserting a second row with an account already
        // present fails. SQLite does not treat NULLs as equal here, so several rows may have a
        // null account.
        db.execSQL("CREATE TABLE " + constraint + "\"USER_AUTH_DATA\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"ACCOUNT\" TEXT UNIQUE ," + // 1: account
                "\"ID_NUM\" TEXT," + // 2: idNum
                "\"AUTHSTATE\" TEXT," + // 3: authstate
                "\"AUTHTIME\" TEXT," + // 4: authtime
                "\"HEADPICTURE\" TEXT," + // 5: headpicture
                "\"MODIFYTIME\" TEXT," + // 6: modifytime
                "\"USERNAME\" TEXT," + // 7: username
                "\"HEADPHOTO\" TEXT);"); // 8: headphoto
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // Dropping the table also removes the automatic index SQLite keeps for the UNIQUE account
        // column.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"USER_AUTH_DATA\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, UserAuthData entity) {
        // Null fields below are skipped, so clearing first leaves each skipped parameter NULL
        // instead of a value bound for an earlier entity.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            // With no id, parameter 1 stays NULL and SQLite assigns the next id on insert.
            stmt.bindLong(1, id);
        }
 
        String account = entity.getAccount();
        if (account != null) {
            // A null account is left unbound and stored as NULL, which the UNIQUE column accepts.
            stmt.bindString(2, account);
        }
 
        String idNum = entity.getIdNum();
        if (idNum != null) {
            stmt.bindString(3, idNum);
        }
 
        String authstate = entity.getAuthstate();
        if (authstate != null) {
            stmt.bindString(4, authstate);
        }
 
        String authtime = entity.getAuthtime();
        if (authtime != null) {
            stmt.bindString(5, authtime);
        }
 
        String headpicture = entity.getHeadpicture();
        if (headpicture != null) {
            stmt.bindString(6, headpicture);
        }
 
        String modifytime = entity.getModifytime();
        if (modifytime != null) {
            stmt.bindString(7, modifytime);
        }
 
        String username = entity.getUsername();
        if (username != null) {
            stmt.bindString(8, username);
        }
 
        // Every field here is nullable, so each of the nine parameters is bound only when its
        // value is non-null.
        String headphoto = entity.getHeadphoto();
        if (headphoto != null) {
            stmt.bindString(9, headphoto);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, UserAuthData entity) {
        // Mirror of the DatabaseStatement overload for Android's SQLiteStatement; the two must
        // stay in step.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String account = entity.getAccount();
        if (account != null) {
            stmt.bindString(2, account);
        }
 
        String idNum = entity.getIdNum();
        if (idNum != null) {
            stmt.bindString(3, idNum);
        }
 
        String authstate = entity.getAuthstate();
        if (authstate != null) {
            stmt.bindString(4, authstate);
        }
 
        String authtime = entity.getAuthtime();
        if (authtime != null) {
            stmt.bindString(5, authtime);
        }
 
        String headpicture = entity.getHeadpicture();
        if (headpicture != null) {
            stmt.bindString(6, headpicture);
        }
 
        String modifytime = entity.getModifytime();
        if (modifytime != null) {
            stmt.bindString(7, modifytime);
        }
 
        String username = entity.getUsername();
        if (username != null) {
            stmt.bindString(8, username);
        }
 
        String headphoto = entity.getHeadphoto();
        if (headphoto != null) {
            stmt.bindString(9, headphoto);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads just the key from the column at offset, the first column of this entity within the
        // cursor row.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public UserAuthData readEntity(Cursor cursor, int offset) {
        // Arguments follow the constructor's parameter order, which matches the column order.
        // isNull is tested first for each column so a NULL becomes a Java null.
        UserAuthData entity = new UserAuthData( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // account
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // idNum
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // authstate
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // authtime
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // headpicture
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // modifytime
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // username
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8) // headphoto
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, UserAuthData entity, int offset) {
        // Refills an existing object in place, id included, from columns offset through offset
        // plus 8.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setAccount(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setIdNum(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setAuthstate(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setAuthtime(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setHeadpicture(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setModifytime(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setUsername(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setHeadphoto(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(UserAuthData entity, long rowId) {
        // The row id SQLite assigned becomes the object's key, so later updates and deletes
        // address this row.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(UserAuthData entity) {
        // Returns null for a null entity rather than failing.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(UserAuthData entity) {
        // Needs a non-null entity; returns true once the object has an id, for example after an
        // insert has run updateKeyAfterInsert.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Allows AbstractDao's update operations on this entity.
        return true;
    }
    
}
