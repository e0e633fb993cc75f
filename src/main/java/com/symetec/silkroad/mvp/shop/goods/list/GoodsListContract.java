/*
 * Pairs the goods-list presenter request with the view callback that receives either a page of
 * goods or an error message.
 */
package com.symetec.silkroad.mvp.shop.goods.list;

import com.symetec.silkroad.data.entity.goods.Goods;
import com.sellarel.fdroid.mvp.base.FDPresenter;
import com.sellarel.fdroid.mvp.base.FDView;
import com.sellarel.fdroid.mvp.model.api.bean.ResultList;

/**
 * 板块/分类商品列表
 */
public interface GoodsListContract {

    abstract class Presenter extends FDPresenter<View> {
        /**
         * isBox 为 true 时 id 是板块 id，否则是分类 id；page 从 1 开始
         */
        public abstract void listGoods(String id, boolean isBox, String page, String size);
    }

    interface View extends FDView {
        /**
         * status true comes with goods set and error null; false comes with goods null and error
         * holding the message.
         */
        void listGoods(boolean status, ResultList<Goods> goods, String error);
    }
}
