/*
 * Pairs the create-live screen with its presenter. The presenter receives a title and an
 * introduction and reports the outcome through the view's liveStart callback.
 */
package com.symetec.silkroad.mvp.show.live.create;

import com.symetec.silkroad.data.entity.live.LiveStreamInfo;
import com.sellarel.fdroid.mvp.base.FDPresenter;
import com.sellarel.fdroid.mvp.base.FDView;

public interface CreateLiveContract {

    interface View extends FDView {
        void liveStart(boolean status, LiveStreamInfo mine, String error);
    }

    abstract class Presenter extends FDPresenter<CreateLiveContract.View> {
        public abstract void liveStart(String liveName, String content);
    }
}
