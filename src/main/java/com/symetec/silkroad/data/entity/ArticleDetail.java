/*
 * A full article payload: HTML body, page URL, counters stored as strings, the viewer's like and
 * favourite flags, and the author and share data.
 */
package com.symetec.silkroad.data.entity;

import java.io.Serializable;

/**
 * 文章详情
 */
public class ArticleDetail implements Serializable {

    public String id;
    public String title;
    public String content;   // 正文（html）
    public String url;   // 正文页地址
    public String time;
    public String location;
    public String praiseCount;
    public String commentCount;
    public String collectCount;
    public boolean isPraise;
    public boolean isCollection;
    public User user;
    public Share share;
}
