/*
 * Title row for a second-level category in the filter list, built directly from an id and a name.
 */
package com.symetec.silkroad.data.entity.goods;

import java.io.Serializable;

/**
 * 分类筛选中的二级分类标题
 */
public class GoodsCategoryTop implements Serializable {

    public String id;
    public String name;

    public GoodsCategoryTop(String id, String name) {
        this.id = id;
        this.name = name;
    }
}
