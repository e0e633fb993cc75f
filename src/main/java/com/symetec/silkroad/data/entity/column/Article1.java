/*
 * Adds a single picture address to the shared article fields.
 */
package com.symetec.silkroad.data.entity.column;

/**
 * 图文文章（topicType 1）：一张配图
 */
public class Article1 extends Article {

    public String picUrl;
}
