/*
 * Pairs each operation of a screen showing users, trends, live streams, article likes and
 * collections and the user's power with the callback that reports its result. Each Presenter
 * request has a View callback of the same name, except userPower, whose result arrives through
 * getUserPower. Every callback takes a success flag, a payload and a message, and the presenter
 * passes a null message on success and a null payload on failure.
 */
package com.symetec.silkroad.mvp.show.celebrity.home;

import com.symetec.silkroad.data.entity.LiveListInfo;
import com.symetec.silkroad.data.entity.Trends;
import com.symetec.silkroad.data.entity.User;
import com.symetec.silkroad.data.entity.column.Article;
import com.symetec.silkroad.data.entity.power.Power;
import com.sellarel.fdroid.mvp.base.FDPresenter;
import com.sellarel.fdroid.mvp.base.FDView;
import com.sellarel.fdroid.mvp.model.api.bean.ResultList;

import java.util.List;

public interface ModuleFindContract {
    /**
     * Implemented by the screen; each method is called back by the presenter when the matching
     * request succeeds or fails.
     */
    interface View extends FDView {
        void celebrityHall(boolean success, List<User> users, String msg);
        void celebrityStar(boolean success, List<User> users, String msg);
        void celebrityTrends(boolean success, ResultList<Trends> trends, String msg);
        void celebrityFollow(boolean success, User user, String msg);
        void zan(boolean success, Article data, String msg);
        void collection(boolean success, Article data, String msg);
        void liveList(boolean success,List<LiveListInfo> list,String msg);
        void getUserPower(boolean success, Power power, String msg);
    }

    /**
     * Typed to View through FDPresenter, so the implementation reaches the screen through mView.
     */
    abstract class Presenter extends FDPresenter<View> {
        public abstract void celebrityHall();
        public abstract void celebrityStar();
        public abstract void celebrityTrends(String pageNum,String pageSize);
        public abstract void celebrityFollow(User user);
        public abstract void zan(Article article);
        public abstract void collection(Article article);
        public abstract void liveList();
        public abstract void userPower();
    }
}
