/*
 * Defines the contract between the article detail screen and its presenter. Each Presenter method
 * starts one request, and the result comes back through the View callback of the same name, except
 * userPower, which answers through getUserPower. Every callback takes a success flag, a payload
 * and a message. Presenter is parameterised on this View type, so the implementation reaches the
 * screen through its base class.
 */
package com.symetec.silkroad.mvp.show.article.detail;

import com.symetec.silkroad.data.entity.ArticleDetail;
import com.symetec.silkroad.data.entity.User;
import com.symetec.silkroad.data.entity.account.AccountInfo;
import com.symetec.silkroad.data.entity.article.RewardPay;
import com.symetec.silkroad.data.entity.column.Article;
import com.symetec.silkroad.data.entity.power.Power;
import com.symetec.silkroad.mvp.base.assit.JavaScriptInterface;
import com.sellarel.fdroid.mvp.base.FDPresenter;
import com.sellarel.fdroid.mvp.base.FDView;

import java.util.List;

public interface ArticleDetailContract {

    abstract class Presenter extends FDPresenter<View> {

        public abstract JavaScriptInterface getJS();

        public abstract void getArticleDetail(Article mArticle);

        public abstract void zan(Article mArticle);

        public abstract void collection(Article mArticle);

        /**
         * The amount, comment and payment type are strings passed through as given; the presenter
         * defines PAYMENT_BALANCE and PAYMENT_WXPAY as payment type values.
         */
        public abstract void reward(Article article, String topay_amout, String topay_comment, String topay_type);

        public abstract void getAccountInfo();

        public abstract void rewardRecord(Article mArticle);
        public abstract void getUser(String article_authorId);

        public abstract void userPower();
    }

    interface View extends FDView {
        /**
         * The presenter calls each callback either with true, the payload and a null message, or
         * with false, a null payload and the error message.
         */
        void getArticleDetail(boolean isOk, ArticleDetail articleDetail, String msg);

        void zan(boolean isOk, Article article, String msg);
        void collection(boolean isOk, Article article, String msg);

        void reward(boolean isOk, RewardPay rewardPay, String msg);

        void getAccountInfo(boolean isOk, AccountInfo accountInfo, String msg);

        void rewardRecord(boolean isOk, List<User> users, String msg);
        void getUser(boolean isOk, User user, String msg);

        void getUserPower(boolean isOk, Power data, String msg);
    }
}
