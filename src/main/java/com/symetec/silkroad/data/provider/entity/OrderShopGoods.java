/*
 * Pairs one goods line with its order, so a goods row can show the goods and also open the order
 * it belongs to.
 */
package com.symetec.silkroad.data.provider.entity;

import com.symetec.silkroad.data.entity.GoodsItem;
import com.symetec.silkroad.data.entity.order.Order;

/**
 * 订单列表中一个订单的一件商品
 */
public class OrderShopGoods {

    public Order order;
    public GoodsItem goodsItem;

    public OrderShopGoods(Order order, GoodsItem goodsItem) {
        this.order = order;
        this.goodsItem = goodsItem;
    }
}
