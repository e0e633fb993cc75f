/*
 * Sends the three requests shared by channel tabs, a page of articles, a like toggle and a
 * collection toggle, through ApiWrapper and reports each outcome to the view V. Subclasses inherit
 * these methods and supply their own view type extending TabBaseContract.View. Each callback
 * checks isActive() first, so replies are dropped while it is false.
 */
package com.symetec.silkroad.mvp.show.article.home.fragment;

import com.symetec.silkroad.data.bean.Place;
import com.symetec.silkroad.data.entity.Channel;
import com.symetec.silkroad.data.entity.column.Article;
import com.symetec.silkroad.mvp.model.api.ApiWrapper;
import com.sellarel.fdroid.mvp.base.FDPresenter;
import com.sellarel.fdroid.mvp.model.api.bean.ApiError;
import com.sellarel.fdroid.mvp.model.api.bean.ApiFinish2;
import com.sellarel.fdroid.mvp.model.api.bean.ResultList;

/**
 * 频道文章列表、点赞、收藏的请求，结果交给 TabBaseContract.View。
 */
public abstract class TabBasePresenter<V extends TabBaseContract.View> extends FDPresenter<V> {

    /**
     * 查询频道下的一页文章。按地区显示的频道（isLocation）带上用户选择使用的地区编码，
     * 没有选过地区时不带；其他频道不带地区。
     */
    public void listArticle(Channel channel, String currentPage, String pageSize) {
        // location stays null unless the channel is location-based and a Place exists; whatever
        // getUseCode returns, null included, is passed on.
        String location = null;
        if (channel.isLocation) {
            Place place = Place.get();
            if (place != null) {
                location = place.getUseCode();
            }
        }
        // isAll and the channel id go with the optional location and the paging strings, which are
        // passed unchanged.
        lifecycle(withNet(ApiWrapper.getInstance().listArticle(channel.isAll, channel.id, location, currentPage, pageSize)))
                .subscribe(ApiWrapper.subscriber(new ApiFinish2<ResultList<Article>>() {
                    @Override
                    public void success(ResultList<Article> articles) {
                        if (isActive()) mView.listArticle(true, articles, null);
                    }

                    @Override
                    public void fail(ApiError apiError, String s) {
                        if (isActive()) mView.listArticle(false, null, s);
                    }
                }));
    }

    /**
     * 点赞/取消点赞；返回的文章带着新的点赞状态和点赞数
     */
    public void zan(Article data) {
        // Only data.id is sent, so the request does not say which way to toggle; the returned
        // article carries the resulting state and count.
        lifecycle(withNet(ApiWrapper.getInstance().setArticleZan(data.id)))
                .subscribe(ApiWrapper.subscriber(new ApiFinish2<Article>() {
                    @Override
                    public void success(Article article) {
                        if (isActive()) mView.zan(true, article, null);
                    }

                    @Override
                    public void fail(ApiError apiError, String s) {
                        if (isActive()) mView.zan(false, null, s);
                    }
                }));
    }

    /**
     * 收藏/取消收藏；返回的文章带着新的收藏状态和收藏数
     */
    public void collection(Article data) {
        // Same shape as zan: only data.id is sent, and the reply goes to mView.collection.
        lifecycle(withNet(ApiWrapper.getInstance().setArticleCollection(data.id)))
                .subscribe(ApiWrapper.subscriber(new ApiFinish2<Article>() {
                    @Override
                    public void success(Article article) {
                        if (isActive()) mView.collection(true, article, null);
                    }

                    @Override
                    public void fail(ApiError apiError, String s) {
                        if (isActive()) mView.collection(false, null, s);
                    }
                }));
    }
}
