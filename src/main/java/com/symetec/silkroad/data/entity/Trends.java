/*
 * An Article with an extra picture URL.
 */
package com.symetec.silkroad.data.entity;

import com.symetec.silkroad.data.entity.column.Article;

/**
 * 名人动态（一篇文章，带作者的关注状态）
 */
public class Trends extends Article {

    public String picUrl;
}
