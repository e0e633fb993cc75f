/*
 * A hot item whose kind is given by type, with its name and cover image.
 */
package com.symetec.silkroad.data.entity;

import java.io.Serializable;

/**
 * 热门内容（文章/商品/商品组）
 */
public class ArticleHot implements Serializable {

    public String id;
    public String name;
    public String type;
    public String coverUrl;
}
