/*
 * Maps the LoginData entity to the SQLite table LOGIN_DATA through greenDAO, so one stored login
 * profile can be saved and loaded as a Java object. Properties fixes each field's column ordinal
 * and SQL name, and createTable builds the columns in that same order. The two bindValues methods
 * write an entity into statement slots numbered ordinal + 1, and the readEntity methods read
 * cursor columns at offset + ordinal. After an insert, updateKeyAfterInsert writes the new row id
 * back into the entity. All five places hard-code the same 29-column layout, so a change to one
 * column has to be made in each of them.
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
 * DAO for table "LOGIN_DATA".
*/
public class LoginDataDao extends AbstractDao<LoginData, Long> {

    /**
     * Table name used by createTable and dropTable, and exposed for any caller that builds raw SQL
     * against this table.
     */
    public static final String TABLENAME = "LOGIN_DATA";

    /**
     * Properties of entity LoginData.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The first argument is the zero-based column ordinal, which matches the cursor index used
         * by readEntity and is one less than the statement slot used by bindValues; the boolean
         * marks the primary key, and the last argument is the SQL column name, here the "_id" key
         * column.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Account = new Property(1, String.class, "account", false, "ACCOUNT");
        public final static Property Customid = new Property(2, String.class, "customid", false, "CUSTOMID");
        public final static Property Contactaddress = new Property(3, String.class, "contactaddress", false, "CONTACTADDRESS");
        /**
         * Properties typed int.class map to INTEGER NOT NULL columns, so they are bound and read
         * without null checks, unlike the String and Long properties.
         */
        public final static Property Authmethod = new Property(4, int.class, "authmethod", false, "AUTHMETHOD");
        public final static Property Memo = new Property(5, String.class, "memo", false, "MEMO");
        public final static Property Pwduselimit = new Property(6, int.class, "pwduselimit", false, "PWDUSELIMIT");
        public final static Property Landlordopenright = new Property(7, String.class, "landlordopenright", false, "LANDLORDOPENRIGHT");
        public final static Property Pwdcountlimit = new Property(8, int.class, "pwdcountlimit", false, "PWDCOUNTLIMIT");
        public final static Property Grantkeymode = new Property(9, String.class, "grantkeymode", false, "GRANTKEYMODE");
        public final static Property Modifymangeuserid = new Property(10, String.class, "modifymangeuserid", false, "MODIFYMANGEUSERID");
        public final static Property Unregistertime = new Property(11, String.class, "unregistertime", false, "UNREGISTERTIME");
        public final static Property Unauthlongtime = new Property(12, int.class, "unauthlongtime", false, "UNAUTHLONGTIME");
        public final static Property Faceauthrandom = new Property(13, String.class, "faceauthrandom", false, "FACEAUTHRANDOM");
        public final static Property Tempkeymaxtime = new Property(14, String.class, "tempkeymaxtime", false, "TEMPKEYMAXTIME");
        public final static Property Modifytime = new Property(15, String.class, "modifytime", false, "MODIFYTIME");
        public final static Property Createtime = new Property(16, String.class, "createtime", false, "CREATETIME");
        public final static Property Createmanageruserid = new Property(17, String.class, "createmanageruserid", false, "CREATEMANAGERUSERID");
        public final static Property Customstatus = new Property(18, int.class, "customstatus", false, "CUSTOMSTATUS");
        public final static Property Nbupdataurl = new Property(19, String.class, "nbupdataurl", false, "NBUPDATAURL");
        public final static Property Customtype = new Property(20, int.class, "customtype", false, "CUSTOMTYPE");
        public final static Property Maxlockcount = new Property(21, int.class, "maxlockcount", false, "MAXLOCKCOUNT");
        public final static Property Contactphone = new Property(22, String.class, "contactphone", false, "CONTACTPHONE");
        public final static Property Customname = new Property(23, String.class, "customname", false, "CUSTOMNAME");
        public final static Property Pushsrvurl = new Property(24, String.class, "pushsrvurl", false, "PUSHSRVURL");
        public final static Property Timenow = new Property(25, String.class, "timenow", false, "TIMENOW");
        public final static Property Returnpassword = new Property(26, String.class, "returnpassword", false, "RETURNPASSWORD");
        /**
         * The only property whose column name splits the camel-case field name with underscores;
         * queries have to use WE_CHAT_SHARE_URL, not WECHATSHAREURL.
         */
        public final static Property WeChatShareUrl = new Property(27, String.class, "weChatShareUrl", false, "WE_CHAT_SHARE_URL");
        public final static Property Headphoto = new Property(28, String.class, "headphoto", false, "HEADPHOTO");
    }


    /**
     * Passes the greenDAO configuration, which carries the table metadata and database handle, to
     * AbstractDao without a session.
     */
    public LoginDataDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Same as the single-argument form, but also hands the owning session to the base class.
     */
    public LoginDataDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement starts "CREATE TABLE IF NOT EXISTS" and is a no-op
        // on an existing table; with false it fails if LOGIN_DATA already exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Column order here must match the Properties ordinals. ACCOUNT is UNIQUE, so a second row
        // with the same non-null account breaks the constraint, while SQLite still allows many
        // NULL accounts. Because "_id" is INTEGER PRIMARY KEY, it is the SQLite rowid.
        db.execSQL("CREATE TABLE " + constraint + "\"LOGIN_DATA\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"ACCOUNT\" TEXT UNIQUE ," + // 1: account
                "\"CUSTOMID\" TEXT," + // 2: customid
                "\"CONTACTADDRESS\" TEXT," + // 3: contactaddress
                "\"AUTHMETHOD\" INTEGER NOT NULL ," + // 4: authmethod
                "\"MEMO\" TEXT," + // 5: memo
                "\"PWDUSELIMIT\" INTEGER NOT NULL ," + // 6: pwduselimit
                "\"LANDLORDOPENRIGHT\" TEXT," + // 7: landlordopenright
                "\"PWDCOUNTLIMIT\" INTEGER NOT NULL ," + // 8: pwdcountlimit
                "\"GRANTKEYMODE\" TEXT," + // 9: grantkeymode
                "\"MODIFYMANGEUSERID\" TEXT," + // 10: modifymangeuserid
                "\"UNREGISTERTIME\" TEXT," + // 11: unregistertime
                "\"UNAUTHLONGTIME\" INTEGER NOT NULL ," + // 12: unauthlongtime
                "\"FACEAUTHRANDOM\" TEXT," + // 13: faceauthrandom
                "\"TEMPKEYMAXTIME\" TEXT," + // 14: tempkeymaxtime
                "\"MODIFYTIME\" TEXT," + // 15: modifytime
                "\"CREATETIME\" TEXT," + // 16: createtime
                "\"CREATEMANAGERUSERID\" TEXT," + // 17: createmanageruserid
                "\"CUSTOMSTATUS\" INTEGER NOT NULL ," + // 18: customstatus
                "\"NBUPDATAURL\" TEXT," + // 19: nbupdataurl
                "\"CUSTOMTYPE\" INTEGER NOT NULL ," + // 20: customtype
                "\"MAXLOCKCOUNT\" INTEGER NOT NULL ," + // 21: maxlockcount
                "\"CONTACTPHONE\" TEXT," + // 22: contactphone
                "\"CUSTOMNAME\" TEXT," + // 23: customname
                "\"PUSHSRVURL\" TEXT," + // 24: pushsrvurl
                "\"TIMENOW\" TEXT," + // 25: timenow
                "\"RETURNPASSWORD\" TEXT," + // 26: returnpassword
                "\"WE_CHAT_SHARE_URL\" TEXT," + // 27: weChatShareUrl
                "\"HEADPHOTO\" TEXT);"); // 28: headphoto
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false this yields DROP TABLE "LOGIN_DATA", which fails when the table is
        // absent; with true the missing table is ignored.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"LOGIN_DATA\"";
        db.execSQL(sql);
    }

    /**
     * Fills a greenDAO DatabaseStatement whose placeholders follow the column order, slot n
     * holding the property with ordinal n - 1. For example, headphoto (ordinal 28) goes to slot
     * 29.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, LoginData entity) {
        // Clearing first makes every slot skipped below for a null field go in as NULL, instead of
        // keeping a value bound for an earlier entity on the same statement.
        stmt.clearBindings();
 
        // A null id leaves slot 1 as NULL, so SQLite assigns the next rowid on insert; a non-null
        // id is written as given.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        // Null strings are skipped and so stored as NULL. A non-null account that is already used
        // by another row makes the insert fail on the UNIQUE constraint.
        String account = entity.getAccount();
        if (account != null) {
            stmt.bindString(2, account);
        }
 
        String customid = entity.getCustomid();
        if (customid != null) {
            stmt.bindString(3, customid);
        }
 
        String contactaddress = entity.getContactaddress();
        if (contactaddress != null) {
            stmt.bindString(4, contactaddress);
        }
        // Primitive int fields cannot be null, so they are always bound; this keeps the NOT NULL
        // integer columns satisfied.
        stmt.bindLong(5, entity.getAuthmethod());
 
        String memo = entity.getMemo();
        if (memo != null) {
            stmt.bindString(6, memo);
        }
        stmt.bindLong(7, entity.getPwduselimit());
 
        String landlordopenright = entity.getLandlordopenright();
        if (landlordopenright != null) {
            stmt.bindString(8, landlordopenright);
        }
        stmt.bindLong(9, entity.getPwdcountlimit());
 
        String grantkeymode = entity.getGrantkeymode();
        if (grantkeymode != null) {
            stmt.bindString(10, grantkeymode);
        }
 
        String modifymangeuserid = entity.getModifymangeuserid();
        if (modifymangeuserid != null) {
            stmt.bindString(11, modifymangeuserid);
        }
 
        String unregistertime = entity.getUnregistertime();
        if (unregistertime != null) {
            stmt.bindString(12, unregistertime);
        }
        // Ordinal 12 goes to slot 13; an off-by-one here would shift this value into the
        // FACEAUTHRANDOM column.
        stmt.bindLong(13, entity.getUnauthlongtime());
 
        String faceauthrandom = entity.getFaceauthrandom();
        if (faceauthrandom != null) {
            stmt.bindString(14, faceauthrandom);
        }
 
        String tempkeymaxtime = entity.getTempkeymaxtime();
        if (tempkeymaxtime != null) {
            stmt.bindString(15, tempkeymaxtime);
        }
 
        String modifytime = entity.getModifytime();
        if (modifytime != null) {
            stmt.bindString(16, modifytime);
        }
 
        String createtime = entity.getCreatetime();
        if (createtime != null) {
            stmt.bindString(17, createtime);
        }
 
        String createmanageruserid = entity.getCreatemanageruserid();
        if (createmanageruserid != null) {
            stmt.bindString(18, createmanageruserid);
        }
        stmt.bindLong(19, entity.getCustomstatus());
 
        String nbupdataurl = entity.getNbupdataurl();
        if (nbupdataurl != null) {
            stmt.bindString(20, nbupdataurl);
        }
        // Two adjacent int columns (ordinals 20 and 21) are bound back to back, with no null-check
        // block between them.
        stmt.bindLong(21, entity.getCustomtype());
        stmt.bindLong(22, entity.getMaxlockcount());
 
        String contactphone = entity.getContactphone();
        if (contactphone != null) {
            stmt.bindString(23, contactphone);
        }
 
        String customname = entity.getCustomname();
        if (customname != null) {
            stmt.bindString(24, customname);
        }
 
        String pushsrvurl = entity.getPushsrvurl();
        if (pushsrvurl != null) {
            stmt.bindString(25, pushsrvurl);
        }
 
        String timenow = entity.getTimenow();
        if (timenow != null) {
            stmt.bindString(26, timenow);
        }
 
        String returnpassword = entity.getReturnpassword();
        if (returnpassword != null) {
            stmt.bindString(27, returnpassword);
        }
 
        String weChatShareUrl = entity.getWeChatShareUrl();
        if (weChatShareUrl != null) {
            stmt.bindString(28, weChatShareUrl);
        }
 
        // Last column: ordinal 28 into slot 29, which is also the total number of placeholders the
        // statement must declare.
        String headphoto = entity.getHeadphoto();
        if (headphoto != null) {
            stmt.bindString(29, headphoto);
        }
    }

    /**
     * Mirrors the DatabaseStatement overload slot for slot, but on a raw Android SQLiteStatement.
     * Any column added, removed or reordered has to change both overloads the same way.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, LoginData entity) {
        // As in the other overload, this resets every slot so null fields are written as NULL
        // rather than left over from a previous bind.
        stmt.clearBindings();
 
        // A null id stays unbound, so SQLite generates the key; updateKeyAfterInsert then copies
        // it into the entity.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String account = entity.getAccount();
        if (account != null) {
            stmt.bindString(2, account);
        }
 
        String customid = entity.getCustomid();
        if (customid != null) {
            stmt.bindString(3, customid);
        }
 
        String contactaddress = entity.getContactaddress();
        if (contactaddress != null) {
            stmt.bindString(4, contactaddress);
        }
        // Bound unconditionally because the getter returns a primitive int, matching the NOT NULL
        // constraint on AUTHMETHOD.
        stmt.bindLong(5, entity.getAuthmethod());
 
        String memo = entity.getMemo();
        if (memo != null) {
            stmt.bindString(6, memo);
        }
        stmt.bindLong(7, entity.getPwduselimit());
 
        String landlordopenright = entity.getLandlordopenright();
        if (landlordopenright != null) {
            stmt.bindString(8, landlordopenright);
        }
        stmt.bindLong(9, entity.getPwdcountlimit());
 
        String grantkeymode = entity.getGrantkeymode();
        if (grantkeymode != null) {
            stmt.bindString(10, grantkeymode);
        }
 
        String modifymangeuserid = entity.getModifymangeuserid();
        if (modifymangeuserid != null) {
            stmt.bindString(11, modifymangeuserid);
        }
 
        String unregistertime = entity.getUnregistertime();
        if (unregistertime != null) {
            stmt.bindString(12, unregistertime);
        }
        stmt.bindLong(13, entity.getUnauthlongtime());
 
        String faceauthrandom = entity.getFaceauthrandom();
        if (faceauthrandom != null) {
            stmt.bindString(14, faceauthrandom);
        }
 
        String tempkeymaxtime = entity.getTempkeymaxtime();
        if (tempkeymaxtime != null) {
            stmt.bindString(15, tempkeymaxtime);
        }
 
        String modifytime = entity.getModifytime();
        if (modifytime != null) {
            stmt.bindString(16, modifytime);
        }
 
        String createtime = entity.getCreatetime();
        if (createtime != null) {
            stmt.bindString(17, createtime);
        }
 
        String createmanageruserid = entity.getCreatemanageruserid();
        if (createmanageruserid != null) {
            stmt.bindString(18, createmanageruserid);
        }
        stmt.bindLong(19, entity.getCustomstatus());
 
        String nbupdataurl = entity.getNbupdataurl();
        if (nbupdataurl != null) {
            stmt.bindString(20, nbupdataurl);
        }
        stmt.bindLong(21, entity.getCustomtype());
        stmt.bindLong(22, entity.getMaxlockcount());
 
        String contactphone = entity.getContactphone();
        if (contactphone != null) {
            stmt.bindString(23, contactphone);
        }
 
        String customname = entity.getCustomname();
        if (customname != null) {
            stmt.bindString(24, customname);
        }
 
        String pushsrvurl = entity.getPushsrvurl();
        if (pushsrvurl != null) {
            stmt.bindString(25, pushsrvurl);
        }
 
        String timenow = entity.getTimenow();
        if (timenow != null) {
            stmt.bindString(26, timenow);
        }
 
        String returnpassword = entity.getReturnpassword();
        if (returnpassword != null) {
            stmt.bindString(27, returnpassword);
        }
 
        String weChatShareUrl = entity.getWeChatShareUrl();
        if (weChatShareUrl != null) {
            stmt.bindString(28, weChatShareUrl);
        }
 
        // Slot 29 is the final placeholder; headphoto has no NOT NULL constraint, so a null value
        // is simply left as NULL.
        String headphoto = entity.getHeadphoto();
        if (headphoto != null) {
            stmt.bindString(29, headphoto);
        }
    }

    /**
     * offset is the index of this entity's first column in the cursor, which is non-zero when its
     * columns follow other columns in a wider query; the key sits at offset + 0.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /**
     * Builds a new entity from one cursor row. String and Long columns are checked with isNull so
     * SQL NULL becomes Java null. The int columns use getInt directly, which relies on their NOT
     * NULL constraint.
     */
    @Override
    public LoginData readEntity(Cursor cursor, int offset) {
        // The arguments are positional and follow column ordinals 0 to 28. Swapping two String
        // columns would compile and then silently put values into the wrong fields.
        LoginData entity = new LoginData( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // account
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // customid
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // contactaddress
            cursor.getInt(offset + 4), // authmethod
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // memo
            cursor.getInt(offset + 6), // pwduselimit
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // landlordopenright
            cursor.getInt(offset + 8), // pwdcountlimit
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // grantkeymode
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // modifymangeuserid
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // unregistertime
            cursor.getInt(offset + 12), // unauthlongtime
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // faceauthrandom
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // tempkeymaxtime
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // modifytime
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // createtime
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // createmanageruserid
            cursor.getInt(offset + 18), // customstatus
            cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19), // nbupdataurl
            cursor.getInt(offset + 20), // customtype
            cursor.getInt(offset + 21), // maxlockcount
            cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22), // contactphone
            cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23), // customname
            cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24), // pushsrvurl
            cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25), // timenow
            cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26), // returnpassword
            cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27), // weChatShareUrl
            cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28) // headphoto
        );
        // The entity is returned without being attached to any session or cache here; that
        // handling, if any, is left to the caller.
        return entity;
    }
     
    /**
     * Refreshes an existing entity in place through its setters, reading the same columns at the
     * same offsets as the constructing overload. Every field is overwritten, including the id.
     */
    @Override
    public void readEntity(Cursor cursor, LoginData entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setAccount(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setCustomid(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setContactaddress(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        // No isNull check because AUTHMETHOD is NOT NULL; a NULL there, for example in a table
        // built by other SQL, would be read as 0 by Android's getInt.
        entity.setAuthmethod(cursor.getInt(offset + 4));
        entity.setMemo(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setPwduselimit(cursor.getInt(offset + 6));
        entity.setLandlordopenright(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setPwdcountlimit(cursor.getInt(offset + 8));
        entity.setGrantkeymode(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setModifymangeuserid(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setUnregistertime(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setUnauthlongtime(cursor.getInt(offset + 12));
        entity.setFaceauthrandom(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setTempkeymaxtime(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setModifytime(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setCreatetime(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setCreatemanageruserid(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setCustomstatus(cursor.getInt(offset + 18));
        entity.setNbupdataurl(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        entity.setCustomtype(cursor.getInt(offset + 20));
        entity.setMaxlockcount(cursor.getInt(offset + 21));
        entity.setContactphone(cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22));
        entity.setCustomname(cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23));
        entity.setPushsrvurl(cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24));
        entity.setTimenow(cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25));
        entity.setReturnpassword(cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26));
        entity.setWeChatShareUrl(cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27));
        // Last column read; a column added to the table must be added here and in the constructing
        // readEntity, or refreshed entities will not get its value.
        entity.setHeadphoto(cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28));
     }
    
    /**
     * Called after an insert with the rowid SQLite returned. Since "_id" is the rowid, storing it
     * makes the in-memory entity match its row, so later updates and deletes find it by key.
     */
    @Override
    protected final Long updateKeyAfterInsert(LoginData entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }
    
    /**
     * Null-safe: a null entity yields a null key instead of throwing.
     */
    @Override
    public Long getKey(LoginData entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /**
     * An entity counts as stored only if its id is set. For example, a freshly built LoginData
     * with a null id reports false until an insert fills the id through updateKeyAfterInsert.
     */
    @Override
    public boolean hasKey(LoginData entity) {
        return entity.getId() != null;
    }

    /**
     * Tells AbstractDao that this entity can be changed in place, which the setter-based
     * readEntity and updateKeyAfterInsert above depend on.
     */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
