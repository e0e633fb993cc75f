/*
 * Pairs the presenter requests for a goods item's evaluation list and for praising one evaluation
 * with the view callbacks that receive their results. Each callback carries a status flag, the
 * data on success and an error text on failure.
 */
package com.symetec.silkroad.mvp.shop.goods.comment;

import com.symetec.silkroad.data.entity.GoodsEvaluate;
import com.sellarel.fdroid.mvp.base.FDPresenter;
import com.sellarel.fdroid.mvp.base.FDView;
import com.sellarel.fdroid.mvp.model.api.bean.ResultList;

/**
 * 商品的全部评价
 */
public interface GoodsEvaluateListContract {

    abstract class Presenter extends FDPresenter<View> {
        /**
         * id 为商品 id；page 从 1 开始
         */
        public abstract void listEvaluate(String id, String page, String size);

        /**
         * goodsEvaluate must be non-null, because its id is what identifies the evaluation to
         * praise.
         */
        public abstract void praise(GoodsEvaluate goodsEvaluate);
    }

    interface View extends FDView {
        void listEvaluate(boolean status, ResultList<GoodsEvaluate> evaluates, String error);

        /**
         * 成功时带回服务器上的这条评价（点赞状态和点赞数）
         */
        void praise(boolean status, GoodsEvaluate goodsEvaluate, String error);
    }
}
