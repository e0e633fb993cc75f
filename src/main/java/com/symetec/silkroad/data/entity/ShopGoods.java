/*
 * One shop's group of cart items, with a flag that selects the whole shop.
 */
package com.symetec.silkroad.data.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 购物车中一个店铺的商品
 */
public class ShopGoods implements Serializable {

    public Shop shop;
    public List<GoodsItem> goodsItems;
    public boolean isChecked;
}
