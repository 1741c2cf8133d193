/*
 * Stand-in for the LitePal ORM (org.litepal.guolindev:core, not served here): the calls the wallet SDK makes
 * (where/find/findFirst/findAll, update with ContentValues, delete, LitePalSupport.save), kept in the process's
 * memory. A condition is "column = ? and column = ?"; a column "x_id" matches the id of the object in field x.
 */
package org.litepal;

import android.content.ContentValues;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import org.litepal.crud.LitePalSupport;

public final class LitePal {
    static final Map<Class<?>, List<LitePalSupport>> TABLES = new ConcurrentHashMap<>();
    private static long ids;

    /**
     * One counter serves every class, so ids are unique across all tables, unlike SQLite, where
     * each table numbers its own rows.
     */
    public static synchronized long nextId() {
        return ++ids;
    }

    private LitePal() {}

    /**
     * Only equality is understood: the clause is split on "and", and each part's column is
     * compared by its string value with the matching argument. LitePal itself passes the clause to
     * SQLite, so other operators and "or" work there but not in this stub.
     */
    public static FluentQuery where(String... conditions) {
        return new FluentQuery(conditions);
    }

    public static <T> List<T> findAll(Class<T> type) {
        return new FluentQuery(new String[] {""}).find(type);
    }

    public static synchronized int update(Class<?> type, ContentValues values, long id) {
        for (LitePalSupport row : table(type)) {
            if (row.getBaseObjId() == id) {
                for (String key : values.keySet()) set(row, key, values.get(key));
                return 1;
            }
        }
        return 0;
    }

    public static synchronized int delete(Class<?> type, long id) {
        return table(type).removeIf(row -> row.getBaseObjId() == id) ? 1 : 0;
    }

    public static synchronized int deleteAll(Class<?> type, String... conditions) {
        List<LitePalSupport> rows = where(conditions).rows(type);
        table(type).removeAll(rows);
        return rows.size();
    }

    /** The rows kept for [type]. */
    public static List<LitePalSupport> table(Class<?> type) {
        return TABLES.computeIfAbsent(type, k -> new ArrayList<>());
    }

    /** A new [row] with the same fields (the rows it refers to are shared). */
    static LitePalSupport copy(LitePalSupport row) {
        try {
            LitePalSupport copy = row.getClass().getDeclaredConstructor().newInstance();
            for (Class<?> c = row.getClass(); c != Object.class; c = c.getSuperclass()) {
                for (Field f : c.getDeclaredFields()) {
                    if (Modifier.isStatic(f.getModifiers())) continue;
                    f.setAccessible(true);
                    f.set(copy, f.get(row));
                }
            }
            return copy;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    static Field field(Class<?> type, String column) {
        for (Class<?> c = type; c != null; c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                if (f.getName().equalsIgnoreCase(column)) {
                    f.setAccessible(true);
                    return f;
                }
            }
        }
        throw new IllegalArgumentException("no such column: " + column);
    }

    static Object get(Object row, String column) {
        try {
            if (column.equalsIgnoreCase("id")) return ((LitePalSupport) row).getBaseObjId();
            if (column.endsWith("_id")) {
                Object ref = field(row.getClass(), column.substring(0, column.length() - 3)).get(row);
                return ref == null ? null : ((LitePalSupport) ref).getBaseObjId();
            }
            return field(row.getClass(), column).get(row);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    static void set(Object row, String column, Object value) {
        try {
            Field f = field(row.getClass(), column);
            Class<?> t = f.getType();
            if (value != null && t != String.class && !t.isInstance(value)) {
                String s = String.valueOf(value);
                if (t == int.class || t == Integer.class) value = Integer.parseInt(s);
                else if (t == long.class || t == Long.class) value = Long.parseLong(s);
                else if (t == double.class || t == Double.class) value = Double.parseDouble(s);
            } else if (value != null && t == String.class) {
                value = String.valueOf(value);
            }
            f.set(row, value);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }
}
