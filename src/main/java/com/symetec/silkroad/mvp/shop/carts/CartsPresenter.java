/*
 * Turns each cart action into one ApiWrapper call, wrapped by lifecycle and withNet before
 * subscribing. Each result goes to the view callback of the same name. Every success and fail
 * handler calls mView only while isActive() returns true. Delete and clearing also show a dialog
 * in start and hide it in stop.
 */
package com.symetec.silkroad.mvp.shop.carts;

import com.symetec.silkroad.data.entity.GoodsItem;
import com.symetec.silkroad.data.entity.OrderGoods;
import com.symetec.silkroad.data.entity.ShopGoods;
import com.symetec.silkroad.mvp.model.api.ApiWrapper;
import com.sellarel.fdroid.mvp.model.api.bean.ApiError;
import com.sellarel.fdroid.mvp.model.api.bean.ApiFinish2;

import java.util.List;

public class CartsPresenter extends CartsContract.Presenter {

    @Override
    public void getCarts() {
        // No dialog here, since the cart reloads on every resume. A failure hands the view null as
        // the list, together with the message.
        lifecycle(
                withNet(ApiWrapper.getInstance().getCarts())
        ).subscribe(ApiWrapper.subscriber(new ApiFinish2<List<ShopGoods>>() {

            @Override
            public void success(List<ShopGoods> shopGoods) {
                if (isActive()) {
                    mView.getCarts(true, shopGoods, null);
                }
            }

            @Override
            public void fail(ApiError apiError, String s) {
                if (isActive()) {
                    mView.getCarts(false, null, s);
                }
            }
        }));
    }

    @Override
    public void setGoodsNum(final GoodsItem goodsItem, int count) {
        // The count is sent as its decimal string, e.g. 3 becomes "3". goodsItem is final so both
        // handlers can pass the same item back.
        lifecycle(
                withNet(ApiWrapper.getInstance().setGoodsNum(goodsItem.id, String.valueOf(count)))
        ).subscribe(ApiWrapper.subscriber(new ApiFinish2<Void>() {

            @Override
            public void success(Void v) {
                if (isActive()) {
                    mView.setGoodsNum(true, goodsItem, null);
                }
            }

            @Override
            public void fail(ApiError apiError, String s) {
                if (isActive()) {
                    mView.setGoodsNum(false, goodsItem, s);
                }
            }
        }));
    }

    @Override
    public void delGoods(final GoodsItem goodsItem) {
        lifecycle(
                withNet(ApiWrapper.getInstance().delGoods(goodsItem.id))
        ).subscribe(ApiWrapper.subscriber(new ApiFinish2<Void>() {

            @Override
            public void start() {
                showDialog("正在删除");
            }

            @Override
            public void stop() {
                hideDialog();
            }

            @Override
            public void success(Void v) {
                if (isActive()) {
                    mView.delGoods(true, goodsItem, null);
                }
            }

            @Override
            public void fail(ApiError apiError, String s) {
                if (isActive()) {
                    mView.delGoods(false, goodsItem, s);
                }
            }
        }));
    }

    @Override
    public void clearing(String ids) {
        // 地址和结算单号在确认订单页再定
        lifecycle(
                withNet(ApiWrapper.getInstance().cartsClearing(ids, "", ""))
        ).subscribe(ApiWrapper.subscriber(new ApiFinish2<OrderGoods>() {

            @Override
            public void start() {
                showDialog("正在结算");
            }

            @Override
            public void stop() {
                hideDialog();
            }

            @Override
            public void success(OrderGoods orderGoods) {
                if (isActive()) {
                    mView.clearing(true, orderGoods, null);
                }
            }

            @Override
            public void fail(ApiError apiError, String s) {
                if (isActive()) {
                    // On failure the view gets null for orderGoods and only the message, and its
                    // status check keeps it from opening the confirm screen.
                    mView.clearing(false, null, s);
                }
            }
        }));
    }
}
