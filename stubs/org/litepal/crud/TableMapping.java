// 替代 LitePal 1.x 的表映射部分（org.litepal.crud 内部）：由记录类的字段通过反射得出表和列。
// 每个类一张表（表名为类的简单名），列取自非 static、非 transient、非 final 的简单类型字段；
// 主键列名为 "id"，记录类自己的 int/long 型 id 字段与之同步。表和缺少的列在第一次用到时建立。
package org.litepal.crud;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

final class TableMapping {

    static final String ID = "id";

    private static final Map<Class<?>, TableMapping> MAPPINGS = new HashMap<Class<?>, TableMapping>();
    /** 已在其上建表的数据库，换了数据库（重新 initialize）就重新检查 */
    private static SQLiteDatabase sEnsuredDb;
    private static final Set<String> ENSURED = new HashSet<String>();

    final Class<?> modelClass;
    final String table;
    /** 记录类自己的 id 字段（可无） */
    final Field idField;
    /** 普通列（不含 id） */
    final List<Field> columns;

    private TableMapping(Class<?> modelClass) {
        this.modelClass = modelClass;
        this.table = modelClass.getSimpleName();
        Map<String, Field> byName = new LinkedHashMap<String, Field>();
        List<Class<?>> chain = new ArrayList<Class<?>>();
        for (Class<?> c = modelClass; c != null && c != DataSupport.class && c != Object.class; c = c.getSuperclass()) {
            chain.add(0, c);
        }
        Field id = null;
        for (Class<?> c : chain) {
            for (Field f : c.getDeclaredFields()) {
                int m = f.getModifiers();
                if (Modifier.isStatic(m) || Modifier.isTransient(m) || Modifier.isFinal(m) || f.isSynthetic()) {
                    continue;
                }
                if (sqlType(f.getType()) == null) {
                    continue; // 关联对象、集合等不存
                }
                f.setAccessible(true);
                String key = f.getName().toLowerCase();
                if (ID.equals(key)) {
                    Class<?> t = f.getType();
                    if (t != int.class && t != long.class && t != Integer.class && t != Long.class) {
                        throw new IllegalArgumentException(modelClass.getName() + " 的 id 字段必须是 int 或 long");
                    }
                    id = f;
                    continue;
                }
                byName.remove(key);
                byName.put(key, f);
            }
        }
        this.idField = id;
        this.columns = new ArrayList<Field>(byName.values());
    }

    /**
     * 取某类的映射，并确保它的表（及所有列）在数据库中存在。
     */
    static synchronized TableMapping of(Class<?> modelClass, SQLiteDatabase db) {
        if (!DataSupport.class.isAssignableFrom(modelClass)) {
            throw new IllegalArgumentException(modelClass.getName() + " 不是 DataSupport 的子类");
        }
        TableMapping mapping = MAPPINGS.get(modelClass);
        if (mapping == null) {
            mapping = new TableMapping(modelClass);
            MAPPINGS.put(modelClass, mapping);
        }
        if (sEnsuredDb != db) {
            sEnsuredDb = db;
            ENSURED.clear();
        }
        if (!ENSURED.contains(mapping.table)) {
            mapping.ensureTable(db);
            ENSURED.add(mapping.table);
        }
        return mapping;
    }

    /**
     * LitePal 1.x creates the tables listed in litepal.xml together with the database, and changes
     * them only when the version there is raised. This stub does neither: it runs CREATE TABLE IF
     * NOT EXISTS and adds any missing columns the first time a class is used on a given database,
     * with no version number involved.
     */
    private void ensureTable(SQLiteDatabase db) {
        StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS ").append(quote(table))
                .append(" (").append(quote(ID)).append(" INTEGER PRIMARY KEY AUTOINCREMENT");
        for (Field f : columns) {
            sql.append(", ").append(quote(f.getName())).append(' ').append(sqlType(f.getType()));
        }
        sql.append(')');
        db.execSQL(sql.toString());
        // 表若早已存在（记录类后来加了字段），补上缺少的列
        Set<String> existing = new HashSet<String>();
        Cursor c = db.rawQuery("PRAGMA table_info(" + quote(table) + ")", null);
        try {
            int nameIndex = c.getColumnIndex("name");
            while (c.moveToNext()) {
                existing.add(c.getString(nameIndex).toLowerCase());
            }
        } finally {
            c.close();
        }
        for (Field f : columns) {
            if (!existing.contains(f.getName().toLowerCase())) {
                db.execSQL("ALTER TABLE " + quote(table) + " ADD COLUMN " + quote(f.getName()) + " " + sqlType(f.getType()));
            }
        }
    }

    static String quote(String identifier) {
        return "\"" + identifier + "\"";
    }

    static String sqlType(Class<?> t) {
        if (t == String.class || t == char.class || t == Character.class) {
            return "TEXT";
        }
        if (t == int.class || t == Integer.class || t == long.class || t == Long.class
                || t == short.class || t == Short.class || t == byte.class || t == Byte.class
                || t == boolean.class || t == Boolean.class || Date.class.isAssignableFrom(t)) {
            return "INTEGER";
        }
        if (t == float.class || t == Float.class || t == double.class || t == Double.class) {
            return "REAL";
        }
        return null;
    }

    /**
     * 把对象各列的值放进 ContentValues（作为 SQL 参数绑定）。onlyNonDefault 为 true 时跳过
     * 默认值（null、0、false）的字段，这是 LitePal 的 update 语义。
     */
    ContentValues values(Object model, boolean onlyNonDefault) {
        ContentValues cv = new ContentValues();
        for (Field f : columns) {
            Object v;
            try {
                v = f.get(model);
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
            if (onlyNonDefault && isDefault(v)) {
                continue;
            }
            put(cv, f.getName(), v);
        }
        return cv;
    }

    private static boolean isDefault(Object v) {
        if (v == null) {
            return true;
        }
        if (v instanceof Boolean) {
            return !((Boolean) v);
        }
        if (v instanceof Character) {
            return (Character) v == 0;
        }
        if (v instanceof Number) {
            return ((Number) v).doubleValue() == 0;
        }
        return false;
    }

    private static void put(ContentValues cv, String key, Object v) {
        if (v == null) {
            cv.putNull(key);
        } else if (v instanceof String) {
            cv.put(key, (String) v);
        } else if (v instanceof Character) {
            cv.put(key, String.valueOf(v));
        } else if (v instanceof Boolean) {
            cv.put(key, (Boolean) v ? 1 : 0);
        } else if (v instanceof Date) {
            cv.put(key, ((Date) v).getTime());
        } else if (v instanceof Float || v instanceof Double) {
            cv.put(key, ((Number) v).doubleValue());
        } else if (v instanceof Number) {
            cv.put(key, ((Number) v).longValue());
        } else {
            throw new IllegalArgumentException("不支持的列类型: " + v.getClass());
        }
    }

    /**
     * 把行 id 写回记录：DataSupport 的 baseObjId 与记录类自己的 id 字段。
     */
    void setId(DataSupport model, long id) {
        model.baseObjId = id;
        if (idField != null) {
            try {
                Class<?> t = idField.getType();
                if (t == int.class || t == Integer.class) {
                    idField.set(model, (int) id);
                } else {
                    idField.set(model, id);
                }
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /**
     * 由当前行建一个记录对象。
     */
    @SuppressWarnings("unchecked")
    <T> T fromCursor(Cursor c) {
        T model = (T) newInstance();
        for (Field f : columns) {
            int i = c.getColumnIndex(f.getName());
            if (i < 0) {
                continue;
            }
            try {
                readColumn(c, i, f, model);
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
        setId((DataSupport) model, c.getLong(c.getColumnIndex(ID)));
        return model;
    }

    private static void readColumn(Cursor c, int i, Field f, Object model) throws IllegalAccessException {
        Class<?> t = f.getType();
        if (c.isNull(i)) {
            if (!t.isPrimitive()) {
                f.set(model, null);
            }
            return;
        }
        if (t == String.class) {
            f.set(model, c.getString(i));
        } else if (t == char.class || t == Character.class) {
            String s = c.getString(i);
            f.set(model, s.isEmpty() ? (char) 0 : s.charAt(0));
        } else if (t == int.class || t == Integer.class) {
            f.set(model, c.getInt(i));
        } else if (t == long.class || t == Long.class) {
            f.set(model, c.getLong(i));
        } else if (t == short.class || t == Short.class) {
            f.set(model, c.getShort(i));
        } else if (t == byte.class || t == Byte.class) {
            f.set(model, (byte) c.getInt(i));
        } else if (t == boolean.class || t == Boolean.class) {
            f.set(model, c.getInt(i) != 0);
        } else if (t == float.class || t == Float.class) {
            f.set(model, c.getFloat(i));
        } else if (t == double.class || t == Double.class) {
            f.set(model, c.getDouble(i));
        } else if (Date.class.isAssignableFrom(t)) {
            f.set(model, new Date(c.getLong(i)));
        }
    }

    /**
     * 无参构造优先；没有时像 LitePal 一样取参数最少的构造并传默认值。
     */
    private Object newInstance() {
        try {
            Constructor<?> best = null;
            for (Constructor<?> ctor : modelClass.getDeclaredConstructors()) {
                if (ctor.isSynthetic()) {
                    continue;
                }
                if (best == null || ctor.getParameterTypes().length < best.getParameterTypes().length) {
                    best = ctor;
                }
            }
            if (best == null) {
                throw new IllegalStateException(modelClass.getName() + " 没有构造方法");
            }
            best.setAccessible(true);
            Class<?>[] types = best.getParameterTypes();
            Object[] args = new Object[types.length];
            for (int i = 0; i < types.length; i++) {
                args[i] = defaultValue(types[i]);
            }
            return best.newInstance(args);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("无法创建 " + modelClass.getName(), e);
        }
    }

    private static Object defaultValue(Class<?> t) {
        if (!t.isPrimitive()) {
            return null;
        }
        if (t == boolean.class) {
            return false;
        }
        if (t == char.class) {
            return (char) 0;
        }
        if (t == long.class) {
            return 0L;
        }
        if (t == float.class) {
            return 0f;
        }
        if (t == double.class) {
            return 0d;
        }
        if (t == short.class) {
            return (short) 0;
        }
        if (t == byte.class) {
            return (byte) 0;
        }
        return 0;
    }
}
