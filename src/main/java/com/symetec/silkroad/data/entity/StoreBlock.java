/*
 * Store home sections, each a list of GoodsCategory entries.
 */
package com.symetec.silkroad.data.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 商城首页板块
 */
public class StoreBlock implements Serializable {

    public List<GoodsCategory> gifts;   // 丝路好礼
    public List<GoodsCategory> halls;   // 展馆
    public List<GoodsCategory> brands;   // 名家名品
}
