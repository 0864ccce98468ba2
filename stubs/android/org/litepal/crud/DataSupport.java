/*
 * Stand-in for LitePal 1.x: crud.DataSupport, the base class of the app's stored models. Each model
 * class is one SQLite table named after the class, made on first use; each non-static field of a
 * plain type (String, numbers, boolean) is a column, other fields are not stored. The row id is the
 * column "id", also written to a model's own int/long field named "id". Conditions are a SQL
 * WHERE text with "?" for each value that follows it.
 */
package org.litepal.crud;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import org.litepal.LitePalApplication;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class DataSupport {

    private static final String DB_NAME = "litepal.db";
    private static final String ID = "id";

    private static Context sDbContext;
    private static SQLiteDatabase sDb;
    private static final Set<Class<?>> sTables = new HashSet<>();

    private long baseObjId;

    // ---- instance ----

    /** Inserts this object, or updates its row when it was saved before; false when that fails. */
    public synchronized boolean save() {
        try {
            saveThrows();
            return true;
        } catch (RuntimeException e) {
            return false;
        }
    }

    public synchronized void saveThrows() {
        Class<?> modelClass = getClass();
        // This stub uses no transaction and lets SQLite errors pass through unwrapped, unlike
        // LitePal, whose saveThrows runs in a transaction and rethrows failures as
        // DataSupportException.
        SQLiteDatabase db = table(modelClass);
        ContentValues values = new ContentValues();
        for (Field field : columns(modelClass)) {
            if (isIdField(field)) {
                continue;
            }
            putValue(values, field.getName(), readField(field, this));
        }
        if (baseObjId > 0) {
            db.update(quote(modelClass), values, ID + " = ?", new String[]{String.valueOf(baseObjId)});
        } else {
            baseObjId = db.insertOrThrow(quote(modelClass), null, values);
            Field idField = idField(modelClass);
            if (idField != null) {
                writeField(idField, this, baseObjId);
            }
        }
    }

    /** Forgets the row this object was saved to or read from, so the next save inserts a new row. */
    public void clearSavedState() {
        baseObjId = 0;
    }

    // ---- static ----

    public static ClusterQuery where(String... conditions) {
        return new ClusterQuery(conditions);
    }

    public static synchronized <T> T findFirst(Class<T> modelClass) {
        List<T> list = query(modelClass, null, ID + " asc", "1");
        return list.isEmpty() ? null : list.get(0);
    }

    public static synchronized int deleteAll(Class<?> modelClass, String... conditions) {
        return table(modelClass).delete(quote(modelClass), whereClause(conditions), whereArgs(conditions));
    }

    public static synchronized int updateAll(Class<?> modelClass, ContentValues values, String... conditions) {
        return table(modelClass).update(quote(modelClass), values, whereClause(conditions), whereArgs(conditions));
    }

    static <T> List<T> query(Class<T> modelClass, String[] conditions, String orderBy, String limit) {
        SQLiteDatabase db = table(modelClass);
        List<T> result = new ArrayList<>();
        Cursor cursor = db.query(quote(modelClass), null, whereClause(conditions), whereArgs(conditions), null, null, orderBy, limit);
        try {
            List<Field> fields = columns(modelClass);
            while (cursor.moveToNext()) {
                T model = newInstance(modelClass);
                for (Field field : fields) {
                    int index = cursor.getColumnIndex(field.getName());
                    if (index >= 0 && !cursor.isNull(index)) {
                        writeField(field, model, cursorValue(cursor, index, field.getType()));
                    }
                }
                if (model instanceof DataSupport) {
                    ((DataSupport) model).baseObjId = cursor.getLong(cursor.getColumnIndexOrThrow(ID));
                }
                result.add(model);
            }
        } finally {
            cursor.close();
        }
        return result;
    }

    // ---- tables ----

    private static synchronized SQLiteDatabase database() {
        Context context = LitePalApplication.getContext();
        if (sDb == null || sDbContext != context || !sDb.isOpen()) {
            // The file name is fixed in this stub, unlike LitePal, which takes the database name
            // and version from litepal.xml.
            sDb = context.openOrCreateDatabase(DB_NAME, Context.MODE_PRIVATE, null);
            sDbContext = context;
            sTables.clear();
        }
        return sDb;
    }

    /** The database, with the table of this class made or given its missing columns. */
    private static synchronized SQLiteDatabase table(Class<?> modelClass) {
        SQLiteDatabase db = database();
        if (sTables.contains(modelClass)) {
            return db;
        }
        // This stub makes tables and adds new columns on first use, unlike LitePal, which takes
        // its tables from the mapping list in litepal.xml and changes them only when the version
        // there is raised.
        db.execSQL("CREATE TABLE IF NOT EXISTS " + quote(modelClass) + " (" + ID + " INTEGER PRIMARY KEY AUTOINCREMENT)");
        Set<String> existing = new HashSet<>();
        Cursor cursor = db.rawQuery("PRAGMA table_info(" + quote(modelClass) + ")", null);
        try {
            while (cursor.moveToNext()) {
                existing.add(cursor.getString(cursor.getColumnIndexOrThrow("name")).toLowerCase());
            }
        } finally {
            cursor.close();
        }
        for (Field field : columns(modelClass)) {
            if (!existing.contains(field.getName().toLowerCase())) {
                db.execSQL("ALTER TABLE " + quote(modelClass) + " ADD COLUMN " + field.getName() + " " + sqlType(field.getType()));
            }
        }
        sTables.add(modelClass);
        return db;
    }

    private static String quote(Class<?> modelClass) {
        return "\"" + modelClass.getSimpleName() + "\"";
    }

    private static List<Field> columns(Class<?> modelClass) {
        List<Field> fields = new ArrayList<>();
        for (Class<?> c = modelClass; c != null && c != DataSupport.class && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                if (!Modifier.isStatic(field.getModifiers()) && !field.isSynthetic() && sqlType(field.getType()) != null) {
                    field.setAccessible(true);
                    fields.add(field);
                }
            }
        }
        return fields;
    }

    private static boolean isIdField(Field field) {
        // Only a field named id counts in this stub, unlike LitePal, which also takes a field
        // named _id.
        return ID.equalsIgnoreCase(field.getName());
    }

    private static Field idField(Class<?> modelClass) {
        for (Field field : columns(modelClass)) {
            Class<?> type = field.getType();
            if (isIdField(field) && (type == int.class || type == long.class || type == Integer.class || type == Long.class)) {
                return field;
            }
        }
        return null;
    }

    private static String sqlType(Class<?> type) {
        if (type == String.class || type == char.class || type == Character.class) {
            return "TEXT";
        }
        if (type == int.class || type == Integer.class || type == long.class || type == Long.class
                || type == short.class || type == Short.class || type == boolean.class || type == Boolean.class) {
            return "INTEGER";
        }
        if (type == float.class || type == Float.class || type == double.class || type == Double.class) {
            return "REAL";
        }
        // java.util.Date fields get no column in this stub, unlike LitePal, which stores them as
        // INTEGER milliseconds.
        return null;
    }

    private static String whereClause(String[] conditions) {
        return conditions == null || conditions.length == 0 ? null : conditions[0];
    }

    private static String[] whereArgs(String[] conditions) {
        if (conditions == null || conditions.length <= 1) {
            return null;
        }
        String[] args = new String[conditions.length - 1];
        System.arraycopy(conditions, 1, args, 0, args.length);
        return args;
    }

    // ---- values ----

    private static void putValue(ContentValues values, String key, Object value) {
        if (value == null) {
            values.putNull(key);
        } else if (value instanceof Boolean) {
            values.put(key, (Boolean) value ? 1 : 0);
        } else if (value instanceof Float || value instanceof Double) {
            values.put(key, ((Number) value).doubleValue());
        } else if (value instanceof Number) {
            values.put(key, ((Number) value).longValue());
        } else {
            values.put(key, String.valueOf(value));
        }
    }

    private static Object cursorValue(Cursor cursor, int index, Class<?> type) {
        if (type == String.class) {
            return cursor.getString(index);
        }
        if (type == char.class || type == Character.class) {
            String s = cursor.getString(index);
            return s.isEmpty() ? null : s.charAt(0);
        }
        if (type == boolean.class || type == Boolean.class) {
            return cursor.getLong(index) != 0;
        }
        if (type == float.class || type == Float.class || type == double.class || type == Double.class) {
            return cursor.getDouble(index);
        }
        return cursor.getLong(index);
    }

    private static Object readField(Field field, Object target) {
        try {
            return field.get(target);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Sets a number read as long/double into a field of any numeric type. */
    private static void writeField(Field field, Object target, Object value) {
        Class<?> type = field.getType();
        if (value instanceof Number) {
            Number n = (Number) value;
            if (type == int.class || type == Integer.class) {
                value = n.intValue();
            } else if (type == long.class || type == Long.class) {
                value = n.longValue();
            } else if (type == short.class || type == Short.class) {
                value = n.shortValue();
            } else if (type == float.class || type == Float.class) {
                value = n.floatValue();
            } else if (type == double.class || type == Double.class) {
                value = n.doubleValue();
            }
        }
        if (value == null && type.isPrimitive()) {
            return;
        }
        try {
            field.set(target, value);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private static <T> T newInstance(Class<T> modelClass) {
        try {
            Constructor<T> constructor = modelClass.getDeclaredConstructor();
            constructor.setAccessible(true);
            return constructor.newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(modelClass.getName() + " needs a constructor without arguments", e);
        }
    }
}
