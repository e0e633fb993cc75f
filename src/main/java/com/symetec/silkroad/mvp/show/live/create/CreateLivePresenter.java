/*
 * Sends a live-start request through the ApiWrapper singleton and passes the result on to the
 * view. Success passes the returned LiveStreamInfo with a null error, and failure passes a null
 * info with the error message.
 */
package com.symetec.silkroad.mvp.show.live.create;

import com.symetec.silkroad.data.entity.live.LiveStreamInfo;
import com.symetec.silkroad.mvp.model.api.ApiWrapper;
import com.sellarel.fdroid.mvp.model.api.bean.ApiError;
import com.sellarel.fdroid.mvp.model.api.bean.ApiFinish2;

public class CreateLivePresenter extends CreateLiveContract.Presenter {

    @Override
    public void liveStart(String liveName, String content) {
        // The request is wrapped with the inherited withNet and lifecycle helpers before
        // subscribing. The start callback shows a dialog and stop hides it.
        lifecycle(withNet(ApiWrapper.getInstance().liveStart(liveName, content)))
                .subscribe(ApiWrapper.subscriber(new ApiFinish2<LiveStreamInfo>() {
                    @Override
                    public void success(LiveStreamInfo mineInfo) {
                        mView.liveStart(true,mineInfo,null);
                    }

                    @Override
                    public void start() {
                        showDialog("直播");
                    }

                    @Override
                    public void stop() {
                        hideDialog();
                    }

                    @Override
                    public void fail(ApiError err, String errMsg) {
                        mView.liveStart(false,null,errMsg);
                    }
                }));
    }

}
