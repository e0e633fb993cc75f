/*
 * Loads the followed-celebrity list and toggles following for FollowActivity, calling back into
 * the view only while isActive holds. Both requests wrap the API call with withNet and lifecycle.
 * They hand results to the view as true, data and null on success, or as false, null and the error
 * on failure.
 */
package com.symetec.silkroad.mvp.show.celebrity.follow;

import com.symetec.silkroad.data.entity.User;
import com.symetec.silkroad.mvp.model.api.ApiWrapper;
import com.sellarel.fdroid.mvp.model.api.bean.ApiError;
import com.sellarel.fdroid.mvp.model.api.bean.ApiFinish2;
import com.sellarel.fdroid.mvp.model.api.bean.ResultList;

public class FollowPresenter extends FollowContract.Presenter {

    @Override
    public void listFollow(String pageNum, String pageSize) {
        // The page number and page size are forwarded unchanged as strings.
        lifecycle(withNet(ApiWrapper.getInstance().collectionCelebrity(pageNum, pageSize)))
                .subscribe(ApiWrapper.subscriber(new ApiFinish2<ResultList<User>>() {
                    @Override
                    public void success(ResultList<User> goods) {
                        if (isActive())
                            mView.listFollow(true, goods, null);
                    }

                    @Override
                    public void fail(ApiError apiError, String error) {
                        if (isActive())
                            mView.listFollow(false, null, error);
                    }
                }));
    }

    @Override
    public void celebrityFollow(User user) {
        // Only user.id is sent. The view receives the User the server returns, not the one passed
        // in, and FollowActivity reads isFollow from that returned object.
        lifecycle(withNet(ApiWrapper.getInstance().celebrityFollow(user.id)))
                .subscribe(ApiWrapper.subscriber(new ApiFinish2<User>() {
                    @Override
                    public void success(User user) {
                        if (isActive())
                            mView.celebrityFollow(true, user, null);
                    }

                    @Override
                    public void fail(ApiError apiError, String error) {
                        if (isActive())
                            mView.celebrityFollow(false, null, error);
                    }
                }));
    }


}
