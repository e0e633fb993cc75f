/*
 * Runs the three checkout requests through ApiWrapper and passes each outcome to the view as a
 * status, the data and an error. Only order submission shows a progress dialog, from start() until
 * stop(). Both payment requests send the PayOrder id with the same pay type. Every callback calls
 * mView only while isActive() is true, so late results are dropped.
 */
package com.symetec.silkroad.mvp.shop.goods.confirm;

import com.symetec.silkroad.data.entity.pay.PayAlipay;
import com.symetec.silkroad.data.entity.pay.PayOrder;
import com.symetec.silkroad.data.entity.pay.PayWxPay;
import com.symetec.silkroad.mvp.model.api.ApiWrapper;
import com.sellarel.fdroid.mvp.model.api.bean.ApiError;
import com.sellarel.fdroid.mvp.model.api.bean.ApiFinish2;

public class ConfirmOrderPresenter extends ConfirmOrderContract.Presenter {

    /**
     * 支付类型：1 按结算单号支付（一次下单可能按店铺拆成多个订单）
     */
    private static final String PAY_TYPE_TRADE = "1";

    @Override
    public void orderConfirm(String ids, String addressId, String remarkJson, String tradeCode) {
        // The fifth argument is always null here; the other arguments are passed through exactly
        // as the view built them.
        lifecycle(
                withNet(ApiWrapper.getInstance().orderConfirm(ids, addressId, remarkJson, tradeCode, null))
        ).subscribe(ApiWrapper.subscriber(new ApiFinish2<PayOrder>() {

            @Override
            public void start() {
                // Shows the progress text while the order request runs; hideDialog() in stop()
                // removes it.
                showDialog("正在提交订单");
            }

            @Override
            public void stop() {
                hideDialog();
            }

            @Override
            public void success(PayOrder payOrder) {
                if (isActive()) {
                    mView.orderConfirm(true, payOrder, null);
                }
            }

            @Override
            public void fail(ApiError apiError, String s) {
                if (isActive()) {
                    mView.orderConfirm(false, null, s);
                }
            }
        }));
    }

    @Override
    public void alipay(PayOrder payOrder) {
        // WeChat below sends the same PAY_TYPE_TRADE value, so both payment methods are requested
        // with the same pay type for the same PayOrder id.
        lifecycle(
                withNet(ApiWrapper.getInstance().payAlipay(payOrder.id, PAY_TYPE_TRADE))
        ).subscribe(ApiWrapper.subscriber(new ApiFinish2<PayAlipay>() {

            @Override
            public void success(PayAlipay payAlipay) {
                if (isActive()) {
                    mView.alipay(true, payAlipay, null);
                }
            }

            @Override
            public void fail(ApiError apiError, String s) {
                if (isActive()) {
                    mView.alipay(false, null, s);
                }
            }
        }));
    }

    @Override
    public void wxPay(PayOrder payOrder) {
        // payOrder must be non-null, because its id is read before any request is made.
        lifecycle(
                withNet(ApiWrapper.getInstance().payWxPay(payOrder.id, PAY_TYPE_TRADE))
        ).subscribe(ApiWrapper.subscriber(new ApiFinish2<PayWxPay>() {

            @Override
            public void success(PayWxPay payWxPay) {
                if (isActive()) {
                    mView.wxPay(true, payWxPay, null);
                }
            }

            @Override
            public void fail(ApiError apiError, String s) {
                if (isActive()) {
                    mView.wxPay(false, null, s);
                }
            }
        }));
    }
}
