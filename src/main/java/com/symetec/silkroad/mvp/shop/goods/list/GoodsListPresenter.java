/*
 * Requests one page of block or category goods through ApiWrapper and reports the outcome to the
 * view's listGoods. The request is wrapped by withNet and lifecycle before it is subscribed. Both
 * outcomes reach the view only while isActive holds.
 */
package com.symetec.silkroad.mvp.shop.goods.list;

import com.symetec.silkroad.data.entity.goods.Goods;
import com.symetec.silkroad.mvp.model.api.ApiWrapper;
import com.sellarel.fdroid.mvp.model.api.bean.ApiError;
import com.sellarel.fdroid.mvp.model.api.bean.ApiFinish2;
import com.sellarel.fdroid.mvp.model.api.bean.ResultList;

public class GoodsListPresenter extends GoodsListContract.Presenter {

    @Override
    public void listGoods(String id, boolean isBox, String page, String size) {
        // Every argument is passed straight to listBlockDetail; this presenter does no paging
        // itself.
        lifecycle(
                withNet(ApiWrapper.getInstance().listBlockDetail(id, isBox, page, size))
        ).subscribe(ApiWrapper.subscriber(new ApiFinish2<ResultList<Goods>>() {

            @Override
            public void success(ResultList<Goods> goods) {
                // When isActive is false, the response is dropped rather than delivered to the
                // view.
                if (isActive()) {
                    mView.listGoods(true, goods, null);
                }
            }

            @Override
            public void fail(ApiError apiError, String s) {
                if (isActive()) {
                    // On failure the view receives a null list, so the view must check status
                    // before reading goods.
                    mView.listGoods(false, null, s);
                }
            }
        }));
    }
}
