/*
 * Pairs a presenter that pages saved goods and toggles saved state with view callbacks receiving
 * each result or its error text.
 */
package com.symetec.silkroad.mvp.shop.goods.collect;

import com.symetec.silkroad.data.entity.goods.Goods;
import com.sellarel.fdroid.mvp.base.FDPresenter;
import com.sellarel.fdroid.mvp.base.FDView;
import com.sellarel.fdroid.mvp.model.api.bean.ResultList;

/**
 * 收藏的商品
 */
public interface CollectGoodsContract {

    abstract class Presenter extends FDPresenter<View> {
        /**
         * page 从 1 开始
         */
        public abstract void listGoods(String page, String size);

        /**
         * 收藏/取消收藏（服务器切换）
         */
        public abstract void collection(Goods goods);
    }

    interface View extends FDView {
        void listGoods(boolean status, ResultList<Goods> goods, String error);

        /**
         * On success goods is the server's copy with the new isCollection; on failure it is null.
         */
        void collection(boolean status, Goods goods, String error);
    }
}
