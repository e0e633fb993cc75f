/*
 * Defines the two-way contract between the live list screen and its presenter. Each of the
 * presenter's two requests reports back through the View method of the same name, with a status
 * flag, the result on success and an error message on failure.
 */
package com.symetec.silkroad.mvp.show.live.list;

import com.symetec.silkroad.data.entity.live.LiveHot;
import com.symetec.silkroad.data.entity.power.Power;
import com.sellarel.fdroid.mvp.base.FDPresenter;
import com.sellarel.fdroid.mvp.base.FDView;
import com.sellarel.fdroid.mvp.model.api.bean.ResultList;

public interface LiveListContract {
    interface View extends FDView {

        void getUserPower(boolean status, Power power, String error);

        //热门直播列表
        void listLiveHot(boolean status, ResultList<LiveHot> liveHotResultList, String error);
    }

    abstract class Presenter extends FDPresenter<View> {

        public abstract void userPower();

        //热门直播列表
        public abstract void listLiveHot(String pageNum, String pageSize);
    }
}
