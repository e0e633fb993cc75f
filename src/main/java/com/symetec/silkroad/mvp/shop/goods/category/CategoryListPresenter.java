/*
 * Fetches one page of categories by passing the parent block id as the block-list type, then
 * forwards the answer to the view's listCategory.
 */
package com.symetec.silkroad.mvp.shop.goods.category;

import com.symetec.silkroad.data.entity.GoodsCategory;
import com.symetec.silkroad.mvp.model.api.ApiWrapper;
import com.sellarel.fdroid.mvp.model.api.bean.ApiError;
import com.sellarel.fdroid.mvp.model.api.bean.ApiFinish2;
import com.sellarel.fdroid.mvp.model.api.bean.ResultList;

public class CategoryListPresenter extends CategoryListContract.Presenter {

    @Override
    public void listCategory(String type, String page, String size) {
        lifecycle(
                withNet(ApiWrapper.getInstance().listBlockList(type, page, size))
        ).subscribe(ApiWrapper.subscriber(new ApiFinish2<ResultList<GoodsCategory>>() {

            @Override
            public void success(ResultList<GoodsCategory> categories) {
                // Results arriving after the view is gone are skipped, since the view is called
                // only while isActive() is true.
                if (isActive()) {
                    mView.listCategory(true, categories, null);
                }
            }

            @Override
            public void fail(ApiError apiError, String s) {
                if (isActive()) {
                    // On failure categories is null and s holds the text to show.
                    mView.listCategory(false, null, s);
                }
            }
        }));
    }
}
