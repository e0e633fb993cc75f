/*
 * Fetches article categories through ApiWrapper and passes them to the view. Both requests are
 * wrapped in withNet and lifecycle. Each result callback returns early when isActive() is false,
 * so replies after the view detaches are ignored. Only the second-level request shows a progress
 * dialog, opened in start and closed in stop.
 */
package com.symetec.silkroad.mvp.show.article.category;

import com.symetec.silkroad.data.entity.goods.GoodsCategorySecond;
import com.symetec.silkroad.data.entity.goods.GoodsSort;
import com.symetec.silkroad.mvp.model.api.ApiWrapper;
import com.sellarel.fdroid.mvp.model.api.bean.ApiError;
import com.sellarel.fdroid.mvp.model.api.bean.ApiFinish2;

import java.util.List;

public class ArticleCategoryPresenter extends ArticleCategoryContract.Presenter {

    @Override
    public void categoryFirst(String id) {
        // This first-level load shows no dialog; the activity calls it once from onCreate.
        lifecycle(withNet(ApiWrapper.getInstance().categoryFirst(id)))
                .subscribe(ApiWrapper.subscriber(new ApiFinish2<List<GoodsSort>>() {
                    @Override
                    public void success(List<GoodsSort> data) {
                        if (!isActive()) return;
                        mView.categoryFirst(true, data, null);
                    }

                    @Override
                    public void fail(ApiError error, String msg) {
                        if (!isActive()) return;
                        mView.categoryFirst(false, null, msg);
                    }
                }));
    }

    @Override
    public void categorySecond(String id) {
        lifecycle(withNet(ApiWrapper.getInstance().categorySecond(id)))
                .subscribe(ApiWrapper.subscriber(new ApiFinish2<List<GoodsCategorySecond>>() {
                    @Override
                    public void start() {
                        // The dialog calls in start and stop run outside the isActive() check,
                        // unlike the result callbacks.
                        showDialog(null);
                    }

                    @Override
                    public void success(List<GoodsCategorySecond> data) {
                        if (!isActive()) return;
                        // data may be null, and the activity then shows an empty right column.
                        mView.categorySecond(true, data, null);
                    }

                    @Override
                    public void fail(ApiError error, String msg) {
                        if (!isActive()) return;
                        mView.categorySecond(false, null, msg);
                    }

                    @Override
                    public void stop() {
                        hideDialog();
                    }
                }));
    }
}
