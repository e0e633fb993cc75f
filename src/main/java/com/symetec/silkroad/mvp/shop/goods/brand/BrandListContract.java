/*
 * Pairs a presenter that requests one page of brands with the view callback that gets the page on
 * success or the error text on failure.
 */
package com.symetec.silkroad.mvp.shop.goods.brand;

import com.symetec.silkroad.data.entity.GoodsCategory;
import com.sellarel.fdroid.mvp.base.FDPresenter;
import com.sellarel.fdroid.mvp.base.FDView;
import com.sellarel.fdroid.mvp.model.api.bean.ResultList;

/**
 * 名家名品（品牌）列表
 */
public interface BrandListContract {

    abstract class Presenter extends FDPresenter<View> {
        public abstract void listBrand(String page, String size);
    }

    interface View extends FDView {
        void listBrand(boolean status, ResultList<GoodsCategory> brands, String error);
    }
}
