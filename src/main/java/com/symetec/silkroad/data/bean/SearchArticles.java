/*
 * One article search history entry stored by LitePal: the query text and when it was searched. The
 * no-argument constructor lets LitePal build rows it reads back.
 */
package com.symetec.silkroad.data.bean;

import org.litepal.crud.DataSupport;

import java.util.Date;

/**
 * 文章搜索历史
 */
public class SearchArticles extends DataSupport {

    private long id;
    public String content;
    public Date time;

    public SearchArticles() {
    }

    public SearchArticles(String content, Date time) {
        this.content = content;
        this.time = time;
    }

    public long getId() {
        return id;
    }
}
