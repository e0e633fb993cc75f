/*
 * A product review with its text, purchased spec, images, like state and reviewer; equality and
 * hash use only id.
 */
package com.symetec.silkroad.data.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 商品评价
 */
public class GoodsEvaluate implements Serializable {

    public String id;
    public String content;
    public String time;
    public String spec;             // 购买的规格
    public List<String> pictures;   // 晒图
    public String praiseCount;
    public boolean isPraise;
    public User user;

    /**
     * 同一条评价（id相同）视为相等
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof GoodsEvaluate)) return false;
        GoodsEvaluate that = (GoodsEvaluate) o;
        // Two reviews with null ids are never equal unless they are the same object, and hashCode
        // returns 0 for them, which keeps equals and hashCode consistent.
        return id != null && id.equals(that.id);
    }

    @Override
    public int hashCode() {
        return id != null ? id.hashCode() : 0;
    }
}
