/*
 * Fetches a page of goods under a brand block through listBlockDetail and forwards the result to
 * the view's listGoods.
 */
package com.symetec.silkroad.mvp.shop.goods.brand;

import com.symetec.silkroad.data.entity.goods.Goods;
import com.symetec.silkroad.mvp.model.api.ApiWrapper;
import com.sellarel.fdroid.mvp.model.api.bean.ApiError;
import com.sellarel.fdroid.mvp.model.api.bean.ApiFinish2;
import com.sellarel.fdroid.mvp.model.api.bean.ResultList;

public class FamousBrandPresenter extends FamousBrandContract.Presenter {

    @Override
    public void listGoods(String id, String page, String size) {
        // 品牌是板块，按板块 id 查
        lifecycle(
                withNet(ApiWrapper.getInstance().listBlockDetail(id, true, page, size))
        ).subscribe(ApiWrapper.subscriber(new ApiFinish2<ResultList<Goods>>() {

            @Override
            public void success(ResultList<Goods> goods) {
                // Answers arriving after the view has gone are dropped, since the view is called
                // only while isActive() is true.
                if (isActive()) {
                    mView.listGoods(true, goods, null);
                }
            }

            @Override
            public void fail(ApiError apiError, String s) {
                if (isActive()) {
                    // s is the failure text the activity shows as a toast.
                    mView.listGoods(false, null, s);
                }
            }
        }));
    }
}
