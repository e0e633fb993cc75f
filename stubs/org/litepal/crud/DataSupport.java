// 替代 LitePal 1.x 的 org.litepal.crud.DataSupport：记录类的基类，在 SQLite 上存取记录（反射取字段，
// 见 TableMapping）。实例方法 save/update/updateAll/saveOrUpdate/delete/isSaved/getBaseObjId，
// 静态方法 where/order/limit/offset（返回 ClusterQuery）、find/findAll/findFirst/findLast/count/
// isExist/delete/deleteAll。条件写成 LitePal 的形式 {"content = ?", value}，值一律作为 SQL 参数。
package org.litepal.crud;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import org.litepal.LitePal;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class DataSupport {

    private static final String TAG = "LitePal";
    /** 所有数据库操作共用一把锁 */
    static final Object LOCK = new Object();

    /** 行 id；0 表示尚未存入（transient：Gson 与表映射都不碰它） */
    transient long baseObjId;

    public long getBaseObjId() {
        return baseObjId;
    }

    public boolean isSaved() {
        return baseObjId > 0;
    }

    /**
     * 新记录插入一行，已存入的记录整行更新。失败时记日志并返回 false。
     */
    public boolean save() {
        synchronized (LOCK) {
            try {
                saveInternal();
                return true;
            } catch (RuntimeException e) {
                Log.e(TAG, "save 失败: " + getClass().getName(), e);
                return false;
            }
        }
    }

    private void saveInternal() {
        SQLiteDatabase db = LitePal.getDatabase();
        TableMapping m = TableMapping.of(getClass(), db);
        ContentValues cv = m.values(this, false);
        if (isSaved()) {
            int rows = db.update(TableMapping.quote(m.table), cv, TableMapping.quote(TableMapping.ID) + " = ?",
                    new String[]{String.valueOf(baseObjId)});
            if (rows > 0) {
                m.setId(this, baseObjId);
                return;
            }
        }
        long id = db.insertOrThrow(TableMapping.quote(m.table), null, cv);
        m.setId(this, id);
    }

    /**
     * 有条件时：把符合条件的各行都改成本记录的值；没有符合的行（或没有条件）就 save()。
     */
    public boolean saveOrUpdate(String... conditions) {
        synchronized (LOCK) {
            if (conditions == null || conditions.length == 0) {
                return save();
            }
            List<? extends DataSupport> rows = where(conditions).find(getClass());
            if (rows.isEmpty()) {
                return save();
            }
            try {
                // LitePal runs these updates in one transaction, but this stub writes each row on
                // its own, so a failure partway returns false with the earlier rows already
                // changed.
                for (DataSupport row : rows) {
                    baseObjId = row.getBaseObjId();
                    saveInternal();
                }
                return true;
            } catch (RuntimeException e) {
                Log.e(TAG, "saveOrUpdate 失败: " + getClass().getName(), e);
                return false;
            }
        }
    }

    /**
     * 按 id 更新一行；只写本记录中非默认值（非 null、非 0、非 false）的字段。返回改动的行数。
     */
    public int update(long id) {
        synchronized (LOCK) {
            SQLiteDatabase db = LitePal.getDatabase();
            TableMapping m = TableMapping.of(getClass(), db);
            ContentValues cv = m.values(this, true);
            if (cv.size() == 0) {
                return 0;
            }
            return db.update(TableMapping.quote(m.table), cv, TableMapping.quote(TableMapping.ID) + " = ?",
                    new String[]{String.valueOf(id)});
        }
    }

    /**
     * 按条件更新多行（没有条件即全部行）；同样只写非默认值的字段。返回改动的行数。
     */
    public int updateAll(String... conditions) {
        synchronized (LOCK) {
            SQLiteDatabase db = LitePal.getDatabase();
            TableMapping m = TableMapping.of(getClass(), db);
            ContentValues cv = m.values(this, true);
            if (cv.size() == 0) {
                return 0;
            }
            return db.update(TableMapping.quote(m.table), cv, whereClause(conditions), whereArgs(conditions));
        }
    }

    /**
     * 删掉本记录的行；之后它又是未存入的状态。返回删掉的行数。
     */
    public int delete() {
        synchronized (LOCK) {
            if (!isSaved()) {
                return 0;
            }
            int rows = delete(getClass(), baseObjId);
            baseObjId = 0;
            return rows;
        }
    }

    // ---------------- 静态查询 ----------------

    public static ClusterQuery where(String... conditions) {
        return new ClusterQuery().where(conditions);
    }

    public static ClusterQuery order(String column) {
        return new ClusterQuery().order(column);
    }

    public static ClusterQuery limit(int value) {
        return new ClusterQuery().limit(value);
    }

    public static ClusterQuery offset(int value) {
        return new ClusterQuery().offset(value);
    }

    public static <T> T find(Class<T> modelClass, long id) {
        List<T> list = new ClusterQuery().where(TableMapping.ID + " = ?", String.valueOf(id)).find(modelClass);
        return list.isEmpty() ? null : list.get(0);
    }

    /**
     * 不给 id 时取全部行（按 id 升序），否则取这些 id 的行。
     */
    public static <T> List<T> findAll(Class<T> modelClass, long... ids) {
        ClusterQuery query = new ClusterQuery().order(TableMapping.ID + " asc");
        if (ids != null && ids.length > 0) {
            StringBuilder where = new StringBuilder(TableMapping.ID + " in (");
            String[] conditions = new String[ids.length + 1];
            for (int i = 0; i < ids.length; i++) {
                where.append(i == 0 ? "?" : ", ?");
                conditions[i + 1] = String.valueOf(ids[i]);
            }
            conditions[0] = where.append(')').toString();
            query.where(conditions);
        }
        return query.find(modelClass);
    }

    public static <T> T findFirst(Class<T> modelClass) {
        return new ClusterQuery().findFirst(modelClass);
    }

    public static <T> T findLast(Class<T> modelClass) {
        return new ClusterQuery().findLast(modelClass);
    }

    public static int count(Class<?> modelClass) {
        return new ClusterQuery().count(modelClass);
    }

    public static boolean isExist(Class<?> modelClass, String... conditions) {
        return new ClusterQuery().where(conditions).count(modelClass) > 0;
    }

    public static int delete(Class<?> modelClass, long id) {
        return deleteAll(modelClass, TableMapping.ID + " = ?", String.valueOf(id));
    }

    /**
     * 按条件删除（没有条件即全部行），返回删掉的行数。
     */
    public static int deleteAll(Class<?> modelClass, String... conditions) {
        synchronized (LOCK) {
            SQLiteDatabase db = LitePal.getDatabase();
            TableMapping m = TableMapping.of(modelClass, db);
            return db.delete(TableMapping.quote(m.table), whereClause(conditions), whereArgs(conditions));
        }
    }

    // ---------------- 内部 ----------------

    static String whereClause(String[] conditions) {
        if (conditions == null || conditions.length == 0 || conditions[0] == null || conditions[0].trim().isEmpty()) {
            return null;
        }
        int marks = 0;
        for (char ch : conditions[0].toCharArray()) {
            if (ch == '?') {
                marks++;
            }
        }
        if (marks != conditions.length - 1) {
            throw new IllegalArgumentException("条件中 ? 的个数与参数个数不符: " + Arrays.toString(conditions));
        }
        return conditions[0];
    }

    static String[] whereArgs(String[] conditions) {
        if (conditions == null || conditions.length <= 1) {
            return null;
        }
        return Arrays.copyOfRange(conditions, 1, conditions.length);
    }

    static <T> List<T> query(Class<T> modelClass, String[] conditions, String orderBy, String limit) {
        synchronized (LOCK) {
            SQLiteDatabase db = LitePal.getDatabase();
            TableMapping m = TableMapping.of(modelClass, db);
            Cursor c = db.query(TableMapping.quote(m.table), null, whereClause(conditions), whereArgs(conditions),
                    null, null, orderBy, limit);
            List<T> list = new ArrayList<T>();
            try {
                while (c.moveToNext()) {
                    T model = m.fromCursor(c);
                    list.add(model);
                }
            } finally {
                c.close();
            }
            return list;
        }
    }

    static int count(Class<?> modelClass, String[] conditions) {
        synchronized (LOCK) {
            SQLiteDatabase db = LitePal.getDatabase();
            TableMapping m = TableMapping.of(modelClass, db);
            String where = whereClause(conditions);
            Cursor c = db.rawQuery("SELECT COUNT(*) FROM " + TableMapping.quote(m.table)
                    + (where == null ? "" : " WHERE " + where), whereArgs(conditions));
            try {
                return c.moveToFirst() ? c.getInt(0) : 0;
            } finally {
                c.close();
            }
        }
    }
}
