/*
 * Carries the order whose footer row the order list shows.
 */
package com.symetec.silkroad.data.provider.entity;

import com.symetec.silkroad.data.entity.order.Order;

/**
 * 订单列表中一个订单的底部（合计、操作按钮）
 */
public class OrderShopBottom {

    public Order order;

    public OrderShopBottom(Order order) {
        this.order = order;
    }
}
