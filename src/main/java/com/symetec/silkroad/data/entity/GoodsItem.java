/*
 * One cart or order line: the goods and its quantity, kept as a string.
 */
package com.symetec.silkroad.data.entity;

import com.symetec.silkroad.data.entity.goods.Goods;

import java.io.Serializable;

/**
 * 购物车/订单中的一件商品
 */
public class GoodsItem implements Serializable {

    public String id;
    public Goods goods;
    public String goodsCount;
}
