/*
 * Contract for the collected-shops screen. The presenter loads one page of collected shops or
 * toggles one shop's collection, and the view receives each outcome with a status flag, the result
 * on success and an error message on failure.
 */
package com.symetec.silkroad.mvp.shop.store.collect;

import com.symetec.silkroad.data.entity.Shop;
import com.sellarel.fdroid.mvp.base.FDPresenter;
import com.sellarel.fdroid.mvp.base.FDView;
import com.sellarel.fdroid.mvp.model.api.bean.ResultList;

/**
 * 收藏的店铺
 */
public interface CollectShopContract {

    abstract class Presenter extends FDPresenter<View> {
        /**
         * page 从 1 开始
         */
        public abstract void listShop(String page, String size);

        /**
         * 收藏/取消收藏（服务器切换）
         */
        public abstract void shopCollect(Shop shop);
    }

    interface View extends FDView {
        void listShop(boolean status, ResultList<Shop> shops, String error);

        void shopCollect(boolean status, Shop shop, String error);
    }
}
