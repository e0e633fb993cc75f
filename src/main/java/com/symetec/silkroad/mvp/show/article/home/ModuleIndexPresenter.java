/*
 * Loads the culture channels through ApiWrapper and passes the list, or the error message, to the
 * view's listChannel.
 */
package com.symetec.silkroad.mvp.show.article.home;

import com.symetec.silkroad.data.entity.Channel;
import com.symetec.silkroad.mvp.model.api.ApiWrapper;
import com.sellarel.fdroid.mvp.model.api.bean.ApiError;
import com.sellarel.fdroid.mvp.model.api.bean.ApiFinish2;

import java.util.List;

public class ModuleIndexPresenter extends ModuleIndexContract.Presenter {

    @Override
    public void listChannel() {
        lifecycle(withNet(ApiWrapper.getInstance().listChannel()))
                .subscribe(ApiWrapper.subscriber(new ApiFinish2<List<Channel>>() {
                    @Override
                    public void success(List<Channel> data) {
                        // Replies that come back while isActive() is false are dropped, so the
                        // view is not called then.
                        if (!isActive()) return;
                        mView.listChannel(true, data, null);
                    }

                    @Override
                    public void fail(ApiError error, String msg) {
                        if (!isActive()) return;
                        mView.listChannel(false, null, msg);
                    }
                }));
    }
}
