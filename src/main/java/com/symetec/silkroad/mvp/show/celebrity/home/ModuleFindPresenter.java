/*
 * Sends each contract request through ApiWrapper and hands the outcome to the view. Every method
 * takes an observable from ApiWrapper.getInstance(), wraps it with withNet and lifecycle, and
 * subscribes with an ApiFinish2 whose success and fail overrides call the matching View method.
 * The class keeps no state of its own beyond mView. Only userPower also shows a loading dialog
 * around its request.
 */
package com.symetec.silkroad.mvp.show.celebrity.home;

import com.symetec.silkroad.data.entity.LiveListInfo;
import com.symetec.silkroad.data.entity.Trends;
import com.symetec.silkroad.data.entity.User;
import com.symetec.silkroad.data.entity.column.Article;
import com.symetec.silkroad.data.entity.power.Power;
import com.symetec.silkroad.mvp.model.api.ApiWrapper;
import com.sellarel.fdroid.mvp.model.api.bean.ApiError;
import com.sellarel.fdroid.mvp.model.api.bean.ApiFinish2;
import com.sellarel.fdroid.mvp.model.api.bean.ResultList;

import java.util.List;

public class ModuleFindPresenter extends ModuleFindContract.Presenter {

    @Override
    public void celebrityHall() {
        // Success leads to celebrityHall(true, list, null) and failure to celebrityHall(false,
        // null, msg). The isActive() checks drop the result when the presenter is not active, so a
        // view that has gone away is not touched.
        lifecycle(withNet(ApiWrapper.getInstance().celebrityHall()))
                .subscribe(ApiWrapper.subscriber(new ApiFinish2<List<User>>() {
                    @Override
                    public void success(List<User> data) {
                        if (isActive())
                            mView.celebrityHall(true, data, null);
                    }
                    @Override
                    public void fail(ApiError apiError, String msg) {
                        if (isActive())
                            mView.celebrityHall(false, null, msg);
                    }
                }));
    }

    @Override
    public void celebrityStar() {
        // Same flow as celebrityHall, for the star list.
        lifecycle(withNet(ApiWrapper.getInstance().celebrityStar()))
                .subscribe(ApiWrapper.subscriber(new ApiFinish2<List<User>>() {
                    @Override
                    public void success(List<User> data) {
                        if (isActive())
                            mView.celebrityStar(true, data, null);
                    }
                    @Override
                    public void fail(ApiError apiError, String msg) {
                        if (isActive())
                            mView.celebrityStar(false, null, msg);
                    }
                }));
    }

    @Override
    public void celebrityTrends(String pageNum, String pageSize) {
        // pageNum and pageSize are forwarded as given. The presenter keeps no page counter, so the
        // caller supplies both values on every call, and the paged ResultList goes to the view
        // whole.
        lifecycle(withNet(ApiWrapper.getInstance().celebrityTrends(pageNum, pageSize)))
                .subscribe(ApiWrapper.subscriber(new ApiFinish2<ResultList<Trends>>() {
                    @Override
                    public void success(ResultList<Trends> data) {
                        if (isActive())
                            mView.celebrityTrends(true, data, null);
                    }
                    @Override
                    public void fail(ApiError apiError, String msg) {
                        if (isActive())
                            mView.celebrityTrends(false, null, msg);
                    }
                }));
    }

    @Override
    public void celebrityFollow(User user) {
        // Only user.id is sent, so a null user throws before any request is made. The view
        // receives the User returned by the request, not the argument.
        lifecycle(withNet(ApiWrapper.getInstance().celebrityFollow(user.id)))
                .subscribe(ApiWrapper.subscriber(new ApiFinish2<User>() {
                    @Override
                    public void success(User data) {
                        if (isActive())
                            mView.celebrityFollow(true, data, null);
                    }

                    @Override
                    public void fail(ApiError apiError, String msg) {
                        if (isActive())
                            mView.celebrityFollow(false, null, msg);
                    }
                }));
    }

    @Override
    public void zan(Article article) {
        // Only article.id is sent. The view gets the Article returned by the request rather than
        // the one passed in.
        lifecycle(withNet(ApiWrapper.getInstance().setArticleZan(article.id)))
                .subscribe(ApiWrapper.subscriber(new ApiFinish2<Article>() {
                    @Override
                    public void success(Article data) {
                        mView.zan(true, data, null);
                    }

                    @Override
                    public void fail(ApiError apiError, String msg) {
                        mView.zan(false, null, msg);
                    }
                }));
    }

    @Override
    public void collection(Article article) {
        // Same shape as zan, against setArticleCollection.
        lifecycle(withNet(ApiWrapper.getInstance().setArticleCollection(article.id)))
                .subscribe(ApiWrapper.subscriber(new ApiFinish2<Article>() {
                    @Override
                    public void success(Article data) {
                        mView.collection(true, data, null);
                    }

                    @Override
                    public void fail(ApiError apiError, String msg) {
                        mView.collection(false, null, msg);
                    }
                }));
    }
    @Override
    public void liveList() {
        // Takes no arguments; the whole list arrives in one List<LiveListInfo>.
        lifecycle(withNet(ApiWrapper.getInstance().liveList()))
                .subscribe(ApiWrapper.subscriber(new ApiFinish2<List<LiveListInfo>>() {
                    @Override
                    public void success(List<LiveListInfo> data) {
                        mView.liveList(true, data, null);
                    }

                    @Override
                    public void fail(ApiError apiError, String msg) {
                        mView.liveList(false, null, msg);
                    }
                }));
    }

    @Override
    public void userPower() {
        // The outcome is reported through getUserPower, the one callback whose name differs from
        // its request.
        lifecycle(withNet(ApiWrapper.getInstance().userPower()))
                .subscribe(ApiWrapper.subscriber(new ApiFinish2<Power>() {
                    @Override
                    public void success(Power data) {
                        if (isActive()) mView.getUserPower(true, data, null);
                    }

                    @Override
                    public void start() {
                        showDialog("正在加载");
                    }

                    @Override
                    public void stop() {
                        hideDialog();
                    }

                    @Override
                    public void fail(ApiError apiError, String msg) {
                        if (isActive()) mView.getUserPower(false, null, msg);
                    }
                }));
    }

}
