/*
 * Requests one page of a user's trend articles from ApiWrapper, passing page number and size on
 * unchanged as strings. Success calls getTrends with true, the ResultList and a null message;
 * failure calls it with false, a null list and the error text. Neither callback reaches mView
 * unless isActive() holds. user.id is read directly, so user must be non-null.
 */
package com.symetec.silkroad.mvp.show.celebrity.detail.fragment;

import com.symetec.silkroad.data.entity.User;
import com.symetec.silkroad.data.entity.column.Article3;
import com.symetec.silkroad.mvp.model.api.ApiWrapper;
import com.sellarel.fdroid.mvp.model.api.bean.ApiError;
import com.sellarel.fdroid.mvp.model.api.bean.ApiFinish2;
import com.sellarel.fdroid.mvp.model.api.bean.ResultList;

public class TrendsPresenter extends TrendsContract.Presenter {
    @Override
    public void getTrends(User user, String pageNum, String pageSize) {
        lifecycle(withNet(ApiWrapper.getInstance().getArtistTrends(user.id,pageNum,pageSize)))
                .subscribe(ApiWrapper.subscriber(new ApiFinish2<ResultList<Article3>>() {
                    @Override
                    public void success(ResultList<Article3> articles) {
                        if (isActive()) {
                            mView.getTrends(true,articles,null);
                        }
                    }
                    @Override
                    public void fail(ApiError e, String msg) {
                        if (isActive()) {
                            mView.getTrends(false,null,msg);
                        }
                    }
                }));
    }
}
