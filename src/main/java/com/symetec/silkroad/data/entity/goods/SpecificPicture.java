/*
 * Picture address, price and stock for one combination of spec values, matched by its id.
 */
package com.symetec.silkroad.data.entity.goods;

import java.io.Serializable;

/**
 * 规格组合对应的图片、价格、库存，id为规格值id排序后用+连接
 */
public class SpecificPicture implements Serializable {

    public String id;
    public String pictureUrl;
    public String price;
    public String inventory;
}
