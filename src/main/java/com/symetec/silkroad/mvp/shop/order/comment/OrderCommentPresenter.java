/*
 * Serialises the per-goods comments to a JSON array with Gson and posts it with the order number,
 * then reports the outcome to the view.
 */
package com.symetec.silkroad.mvp.shop.order.comment;

import com.symetec.silkroad.data.entity.order.Order;
import com.symetec.silkroad.mvp.model.api.ApiWrapper;
import com.sellarel.fdroid.mvp.model.api.bean.ApiError;
import com.sellarel.fdroid.mvp.model.api.bean.ApiFinish2;
import com.sellarel.fdroid.utils.L;
import com.google.gson.Gson;

import java.util.List;

public class OrderCommentPresenter extends OrderCommentContract.Presenter {

    @Override
    public void orderComment(Order order, List<GoodsComment> goodsComments) {
        Gson gson = new Gson();
        // Each entry becomes an object with id and comment fields. Gson leaves out null fields, so
        // a goods item with no comment is sent with its id only.
        String remarkJson = gson.toJson(goodsComments);
        L.d("goodsComments:" + remarkJson);
        lifecycle(withNet(ApiWrapper.getInstance().orderComment(order.orderNo, remarkJson))).subscribe(ApiWrapper.subscriber(new
                ApiFinish2<Void>() {
            @Override
            public void success(Void orders) {
                mView.orderComment(true, null);
            }

            @Override
            public void fail(ApiError error, String msg) {
                mView.orderComment(false, msg);
            }
        }));
    }

    /**
     * Plain holder for one goods id and its comment text. Because it is non-static, it is created
     * through an OrderCommentPresenter instance.
     */
    public class GoodsComment {
        public String id;
        public String comment;
    }
}
