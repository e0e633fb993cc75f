/*
 * Product record used in listings, details, the cart and orders. It holds server fields such as
 * prices, counts, media, parameters, specs, per-combination pictures, shop and share data, plus
 * local state for the cart and for reviews. Prices and counts are strings as received. The
 * one-argument constructor sets only id, so it can pass a product reference.
 */
package com.symetec.silkroad.data.entity.goods;

import com.symetec.silkroad.data.entity.Share;
import com.symetec.silkroad.data.entity.Shop;

import java.io.Serializable;
import java.util.List;

/**
 * 商品
 */
public class Goods implements Serializable {

    public String id;
    public String name;
    public String coverUrl;
    public String price;
    public String discountPrice;
    public String privilege;        // 优惠信息
    public String soldCount;
    public String commentCount;
    public String inventory;        // 库存
    public String freight;          // 运费
    public String spec;             // 购物车/订单中选中的规格
    public String detailUrl;        // 商品详情页
    public boolean isCollection;
    public List<GoodsDisplay> imageDetails;         // 展示的图片和视频
    public List<GoodsParam> param;
    public List<GoodsSpec> specs;
    public List<SpecificPicture> specificPictures;  // 规格组合对应的图片、价格和库存
    public Shop shop;
    public Share share;

    // 以下为本地状态
    public boolean isChecked;       // 购物车中是否选中
    public boolean isEdit;          // 购物车是否在编辑
    public String comment;          // 订单评价填写的内容

    public Goods() {
    }

    public Goods(String id) {
        this.id = id;
    }
}
