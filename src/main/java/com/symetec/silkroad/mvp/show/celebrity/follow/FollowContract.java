/*
 * Pairs the follow screen's view and presenter, so each presenter method answers through the
 * matching view callback. In FollowPresenter, status true carries the data with a null error, and
 * status false carries null data with the error text.
 */
package com.symetec.silkroad.mvp.show.celebrity.follow;

import com.symetec.silkroad.data.entity.User;
import com.sellarel.fdroid.mvp.base.FDPresenter;
import com.sellarel.fdroid.mvp.base.FDView;
import com.sellarel.fdroid.mvp.model.api.bean.ResultList;

public interface FollowContract {

    interface View extends FDView {

        void listFollow(boolean status, ResultList<User> goods, String error);

        void celebrityFollow(boolean status, User artistFollow, String error);

    }

    abstract class Presenter extends FDPresenter<View> {

        //获取关注列表
        public abstract void listFollow(String pageNum, String pageSize);

        //关注名人
        public abstract void celebrityFollow(User user);
    }

}
