/*
 * Defines the contract for the user's own comment list: the presenter requests a page by number
 * and size, and the view gets a success flag, the page or an error message.
 */
package com.symetec.silkroad.mvp.show.article.comment.self;

import com.symetec.silkroad.data.entity.comment.CommentArticle;
import com.sellarel.fdroid.mvp.base.FDPresenter;
import com.sellarel.fdroid.mvp.base.FDView;
import com.sellarel.fdroid.mvp.model.api.bean.ResultList;

/**
 * 我的评论
 */
public interface MineCommentContract {

    abstract class Presenter extends FDPresenter<View> {
        public abstract void commentArticle(String pageNum, String pageSize);
    }

    interface View extends FDView {
        void commentArticle(boolean isOk, ResultList<CommentArticle> list, String msg);
    }
}
