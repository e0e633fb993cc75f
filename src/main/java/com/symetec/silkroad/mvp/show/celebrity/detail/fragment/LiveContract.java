/*
 * Contract for the paged live-video list: the presenter takes a user plus page number and size as
 * strings, and the view receives either a ResultList of VideoInfo or an error message.
 */
package com.symetec.silkroad.mvp.show.celebrity.detail.fragment;

import com.symetec.silkroad.data.entity.User;
import com.symetec.silkroad.data.entity.live.VideoInfo;
import com.sellarel.fdroid.mvp.base.FDPresenter;
import com.sellarel.fdroid.mvp.base.FDView;
import com.sellarel.fdroid.mvp.model.api.bean.ResultList;

public interface LiveContract {
    interface View extends FDView {
        void getLive(boolean success, ResultList<VideoInfo> intro, String msg);
    }

    abstract class Presenter extends FDPresenter<LiveContract.View> {
        public abstract void getLive(User user, String pageNum, String pageSize);
    }
}
