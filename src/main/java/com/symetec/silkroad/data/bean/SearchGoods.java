/*
 * One goods search history entry stored by LitePal: the query text and its search time. The empty
 * constructor is for LitePal reads.
 */
package com.symetec.silkroad.data.bean;

import org.litepal.crud.DataSupport;

import java.util.Date;

/**
 * 商品搜索历史
 */
public class SearchGoods extends DataSupport {

    private long id;
    public String content;
    public Date time;

    public SearchGoods() {
    }

    public SearchGoods(String content, Date time) {
        this.content = content;
        this.time = time;
    }

    public long getId() {
        return id;
    }
}
