/*
 * Creates and migrates the app's greenDAO SQLite schema. A new database goes through onCreate,
 * which logs and then hands over to the DaoMaster helper. An existing database goes through
 * onUpgrade, which runs one step for each version between the old and new numbers to add tables
 * and columns. hasColumn lets a step skip an ALTER TABLE when the column is already there.
 */
package com.landetia.home.core.db;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.landetia.home.core.dao.AdDataDao;
import com.landetia.home.core.dao.AiKeyDataDao;
import com.landetia.home.core.dao.ConfigDataDao;
import com.landetia.home.core.dao.DaoMaster;
import com.landetia.home.core.dao.LoginDataDao;
import com.landetia.home.core.dao.UnlockRecordDataDao;
import com.landetia.home.core.dao.UserAuthDataDao;
import com.landetia.home.core.dao.UserAuthExDataDao;
import com.landetia.home.core.dao.UserExDataDao;
import com.landetia.home.utils.logger.LogHelper;

import org.greenrobot.greendao.database.Database;

public class DbOpenHelper extends DaoMaster.OpenHelper {
    public DbOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
        super(context, name, factory);
    }

    @Override
    public void onCreate(Database db) {
        LogHelper.d("Creating tables for schema version ");
        super.onCreate(db);
    }

    @Override
    public void onUpgrade(Database db, int oldVersion, int newVersion) {
        LogHelper.d("Upgrading schema from version " + oldVersion + " to " + newVersion + " ");
        // Steps run in ascending order, one for each version after oldVersion up to newVersion;
        // for example, 2 to 5 runs steps 3, 4 and 5, and a version with no branch does nothing.
        for (int i = oldVersion + 1; i <= newVersion; i++) {
            if (i == 3) {
                // Passing true to createTable adds IF NOT EXISTS, so a table that is already
                // present is left alone.
                AdDataDao.createTable(db, true);
                UserExDataDao.createTable(db, true);
                String sql1 = "ALTER TABLE LOGIN_DATA ADD COLUMN "+ LoginDataDao.Properties.Headphoto.columnName+" VARCHAR";
                String sql2 = "ALTER TABLE USER_AUTH_DATA ADD COLUMN "+ UserAuthDataDao.Properties.Headphoto.columnName+" VARCHAR";
                db.execSQL(sql1);
                db.execSQL(sql2);
            }
            else if(i==4){
                UserAuthExDataDao.createTable(db, true);
            }else if(i==5){
                AiKeyDataDao.createTable(db, true);
                String sql1 = "ALTER TABLE AI_KEY_DATA ADD COLUMN "+ AiKeyDataDao.Properties.Houseid.columnName+" VARCHAR";
                // The table that createTable just made follows the current DAO schema and may
                // already have this column, and SQLite fails when a column is added twice, so the
                // ALTER runs only when the column is missing.
                if (!hasColumn(db, "AI_KEY_DATA", AiKeyDataDao.Properties.Houseid.columnName)) {
                    db.execSQL(sql1);
                }
            }else if(i==6){//配置表
                ConfigDataDao.createTable(db,true);
            }else if(i==7){//开门记录
                UnlockRecordDataDao.createTable(db,true);
            }


        }
    }

    private static boolean hasColumn(Database db, String table, String column) {
        Cursor cursor = db.rawQuery("PRAGMA table_info(" + table + ")", null);
        try {
            int idx = cursor.getColumnIndex("name");
            while (cursor.moveToNext()) {
                if (column.equalsIgnoreCase(cursor.getString(idx))) {
                    return true;
                }
            }
            return false;
        } finally {
            cursor.close();
        }
    }
}
