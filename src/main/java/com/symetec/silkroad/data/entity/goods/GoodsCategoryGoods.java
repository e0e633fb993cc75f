/*
 * Grid cell that wraps a third-level category. The constructor reads id, name and cover address
 * from the category once and keeps the source object; a null argument throws NullPointerException.
 */
package com.symetec.silkroad.data.entity.goods;

import java.io.Serializable;

/**
 * 分类筛选右侧格子中的一个三级分类
 */
public class GoodsCategoryGoods implements Serializable {

    public GoodsCategoryThird goodsCategoryThird;
    public String id;
    public String name;
    public String coverUrl;

    public GoodsCategoryGoods(GoodsCategoryThird goodsCategoryThird) {
        this.goodsCategoryThird = goodsCategoryThird;
        this.id = goodsCategoryThird.id;
        this.name = goodsCategoryThird.name;
        this.coverUrl = goodsCategoryThird.coverUrl;
    }
}
