/*
 * Pairs a presenter that requests a room's details by ID with a view that gets back the outcome
 * and that same ID.
 */
package com.symetec.silkroad.mvp.show.live.info;

import com.symetec.silkroad.data.entity.live.LiveInfo;
import com.sellarel.fdroid.mvp.base.FDPresenter;
import com.sellarel.fdroid.mvp.base.FDView;

/**
 * 活动/直播详情：根据房间号获取房间和视频点播信息
 */
public interface LiveInfoContract {

    abstract class Presenter extends FDPresenter<View> {
        public abstract void liveInfo(String roomId);
    }

    interface View extends FDView {
        void liveInfo(boolean isOk, String roomId, LiveInfo liveInfo, String msg);
    }
}
