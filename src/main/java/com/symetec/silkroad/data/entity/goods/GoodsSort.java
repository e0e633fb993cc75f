/*
 * Product category choice with a local selection flag.
 */
package com.symetec.silkroad.data.entity.goods;

import java.io.Serializable;

/**
 * 商品分类
 */
public class GoodsSort implements Serializable {

    public String id;
    public String name;
    public boolean isCheck;
}
