/*
 * MVP contract for the article list: the View receives page, praise and collect results, each with
 * a status flag and an error text for failures, and the Presenter issues the matching requests.
 */
package com.symetec.silkroad.mvp.show.article.list;

import com.symetec.silkroad.data.entity.column.Article;
import com.sellarel.fdroid.mvp.base.FDPresenter;
import com.sellarel.fdroid.mvp.base.FDView;
import com.sellarel.fdroid.mvp.model.api.bean.ResultList;

public interface ArticleListContract {

    interface View extends FDView {
      void articlesHot(boolean status,ResultList<Article> articleResultList, String error);
      void zan(boolean status,Article article, String error);
      void collection(boolean status,Article article, String error);
    }

    abstract class Presenter extends FDPresenter<View> {
      /**
       * Page number and page size travel as strings.
       */
      public abstract void articlesHot(boolean isBox,String id,String pageNum, String pageSize);
      public abstract void zan(Article article);
      public abstract void collection(Article article);
    }
}
