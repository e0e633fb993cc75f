/*
 * Loads pages of the user's saved goods and toggles the saved state of one goods, each as a single
 * request whose answer goes to the matching view callback.
 */
package com.symetec.silkroad.mvp.shop.goods.collect;

import com.symetec.silkroad.data.entity.goods.Goods;
import com.symetec.silkroad.mvp.model.api.ApiWrapper;
import com.sellarel.fdroid.mvp.model.api.bean.ApiError;
import com.sellarel.fdroid.mvp.model.api.bean.ApiFinish2;
import com.sellarel.fdroid.mvp.model.api.bean.ResultList;

public class CollectGoodsPresenter extends CollectGoodsContract.Presenter {

    @Override
    public void listGoods(String page, String size) {
        // withNet and lifecycle wrap each request before subscribing, and nothing reaches the view
        // once isActive() is false.
        lifecycle(
                withNet(ApiWrapper.getInstance().collectionGoods(page, size))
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

    @Override
    public void collection(Goods goods) {
        // Only goods.id is sent; the server flips the state and returns the goods, whose
        // isCollection the activity then applies to matching rows.
        lifecycle(
                withNet(ApiWrapper.getInstance().goodsCollection(goods.id))
        ).subscribe(ApiWrapper.subscriber(new ApiFinish2<Goods>() {

            @Override
            public void success(Goods goods) {
                if (isActive()) {
                    mView.collection(true, goods, null);
                }
            }

            @Override
            public void fail(ApiError apiError, String s) {
                if (isActive()) {
                    // A failed toggle sends null goods; in that case the activity reads only the
                    // error.
                    mView.collection(false, null, s);
                }
            }
        }));
    }
}
