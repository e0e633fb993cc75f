/*
 * Sends the evaluation list and praise requests through ApiWrapper and turns each response into
 * exactly one call on the view. On success that call has status true and the data; on failure it
 * has status false, null data and the error text. Each request passes through withNet and
 * lifecycle from the presenter base before it is subscribed. Every callback reports only while
 * isActive() is true, so a result that arrives after that is dropped.
 */
package com.symetec.silkroad.mvp.shop.goods.comment;

import com.symetec.silkroad.data.entity.GoodsEvaluate;
import com.symetec.silkroad.mvp.model.api.ApiWrapper;
import com.sellarel.fdroid.mvp.model.api.bean.ApiError;
import com.sellarel.fdroid.mvp.model.api.bean.ApiFinish2;
import com.sellarel.fdroid.mvp.model.api.bean.ResultList;

public class GoodsEvaluateListPresenter extends GoodsEvaluateListContract.Presenter {

    @Override
    public void listEvaluate(String id, String page, String size) {
        lifecycle(
                withNet(ApiWrapper.getInstance().listGoodsEvaluate(id, page, size))
        ).subscribe(ApiWrapper.subscriber(new ApiFinish2<ResultList<GoodsEvaluate>>() {

            @Override
            public void success(ResultList<GoodsEvaluate> evaluates) {
                if (isActive()) {
                    mView.listEvaluate(true, evaluates, null);
                }
            }

            @Override
            public void fail(ApiError apiError, String s) {
                if (isActive()) {
                    mView.listEvaluate(false, null, s);
                }
            }
        }));
    }

    @Override
    public void praise(GoodsEvaluate goodsEvaluate) {
        // No progress dialog is shown for a praise. On success the view receives the evaluation
        // returned by the server, not the object that was passed in.
        lifecycle(
                withNet(ApiWrapper.getInstance().setGoodsEvaluatePraise(goodsEvaluate.id))
        ).subscribe(ApiWrapper.subscriber(new ApiFinish2<GoodsEvaluate>() {

            @Override
            public void success(GoodsEvaluate evaluate) {
                if (isActive()) {
                    mView.praise(true, evaluate, null);
                }
            }

            @Override
            public void fail(ApiError apiError, String s) {
                if (isActive()) {
                    mView.praise(false, null, s);
                }
            }
        }));
    }
}
