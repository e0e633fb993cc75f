/*
 * Pairs the edit screen with its presenter: the presenter saves a titled list of rich content for
 * an article id and reports the outcome through View.save, with progress hooks on the view.
 */
package com.symetec.silkroad.mvp.show.contribute.edit;

import com.symetec.silkroad.data.entity.contribute.ContributeBuf;
import com.symetec.silkroad.data.entity.contribute.richtext.content.RichContent;
import com.sellarel.fdroid.mvp.base.FDPresenter;
import com.sellarel.fdroid.mvp.base.FDView;

import java.util.List;

public interface ContributeEditContract {
    interface View extends FDView {
        void save(boolean status, ContributeBuf buf, String error);

        void showProgress(String msg);

        void hideProgress();
    }

    abstract class Presenter extends FDPresenter<View> {

        public abstract void save(String articleId, String title, List<RichContent> list);

    }
}
