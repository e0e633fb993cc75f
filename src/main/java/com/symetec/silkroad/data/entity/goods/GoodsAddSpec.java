/*
 * One spec row entered when publishing a product: name, price and stock, plus local edit and
 * visibility flags.
 */
package com.symetec.silkroad.data.entity.goods;

import java.io.Serializable;

/**
 * 发布商品填写的规格
 */
public class GoodsAddSpec implements Serializable {

    public String id;
    public String name;
    public String price;
    public String inventory;
    public boolean isEdit;
    public boolean isShow;
}
