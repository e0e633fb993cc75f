/*
 * The number of items in the cart, delivered as a string in size.
 */
package com.symetec.silkroad.data.entity;

import java.io.Serializable;

/**
 * 购物车商品数量
 */
public class ShopCartGoodsNum implements Serializable {

    public String size;
}
