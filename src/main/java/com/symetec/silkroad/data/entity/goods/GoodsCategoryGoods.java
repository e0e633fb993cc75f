package com.symetec.silkroad.data.entity.goods;

import java.io.Serializable;

/**
 * 分类筛选中的三级分类
 */
public class GoodsCategoryGoods implements Serializable {

    public GoodsCategoryThird goodsCategoryThird;

    public GoodsCategoryGoods(GoodsCategoryThird goodsCategoryThird) {
        this.goodsCategoryThird = goodsCategoryThird;
    }
}
