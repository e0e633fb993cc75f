/*
 * Contract for the shop home page. The presenter loads a shop's details, toggles its collection or
 * lists its goods, and each request answers through the matching View method with a status flag,
 * the result on success and an error message on failure.
 */
package com.symetec.silkroad.mvp.shop.store;

import com.symetec.silkroad.data.entity.Shop;
import com.symetec.silkroad.data.entity.goods.Goods;
import com.sellarel.fdroid.mvp.base.FDPresenter;
import com.sellarel.fdroid.mvp.base.FDView;
import com.sellarel.fdroid.mvp.model.api.bean.ResultList;

/**
 * 店铺主页：店铺信息、收藏、店铺商品
 */
public interface ShopContract {

    abstract class Presenter extends FDPresenter<View> {
        public abstract void getShop(Shop shop);

        public abstract void shopCollect(Shop shop);

        /**
         * page 从 1 开始
         */
        public abstract void listGoods(Shop shop, String page, String size);
    }

    interface View extends FDView {
        void getShop(boolean status, Shop shop, String error);

        void shopCollect(boolean status, Shop shop, String error);

        void listGoods(boolean status, ResultList<Goods> goods, String error);
    }
}
