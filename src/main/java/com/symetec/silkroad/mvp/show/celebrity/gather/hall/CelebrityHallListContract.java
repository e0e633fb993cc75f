/*
 * Declares the hall list screen's view callbacks, each reporting success with a status flag, and
 * the presenter requests that drive them.
 */
package com.symetec.silkroad.mvp.show.celebrity.gather.hall;

import com.symetec.silkroad.data.entity.User;
import com.sellarel.fdroid.mvp.base.FDPresenter;
import com.sellarel.fdroid.mvp.base.FDView;
import com.sellarel.fdroid.mvp.model.api.bean.ResultList;

public interface CelebrityHallListContract {
    interface View extends FDView {
        void listCelebrityHall(boolean status, ResultList<User> users, String error);
        void celebrityFollow(boolean status, User user, String error);
    }

    abstract class Presenter extends FDPresenter<View> {

        public abstract void listCelebrityHall(String pageNum, String pageSize);
        public abstract void celebrityFollow(User user);
    }
}
