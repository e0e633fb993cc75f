/*
 * Runs each comment-screen action as an ApiWrapper request wrapped in withNet and lifecycle, with
 * a subscriber that calls the view only while isActive() holds. Listing and praising use
 * ApiFinish2 callbacks that have only success and fail. Posting a comment and replying use
 * ApiFinish, whose start and stop overrides show and hide a loading dialog. Results reach the view
 * as true with any data and a null error on success, or false with no data and the message on
 * failure.
 */
package com.symetec.silkroad.mvp.show.article.comment;

import com.symetec.silkroad.data.entity.column.Article;
import com.symetec.silkroad.data.entity.comment.CommentArticle;
import com.symetec.silkroad.mvp.model.api.ApiWrapper;
import com.sellarel.fdroid.mvp.model.api.bean.ApiError;
import com.sellarel.fdroid.mvp.model.api.bean.ApiFinish;
import com.sellarel.fdroid.mvp.model.api.bean.ApiFinish2;
import com.sellarel.fdroid.mvp.model.api.bean.ResultList;

public class CommentPresenter extends CommentContract.Presenter {

    @Override
    public void listComment(Article article, String page, String row) {
        // Fetches one page of comments for the article's id. The result always goes to
        // listComment, and the activity's flag decides whether it replaces the list or is
        // appended.
        lifecycle(
                        withNet(ApiWrapper.getInstance().listArticleComment(article.id , page ,row))
                )
                .subscribe(ApiWrapper.subscriber(new ApiFinish2<ResultList<CommentArticle>>() {


                    @Override
                    public void success(ResultList<CommentArticle> result) {
                        if (isActive()){
                            mView.listComment(true , result , null);
                        }
                    }

                    @Override
                    public void fail(ApiError apiError, String s) {
                        if (isActive()){
                            mView.listComment(false , null , s);
                        }
                    }
                }));
    }

    @Override
    public void comment(Article article, String comment) {
        // Posts a comment on the article. The response carries no body, so the view gets only the
        // status and, on failure, the message.
        lifecycle(
                        withNet(ApiWrapper.getInstance().setArticleComment(article.id , comment))
                )
                .subscribe(ApiWrapper.subscriber(new ApiFinish<Void>() {


                    @Override
                    public void success(Void aVoid) {
                        if (isActive()){
                            mView.comment(true  , null);
                        }
                    }

                    @Override
                    public void start() {
                        // Shows a loading dialog when the request starts; stop hides it again.
                        showDialog("加载中");
                    }

                    @Override
                    public void stop() {
                        hideDialog();
                    }

                    @Override
                    public void fail(ApiError apiError, String s) {
                        if (isActive()){
                            mView.comment(false  , s);
                        }
                    }
                }));
    }

    @Override
    public void reply(String commentId, String replyId, String reply) {
        // Posts a reply to commentId aimed at replyId. On success the updated CommentArticle comes
        // back with its replies, and the activity uses it to rebuild that comment's rows.
        lifecycle(
                        withNet(ApiWrapper.getInstance().articleReply(commentId , replyId ,reply))
                )
                .subscribe(ApiWrapper.subscriber(new ApiFinish<CommentArticle>() {

                    @Override
                    public void start() {
                        if (isActive()){
                            showDialog("");
                        }
                    }

                    @Override
                    public void success(CommentArticle articles) {
                        if (isActive()){
                            mView.reply(true ,articles , null);
                        }
                    }

                    @Override
                    public void fail(ApiError apiError, String s) {
                        if (isActive()){
                            mView.reply(false ,null , s);
                        }
                    }

                    @Override
                    public void stop() {
                        if (isActive()){
                            hideDialog();
                        }
                    }
                }));
    }

    @Override
    public void prise(CommentArticle article) {
        // Toggles praise on a comment by its id. The CommentArticle that comes back carries the
        // new isPraise and praiseCount, which the activity copies onto the displayed comment.
        lifecycle(
                        withNet(ApiWrapper.getInstance().setArticleCommentPraise(article.id))
                )
                .subscribe(ApiWrapper.subscriber(new ApiFinish2<CommentArticle>() {


                    @Override
                    public void success(CommentArticle articles) {
                        if (isActive()){
                            mView.prise(true ,articles , null);
                        }
                    }

                    @Override
                    public void fail(ApiError apiError, String s) {
                        if (isActive()){
                            mView.prise(false ,null , s);
                        }
                    }

                }));
    }
}
