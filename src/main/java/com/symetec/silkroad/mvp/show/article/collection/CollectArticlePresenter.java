/*
 * Turns each screen request into an ApiWrapper call, wraps it with withNet and lifecycle, and
 * subscribes an ApiFinish2 callback. The callback reports to the view as (true, data, null) on
 * success or (false, null, message) on failure. The list callbacks call the view only while
 * isActive() holds.
 */
package com.symetec.silkroad.mvp.show.article.collection;

import com.symetec.silkroad.data.entity.column.Article;
import com.symetec.silkroad.mvp.model.api.ApiWrapper;
import com.sellarel.fdroid.mvp.model.api.bean.ApiError;
import com.sellarel.fdroid.mvp.model.api.bean.ApiFinish2;
import com.sellarel.fdroid.mvp.model.api.bean.ResultList;

public class CollectArticlePresenter extends CollectArticleContract.Presenter {

    @Override
    public void listArticle(String page, String row) {
        // Requests one page of the user's collected articles. page and row are passed through
        // unchanged as strings, such as "3" and "20" from a load-more.
        lifecycle(
                        withNet(ApiWrapper.getInstance().collectionArticle(page,row))
                )
                .subscribe(ApiWrapper.subscriber(new ApiFinish2<ResultList<Article>>() {

                    @Override
                    public void success(ResultList<Article> articles) {
                        // The response can arrive after the view has gone, so the view is called
                        // only while the presenter is active.
                        if (isActive()){
                            mView.listArticle(true , articles , null);
                        }
                    }

                    @Override
                    public void fail(ApiError apiError, String s) {
                        if (isActive()){
                            mView.listArticle(false , null , s);
                        }
                    }
                }));
    }

    @Override
    public void zan(Article article) {
        // Toggles praise for the article by its id; the Article that comes back carries the new
        // isPraise and praiseCount, and the activity copies them onto its list item.
        lifecycle(
                        withNet(ApiWrapper.getInstance().setArticleZan(article.id))
                )
                .subscribe(ApiWrapper.subscriber(new ApiFinish2<Article>() {


                    @Override
                    public void success(Article article) {
                        mView.zan(true , article , null);
                    }

                    @Override
                    public void fail(ApiError apiError, String s) {
                        mView.zan(false , null , s);
                    }
                }));
    }

    @Override
    public void collection(Article article) {
        // Follows the same pattern as zan for the collect toggle; the Article that comes back
        // supplies isCollection and collectCount.
        lifecycle(
                        withNet(ApiWrapper.getInstance().setArticleCollection(article.id))
                )
                .subscribe(ApiWrapper.subscriber(new ApiFinish2<Article>() {


                    @Override
                    public void success(Article article) {
                        mView.collection(true , article , null);
                    }

                    @Override
                    public void fail(ApiError apiError, String s) {
                        mView.collection(false , null , s);
                    }
                }));
    }
}
