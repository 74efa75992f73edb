/*
 * Maps the AiKeyData entity to the SQLite table AI_KEY_DATA through greenDAO. Properties lists the
 * 30 columns with ordinals 0 to 29. That ordinal is the cursor offset used in readEntity, and one
 * more than it is the statement parameter used in bindValues. createTable declares the columns in
 * the same order. The two bindValues overloads write an entity into an insert or update statement;
 * readKey and readEntity rebuild it from a cursor row. The four Date fields pass through
 * DateConverter to INTEGER columns. The Long key _id is assigned by SQLite and written back after
 * insert.
 */
package com.landetia.home.core.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

import com.landetia.home.utils.greendao.converter.DateConverter;

import java.util.Date;

/**
 * DAO for table "AI_KEY_DATA".
*/
public class AiKeyDataDao extends AbstractDao<AiKeyData, Long> {

    /**
     * Must equal the table name in the createTable and dropTable SQL.
     */
    public static final String TABLENAME = "AI_KEY_DATA";

    /**
     * Properties of entity AiKeyData.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Arguments are ordinal, stored Java type, entity field name, whether it is the primary
         * key, and column name; only Id is the primary key.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property UserId = new Property(1, String.class, "userId", false, "USER_ID");
        public final static Property LockId = new Property(2, String.class, "lockId", false, "LOCK_ID");
        public final static Property KeyS = new Property(3, String.class, "keyS", false, "KEY_S");
        /**
         * Primitive int properties map to NOT NULL columns and are always bound and read without a
         * null check.
         */
        public final static Property Position = new Property(4, int.class, "position", false, "POSITION");
        public final static Property Address = new Property(5, String.class, "address", false, "ADDRESS");
        public final static Property HouseNum = new Property(6, String.class, "houseNum", false, "HOUSE_NUM");
        /**
         * The stored type is Long although the entity holds a Date; the matching converter
         * translates between the two.
         */
        public final static Property CreateDate = new Property(7, Long.class, "createDate", false, "CREATE_DATE");
        public final static Property StartDate = new Property(8, Long.class, "startDate", false, "START_DATE");
        public final static Property ExpireDate = new Property(9, Long.class, "expireDate", false, "EXPIRE_DATE");
        public final static Property UseDate = new Property(10, Long.class, "useDate", false, "USE_DATE");
        public final static Property Power = new Property(11, int.class, "power", false, "POWER");
        public final static Property Remarks = new Property(12, String.class, "remarks", false, "REMARKS");
        public final static Property Enableflag = new Property(13, int.class, "enableflag", false, "ENABLE_FLAG");
        public final static Property Keystate = new Property(14, int.class, "keystate", false, "KEY_STATE");
        public final static Property Userrole = new Property(15, int.class, "userrole", false, "USER_ROLE");
        public final static Property Useraccount = new Property(16, String.class, "useraccount", false, "USER_ACCOUNT");
        public final static Property Keyid = new Property(17, String.class, "keyid", false, "KEY_ID");
        public final static Property Keytype = new Property(18, int.class, "keytype", false, "KEY_TYPE");
        public final static Property Authaccount = new Property(19, String.class, "authaccount", false, "AUTH_ACCOUNT");
        public final static Property Keyholder = new Property(20, String.class, "keyholder", false, "KEY_HOLDER");
        public final static Property Keysign = new Property(21, String.class, "keysign", false, "KEY_SIGN");
        public final static Property PwdSetNo = new Property(22, int.class, "pwdSetNo", false, "PWD_SET_NO");
        public final static Property PwdSetPwd = new Property(23, String.class, "pwdSetPwd", false, "PWD_SET_PWD");
        public final static Property PwdSetLimit = new Property(24, int.class, "pwdSetLimit", false, "PWD_SET_LIMIT");
        public final static Property Houseid = new Property(25, String.class, "houseid", false, "HOUSE_ID");
        public final static Property Holdkeynum = new Property(26, int.class, "holdkeynum", false, "HOLD_KEY_NUM");
        public final static Property Lockname = new Property(27, String.class, "lockname", false, "LOCK_NAME");
        public final static Property Regionaddr = new Property(28, String.class, "regionaddr", false, "REGION_ADDR");
        public final static Property Authtime = new Property(29, String.class, "authtime", false, "AUTH_TIME");
    }

    /**
     * One converter per Date property, each used both when binding and when reading that column.
     */
    private final DateConverter createDateConverter = new DateConverter();
    private final DateConverter startDateConverter = new DateConverter();
    private final DateConverter expireDateConverter = new DateConverter();
    private final DateConverter useDateConverter = new DateConverter();

    public AiKeyDataDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * The session form lets the DAO be tied to the DaoSession that created it.
     */
    public AiKeyDataDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With IF NOT EXISTS an existing table is kept, and nothing fails.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // The column order below must stay in step with the Properties ordinals, the bind
        // positions and the read offsets; adding a column means changing all four.
        db.execSQL("CREATE TABLE " + constraint + "\"AI_KEY_DATA\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"USER_ID\" TEXT NOT NULL ," + // 1: userId
                "\"LOCK_ID\" TEXT NOT NULL ," + // 2: lockId
                "\"KEY_S\" TEXT NOT NULL ," + // 3: keyS
                "\"POSITION\" INTEGER NOT NULL ," + // 4: position
                "\"ADDRESS\" TEXT NOT NULL ," + // 5: address
                "\"HOUSE_NUM\" TEXT," + // 6: houseNum
                "\"CREATE_DATE\" INTEGER," + // 7: createDate
                "\"START_DATE\" INTEGER," + // 8: startDate
                "\"EXPIRE_DATE\" INTEGER," + // 9: expireDate
                "\"USE_DATE\" INTEGER," + // 10: useDate
                "\"POWER\" INTEGER NOT NULL ," + // 11: power
                "\"REMARKS\" TEXT," + // 12: remarks
                "\"ENABLE_FLAG\" INTEGER NOT NULL ," + // 13: enableflag
                "\"KEY_STATE\" INTEGER NOT NULL ," + // 14: keystate
                "\"USER_ROLE\" INTEGER NOT NULL ," + // 15: userrole
                "\"USER_ACCOUNT\" TEXT," + // 16: useraccount
                "\"KEY_ID\" TEXT," + // 17: keyid
                "\"KEY_TYPE\" INTEGER NOT NULL ," + // 18: keytype
                "\"AUTH_ACCOUNT\" TEXT," + // 19: authaccount
                "\"KEY_HOLDER\" TEXT," + // 20: keyholder
                "\"KEY_SIGN\" TEXT," + // 21: keysign
                "\"PWD_SET_NO\" INTEGER NOT NULL ," + // 22: pwdSetNo
                "\"PWD_SET_PWD\" TEXT," + // 23: pwdSetPwd
                "\"PWD_SET_LIMIT\" INTEGER NOT NULL ," + // 24: pwdSetLimit
                "\"HOUSE_ID\" TEXT," + // 25: houseid
                "\"HOLD_KEY_NUM\" INTEGER NOT NULL ," + // 26: holdkeynum
                "\"LOCK_NAME\" TEXT," + // 27: lockname
                "\"REGION_ADDR\" TEXT," + // 28: regionaddr
                "\"AUTH_TIME\" TEXT);"); // 29: authtime
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a missing table makes the SQL fail.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"AI_KEY_DATA\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, AiKeyData entity) {
        // The statement is reused between entities; clearing first makes every parameter skipped
        // below NULL instead of the previous entity's value.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // With a null id, parameter 1 stays NULL and the AUTOINCREMENT column gets the next row id
        // from SQLite.
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // userId, lockId, keyS and address are bound without a null check into NOT NULL columns,
        // so they must be set before insert or update.
        stmt.bindString(2, entity.getUserId());
        stmt.bindString(3, entity.getLockId());
        stmt.bindString(4, entity.getKeyS());
        // int values are widened to long for binding; SQLite stores them as INTEGER.
        stmt.bindLong(5, entity.getPosition());
        stmt.bindString(6, entity.getAddress());
 
        String houseNum = entity.getHouseNum();
        if (houseNum != null) {
            stmt.bindString(7, houseNum);
        }
 
        Date createDate = entity.getCreateDate();
        if (createDate != null) {
            // The converter's value is bound as a long at parameter 8, one past ordinal 7; a null
            // createDate leaves the column NULL.
            stmt.bindLong(8, createDateConverter.convertToDatabaseValue(createDate));
        }
 
        Date startDate = entity.getStartDate();
        if (startDate != null) {
            stmt.bindLong(9, startDateConverter.convertToDatabaseValue(startDate));
        }
 
        Date expireDate = entity.getExpireDate();
        if (expireDate != null) {
            stmt.bindLong(10, expireDateConverter.convertToDatabaseValue(expireDate));
        }
 
        Date useDate = entity.getUseDate();
        if (useDate != null) {
            stmt.bindLong(11, useDateConverter.convertToDatabaseValue(useDate));
        }
        // power is a primitive, so it is always written, even when 0.
        stmt.bindLong(12, entity.getPower());
 
        String remarks = entity.getRemarks();
        if (remarks != null) {
            stmt.bindString(13, remarks);
        }
        stmt.bindLong(14, entity.getEnableflag());
        stmt.bindLong(15, entity.getKeystate());
        stmt.bindLong(16, entity.getUserrole());
 
        String useraccount = entity.getUseraccount();
        if (useraccount != null) {
            stmt.bindString(17, useraccount);
        }
 
        String keyid = entity.getKeyid();
        if (keyid != null) {
            stmt.bindString(18, keyid);
        }
        stmt.bindLong(19, entity.getKeytype());
 
        String authaccount = entity.getAuthaccount();
        if (authaccount != null) {
            stmt.bindString(20, authaccount);
        }
 
        String keyholder = entity.getKeyholder();
        if (keyholder != null) {
            stmt.bindString(21, keyholder);
        }
 
        String keysign = entity.getKeysign();
        if (keysign != null) {
            stmt.bindString(22, keysign);
        }
        // pwdSetNo and pwdSetLimit are always bound, while pwdSetPwd between them is optional.
        stmt.bindLong(23, entity.getPwdSetNo());
 
        String pwdSetPwd = entity.getPwdSetPwd();
        if (pwdSetPwd != null) {
            stmt.bindString(24, pwdSetPwd);
        }
        stmt.bindLong(25, entity.getPwdSetLimit());
 
        String houseid = entity.getHouseid();
        if (houseid != null) {
            stmt.bindString(26, houseid);
        }
        stmt.bindLong(27, entity.getHoldkeynum());
 
        String lockname = entity.getLockname();
        if (lockname != null) {
            stmt.bindString(28, lockname);
        }
 
        String regionaddr = entity.getRegionaddr();
        if (regionaddr != null) {
            stmt.bindString(29, regionaddr);
        }
 
        String authtime = entity.getAuthtime();
        if (authtime != null) {
            // authtime, ordinal 29, is the last parameter, 30.
            stmt.bindString(30, authtime);
        }
    }

    /**
     * Same mapping for Android's own SQLiteStatement; the two overloads must be changed together
     * or the two statement paths would store different rows.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, AiKeyData entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindString(2, entity.getUserId());
        stmt.bindString(3, entity.getLockId());
        stmt.bindString(4, entity.getKeyS());
        stmt.bindLong(5, entity.getPosition());
        stmt.bindString(6, entity.getAddress());
 
        String houseNum = entity.getHouseNum();
        if (houseNum != null) {
            stmt.bindString(7, houseNum);
        }
 
        Date createDate = entity.getCreateDate();
        if (createDate != null) {
            stmt.bindLong(8, createDateConverter.convertToDatabaseValue(createDate));
        }
 
        Date startDate = entity.getStartDate();
        if (startDate != null) {
            stmt.bindLong(9, startDateConverter.convertToDatabaseValue(startDate));
        }
 
        Date expireDate = entity.getExpireDate();
        if (expireDate != null) {
            stmt.bindLong(10, expireDateConverter.convertToDatabaseValue(expireDate));
        }
 
        Date useDate = entity.getUseDate();
        if (useDate != null) {
            stmt.bindLong(11, useDateConverter.convertToDatabaseValue(useDate));
        }
        stmt.bindLong(12, entity.getPower());
 
        String remarks = entity.getRemarks();
        if (remarks != null) {
            stmt.bindString(13, remarks);
        }
        stmt.bindLong(14, entity.getEnableflag());
        stmt.bindLong(15, entity.getKeystate());
        stmt.bindLong(16, entity.getUserrole());
 
        String useraccount = entity.getUseraccount();
        if (useraccount != null) {
            stmt.bindString(17, useraccount);
        }
 
        String keyid = entity.getKeyid();
        if (keyid != null) {
            stmt.bindString(18, keyid);
        }
        stmt.bindLong(19, entity.getKeytype());
 
        String authaccount = entity.getAuthaccount();
        if (authaccount != null) {
            stmt.bindString(20, authaccount);
        }
 
        String keyholder = entity.getKeyholder();
        if (keyholder != null) {
            stmt.bindString(21, keyholder);
        }
 
        String keysign = entity.getKeysign();
        if (keysign != null) {
            stmt.bindString(22, keysign);
        }
        stmt.bindLong(23, entity.getPwdSetNo());
 
        String pwdSetPwd = entity.getPwdSetPwd();
        if (pwdSetPwd != null) {
            stmt.bindString(24, pwdSetPwd);
        }
        stmt.bindLong(25, entity.getPwdSetLimit());
 
        String houseid = entity.getHouseid();
        if (houseid != null) {
            stmt.bindString(26, houseid);
        }
        stmt.bindLong(27, entity.getHoldkeynum());
 
        String lockname = entity.getLockname();
        if (lockname != null) {
            stmt.bindString(28, lockname);
        }
 
        String regionaddr = entity.getRegionaddr();
        if (regionaddr != null) {
            stmt.bindString(29, regionaddr);
        }
 
        String authtime = entity.getAuthtime();
        if (authtime != null) {
            stmt.bindString(30, authtime);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Offset 0 of this table's columns is _id; a NULL there gives a null key.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public AiKeyData readEntity(Cursor cursor, int offset) {
        // Creates an empty entity and fills it with the overload below, so both read paths share
        // one mapping.
        AiKeyData entity = new AiKeyData();
        readEntity(cursor, entity, offset);
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, AiKeyData entity, int offset) {
        // offset is where this table's columns start in the cursor row; column i is read at offset
        // plus i. For example, with offset 0, lockId comes from position 2.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        // NOT NULL text columns are read without an isNull check.
        entity.setUserId(cursor.getString(offset + 1));
        entity.setLockId(cursor.getString(offset + 2));
        entity.setKeyS(cursor.getString(offset + 3));
        entity.setPosition(cursor.getInt(offset + 4));
        entity.setAddress(cursor.getString(offset + 5));
        entity.setHouseNum(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        // A NULL column gives a null Date; otherwise the stored long goes through the converter.
        entity.setCreateDate(cursor.isNull(offset + 7) ? null : createDateConverter.convertToEntityProperty(cursor.getLong(offset + 7)));
        entity.setStartDate(cursor.isNull(offset + 8) ? null : startDateConverter.convertToEntityProperty(cursor.getLong(offset + 8)));
        entity.setExpireDate(cursor.isNull(offset + 9) ? null : expireDateConverter.convertToEntityProperty(cursor.getLong(offset + 9)));
        entity.setUseDate(cursor.isNull(offset + 10) ? null : useDateConverter.convertToEntityProperty(cursor.getLong(offset + 10)));
        // int columns are read with getInt, matching the long they were bound with for values in
        // int range.
        entity.setPower(cursor.getInt(offset + 11));
        entity.setRemarks(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setEnableflag(cursor.getInt(offset + 13));
        entity.setKeystate(cursor.getInt(offset + 14));
        entity.setUserrole(cursor.getInt(offset + 15));
        // Nullable text columns are checked first, so NULL becomes null rather than whatever the
        // cursor would return.
        entity.setUseraccount(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setKeyid(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setKeytype(cursor.getInt(offset + 18));
        entity.setAuthaccount(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        entity.setKeyholder(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
        entity.setKeysign(cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21));
        entity.setPwdSetNo(cursor.getInt(offset + 22));
        entity.setPwdSetPwd(cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23));
        entity.setPwdSetLimit(cursor.getInt(offset + 24));
        entity.setHouseid(cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25));
        entity.setHoldkeynum(cursor.getInt(offset + 26));
        entity.setLockname(cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27));
        entity.setRegionaddr(cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28));
        // The last column, offset 29, matches the thirtieth parameter bound in bindValues.
        entity.setAuthtime(cursor.isNull(offset + 29) ? null : cursor.getString(offset + 29));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(AiKeyData entity, long rowId) {
        // SQLite's new row id becomes the entity's id, so later updates and deletes of the same
        // object find the row; an insert given row id 5 leaves getId() at 5.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(AiKeyData entity) {
        // A null entity gives a null key rather than an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(AiKeyData entity) {
        // Unlike getKey, this expects a non-null entity; an entity with no id counts as not yet
        // stored.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // true allows update calls for this entity.
        return true;
    }
    
}
