/*
 * Wraps the order whose header row shows the shop name and status.
 */
package com.symetec.silkroad.data.provider.entity;

import com.symetec.silkroad.data.entity.order.Order;

/**
 * 订单列表中一个订单的头部（店铺、状态）
 */
public class OrderShopTop {

    public Order order;

    public OrderShopTop(Order order) {
        this.order = order;
    }
}
