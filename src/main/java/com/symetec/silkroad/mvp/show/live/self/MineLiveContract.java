/*
 * Declares how MineLiveActivity and MineLivePresenter talk. The presenter's setList and userPower
 * start requests, and each reply returns through the matching View callback. Every reply carries a
 * status flag, the data on success and an error message on failure.
 */
package com.symetec.silkroad.mvp.show.live.self;

import com.symetec.silkroad.data.entity.live.VideoInfo;
import com.symetec.silkroad.data.entity.power.Power;
import com.sellarel.fdroid.mvp.base.FDPresenter;
import com.sellarel.fdroid.mvp.base.FDView;
import com.sellarel.fdroid.mvp.model.api.bean.ResultList;

public interface MineLiveContract {

    interface View extends FDView {
        void getList(boolean status, ResultList<VideoInfo> resultList, String error);
        void getUserPower(boolean status, Power power, String error);
    }

    abstract class Presenter extends FDPresenter<View>{
        public  abstract void setList(String pageNum, String pageSize);
        public abstract void userPower();
    }

}
