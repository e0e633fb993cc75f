// 替代 LitePal 1.x 的 org.litepal.crud.ClusterQuery：DataSupport.where/order/limit/offset 串起来的查询，
// 以 find/findFirst/findLast/count 结束。条件值作为 SQL 参数绑定。
package org.litepal.crud;

import java.util.List;

public class ClusterQuery {

    private String[] conditions;
    private String orderBy;
    private int limit = -1;
    private int offset = -1;

    ClusterQuery() {
    }

    public ClusterQuery where(String... conditions) {
        this.conditions = conditions;
        return this;
    }

    public ClusterQuery order(String column) {
        this.orderBy = column;
        return this;
    }

    public ClusterQuery limit(int value) {
        this.limit = value;
        return this;
    }

    public ClusterQuery offset(int value) {
        this.offset = value;
        return this;
    }

    public <T> List<T> find(Class<T> modelClass) {
        return DataSupport.query(modelClass, conditions, orderBy, limitClause(limit));
    }

    public <T> T findFirst(Class<T> modelClass) {
        String order = orderBy != null ? orderBy : TableMapping.ID + " asc";
        List<T> list = DataSupport.query(modelClass, conditions, order, limitClause(1));
        return list.isEmpty() ? null : list.get(0);
    }

    public <T> T findLast(Class<T> modelClass) {
        List<T> list;
        if (orderBy == null && offset < 0 && limit < 0) {
            list = DataSupport.query(modelClass, conditions, TableMapping.ID + " desc", "1");
            return list.isEmpty() ? null : list.get(0);
        }
        list = find(modelClass);
        return list.isEmpty() ? null : list.get(list.size() - 1);
    }

    public int count(Class<?> modelClass) {
        return DataSupport.count(modelClass, conditions);
    }

    /** SQLite 的 "LIMIT offset,count" 写法；只给 offset 时 count 为 -1（不限） */
    private String limitClause(int count) {
        if (offset >= 0) {
            return offset + "," + (count >= 0 ? count : -1);
        }
        return count >= 0 ? String.valueOf(count) : null;
    }
}
