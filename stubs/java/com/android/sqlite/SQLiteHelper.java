// Stand-in for the helper library's SQLite helper.
package com.android.sqlite;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the helper library's SQLite helper: one table per class, named after the class,
 * with a text column per field; rows are objects of that class. Values go in as parameters.
 */
public class SQLiteHelper {

    private static final String NAME = "sqlite.db";
    private static SQLiteOpenHelper helper;
    private static Context owner;
    private final SQLiteDatabase database;

    private SQLiteHelper(Context context) {
        synchronized (SQLiteHelper.class) {
            // one open database per application
            if (helper == null || owner != context.getApplicationContext()) {
                owner = context.getApplicationContext();
                helper = new SQLiteOpenHelper(owner, NAME, null, 1) {
                    @Override
                    public void onCreate(SQLiteDatabase db) {
                    }

                    @Override
                    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
                    }
                };
            }
            database = helper.getWritableDatabase();
        }
    }

    public static SQLiteHelper with(Context context) {
        return new SQLiteHelper(context);
    }

    private static List<Field> fields(Class<?> cls) {
        List<Field> fields = new ArrayList<>();
        for (Field field : cls.getDeclaredFields()) {
            int modifiers = field.getModifiers();
            if (!Modifier.isStatic(modifiers) && !Modifier.isTransient(modifiers) && !field.isSynthetic()) {
                field.setAccessible(true);
                fields.add(field);
            }
        }
        return fields;
    }

    /**
     * Creates the table of the class, a column per field, unless it exists.
     */
    public void createTable(Class<?> cls) {
        StringBuilder sql = new StringBuilder("create table if not exists " + cls.getSimpleName() + " (");
        List<Field> fields = fields(cls);
        for (int i = 0; i < fields.size(); i++) {
            sql.append(i == 0 ? "" : ", ").append(fields.get(i).getName()).append(" text");
        }
        database.execSQL(sql.append(")").toString());
    }

    private ContentValues values(Object object) {
        ContentValues values = new ContentValues();
        try {
            for (Field field : fields(object.getClass())) {
                Object value = field.get(object);
                values.put(field.getName(), value == null ? null : String.valueOf(value));
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        return values;
    }

    public long insert(Object object) {
        createTable(object.getClass());
        return database.insert(object.getClass().getSimpleName(), null, values(object));
    }

    /**
     * Sets the rows matching the where clause (with ? parameters) to the object's values.
     */
    public int update(Object object, String whereClause, String[] whereArgs) {
        createTable(object.getClass());
        return database.update(object.getClass().getSimpleName(), values(object), whereClause, whereArgs);
    }

    /**
     * Runs the select and makes an object of the class from each row, filling the fields named
     * like the columns.
     */
    public <T> List<T> query(Class<T> cls, String sql) {
        createTable(cls);
        List<T> list = new ArrayList<>();
        try (Cursor cursor = database.rawQuery(sql, null)) {
            List<Field> fields = fields(cls);
            while (cursor.moveToNext()) {
                T item = cls.getDeclaredConstructor().newInstance();
                for (Field field : fields) {
                    int index = cursor.getColumnIndex(field.getName());
                    if (index >= 0 && !cursor.isNull(index)) {
                        field.set(item, convert(field.getType(), cursor.getString(index)));
                    }
                }
                list.add(item);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        return list;
    }

    private static Object convert(Class<?> type, String value) {
        if (type == int.class || type == Integer.class) {
            return Integer.valueOf(value);
        }
        if (type == long.class || type == Long.class) {
            return Long.valueOf(value);
        }
        if (type == double.class || type == Double.class) {
            return Double.valueOf(value);
        }
        if (type == float.class || type == Float.class) {
            return Float.valueOf(value);
        }
        if (type == boolean.class || type == Boolean.class) {
            return Boolean.valueOf(value);
        }
        return value;
    }

    /**
     * Drops the table; it is made again by the next insert or query.
     */
    public void deleteTable(String table) {
        database.execSQL("drop table if exists " + table);
    }
}
