/*
 * Declares the star list screen's view callbacks with a success flag and the presenter requests
 * behind them.
 */
package com.symetec.silkroad.mvp.show.celebrity.gather.star;

import com.symetec.silkroad.data.entity.User;
import com.sellarel.fdroid.mvp.base.FDPresenter;
import com.sellarel.fdroid.mvp.base.FDView;
import com.sellarel.fdroid.mvp.model.api.bean.ResultList;

public interface CelebrityStarListContract {
    interface View extends FDView {
        void listCelebrityStar(boolean status, ResultList<User> users, String error);
        void celebrityFollow(boolean status, User user, String error);
    }

    abstract class Presenter extends FDPresenter<View> {
        public abstract void listCelebrityStar(String pageNum, String pageSize);
        public abstract void celebrityFollow(User user);
    }
}
