/*
 * Runs the two server calls for the live list screen and sends each outcome to the view. Each call
 * wraps the ApiWrapper observable with withNet and lifecycle and subscribes an ApiFinish2
 * callback. The callback forwards to the view only when isActive() returns true, so an answer that
 * arrives when that check is false is dropped.
 */
package com.symetec.silkroad.mvp.show.live.list;

import com.symetec.silkroad.data.entity.live.LiveHot;
import com.symetec.silkroad.data.entity.power.Power;
import com.symetec.silkroad.mvp.model.api.ApiWrapper;
import com.sellarel.fdroid.mvp.model.api.bean.ApiError;
import com.sellarel.fdroid.mvp.model.api.bean.ApiFinish2;
import com.sellarel.fdroid.mvp.model.api.bean.ResultList;

public class LiveListPresenter extends LiveListContract.Presenter {
    @Override
    public void listLiveHot(String pageNum, String pageSize) {
        // Page number and size are passed on unchanged as strings, for example "1" and "20" from a
        // refresh.
        lifecycle(withNet(ApiWrapper.getInstance().liveHotList(pageNum, pageSize)))
                .subscribe(ApiWrapper.subscriber(new ApiFinish2<ResultList<LiveHot>>() {

                    @Override
                    public void success(ResultList<LiveHot> liveHotResultList) {
                        if (isActive()) {
                            // On success the error is null, and on failure the list is null, so
                            // the view must check status before using either.
                            mView.listLiveHot(true, liveHotResultList, null);
                        }
                    }

                    @Override
                    public void fail(ApiError apiError, String error) {
                        if (isActive()) {
                            mView.listLiveHot(false, null, error);
                        }
                    }
                }));
    }

    @Override
    public void userPower() {
        lifecycle(withNet(ApiWrapper.getInstance().userPower()))
                .subscribe(ApiWrapper.subscriber(new ApiFinish2<Power>() {
                    @Override
                    public void success(Power power) {
                        if (isActive()) {
                            mView.getUserPower(true, power, null);
                        }
                    }

                    @Override
                    public void start() {
                        // Only the power request shows a loading dialog. The list request relies
                        // on the list's own refresh indicator.
                        showDialog("正在加载");
                    }

                    @Override
                    public void stop() {
                        // The dialog is hidden in stop without the isActive check that guards the
                        // view callbacks.
                        hideDialog();
                    }

                    @Override
                    public void fail(ApiError apiError, String error) {
                        if (isActive()) {
                            mView.getUserPower(false, null, error);
                        }
                    }
                }));
    }
}
