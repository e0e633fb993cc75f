/*
 * Runs the hall list and follow requests through ApiWrapper and reports each outcome to the view.
 * Each call is wrapped by withNet and lifecycle, then subscribed with an ApiFinish2 callback.
 * Results reach mView only while isActive() is true, so a response arriving after the view is gone
 * is dropped. On failure the data argument is null and only the message is passed.
 */
package com.symetec.silkroad.mvp.show.celebrity.gather.hall;

import com.symetec.silkroad.data.entity.User;
import com.symetec.silkroad.mvp.model.api.ApiWrapper;
import com.sellarel.fdroid.mvp.model.api.bean.ApiError;
import com.sellarel.fdroid.mvp.model.api.bean.ApiFinish2;
import com.sellarel.fdroid.mvp.model.api.bean.ResultList;

public class CelebrityHallListPresenter extends CelebrityHallListContract.Presenter {

    @Override
    public void listCelebrityHall(String pageNum, String pageSize) {
        // Page number and size are passed as strings, as the view builds them, for example "2" and
        // "20".
        lifecycle(
                withNet(ApiWrapper.getInstance().celebrityHallList(pageNum, pageSize)))
                .subscribe(ApiWrapper.subscriber(new ApiFinish2<ResultList<User>>() {
                    @Override
                    public void success(ResultList<User> users) {
                        if (isActive())
                            mView.listCelebrityHall(true, users, null);
                    }

                    @Override
                    public void fail(ApiError apiError, String s) {
                        if (isActive())
                            mView.listCelebrityHall(false, null, s);
                    }
                }));
    }

    @Override
    public void celebrityFollow(User user) {
        // The request sends only user.id. The view receives the server's User, not the argument,
        // which is what lets it read the new isFollow.
        lifecycle(
                withNet(ApiWrapper.getInstance().celebrityFollow(user.id)))
                .subscribe(ApiWrapper.subscriber(new ApiFinish2<User>() {
                    @Override
                    public void success(User user) {
                        if (isActive())
                            mView.celebrityFollow(true, user, null);
                    }

                    @Override
                    public void fail(ApiError apiError, String s) {
                        if (isActive())
                            mView.celebrityFollow(false, null, s);
                    }
                }));
    }
}
