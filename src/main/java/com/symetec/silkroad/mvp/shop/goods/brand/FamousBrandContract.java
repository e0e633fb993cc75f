/*
 * Pairs a presenter requesting one page of a brand's goods with the view callback receiving that
 * page or an error message.
 */
package com.symetec.silkroad.mvp.shop.goods.brand;

import com.symetec.silkroad.data.entity.goods.Goods;
import com.sellarel.fdroid.mvp.base.FDPresenter;
import com.sellarel.fdroid.mvp.base.FDView;
import com.sellarel.fdroid.mvp.model.api.bean.ResultList;

/**
 * 名家名品（品牌）主页：品牌下的商品
 */
public interface FamousBrandContract {

    abstract class Presenter extends FDPresenter<View> {
        /**
         * id 为品牌板块的 id；page 从 1 开始
         */
        public abstract void listGoods(String id, String page, String size);
    }

    interface View extends FDView {
        /**
         * On failure goods is null and error holds the message.
         */
        void listGoods(boolean status, ResultList<Goods> goods, String error);
    }
}
