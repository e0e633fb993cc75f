/*
 * Order record for order lists and details. It holds the order numbers, status code, prices,
 * freight, a time for each stage, shipping data, shop, delivery address and goods lines, all kept
 * as received. The one-argument constructor sets only orderNo.
 */
package com.symetec.silkroad.data.entity.order;

import com.symetec.silkroad.data.entity.Address;
import com.symetec.silkroad.data.entity.GoodsItem;
import com.symetec.silkroad.data.entity.Shop;

import java.io.Serializable;
import java.util.List;

/**
 * 订单
 */
public class Order implements Serializable {

    public String id;
    public String orderNo;
    public String tradeNo;
    public String status;
    public String totalPrice;
    public String actualPrice;
    public String freight;
    public String createTime;
    public String paymentTime;
    public String sendTime;
    public String dealTime;
    public String logisticsName;
    public String logisticsNo;
    public Shop shop;
    public Address address;
    public List<GoodsItem> goodsItems;

    public Order() {
    }

    public Order(String orderNo) {
        this.orderNo = orderNo;
    }
}
