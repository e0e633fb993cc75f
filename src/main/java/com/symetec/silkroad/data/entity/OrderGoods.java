/*
 * An order confirmation payload: trade code, totals as strings, shipping address, and goods
 * grouped by shop.
 */
package com.symetec.silkroad.data.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 确认订单的商品和金额
 */
public class OrderGoods implements Serializable {

    public String id;
    public String tradeCode;
    public String totalPrice;
    public String freight;
    public Address address;
    public List<ShopGoods> shopGoodsesList;
}
