/*
 * Fetches a room's live details through the shared API wrapper and passes either the data or the
 * error message to the view. The requested room ID is echoed back in both cases.
 */
package com.symetec.silkroad.mvp.show.live.info;

import com.symetec.silkroad.data.entity.live.LiveInfo;
import com.symetec.silkroad.mvp.model.api.ApiWrapper;
import com.sellarel.fdroid.mvp.model.api.bean.ApiError;
import com.sellarel.fdroid.mvp.model.api.bean.ApiFinish2;

public class LiveInfoPresenter extends LiveInfoContract.Presenter {

    @Override
    public void liveInfo(final String roomId) {
        lifecycle(withNet(ApiWrapper.getInstance().liveInfo(roomId)))
                .subscribe(ApiWrapper.subscriber(new ApiFinish2<LiveInfo>() {
                    @Override
                    public void success(LiveInfo data) {
                        // Returns early once the presenter is no longer active, so a reply that
                        // arrives after the view has gone never touches mView.
                        if (!isActive()) return;
                        mView.liveInfo(true, roomId, data, null);
                    }

                    @Override
                    public void fail(ApiError error, String msg) {
                        if (!isActive()) return;
                        mView.liveInfo(false, roomId, null, msg);
                    }
                }));
    }
}
