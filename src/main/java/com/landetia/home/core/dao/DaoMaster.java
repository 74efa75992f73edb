/*
 * Builds the greenDAO database layer for ten entity tables: DaoMaster registers one DAO class per
 * table, creates or drops their tables, and opens sessions through newSession. A Context plus a
 * file name go through DevOpenHelper or an OpenHelper subclass to a writable Database, DaoMaster
 * wraps it, and each newSession hands the shared configuration map to a DaoSession. The helpers
 * compare the stored schema version with SCHEMA_VERSION to choose between first-time creation and
 * upgrade.
 */
package com.landetia.home.core.dao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

public class DaoMaster extends AbstractDaoMaster {
    /**
     * Passed to the open helpers and to the superclass; raising it makes an existing database file
     * go through onUpgrade the next time it is opened.
     */
    public static final int SCHEMA_VERSION = 7;

    /**
     * Creates underlying database table using DAOs.
     */
    public static void createAllTables(Database db, boolean ifNotExists) {
        // With ifNotExists false each statement fails on a table that is already present, so
        // callers pass true unless the database is known to be empty.
        AdDataDao.createTable(db, ifNotExists);
        AiKeyDataDao.createTable(db, ifNotExists);
        ConfigDataDao.createTable(db, ifNotExists);
        FrozenKeyDataDao.createTable(db, ifNotExists);
        HistoryDataDao.createTable(db, ifNotExists);
        LoginDataDao.createTable(db, ifNotExists);
        UnlockRecordDataDao.createTable(db, ifNotExists);
        UserAuthDataDao.createTable(db, ifNotExists);
        UserAuthExDataDao.createTable(db, ifNotExists);
        UserExDataDao.createTable(db, ifNotExists);
    }

    /**
     * Drops underlying database table using DAOs.
     */
    public static void dropAllTables(Database db, boolean ifExists) {
        // Passing true lets a partially created schema be dropped without an error for a table
        // that is absent.
        AdDataDao.dropTable(db, ifExists);
        AiKeyDataDao.dropTable(db, ifExists);
        ConfigDataDao.dropTable(db, ifExists);
        FrozenKeyDataDao.dropTable(db, ifExists);
        HistoryDataDao.dropTable(db, ifExists);
        LoginDataDao.dropTable(db, ifExists);
        UnlockRecordDataDao.dropTable(db, ifExists);
        UserAuthDataDao.dropTable(db, ifExists);
        UserAuthExDataDao.dropTable(db, ifExists);
        UserExDataDao.dropTable(db, ifExists);
    }

    /**
     * WARNING: Drops all table on Upgrade! Use only during development.
     */
    public static class DevOpenHelper extends OpenHelper {
        public DevOpenHelper(Context context, String name) {
            super(context, name);
        }

        public DevOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory);
        }

        @Override
        public void onUpgrade(Database db, int oldVersion, int newVersion) {
            // Any version change, up or down the numbers, discards every row in all ten tables,
            // because the tables are dropped and rebuilt empty rather than migrated.
            Log.i("greenDAO", "Upgrading schema from version " + oldVersion + " to " + newVersion + " by dropping all tables");
            dropAllTables(db, true);
            // Runs the same creation path as a brand-new file, so the rebuilt schema is exactly
            // the one at SCHEMA_VERSION.
            onCreate(db);
        }
    }

    /**
     * Creates all tables when the database is first created.
     */
    public abstract static class OpenHelper extends DatabaseOpenHelper {
        public OpenHelper(Context context, String name) {
            super(context, name, SCHEMA_VERSION);
        }

        public OpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(Database db) {
            Log.i("greenDAO", "Creating tables for schema version " + SCHEMA_VERSION);
            // False is fine here because the underlying helper calls onCreate only for a database
            // file that has no tables yet.
            createAllTables(db, false);
        }
    }

    public static DaoSession newDevSession(Context context, String name) {
        // Opening the writable database is what triggers onCreate or onUpgrade, so tables exist
        // before the session is built.
        Database db = new DevOpenHelper(context, name).getWritableDb();
        DaoMaster daoMaster = new DaoMaster(db);
        return daoMaster.newSession();
    }

    public DaoMaster(SQLiteDatabase db) {
        // Adapts a raw Android SQLiteDatabase to greenDAO's Database interface so both
        // constructors share one registration path.
        this(new StandardDatabase(db));
    }

    public DaoMaster(Database db) {
        super(db, SCHEMA_VERSION);
        // Each registration builds the DaoConfig that DaoSession later looks up by class; a DAO
        // left out here would make that lookup return null in the DaoSession constructor.
        registerDaoClass(AdDataDao.class);
        registerDaoClass(AiKeyDataDao.class);
        registerDaoClass(ConfigDataDao.class);
        registerDaoClass(FrozenKeyDataDao.class);
        registerDaoClass(HistoryDataDao.class);
        registerDaoClass(LoginDataDao.class);
        registerDaoClass(UnlockRecordDataDao.class);
        registerDaoClass(UserAuthDataDao.class);
        registerDaoClass(UserAuthExDataDao.class);
        registerDaoClass(UserExDataDao.class);
    }

    @Override
    public DaoSession newSession() {
        // Session scope caches loaded entities, so reading the same key twice within one session
        // gives back the same object.
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    @Override
    public DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }
}
