/*
 * Contract for the paged list of a user's trends: the presenter is given a user with page number
 * and size as strings, and the view receives either a ResultList of Article3 or an error message.
 */
package com.symetec.silkroad.mvp.show.celebrity.detail.fragment;

import com.symetec.silkroad.data.entity.User;
import com.symetec.silkroad.data.entity.column.Article3;
import com.sellarel.fdroid.mvp.base.FDPresenter;
import com.sellarel.fdroid.mvp.base.FDView;
import com.sellarel.fdroid.mvp.model.api.bean.ResultList;

public interface TrendsContract {
    interface View extends FDView {
        void getTrends(boolean success, ResultList<Article3> articleResultList, String msg);
    }

    abstract class Presenter extends FDPresenter<TrendsContract.View> {
        public abstract void getTrends(User user, String pageNum, String pageSize);
    }
}
