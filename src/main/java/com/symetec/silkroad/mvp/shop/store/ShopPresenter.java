/*
 * Implements the shop home page presenter by sending each request through ApiWrapper, keyed by
 * shop.id, and passing the outcome to the view. Each method wraps the API call in withNet and
 * lifecycle from FDPresenter before subscribing. Every callback checks isActive() first, so a
 * reply that arrives after the view is gone is dropped. Success passes true, the result and a null
 * error; failure passes false, a null result and the message.
 */
package com.symetec.silkroad.mvp.shop.store;

import com.symetec.silkroad.data.entity.Shop;
import com.symetec.silkroad.data.entity.goods.Goods;
import com.symetec.silkroad.mvp.model.api.ApiWrapper;
import com.sellarel.fdroid.mvp.model.api.bean.ApiError;
import com.sellarel.fdroid.mvp.model.api.bean.ApiFinish2;
import com.sellarel.fdroid.mvp.model.api.bean.ResultList;

public class ShopPresenter extends ShopContract.Presenter {

    @Override
    public void getShop(Shop shop) {
        // shop must be non-null, because shop.id is read before any request starts.
        lifecycle(
                withNet(ApiWrapper.getInstance().getShop(shop.id))
        ).subscribe(ApiWrapper.subscriber(new ApiFinish2<Shop>() {

            @Override
            public void success(Shop shop) {
                if (isActive()) {
                    mView.getShop(true, shop, null);
                }
            }

            @Override
            public void fail(ApiError apiError, String s) {
                if (isActive()) {
                    mView.getShop(false, null, s);
                }
            }
        }));
    }

    @Override
    public void shopCollect(Shop shop) {
        // Only the id is sent, so the server decides the new collection state, and the returned
        // Shop carries that state back to the view.
        lifecycle(
                withNet(ApiWrapper.getInstance().setShopCollect(shop.id))
        ).subscribe(ApiWrapper.subscriber(new ApiFinish2<Shop>() {

            @Override
            public void success(Shop shop) {
                if (isActive()) {
                    mView.shopCollect(true, shop, null);
                }
            }

            @Override
            public void fail(ApiError apiError, String s) {
                if (isActive()) {
                    mView.shopCollect(false, null, s);
                }
            }
        }));
    }

    @Override
    public void listGoods(Shop shop, String page, String size) {
        // page and size go to the API as strings, and page counts from 1.
        lifecycle(
                withNet(ApiWrapper.getInstance().listShopGoods(shop.id, page, size))
        ).subscribe(ApiWrapper.subscriber(new ApiFinish2<ResultList<Goods>>() {

            @Override
            public void success(ResultList<Goods> goods) {
                if (isActive()) {
                    mView.listGoods(true, goods, null);
                }
            }

            @Override
            public void fail(ApiError apiError, String s) {
                if (isActive()) {
                    mView.listGoods(false, null, s);
                }
            }
        }));
    }
}
