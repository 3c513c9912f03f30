/*
 * Stand-in for afinal's FinalDb (no registry serves afinal), written from its callers in this app: an
 * object store over SQLite, one table per class (named after it), one column per field, the field
 * "id" the primary key.
 */
package net.tsz.afinal;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

public class FinalDb {

    private static final String DB_NAME = "afinal.db";

    private static FinalDb instance;

    private final Context app;
    private final SQLiteDatabase db;

    private FinalDb(Context app) {
        this.app = app;
        db = app.openOrCreateDatabase(DB_NAME, Context.MODE_PRIVATE, null);
    }

    /** The app's store, opened once. */
    public static synchronized FinalDb create(Context context) {
        if (instance == null || instance.app != context.getApplicationContext()) {
            instance = new FinalDb(context.getApplicationContext());
        }
        return instance;
    }

    public void save(Object entity) {
        db.insertWithOnConflict(table(entity.getClass()), null, values(entity), SQLiteDatabase.CONFLICT_REPLACE);
    }

    public void update(Object entity) {
        ContentValues values = values(entity);
        db.update(table(entity.getClass()), values, "id=?", new String[] {values.getAsString("id")});
    }

    public <T> T findById(Object id, Class<T> clazz) {
        List<T> found = query(clazz, "id=?", new String[] {String.valueOf(id)});
        return found.isEmpty() ? null : found.get(0);
    }

    public <T> List<T> findAllByWhere(Class<T> clazz, String where) {
        return query(clazz, where, null);
    }

    private <T> List<T> query(Class<T> clazz, String where, String[] args) {
        List<T> out = new ArrayList<T>();
        try (Cursor c = db.query(table(clazz), null, where, args, null, null, null)) {
            while (c.moveToNext()) {
                T entity = clazz.getDeclaredConstructor().newInstance();
                for (Field f : fields(clazz)) {
                    int column = c.getColumnIndex(f.getName());
                    if (f.getType() == int.class || f.getType() == Integer.class) {
                        f.set(entity, c.getInt(column));
                    } else if (f.getType() == long.class || f.getType() == Long.class) {
                        f.set(entity, c.getLong(column));
                    } else {
                        f.set(entity, c.getString(column));
                    }
                }
                out.add(entity);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        return out;
    }

    /** The class's table, created the first time it is used. */
    private String table(Class<?> clazz) {
        String name = clazz.getName().replace('.', '_');
        StringBuilder columns = new StringBuilder();
        for (Field f : fields(clazz)) {
            boolean number = f.getType().isPrimitive() || Number.class.isAssignableFrom(f.getType());
            // Only a field named id becomes the key here, while afinal also takes a field marked
            // @Id or one named _id.
            columns.append(columns.length() == 0 ? "" : ", ").append(f.getName()).append(number ? " INTEGER" : " TEXT")
                    .append("id".equals(f.getName()) ? " PRIMARY KEY" : "");
        }
        db.execSQL("CREATE TABLE IF NOT EXISTS " + name + " (" + columns + ")");
        return name;
    }

    private static ContentValues values(Object entity) {
        ContentValues values = new ContentValues();
        try {
            for (Field f : fields(entity.getClass())) {
                Object value = f.get(entity);
                if (value instanceof Number) {
                    values.put(f.getName(), ((Number) value).longValue());
                } else {
                    values.put(f.getName(), value == null ? null : value.toString());
                }
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        return values;
    }

    private static List<Field> fields(Class<?> clazz) {
        List<Field> out = new ArrayList<Field>();
        for (Field f : clazz.getDeclaredFields()) {
            // Every non-static field becomes a column, as no annotation is read here; afinal
            // leaves out fields marked @Transient.
            if (!Modifier.isStatic(f.getModifiers())) {
                f.setAccessible(true);
                out.add(f);
            }
        }
        return out;
    }
}
