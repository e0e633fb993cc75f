/*
 * Page holder whose getList swaps a null list for a new empty ArrayList kept in the field, so
 * callers never receive null.
 */
package com.sellarel.fdroid.mvp.model.api.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * 分页数据 {"pageNum":1,"pageSize":10,"list":[...]}，pageNum/pageSize 可以是数字或字符串
 */
public class ResultList<T> {
    private int pageNum;
    private int pageSize;
    private List<T> list;

    /**
     * 当前页数据，没有数据时返回空列表
     */
    public List<T> getList() {
        if (list == null) {
            list = new ArrayList<>();
        }
        return list;
    }
}
