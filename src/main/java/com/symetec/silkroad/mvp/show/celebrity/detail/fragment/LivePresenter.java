/*
 * Requests one page of a user's live videos through ApiWrapper, passing page number and size on
 * unchanged as strings. The reply reaches the view through getLive: success carries the ResultList
 * with a null message, and failure a null list with the error message. Both callbacks skip the
 * view when isActive() is false. user.id is read directly, so user must be non-null.
 */
package com.symetec.silkroad.mvp.show.celebrity.detail.fragment;

import com.symetec.silkroad.data.entity.User;
import com.symetec.silkroad.data.entity.live.VideoInfo;
import com.symetec.silkroad.mvp.model.api.ApiWrapper;
import com.sellarel.fdroid.mvp.model.api.bean.ApiError;
import com.sellarel.fdroid.mvp.model.api.bean.ApiFinish2;
import com.sellarel.fdroid.mvp.model.api.bean.ResultList;

public class LivePresenter extends LiveContract.Presenter {
    @Override
    public void getLive(User user, String pageNum, String pageSize) {
        lifecycle(withNet(ApiWrapper.getInstance().getArtistLive(user.id,pageNum,pageSize)))
                .subscribe(ApiWrapper.subscriber(new ApiFinish2<ResultList<VideoInfo>>() {
                    @Override
                    public void success(ResultList<VideoInfo> videoInfo) {
                        if (isActive()) {
                            mView.getLive(true,videoInfo,null);
                        }
                    }
                    @Override
                    public void fail(ApiError e, String msg) {
                        if (isActive()) {
                            mView.getLive(false,null,msg);
                        }
                    }
                }));
    }
}
