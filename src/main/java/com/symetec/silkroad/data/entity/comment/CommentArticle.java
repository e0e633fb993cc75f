/*
 * A comment on an article, with its author, its like state and its replies; in a user's own
 * comment list it also carries the article it belongs to. Two comments are equal when their ids
 * match.
 */
package com.symetec.silkroad.data.entity.comment;

import com.symetec.silkroad.data.entity.User;

import com.symetec.silkroad.data.entity.column.Article;

import java.io.Serializable;
import java.util.List;

/**
 * 文章评论
 */
public class CommentArticle implements Serializable {

    public String id;
    public String content;
    public String time;
    public String praiseCount;
    public boolean isPraise;
    public User user;
    public List<CommentReply> reply;   // 回复
    public Article article;   // 所评资讯（我的评论）

    /**
     * 同一条评论（id相同）视为相等
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof CommentArticle)) return false;
        CommentArticle that = (CommentArticle) o;
        // A null id is equal only to the same instance, and hashCode returns 0 for it, which keeps
        // hashing consistent with equals.
        return id != null && id.equals(that.id);
    }

    @Override
    public int hashCode() {
        return id != null ? id.hashCode() : 0;
    }
}
