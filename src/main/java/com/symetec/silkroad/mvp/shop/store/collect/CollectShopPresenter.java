/*
 * Sends the collected-shops requests to ApiWrapper and hands the results to the view. Both calls
 * wrap the API observable in withNet and lifecycle and subscribe with an ApiFinish2 callback. The
 * callbacks skip the view when isActive() is false, so a late reply after the screen closes is
 * dropped. shopCollect sends the same setShopCollect request as the shop home page presenter.
 */
package com.symetec.silkroad.mvp.shop.store.collect;

import com.symetec.silkroad.data.entity.Shop;
import com.symetec.silkroad.mvp.model.api.ApiWrapper;
import com.sellarel.fdroid.mvp.model.api.bean.ApiError;
import com.sellarel.fdroid.mvp.model.api.bean.ApiFinish2;
import com.sellarel.fdroid.mvp.model.api.bean.ResultList;

public class CollectShopPresenter extends CollectShopContract.Presenter {

    @Override
    public void listShop(String page, String size) {
        lifecycle(
                withNet(ApiWrapper.getInstance().collectionShop(page, size))
        ).subscribe(ApiWrapper.subscriber(new ApiFinish2<ResultList<Shop>>() {

            @Override
            public void success(ResultList<Shop> shops) {
                if (isActive()) {
                    mView.listShop(true, shops, null);
                }
            }

            @Override
            public void fail(ApiError apiError, String s) {
                if (isActive()) {
                    mView.listShop(false, null, s);
                }
            }
        }));
    }

    @Override
    public void shopCollect(Shop shop) {
        // Only shop.id is sent; the Shop in the reply, not the argument, tells the view the new
        // state.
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
}
