/*
 * Loads a page of orders and drives the order-list actions (delete, remind, refund, confirm
 * receipt and the two payment requests). Each action calls one ApiWrapper endpoint wrapped in
 * withNet and lifecycle, then reports to mView. The view gets a success flag plus the payload or
 * the failure message; the payload is null on failure and the message null on success. Only
 * listOrder reshapes its result, turning each order into a header row, one row per goods item and
 * a footer row for a multi-type list.
 */
package com.symetec.silkroad.mvp.shop.order;

import com.symetec.silkroad.data.entity.GoodsItem;
import com.symetec.silkroad.data.entity.goods.Goods;
import com.symetec.silkroad.data.entity.order.Order;
import com.symetec.silkroad.data.entity.pay.PayAlipay;
import com.symetec.silkroad.data.entity.pay.PayWxPay;
import com.symetec.silkroad.data.provider.entity.OrderShopBottom;
import com.symetec.silkroad.data.provider.entity.OrderShopGoods;
import com.symetec.silkroad.data.provider.entity.OrderShopTop;
import com.symetec.silkroad.mvp.model.api.ApiWrapper;
import com.sellarel.fdroid.mvp.model.api.bean.ApiError;
import com.sellarel.fdroid.mvp.model.api.bean.ApiFinish2;
import com.sellarel.fdroid.mvp.model.api.bean.ResultList;

import me.drakeet.multitype.Items;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class OrderListPresenter extends OrderListContract.Presenter {

    @Override
    public void listOrder(String status, String pageNum, String pageSize) {
        // The page number and size are passed through as strings unchanged. observeOn below moves
        // the callbacks to the main thread so they can touch the view.
        lifecycle(withNet(ApiWrapper.getInstance().listOrder(status, pageNum, pageSize)))
                .subscribeOn(Schedulers.computation())
                .map(new Func1<ResultList<Order>, Items>() {
                    @Override
                    public Items call(ResultList<Order> orderResultList) {
                        // Flatten each order into top / goods rows / bottom entries
                        Items items = new Items();
                        for (Order order : orderResultList.getList()) {

                            items.add(new OrderShopTop(order));

                            // order.goodsItems is iterated without a null check, so every order in
                            // the response is expected to carry a goods list.
                            for (GoodsItem goodsItem : order.goodsItems) {
                                items.add(new OrderShopGoods(order, goodsItem));
                            }
                            items.add(new OrderShopBottom(order));
                        }
                        return items;
                    }
                })

                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ApiWrapper.subscriber(new ApiFinish2<Items>() {
                    @Override
                    public void start() {
                        // The loading dialog is shown when the request starts and hidden in stop,
                        // so it brackets both success and failure.
                        showDialog(null);
                    }

                    @Override
                    public void success(Items orders) {
                        // On success the view gets the flattened rows and no message; fail passes
                        // null rows and the message from the request.
                        mView.listOrder(true, orders, null);
                    }

                    @Override
                    public void fail(ApiError error, String msg) {
                        mView.listOrder(false, null, msg);
                    }

                    @Override
                    public void stop() {
                        hideDialog();
                    }
                }));

    }


    @Override
    public void delOrder(Order order) {
        // Only the order number goes to the server. The view gets no payload, just whether the
        // deletion succeeded and, on failure, the message.
        lifecycle(withNet(ApiWrapper.getInstance().delOrder(order.orderNo))).subscribe(ApiWrapper.subscriber(new ApiFinish2<Void>() {
            @Override
            public void success(Void orders) {
                mView.delOrder(true, null);
            }

            @Override
            public void fail(ApiError error, String msg) {
                mView.delOrder(false, msg);
            }
        }));
    }

    @Override
    public void orderRemind(Order order) {
        lifecycle(withNet(ApiWrapper.getInstance().orderRemind(order.orderNo))).subscribe(ApiWrapper.subscriber(new ApiFinish2<Void>() {
            @Override
            public void success(Void orders) {
                mView.orderRemind(true, null);
            }

            @Override
            public void fail(ApiError error, String msg) {
                mView.orderRemind(false, msg);
            }
        }));
    }

    @Override
    public void orderRefund(Order order, Goods goods) {
        // The refund targets one goods entry within the order, identified by the order number
        // together with goods.id.
        lifecycle(withNet(ApiWrapper.getInstance().orderRefund(order.orderNo, goods.id))).subscribe(ApiWrapper.subscriber(new ApiFinish2<Void>() {
            @Override
            public void success(Void orders) {
                mView.orderRefund(true, null);
            }

            @Override
            public void fail(ApiError error, String msg) {
                mView.orderRefund(false, msg);
            }
        }));
    }

    @Override
    public void orderReceiving(Order order) {
        lifecycle(withNet(ApiWrapper.getInstance().orderReceiving(order.orderNo))).subscribe(ApiWrapper.subscriber(new ApiFinish2<Void>() {
            @Override
            public void success(Void orders) {
                mView.orderReceiving(true, null);
            }

            @Override
            public void fail(ApiError error, String msg) {
                mView.orderReceiving(false, msg);
            }

        }));
    }

    @Override
    public void alipay(Order order) {
        // The second argument is the fixed string "2". The returned PayAlipay object is handed to
        // the view, which carries out the payment step.
        lifecycle(withNet(ApiWrapper.getInstance().payAlipay(order.orderNo, "2"))).subscribe(ApiWrapper.subscriber(new ApiFinish2<PayAlipay>() {

            @Override
            public void success(PayAlipay alipay) {
                mView.alipay(true, alipay, null);
            }

            @Override
            public void fail(ApiError error, String msg) {
                mView.alipay(false, null, msg);
            }
        }));
    }

    @Override
    public void wxPay(Order order) {
        // Same shape as alipay, with the same fixed "2" argument, but the view receives a PayWxPay
        // result instead.
        lifecycle(withNet(ApiWrapper.getInstance().payWxPay(order.orderNo, "2"))).subscribe(ApiWrapper.subscriber(new ApiFinish2<PayWxPay>() {
            @Override
            public void success(PayWxPay wxPay) {
                mView.wxPay(true, wxPay, null);
            }

            @Override
            public void fail(ApiError error, String msg) {
                mView.wxPay(false, null, msg);
            }
        }));
    }

}
