/*
 * A serializable category; the two-argument constructor leaves englishName and coverUrl null.
 */
package com.symetec.silkroad.data.entity;

import java.io.Serializable;

/**
 * 商品组/品牌/展馆
 */
public class GoodsCategory implements Serializable {

    public String id;
    public String name;
    public String englishName;
    public String coverUrl;

    public GoodsCategory() {
    }

    public GoodsCategory(String id, String name) {
        this.id = id;
        this.name = name;
    }
}
