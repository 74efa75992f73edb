/*
 * Carries the Context and an optional upgrade listener into SQLiteDB, whose helper reads the fixed
 * file name and version below.
 */
package com.landetia.database;

import android.content.Context;

import com.landetia.database.listener.SimpleDBListener;

/**
 * Where and how the object store is opened.
 */
public class SQLiteDBConfig {

    static final String DB_NAME = "landetia_sqlite.db";
    /**
     * Raising this makes the helper call onUpgrade on the next open.
     */
    static final int DB_VERSION = 1;

    private final Context mContext;
    /**
     * Optional; when null, an upgrade leaves the tables as they are.
     */
    private SimpleDBListener mDbListener;

    public SQLiteDBConfig(Context context) {
        mContext = context;
    }

    public Context getContext() {
        return mContext;
    }

    public SimpleDBListener getDbListener() {
        return mDbListener;
    }

    public void setDbListener(SimpleDBListener dbListener) {
        mDbListener = dbListener;
    }
}
