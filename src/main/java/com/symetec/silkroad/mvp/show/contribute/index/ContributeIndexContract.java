/*
 * Pairs the contribution screen's view callbacks with its presenter actions. The activity calls
 * listArticleTag and commit on the presenter, and the results come back through tags and commit on
 * the view, each with an ok flag and an error text for the failure case.
 */
package com.symetec.silkroad.mvp.show.contribute.index;

import com.symetec.silkroad.data.entity.contribute.ArticleTag;
import com.symetec.silkroad.data.entity.contribute.ContributeBuf;
import com.sellarel.fdroid.mvp.base.FDPresenter;
import com.sellarel.fdroid.mvp.base.FDView;

import java.util.List;

public interface ContributeIndexContract {
    interface View extends FDView {
        void tags(boolean ok, List<ArticleTag> tags, String error);

        void commit(boolean ok, String error);

        void hideProgress();

        void showProgress(String message);
    }
    abstract class Presenter  extends FDPresenter<View> {
        public abstract void listArticleTag();
        /**
         * id is the layout code chosen by the activity ("1", "2" or "3"), and paths lists the
         * cover files in slot order.
         */
        public abstract void commit(ContributeBuf contributeBuf, String id, String content, List<String> paths, ArticleTag check);
    }
}
