/*
 * One product parameter as a name and value pair.
 */
package com.symetec.silkroad.data.entity.goods;

import java.io.Serializable;

/**
 * 商品参数
 */
public class GoodsParam implements Serializable {

    public String name;
    public String value;
}
