/*
 * Declares the comment screen's presenter and view. The presenter lists an article's comments by
 * page and row strings, posts a comment, replies to a comment by commentId and replyId, and
 * praises a comment. The activity passes the target user's id as replyId. Each view method
 * receives a status flag, any result data, and an error text.
 */
package com.symetec.silkroad.mvp.show.article.comment;

import com.symetec.silkroad.data.entity.column.Article;
import com.symetec.silkroad.data.entity.comment.CommentArticle;
import com.sellarel.fdroid.mvp.base.FDPresenter;
import com.sellarel.fdroid.mvp.base.FDView;
import com.sellarel.fdroid.mvp.model.api.bean.ResultList;

public interface CommentContract {

    abstract class Presenter extends FDPresenter<View> {
        public abstract void comment(Article article, String comment);
        public abstract void reply(String commentId, String replyId, String reply);
        public abstract void prise(CommentArticle commentArticle);
        public abstract void listComment(Article article, String page, String row);
    }

    interface View extends FDView {
        void comment(boolean status, String error);
        void reply(boolean status, CommentArticle commentArticle, String error);
        void prise(boolean status, CommentArticle commentArticle, String error);
        void listComment(boolean status, ResultList<CommentArticle> commentArticles, String error);
    }
}
