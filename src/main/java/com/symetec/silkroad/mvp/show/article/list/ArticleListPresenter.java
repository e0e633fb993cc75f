/*
 * Turns the list screen's requests into ApiWrapper calls wrapped in lifecycle and withNet, and
 * reports each outcome to the view through the contract callbacks with a status flag.
 */
package com.symetec.silkroad.mvp.show.article.list;

import com.symetec.silkroad.data.entity.column.Article;
import com.symetec.silkroad.mvp.model.api.ApiWrapper;
import com.sellarel.fdroid.mvp.model.api.FDApi;
import com.sellarel.fdroid.mvp.model.api.bean.ApiError;
import com.sellarel.fdroid.mvp.model.api.bean.ApiFinish2;
import com.sellarel.fdroid.mvp.model.api.bean.ResultList;

public class ArticleListPresenter extends ArticleListContract.Presenter {

  @Override
  public void articlesHot(boolean isBox,String id,String pageNum, String pageSize) {
    // The page result reaches the view only while isActive() holds; on failure the list is null
    // and only the message is passed.
    lifecycle(withNet(ApiWrapper.getInstance().articlesHot(isBox,id,pageSize, pageNum)))
        .subscribe(FDApi.subscriber(new ApiFinish2<ResultList<Article>>() {
          @Override
          public void success(ResultList<Article> articles) {
            if (isActive()) mView.articlesHot(true, articles, null);
          }

          @Override
          public void fail(ApiError apiError, String s) {
            if (isActive()) mView.articlesHot(false, null, s);
          }
        }));
  }

  @Override
  public void zan(Article article) {
    // Sends only the article id; the view gets the article object returned by the server, which
    // the activity matches against its list and copies state from.
    lifecycle(withNet(ApiWrapper.getInstance().setArticleZan(article.id)))
        .subscribe(ApiWrapper.subscriber(new ApiFinish2<Article>() {
          @Override
          public void success(Article article) {
            mView.zan(true,article,null);
          }

          @Override
          public void fail(ApiError apiError, String s) {
            mView.zan(false,null,s);
          }
        }));
  }

  @Override
  public void collection(Article article) {
    // Works like zan, against the collection endpoint.
    lifecycle(withNet(ApiWrapper.getInstance().setArticleCollection(article.id)))
        .subscribe(ApiWrapper.subscriber(new ApiFinish2<Article>() {
          @Override
          public void success(Article article) {
            mView.collection(true,article,null);
          }

          @Override
          public void fail(ApiError apiError, String s) {
            mView.collection(false,null,s);
          }
        }));
  }
}
