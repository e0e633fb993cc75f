/*
 * Declares both sides of the collected-articles screen: the presenter takes page and row counts as
 * strings and one article for each action, and the view receives each result as a status flag, the
 * data or null, and an error text.
 */
package com.symetec.silkroad.mvp.show.article.collection;

import com.symetec.silkroad.data.entity.column.Article;
import com.sellarel.fdroid.mvp.base.FDPresenter;
import com.sellarel.fdroid.mvp.base.FDView;
import com.sellarel.fdroid.mvp.model.api.bean.ResultList;

public interface CollectArticleContract {

    abstract class Presenter extends FDPresenter<View> {
        public abstract void listArticle(String page, String row);
        public abstract void zan(Article article);
        public abstract void collection(Article article);
    }

    interface View extends FDView {
        void listArticle(boolean status, ResultList<Article> persons, String error);
        void zan(boolean status, Article article, String error);
        void collection(boolean status, Article article, String error);
    }
}
