/*
 * Requests one page of the user's comments through ApiWrapper and passes the outcome to the view's
 * commentArticle: the page on success, and only the message on failure.
 */
package com.symetec.silkroad.mvp.show.article.comment.self;

import com.symetec.silkroad.data.entity.comment.CommentArticle;
import com.symetec.silkroad.mvp.model.api.ApiWrapper;
import com.sellarel.fdroid.mvp.model.api.bean.ApiError;
import com.sellarel.fdroid.mvp.model.api.bean.ApiFinish2;
import com.sellarel.fdroid.mvp.model.api.bean.ResultList;

public class MineCommentPresenter extends MineCommentContract.Presenter {

    @Override
    public void commentArticle(String pageNum, String pageSize) {
        lifecycle(withNet(ApiWrapper.getInstance().commentArticle(pageNum, pageSize)))
                .subscribe(ApiWrapper.subscriber(new ApiFinish2<ResultList<CommentArticle>>() {
                    @Override
                    public void success(ResultList<CommentArticle> data) {
                        // Both callbacks return early while isActive() is false, so a reply that
                        // comes back after the view is gone is dropped without touching mView.
                        if (!isActive()) return;
                        mView.commentArticle(true, data, null);
                    }

                    @Override
                    public void fail(ApiError error, String msg) {
                        if (!isActive()) return;
                        mView.commentArticle(false, null, msg);
                    }
                }));
    }
}
