/*
 * Implements the article detail presenter. Each method builds one ApiWrapper request, wraps it
 * with withNet and then lifecycle, and subscribes an ApiFinish2 whose success and fail forward to
 * the matching View callback. The requests are independent and share no state beyond mView and the
 * base class. getArticleDetail, getAccountInfo, getUser and userPower check isActive() before
 * calling the view, while zan, collection, reward and rewardRecord forward directly. Only
 * userPower overrides start and stop to show and hide a loading dialog around its request.
 */
package com.symetec.silkroad.mvp.show.article.detail;

import com.symetec.silkroad.data.entity.ArticleDetail;
import com.symetec.silkroad.data.entity.User;
import com.symetec.silkroad.data.entity.account.AccountInfo;
import com.symetec.silkroad.data.entity.article.RewardPay;
import com.symetec.silkroad.data.entity.column.Article;
import com.symetec.silkroad.data.entity.power.Power;
import com.symetec.silkroad.mvp.base.assit.JavaScriptInterface;
import com.symetec.silkroad.mvp.model.api.ApiWrapper;
import com.sellarel.fdroid.mvp.model.api.bean.ApiError;
import com.sellarel.fdroid.mvp.model.api.bean.ApiFinish2;

import java.util.List;

public class ArticleDetailPresenter extends ArticleDetailContract.Presenter {


    /**
     * 获取 JS交互数据的接口
     */
    @Override
    public JavaScriptInterface getJS() {
        // Builds a new JavaScriptInterface bound to the current activity on every call, so callers
        // get a fresh instance each time.
        return new JavaScriptInterface(getActivity());
    }

    @Override
    public void getArticleDetail(Article mArticle) {
        // Only mArticle.id is sent; a null mArticle throws NullPointerException before any request
        // is built.
        lifecycle(withNet(ApiWrapper.getInstance()
                .getArticleDetail(mArticle.id)))
                .subscribe(ApiWrapper.subscriber(new ApiFinish2<ArticleDetail>() {
                    @Override
                    public void success(ArticleDetail data) {
                        // When isActive() is false the result is dropped, so the view callback is
                        // not invoked.
                        if (!isActive()) return;
                        ((ArticleDetailContract.View) mView).getArticleDetail(true, data, null);
                    }

                    @Override
                    public void fail(ApiError error, String message) {
                        if (!isActive()) return;
                        ((ArticleDetailContract.View) mView).getArticleDetail(false, null, message);
                    }
                }));
    }

    @Override
    public void zan(Article mArticle) {
        lifecycle(withNet(ApiWrapper.getInstance()
                .setArticleZan(mArticle.id)))
                .subscribe(ApiWrapper.subscriber(new ApiFinish2<Article>() {
                    // Unlike getArticleDetail, this callback forwards to mView without an
                    // isActive() check.
                    @Override
                    public void success(Article data) {
                        ((ArticleDetailContract.View) mView).zan(true, data, null);
                    }

                    @Override
                    public void fail(ApiError error, String message) {
                        ((ArticleDetailContract.View) mView).zan(false, null, message);
                    }
                }));
    }

    @Override
    public void collection(Article mArticle) {
        lifecycle(withNet(ApiWrapper.getInstance()
                .setArticleCollection(mArticle.id)))
                .subscribe(ApiWrapper.subscriber(new ApiFinish2<Article>() {
                    // The server's returned Article is passed to the view as is, so the screen
                    // reads the updated collection state from it.
                    @Override
                    public void success(Article data) {
                        ((ArticleDetailContract.View) mView).collection(true, data, null);
                    }

                    @Override
                    public void fail(ApiError error, String message) {
                        ((ArticleDetailContract.View) mView).collection(false, null, message);
                    }
                }));
    }

    @Override
    public void reward(Article article, String topay_amout, String topay_comment, String topay_type) {

        // The article id, amount, comment and type are forwarded unchanged; the amount stays a
        // string, for example "10", with no parsing or validation here.
        lifecycle(withNet(ApiWrapper.getInstance()
                .articleReward(article.id, topay_amout, topay_comment, topay_type)))
                .subscribe(ApiWrapper.subscriber(new ApiFinish2<RewardPay>() {
                    @Override
                    public void success(RewardPay data) {
                        ((ArticleDetailContract.View) mView).reward(true, data, null);
                    }

                    @Override
                    public void fail(ApiError error, String message) {
                        ((ArticleDetailContract.View) mView).reward(false, null, message);
                    }
                }));
    }

    @Override
    public void getAccountInfo() {
        lifecycle(withNet(ApiWrapper.getInstance()
                .accountInfo()))
                .subscribe(ApiWrapper.subscriber(new ApiFinish2<AccountInfo>() {
                    @Override
                    public void success(AccountInfo data) {
                        if (!isActive()) return;
                        ((ArticleDetailContract.View) mView).getAccountInfo(true, data, null);
                    }

                    @Override
                    public void fail(ApiError error, String message) {
                        if (!isActive()) return;
                        ((ArticleDetailContract.View) mView).getAccountInfo(false, null, message);
                    }
                }));
    }

    @Override
    public void rewardRecord(Article mArticle) {
        // On success the user list is forwarded exactly as received, which may include an empty
        // list.
        lifecycle(withNet(ApiWrapper.getInstance()
                .articleRewardRecord(mArticle.id)))
                .subscribe(ApiWrapper.subscriber(new ApiFinish2<List<User>>() {
                    @Override
                    public void success(List<User> data) {
                        ((ArticleDetailContract.View) mView).rewardRecord(true, data, null);
                    }

                    @Override
                    public void fail(ApiError error, String message) {
                        ((ArticleDetailContract.View) mView).rewardRecord(false, null, message);
                    }
                }));
    }

    @Override
    public void getUser(String article_authorId) {
        // The lookup is keyed by the author id string rather than an Article, so callers must
        // extract the id first.
        lifecycle(withNet(ApiWrapper.getInstance().articleUser(article_authorId)))
                .subscribe(ApiWrapper.subscriber(new ApiFinish2<User>() {
                    @Override
                    public void success(User data) {
                        if (!isActive()) return;
                        ((ArticleDetailContract.View) mView).getUser(true, data, null);
                    }

                    @Override
                    public void fail(ApiError error, String message) {
                        if (!isActive()) return;
                        ((ArticleDetailContract.View) mView).getUser(false, null, message);
                    }
                }));
    }

    @Override
    public void userPower() {
        lifecycle(withNet(ApiWrapper.getInstance()
                .userPower()))
                .subscribe(ApiWrapper.subscriber(new ApiFinish2<Power>() {

                    @Override
                    public void success(Power data) {
                        if (!isActive()) return;
                        ((ArticleDetailContract.View) mView).getUserPower(true, data, null);
                    }

                    @Override
                    public void start() {
                        // start shows a loading dialog before the request, and stop hides it
                        // afterwards; this is the only request here with visible progress.
                        showDialog("正在加载");
                    }

                    @Override
                    public void stop() {
                        hideDialog();
                    }

                    @Override
                    public void fail(ApiError error, String message) {
                        if (!isActive()) return;
                        ((ArticleDetailContract.View) mView).getUserPower(false, null, message);
                    }
                }));
    }


    /**
     * 支付方式
     * "balance": 余额支付
     * "wxpay": 微信支付
     */
    public static final String PAYMENT_BALANCE = "balance";
    public static final String PAYMENT_WXPAY = "wxpay";

}
