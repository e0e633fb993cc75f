/*
 * Implements the three header requests of the recommend tab. Each one wraps an ApiWrapper call in
 * withNet and lifecycle, then subscribes with an ApiFinish2 callback. On success the callback
 * passes the list and a null message to the matching view method with true; on failure it passes a
 * null list and the error message with false. Article paging, likes and collects stay in
 * TabBasePresenter.
 */
package com.symetec.silkroad.mvp.show.article.home.fragment;

import com.symetec.silkroad.data.entity.ArticleHot;
import com.symetec.silkroad.data.entity.Banner;
import com.symetec.silkroad.data.entity.live.LiveHot;
import com.symetec.silkroad.mvp.model.api.ApiWrapper;
import com.sellarel.fdroid.mvp.model.api.FDApi;
import com.sellarel.fdroid.mvp.model.api.bean.ApiError;
import com.sellarel.fdroid.mvp.model.api.bean.ApiFinish2;

import java.util.List;

public class TabRecommendPresenter extends TabRecommendContract.Presenter{
    /**
     * Asks for the banner list with the argument "1". Results reach
     * TabRecommendFragment.listBanner, which fills the carousel.
     */
    @Override
    public void listBanner() {
        lifecycle(withNet(ApiWrapper.getInstance().listBanner("1")))
                .subscribe(FDApi.subscriber(new ApiFinish2<List<Banner>>() {
                    @Override
                    public void success(List<Banner> list) {
                        mView.listBanner(true, list, null);
                    }

                    @Override
                    public void fail(ApiError apiError, String msg) {
                        mView.listBanner(false, null, msg);
                    }
                }));
    }

    @Override
    public void listLiveHot() {
        lifecycle(withNet(ApiWrapper.getInstance().liveHot()))
                .subscribe(ApiWrapper.subscriber(new ApiFinish2<List<LiveHot>>() {
                    @Override
                    public void success(List<LiveHot> list) {
                        mView.listLiveHot(true, list, null);
                    }

                    @Override
                    public void fail(ApiError apiError, String msg) {
                        mView.listLiveHot(false, null, msg);
                    }
                }));
    }

    @Override
    public void listHotEvent() {
        lifecycle(withNet(ApiWrapper.getInstance().listArticleHot()))
                .subscribe(ApiWrapper.subscriber(new ApiFinish2<List<ArticleHot>>() {
                    @Override
                    public void success(List<ArticleHot> list) {
                        mView.listHotEvent(true, list, null);
                    }

                    @Override
                    public void fail(ApiError apiError, String msg) {
                        mView.listHotEvent(false, null, msg);
                    }
                }));
    }
}
