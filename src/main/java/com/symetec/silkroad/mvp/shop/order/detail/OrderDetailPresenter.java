/*
 * Requests an order's full detail by its order number and forwards the returned order, or the
 * failure message, to the view.
 */
package com.symetec.silkroad.mvp.shop.order.detail;

import com.symetec.silkroad.data.entity.order.Order;
import com.symetec.silkroad.mvp.model.api.ApiWrapper;
import com.sellarel.fdroid.mvp.model.api.bean.ApiError;
import com.sellarel.fdroid.mvp.model.api.bean.ApiFinish2;

public class OrderDetailPresenter extends OrderDetailContract.Presenter {


    @Override
    public void getOrder(Order order) {
        // Only orderNo is read from the argument. The success callback's own order parameter
        // shadows it and carries the copy returned by the request.
        lifecycle(withNet(ApiWrapper.getInstance().getOrderDetail(order.orderNo))).subscribe(ApiWrapper.subscriber(new ApiFinish2<Order>() {
            @Override
            public void success(Order order) {
                mView.getOrder(true, order, null);
            }

            @Override
            public void fail(ApiError error, String msg) {
                mView.getOrder(false, null, msg);
            }
        }));
    }
}
