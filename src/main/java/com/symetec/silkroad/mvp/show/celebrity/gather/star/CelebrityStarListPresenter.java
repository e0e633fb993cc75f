/*
 * Sends the star list and follow requests through ApiWrapper, wrapping each with withNet and
 * lifecycle. It reports to the view through ApiFinish2 callbacks. mView is called only while
 * isActive() holds. Failures pass null data and the message string, so the view must branch on
 * status before reading data.
 */
package com.symetec.silkroad.mvp.show.celebrity.gather.star;

import com.symetec.silkroad.data.entity.User;
import com.symetec.silkroad.mvp.model.api.ApiWrapper;
import com.sellarel.fdroid.mvp.model.api.bean.ApiError;
import com.sellarel.fdroid.mvp.model.api.bean.ApiFinish2;
import com.sellarel.fdroid.mvp.model.api.bean.ResultList;

public class CelebrityStarListPresenter extends CelebrityStarListContract.Presenter {

    @Override
    public void listCelebrityStar(String pageNum, String pageSize) {
        // pageNum and pageSize arrive as strings such as "1" and "20".
        lifecycle(
                withNet(ApiWrapper.getInstance().celebrityStarList(pageNum,pageSize)))
                .subscribe(ApiWrapper.subscriber(new ApiFinish2<ResultList<User>>() {
                    @Override
                    public void success(ResultList<User> users) {
                        if (isActive())
                            mView.listCelebrityStar(true,users,null);
                    }

                    @Override
                    public void fail(ApiError apiError, String s) {
                        if (isActive())
                            mView.listCelebrityStar(false,null,s);
                    }
                }));
    }

    @Override
    public void celebrityFollow(User user) {
        // Only user.id is sent. The view gets the server's returned User with its updated
        // isFollow.
        lifecycle(
                withNet(ApiWrapper.getInstance().celebrityFollow(user.id)))
                .subscribe(ApiWrapper.subscriber(new ApiFinish2<User>() {
                    @Override
                    public void success(User user) {
                        if (isActive())
                            mView.celebrityFollow(true,user,null);
                    }

                    @Override
                    public void fail(ApiError apiError, String s) {
                        if (isActive())
                            mView.celebrityFollow(false,null,s);
                    }
                }));
    }
}
