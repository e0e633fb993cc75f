/*
 * Pairs the order detail screen's callback with a presenter that loads one order. The view gets a
 * success flag with the order, or a message on failure.
 */
package com.symetec.silkroad.mvp.shop.order.detail;

import com.symetec.silkroad.data.entity.order.Order;
import com.sellarel.fdroid.mvp.base.FDPresenter;
import com.sellarel.fdroid.mvp.base.FDView;

public interface OrderDetailContract {
    interface View extends FDView {
        void getOrder(boolean isSuccess, Order order, String msg);
    }

    abstract class Presenter extends FDPresenter<View> {
        public abstract void getOrder(Order order);
    }
}
