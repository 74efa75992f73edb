/*
 * Maps plain Java objects to SQLite rows by reflection. Every public operation first calls open,
 * which gets the writable database from the helper and, the first time this instance sees a class,
 * runs CREATE TABLE IF NOT EXISTS built from that class's fields. fields decides which members
 * become columns, and sqlType maps their Java types. put converts field values for writing, and
 * read rebuilds objects from cursor rows through the no-arg constructor. The public methods are
 * synchronized on the instance, so table creation and the mTables set are never changed by two
 * callers at once.
 */
package com.landetia.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.landetia.database.annotation.PrimaryKey;
import com.landetia.database.listener.SimpleDBListener;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Small object store over SQLite: one table per class (its simple name), one column per field
 * (String, numbers, boolean, byte[]), keyed by the field marked {@link PrimaryKey}. Values are
 * bound as parameters.
 */
public class SQLiteDB {

    private final Context mContext;
    private final SQLiteOpenHelper mHelper;
    /**
     * Classes whose CREATE TABLE has already run through this instance; open skips the statement
     * for them.
     */
    private final Set<Class<?>> mTables = new HashSet<>();

    /**
     * The helper does not open the database file here; that waits for the first
     * getWritableDatabase in open. onCreate is empty because tables are made per class on demand.
     */
    SQLiteDB(SQLiteDBConfig config) {
        mContext = config.getContext();
        final SimpleDBListener listener = config.getDbListener();
        mHelper = new SQLiteOpenHelper(mContext, SQLiteDBConfig.DB_NAME, null, SQLiteDBConfig.DB_VERSION) {
            @Override
            public void onCreate(SQLiteDatabase db) {
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
                // Without a listener the version change is accepted and existing tables are left
                // as they are.
                if (listener != null) {
                    listener.onUpgrade(db, oldVersion, newVersion);
                }
            }
        };
    }

    Context getContext() {
        return mContext;
    }

    /**
     * Inserts or replaces the row of obj; a new auto-generated key is written back into obj.
     */
    public synchronized void save(Object obj) {
        Class<?> cls = obj.getClass();
        SQLiteDatabase db = open(cls);
        Field pk = primaryKey(cls);
        Object id = get(pk, obj);
        // A key counts as unassigned only for an auto key whose SQL type is INTEGER and whose
        // value is null or 0. For example, an id of 0 is left out of the row so SQLite numbers it,
        // while an id of 7 is written and replaces any row with key 7.
        boolean generate = isAuto(pk) && (id == null || ((Number) id).longValue() == 0);
        ContentValues values = new ContentValues();
        for (Field f : fields(cls)) {
            // Every column is written except the key of a row that SQLite is to number.
            if (!f.equals(pk) || !generate) {
                put(values, f.getName(), get(f, obj));
            }
        }
        // CONFLICT_REPLACE makes save an upsert: a row with the same key is removed and the new
        // one is inserted. The result is the new rowid, or -1 on error.
        long row = db.insertWithOnConflict(cls.getSimpleName(), null, values, SQLiteDatabase.CONFLICT_REPLACE);
        if (generate && row != -1) {
            try {
                // The rowid is a long, and Field.set does not narrow a Long into an int field, so
                // int keys get an explicit cast first.
                if (pk.getType() == int.class || pk.getType() == Integer.class) {
                    pk.set(obj, (int) row);
                } else {
                    pk.set(obj, row);
                }
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /**
     * The object whose key is id, or null.
     */
    public synchronized <T> T query(Class<T> cls, String id) {
        SQLiteDatabase db = open(cls);
        // The key is bound as text; SQLite's INTEGER affinity converts "5" to 5 when it compares
        // it with an integer key column.
        try (Cursor c = db.query(cls.getSimpleName(), null, primaryKey(cls).getName() + "=?",
                new String[]{id}, null, null, null)) {
            // The key column is the primary key, so at most one row matches. The try block closes
            // the cursor on every path.
            return c.moveToFirst() ? read(cls, c) : null;
        }
    }

    /**
     * Builds one object per row in cursor order; an empty table gives an empty list, not null.
     */
    public synchronized <T> List<T> queryAll(Class<T> cls) {
        SQLiteDatabase db = open(cls);
        List<T> list = new ArrayList<>();
        try (Cursor c = db.query(cls.getSimpleName(), null, null, null, null, null, null)) {
            while (c.moveToNext()) {
                list.add(read(cls, c));
            }
        }
        return list;
    }

    /**
     * Deletes the row with obj's key.
     */
    public synchronized void delete(Object obj) {
        Class<?> cls = obj.getClass();
        SQLiteDatabase db = open(cls);
        Field pk = primaryKey(cls);
        // Removes zero or one row; no error is raised when nothing matches.
        db.delete(cls.getSimpleName(), pk.getName() + "=?", new String[]{String.valueOf(get(pk, obj))});
    }

    /** The database, with the table of cls made if missing. */
    private SQLiteDatabase open(Class<?> cls) {
        // The first call opens the database and, on a version change, runs onUpgrade.
        SQLiteDatabase db = mHelper.getWritableDatabase();
        if (!mTables.contains(cls)) {
            Field pk = primaryKey(cls);
            StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS ").append(cls.getSimpleName()).append(" (");
            List<Field> fields = fields(cls);
            for (int i = 0; i < fields.size(); i++) {
                Field f = fields.get(i);
                // fields has already dropped unmapped types, so every column gets a type. For
                // example, class Note { @PrimaryKey(isAutoGenerate = true) long id; String text; }
                // gives CREATE TABLE IF NOT EXISTS Note (id INTEGER PRIMARY KEY AUTOINCREMENT,
                // text TEXT).
                sql.append(i == 0 ? "" : ", ").append(f.getName()).append(' ').append(sqlType(f.getType()));
                if (f.equals(pk)) {
                    sql.append(isAuto(pk) ? " PRIMARY KEY AUTOINCREMENT" : " PRIMARY KEY");
                }
            }
            db.execSQL(sql.append(')').toString());
            // Recorded only after execSQL returns, so a failed creation is tried again on the next
            // call.
            mTables.add(cls);
        }
        return db;
    }

    /**
     * The annotation flag alone is not enough: a String key marked isAutoGenerate maps to TEXT and
     * is treated as an ordinary key. getAnnotation is non-null here because pk comes from
     * primaryKey.
     */
    private static boolean isAuto(Field pk) {
        return pk.getAnnotation(PrimaryKey.class).isAutoGenerate() && "INTEGER".equals(sqlType(pk.getType()));
    }

    private static Field primaryKey(Class<?> cls) {
        for (Field f : fields(cls)) {
            if (f.isAnnotationPresent(PrimaryKey.class)) {
                return f;
            }
        }
        throw new IllegalArgumentException(cls.getName() + " has no @PrimaryKey field");
    }

    /**
     * Only fields declared on cls itself become columns; inherited fields do not. setAccessible
     * lets private fields be read and written.
     */
    private static List<Field> fields(Class<?> cls) {
        List<Field> list = new ArrayList<>();
        for (Field f : cls.getDeclaredFields()) {
            int m = f.getModifiers();
            if (!Modifier.isStatic(m) && !Modifier.isTransient(m) && !f.isSynthetic() && sqlType(f.getType()) != null) {
                f.setAccessible(true);
                list.add(f);
            }
        }
        return list;
    }

    /**
     * null means the type cannot be stored, and fields then skips that member.
     */
    private static String sqlType(Class<?> t) {
        if (t == String.class) {
            return "TEXT";
        }
        if (t == byte[].class) {
            return "BLOB";
        }
        if (t == float.class || t == double.class || t == Float.class || t == Double.class) {
            return "REAL";
        }
        if (t.isPrimitive() || t == Integer.class || t == Long.class || t == Short.class || t == Byte.class
                || t == Boolean.class) {
            // char is primitive but has no mapping; every other primitive not handled above,
            // including boolean, becomes INTEGER.
            return t == char.class ? null : "INTEGER";
        }
        return null;
    }

    private static Object get(Field f, Object obj) {
        try {
            return f.get(obj);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Booleans become 1 or 0, floats become double, and all other numbers are widened to long, so
     * each value matches its column type. For example, true gives 1 and (short) 3 gives 3L.
     */
    private static void put(ContentValues values, String key, Object v) {
        if (v == null) {
            values.putNull(key);
        } else if (v instanceof String) {
            values.put(key, (String) v);
        } else if (v instanceof byte[]) {
            values.put(key, (byte[]) v);
        } else if (v instanceof Boolean) {
            values.put(key, (Boolean) v ? 1 : 0);
        } else if (v instanceof Float || v instanceof Double) {
            values.put(key, ((Number) v).doubleValue());
        } else {
            values.put(key, ((Number) v).longValue());
        }
    }

    /**
     * Needs a no-arg constructor, which may have any visibility. A field keeps its constructor
     * value when its column is missing, or when the column is NULL and the field is primitive.
     */
    private static <T> T read(Class<T> cls, Cursor c) {
        try {
            Constructor<T> constructor = cls.getDeclaredConstructor();
            constructor.setAccessible(true);
            T obj = constructor.newInstance();
            for (Field f : fields(cls)) {
                int i = c.getColumnIndex(f.getName());
                if (i < 0 || (c.isNull(i) && f.getType().isPrimitive())) {
                    continue;
                }
                Class<?> t = f.getType();
                Object v;
                if (c.isNull(i)) {
                    v = null;
                } else if (t == String.class) {
                    v = c.getString(i);
                } else if (t == byte[].class) {
                    v = c.getBlob(i);
                } else if (t == int.class || t == Integer.class) {
                    v = c.getInt(i);
                } else if (t == long.class || t == Long.class) {
                    v = c.getLong(i);
                } else if (t == short.class || t == Short.class) {
                    v = c.getShort(i);
                } else if (t == byte.class || t == Byte.class) {
                    // Cursor has no getByte, so the int is narrowed; values outside -128..127 wrap
                    // around.
                    v = (byte) c.getInt(i);
                } else if (t == boolean.class || t == Boolean.class) {
                    // Any nonzero value reads as true, matching the 1/0 written by put.
                    v = c.getInt(i) != 0;
                } else if (t == float.class || t == Float.class) {
                    v = c.getFloat(i);
                } else {
                    // The only types fields admits that reach this branch are double and Double.
                    v = c.getDouble(i);
                }
                f.set(obj, v);
            }
            return obj;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
