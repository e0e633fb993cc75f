/*
 * Sends each goods request for the fragment through ApiWrapper, wrapped by lifecycle and withNet.
 * It reports the outcome to the view as a status flag plus either data or an error message. Every
 * callback checks isActive before touching mView, so a result that arrives while the view is
 * inactive is dropped. The list and detail requests show no dialog, while putting goods on the
 * shelf, taking them down and deleting them show a progress dialog from start to stop. Each goods
 * action reads goods.id before the request is built, so a null goods throws at once.
 */
package com.symetec.silkroad.mvp.self.goods;

import com.symetec.silkroad.data.entity.goods.Goods;
import com.symetec.silkroad.data.entity.goods.GoodsInfo;
import com.symetec.silkroad.mvp.model.api.ApiWrapper;
import com.sellarel.fdroid.mvp.model.api.bean.ApiError;
import com.sellarel.fdroid.mvp.model.api.bean.ApiFinish;
import com.sellarel.fdroid.mvp.model.api.bean.ApiFinish2;
import com.sellarel.fdroid.mvp.model.api.bean.ResultList;

public class GoodsManagerPresenter extends GoodsManagerContract.Presenter {
    @Override
    public void listGoods(String type, String pageSize, String pageNum) {
        // The second and third arguments go to goodsList in the order received; the fragment
        // passes its page number second and "20" third.
        lifecycle(withNet(ApiWrapper.getInstance().goodsList(type, pageSize, pageNum)))
                .subscribe(ApiWrapper.subscriber(new ApiFinish2<ResultList<Goods>>() {
                    @Override
                    public void success(ResultList<Goods> goodsResultList) {
                        if (isActive()) {
                            mView.listGoods(true, goodsResultList, null);
                        }
                    }

                    @Override
                    public void fail(ApiError apiError, String error) {
                        if (isActive()) {
                            mView.listGoods(false, null, error);
                        }
                    }
                }));
    }

    @Override
    public void goodsInfo(Goods goods,final boolean isEdit) {
        // isEdit is final so the anonymous callback can capture it; it goes back to the view
        // unchanged on both success and failure.
        lifecycle(withNet(ApiWrapper.getInstance().goodsInfo(goods.id)))
                .subscribe(ApiWrapper.subscriber(new ApiFinish2<GoodsInfo>() {
                    @Override
                    public void success(GoodsInfo goodsInfo) {
                        if (isActive()) {
                            mView.goodsInfo(true, isEdit, goodsInfo, null);
                        }
                    }

                    @Override
                    public void fail(ApiError apiError, String error) {
                        if (isActive()) {
                            mView.goodsInfo(false, isEdit, null, error);
                        }
                    }
                }));
    }

    @Override
    public void goodsShelfUp(Goods goods) {
        // The same goodsShelf call serves both directions, selected by "up" here and "down" in
        // goodsShelfDown.
        lifecycle(withNet(ApiWrapper.getInstance().goodsShelf(goods.id, "up")))
                .subscribe(ApiWrapper.subscriber(new ApiFinish<Void>() {
                    @Override
                    public void start() {
                        // Shows a progress dialog when the request starts; stop hides it again.
                        showDialog("");
                    }

                    @Override
                    public void success(Void aVoid) {
                        if (isActive()) {
                            mView.goodsShelfUp(true, null);
                        }
                    }

                    @Override
                    public void fail(ApiError apiError, String error) {
                        if (isActive()) {
                            mView.goodsShelfUp(false, error);
                        }
                    }

                    @Override
                    public void stop() {
                        hideDialog();
                    }
                }));
    }

    @Override
    public void goodsShelfDown(Goods goods) {
        // Only the direction string differs from goodsShelfUp; the view is then told through
        // goodsShelfDown.
        lifecycle(withNet(ApiWrapper.getInstance().goodsShelf(goods.id, "down")))
                .subscribe(ApiWrapper.subscriber(new ApiFinish<Void>() {
                    @Override
                    public void start() {
                        showDialog("");
                    }

                    @Override
                    public void success(Void aVoid) {
                        if (isActive()) {
                            mView.goodsShelfDown(true, null);
                        }
                    }

                    @Override
                    public void fail(ApiError apiError, String error) {
                        if (isActive()) {
                            mView.goodsShelfDown(false, error);
                        }
                    }

                    @Override
                    public void stop() {
                        hideDialog();
                    }
                }));
    }

    @Override
    public void goodsDelete(Goods goods) {
        // Delete reports back through goodsDelete, and on success the fragment reloads its list.
        lifecycle(withNet(ApiWrapper.getInstance().goodsDelete(goods.id)))
                .subscribe(ApiWrapper.subscriber(new ApiFinish<Void>() {
                    @Override
                    public void start() {
                        showDialog("");
                    }

                    @Override
                    public void success(Void aVoid) {
                        if (isActive()) {
                            mView.goodsDelete(true, null);
                        }
                    }

                    @Override
                    public void fail(ApiError apiError, String error) {
                        if (isActive()) {
                            mView.goodsDelete(false, error);
                        }
                    }

                    @Override
                    public void stop() {
                        hideDialog();
                    }
                }));
    }
}
