/*
 * A spec dimension of a product: its name and the values that can be selected.
 */
package com.symetec.silkroad.data.entity.goods;

import java.io.Serializable;
import java.util.List;

/**
 * 商品规格
 */
public class GoodsSpec implements Serializable {

    public String id;
    public String name;
    public List<GoodsSpecAttr> values;
}
