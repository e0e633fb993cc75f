/*
 * Pairs a presenter that requests one page of categories under a parent block with the view
 * callback that receives the page or an error text.
 */
package com.symetec.silkroad.mvp.shop.goods.category;

import com.symetec.silkroad.data.entity.GoodsCategory;
import com.sellarel.fdroid.mvp.base.FDPresenter;
import com.sellarel.fdroid.mvp.base.FDView;
import com.sellarel.fdroid.mvp.model.api.bean.ResultList;

/**
 * 分类列表（某一板块下的商品组）
 */
public interface CategoryListContract {

    abstract class Presenter extends FDPresenter<View> {
        /**
         * type 为上级板块的 id；page 从 1 开始
         */
        public abstract void listCategory(String type, String page, String size);
    }

    interface View extends FDView {
        /**
         * status says which of categories or error is set.
         */
        void listCategory(boolean status, ResultList<GoodsCategory> categories, String error);
    }
}
