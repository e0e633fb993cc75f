/*
 * Runs the two network requests behind the own-live screen through ApiWrapper. Each call is
 * wrapped by the base presenter's withNet and lifecycle, and each outcome goes to the view as a
 * status flag with either data or an error message.
 */
package com.symetec.silkroad.mvp.show.live.self;

import com.symetec.silkroad.data.entity.live.VideoInfo;
import com.symetec.silkroad.data.entity.power.Power;
import com.symetec.silkroad.mvp.model.api.ApiWrapper;
import com.sellarel.fdroid.mvp.model.api.bean.ApiError;
import com.sellarel.fdroid.mvp.model.api.bean.ApiFinish2;
import com.sellarel.fdroid.mvp.model.api.bean.ResultList;

public class MineLivePresenter extends MineLiveContract.Presenter {

    @Override
    public void setList(String pageNum, String pageSize) {
        // The page number and size are passed through unchanged as strings. Success sends the
        // ResultList with a null error, and failure sends a null list with the message, so the
        // view must check status before reading the list.
        lifecycle(withNet(ApiWrapper.getInstance().mineLiveList(pageNum, pageSize)))
                .subscribe(ApiWrapper.subscriber(new ApiFinish2<ResultList<VideoInfo>>() {
                    @Override
                    public void success(ResultList<VideoInfo> videoInfoResultList) {
                        mView.getList(true, videoInfoResultList, null);
                    }

                    @Override
                    public void fail(ApiError apiError, String s) {
                        mView.getList(false, null , s);
                    }
                }));
    }

    @Override
    public void userPower(){
        // These callbacks check isActive before calling the view. They also show a loading dialog
        // between start and stop, which setList does not do.
        lifecycle(withNet(ApiWrapper.getInstance().userPower()))
                .subscribe(ApiWrapper.subscriber(new ApiFinish2<Power>() {
                    @Override
                    public void success(Power power) {
                        // Skips the view call when the presenter is no longer active.
                        if (isActive()){
                            mView.getUserPower(true, power, null);
                        }
                    }

                    @Override
                    public void start() {
                        // The 正在加载 dialog stays up for the whole request, and stop hides it.
                        MineLivePresenter.this.showDialog("正在加载");
                    }

                    @Override
                    public void stop() {
                        MineLivePresenter.this.hideDialog();
                    }

                    @Override
                    public void fail(ApiError apiError, String s) {
                        if (isActive()){
                            mView.getUserPower(false, null, s);
                        }
                    }
                }));
    }
}
