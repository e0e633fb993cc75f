/*
 * Declares the checkout steps between screen and presenter. First the order is placed, which
 * yields a PayOrder; then Alipay or WeChat payment parameters are fetched for that PayOrder. Each
 * view callback gets a status flag, the data on success and an error text on failure.
 */
package com.symetec.silkroad.mvp.shop.goods.confirm;

import com.symetec.silkroad.data.entity.pay.PayAlipay;
import com.symetec.silkroad.data.entity.pay.PayOrder;
import com.symetec.silkroad.data.entity.pay.PayWxPay;
import com.sellarel.fdroid.mvp.base.FDPresenter;
import com.sellarel.fdroid.mvp.base.FDView;

/**
 * 确认订单：下单（生成待付款订单）、选择支付方式后取支付参数
 */
public interface ConfirmOrderContract {

    abstract class Presenter extends FDPresenter<View> {
        /**
         * ids 为结算的商品行 id（逗号分隔），remarkJson 为 {"店铺id":"备注"}，tradeCode 为结算单号
         */
        public abstract void orderConfirm(String ids, String addressId, String remarkJson, String tradeCode);

        /**
         * payOrder must be the one returned through orderConfirm and must be non-null, because its
         * id is what the payment request sends.
         */
        public abstract void alipay(PayOrder payOrder);

        public abstract void wxPay(PayOrder payOrder);
    }

    interface View extends FDView {
        void orderConfirm(boolean status, PayOrder payOrder, String error);

        void alipay(boolean status, PayAlipay payAlipay, String error);

        void wxPay(boolean status, PayWxPay payWxPay, String error);
    }
}
