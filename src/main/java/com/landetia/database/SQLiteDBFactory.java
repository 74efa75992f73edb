package com.landetia.database;

/**
 * Hands out the object store; one open store per context.
 */
public class SQLiteDBFactory {

    private static SQLiteDB sLast;

    public static synchronized SQLiteDB createSQLiteDB(SQLiteDBConfig config) {
        if (sLast == null || sLast.getContext() != config.getContext()) {
            sLast = new SQLiteDB(config);
        }
        return sLast;
    }
}
