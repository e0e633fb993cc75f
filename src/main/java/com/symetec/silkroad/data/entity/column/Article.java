/*
 * Base record for list entries such as articles, large pictures, galleries and lives. It holds the
 * shared text, the counters kept as strings, the like and collect flags and the author; subclasses
 * add media fields.
 */
package com.symetec.silkroad.data.entity.column;

import com.symetec.silkroad.data.entity.User;

import java.io.Serializable;

/**
 * 文章（列表中按 topicType 解析为 Article1/Article2/Article3/ArticleLive）
 */
public class Article implements Serializable {

    public String id;
    public String title;
    public String content;         // 摘要
    public String coverUrl;        // 封面
    public String tag;
    public String time;
    public String location;
    public String praiseCount;
    public String commentCount;
    public String collectCount;
    public boolean isPraise;
    public boolean isCollection;
    public String topicType;       // 1 文章 2 大图/视频 3 图集 4 直播
    public String contributeType;  // 投稿状态
    public User user;

    public Article() {
    }

    public Article(String id) {
        this.id = id;
    }

    /**
     * 同一篇文章（id相同）视为相等，列表据此找回对应的条目
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof Article)) return false;
        Article article = (Article) o;
        // Equality depends on id only, so a subclass instance matches another with the same id,
        // and a null id matches only the same instance. Example: new Article("5") equals an
        // Article3 whose id is "5".
        return id != null && id.equals(article.id);
    }

    @Override
    public int hashCode() {
        return id != null ? id.hashCode() : 0;
    }
}
