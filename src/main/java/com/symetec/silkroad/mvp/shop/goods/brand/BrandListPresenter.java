/*
 * Fetches a page of brands as block-list entries of the brand type and forwards the outcome to the
 * view's listBrand.
 */
package com.symetec.silkroad.mvp.shop.goods.brand;

import com.symetec.silkroad.data.entity.GoodsCategory;
import com.symetec.silkroad.mvp.model.api.ApiWrapper;
import com.sellarel.fdroid.mvp.model.api.bean.ApiError;
import com.sellarel.fdroid.mvp.model.api.bean.ApiFinish2;
import com.sellarel.fdroid.mvp.model.api.bean.ResultList;

public class BrandListPresenter extends BrandListContract.Presenter {

    /**
     * 板块类型：1 丝路好礼，2 展馆，3 名家名品
     */
    private static final String TYPE_BRAND = "3";

    @Override
    public void listBrand(String page, String size) {
        // withNet and lifecycle wrap the request before subscribing, and ApiFinish2 then routes
        // the answer to success or fail.
        lifecycle(
                withNet(ApiWrapper.getInstance().listBlockList(TYPE_BRAND, page, size))
        ).subscribe(ApiWrapper.subscriber(new ApiFinish2<ResultList<GoodsCategory>>() {

            @Override
            public void success(ResultList<GoodsCategory> brands) {
                // The answer may come after the view has left, so it is passed on only while
                // isActive() is true.
                if (isActive()) {
                    mView.listBrand(true, brands, null);
                }
            }

            @Override
            public void fail(ApiError apiError, String s) {
                if (isActive()) {
                    mView.listBrand(false, null, s);
                }
            }
        }));
    }
}
