/*
 * Pairs the comment screen's view callback with a presenter that submits the comments of one
 * order. The view hears back once per submission with a success flag and, on failure, a message.
 */
package com.symetec.silkroad.mvp.shop.order.comment;

import com.symetec.silkroad.data.entity.order.Order;
import com.sellarel.fdroid.mvp.base.FDPresenter;
import com.sellarel.fdroid.mvp.base.FDView;

import java.util.List;

public interface OrderCommentContract {
    interface View extends FDView {
        void orderComment(boolean isSuccess, String msg);
    }

    abstract class Presenter extends FDPresenter<View> {
        public abstract void orderComment(Order order, List<OrderCommentPresenter.GoodsComment> goodsComments);
    }
}
