package com.symetec.silkroad.data.entity.goods;

import java.io.Serializable;

/**
 * 分类筛选右侧格子中的一个三级分类
 */
public class GoodsCategoryGoods implements Serializable {

    public String id;
    public String name;
    public String coverUrl;

    public GoodsCategoryGoods(GoodsCategoryThird third) {
        this.id = third.id;
        this.name = third.name;
        this.coverUrl = third.coverUrl;
    }
}
