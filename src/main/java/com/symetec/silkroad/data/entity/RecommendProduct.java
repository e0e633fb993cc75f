/*
 * A recommendation block with its title, cover and the Product items it lists.
 */
package com.symetec.silkroad.data.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 推荐板块及其商品
 */
public class RecommendProduct implements Serializable {

    public String id;
    public String title;
    public String coverUrl;
    public List<Product> list;
}
