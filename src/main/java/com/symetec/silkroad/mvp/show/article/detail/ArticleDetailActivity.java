/*
 * Shows one article received as a serialized "Article" extra: it loads the detail through the
 * presenter, renders the body as inline HTML or a URL in the web view, and mirrors the like,
 * comment and collection counts. Most actions first need mDetail, so they do nothing until a
 * detail reply succeeds. Rewarding is a chain of presenter calls whose replies start the next
 * step: author, reward record, red-packet dialog for amount and message, account balance, then
 * payment by balance or WeChat. Reporting fetches reasons from ApiWrapper, opens ComplainActivity
 * and disables the report button when it returns RESULT_OK.
 */
package com.symetec.silkroad.mvp.show.article.detail;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.symetec.silkroad.R;
import com.symetec.silkroad.base.BaseActivity;
import com.symetec.silkroad.data.bean.Self;
import com.symetec.silkroad.data.entity.ArticleDetail;
import com.symetec.silkroad.data.entity.Share;
import com.symetec.silkroad.data.entity.User;
import com.symetec.silkroad.data.entity.account.AccountInfo;
import com.symetec.silkroad.data.entity.article.ComplaintReason;
import com.symetec.silkroad.data.entity.article.RewardPay;
import com.symetec.silkroad.data.entity.column.Article;
import com.symetec.silkroad.data.entity.power.Power;
import com.symetec.silkroad.mvp.base.h5.OpenAuthorityActivity;
import com.symetec.silkroad.mvp.model.api.ApiWrapper;
import com.symetec.silkroad.mvp.show.article.comment.CommentActivity;
import com.symetec.silkroad.mvp.show.article.report.ComplainActivity;
import com.symetec.silkroad.mvp.show.contribute.self.MineContributeActivity;
import com.symetec.silkroad.util.PowerUtil;
import com.symetec.silkroad.util.ShareUtil;
import com.symetec.silkroad.util.wechatpay.WeChatPay;
import com.symetec.silkroad.widget.dialog.PayResultDialog;
import com.symetec.silkroad.widget.dialog.RedPacketDialog;
import com.symetec.silkroad.widget.refresh.PullToRefreshLayout;
import com.symetec.silkroad.widget.webview.LikeWebView;
import com.sellarel.fdroid.mvp.model.api.bean.ApiError;
import com.sellarel.fdroid.mvp.model.api.bean.ApiFinish2;
import com.sellarel.fdroid.utils.T;

import java.util.List;

/**
 * 资讯详情：正文、点赞、收藏、评论、分享、赞赏、举报、投稿入口
 */
public class ArticleDetailActivity extends BaseActivity<ArticleDetailContract.View, ArticleDetailContract.Presenter>
        implements ArticleDetailContract.View, PullToRefreshLayout.OnRefreshListener {

    /**
     * Request code that onActivityResult matches to recognise the return from ComplainActivity.
     */
    private static final int REQUEST_COMPLAIN = 1;

    @BindView(R.id.title_back)
    ImageView imageView;
    @BindView(R.id.tv_title)
    TextView title;
    @BindView(R.id.img_zan)
    ImageView img_zan;
    @BindView(R.id.zanNum)
    TextView zanNum;
    @BindView(R.id.commentNum)
    TextView commentNum;
    @BindView(R.id.collectNum)
    TextView collectNum;
    @BindView(R.id.collect)
    ImageView collect;
    @BindView(R.id.webView)
    LikeWebView webView;
    @BindView(R.id.tv_contribution)
    TextView tv_contribution;
    @BindView(R.id.pullToRefresh)
    PullToRefreshLayout pullToRefresh;

    /**
     * reward and report are looked up with findViewById in init(), not bound by annotation, so
     * they can be used only after init runs.
     */
    private TextView reward;
    private TextView report;

    /**
     * The article passed in by the caller; it is updated in place with detail fields and like and
     * collection results, and it is what the presenter, CommentActivity and the complaint screen
     * receive.
     */
    private Article mArticle;
    /**
     * Null until a detail request succeeds; the click handlers use it as the sign that the page is
     * ready.
     */
    private ArticleDetail mDetail;
    private ShareUtil shareUtil;
    // 赞赏：作者与打赏记录，金额与留言
    private User author;
    /**
     * Set by the red-packet dialog's choice, then read when the balance reply builds the payment
     * menu and when the reward is sent; they always hold the latest choice.
     */
    private String rewardMoney, rewardContent;
    /**
     * Kept so the dialog can be dismissed once a reward order comes back.
     */
    private RedPacketDialog redPacketDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_article_detail);
        mArticle = (Article) getIntent().getSerializableExtra("Article");
        // Views and listeners are set up before the null check; init does not read mArticle, so it
        // is safe to run even when the activity is about to close.
        init();
        if (mArticle == null) {
            T.showS(this, "资讯不存在");
            finish();
            return;
        }
        // The spinner stays on until getArticleDetail reports back, which turns it off in both
        // outcomes.
        pullToRefresh.setRefreshing(true);
        mPresenter.getArticleDetail(mArticle);
    }

    @Override
    protected ArticleDetailContract.Presenter initPresenter() {
        return new ArticleDetailPresenter();
    }

    private void init() {
        reward = (TextView) findViewById(R.id.reward);
        report = (TextView) findViewById(R.id.report);
        typeface(title, zanNum, commentNum, collectNum, tv_contribution, reward, report);
        title.setText("资讯详情");
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        reward.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                reward();
            }
        });
        report.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                report();
            }
        });
        // 网页中调用 _AppClient 的方法
        webView.addJavascriptInterface(mPresenter.getJS(), "_AppClient");
        pullToRefresh.setOnRefreshListener(this);
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh repeats the same detail request with the current mArticle; the reply
        // handler stops the spinner.
        mPresenter.getArticleDetail(mArticle);
    }

    @Override
    public void getArticleDetail(boolean isOk, ArticleDetail articleDetail, String msg) {
        // The spinner is stopped before the result is checked, so a failed request does not leave
        // it running.
        pullToRefresh.setRefreshing(false);
        if (isOk && articleDetail != null) {
            mDetail = articleDetail;
            // 列表只带了 id 时补全文章信息，评论页要用
            mArticle.title = articleDetail.title;
            mArticle.time = articleDetail.time;
            mArticle.location = articleDetail.location;
            mArticle.user = articleDetail.user;
            mArticle.isPraise = articleDetail.isPraise;
            mArticle.isCollection = articleDetail.isCollection;
            mArticle.praiseCount = articleDetail.praiseCount;
            mArticle.collectCount = articleDetail.collectCount;
            mArticle.commentCount = articleDetail.commentCount;
            // A null title keeps whatever text the header already shows, such as the one set in
            // init.
            if (articleDetail.title != null) {
                title.setText(articleDetail.title);
            }
            // Inline HTML content wins; the URL is loaded only when content is null or empty, and
            // with neither the web view is left as it was.
            if (articleDetail.content != null && !articleDetail.content.isEmpty()) {
                webView.loadContent(articleDetail.content);
            } else if (articleDetail.url != null && !articleDetail.url.isEmpty()) {
                webView.loadUrl(articleDetail.url);
            }
            showCount();
        } else {
            T.showS(this, msg);
        }
    }

    /**
     * 点赞、评论、收藏数与状态
     */
    private void showCount() {
        zanNum.setText(count(mArticle.praiseCount));
        commentNum.setText(count(mArticle.commentCount));
        collectNum.setText(count(mArticle.collectCount));
        // R.mipmap.zan is used for a liked article and zan1 otherwise; the collection icon follows
        // the same pattern with collect and collect1.
        img_zan.setImageResource(mArticle.isPraise ? R.mipmap.zan : R.mipmap.zan1);
        collect.setImageResource(mArticle.isCollection ? R.mipmap.collect : R.mipmap.collect1);
    }

    /**
     * Missing counts read as zero: null or "" becomes "0", while any other string, such as "12",
     * is shown unchanged without parsing.
     */
    private static String count(String num) {
        return num == null || num.isEmpty() ? "0" : num;
    }

    @OnClick(R.id.lin_zan)
    void lin_zan() {
        // A like needs a loaded detail and a logged-in user; the handler stops when Self.needLogin
        // returns true.
        if (mDetail == null || Self.needLogin(this)) return;
        mPresenter.zan(mArticle);
    }

    @OnClick(R.id.lin_collect)
    void lin_collect() {
        if (mDetail == null || Self.needLogin(this)) return;
        mPresenter.collection(mArticle);
    }

    @OnClick(R.id.lin_comment)
    void lin_comment() {
        // The comment page needs no login, only a loaded detail, so mArticle already carries the
        // title, user and counts copied from it.
        if (mDetail == null) return;
        startActivity(new Intent(this, CommentActivity.class).putExtra("Article", mArticle));
    }

    @OnClick(R.id.share)
    void share() {
        if (mDetail == null) return;
        // Share data comes from the detail reply, not from the passed Article; without it a toast
        // says sharing is not supported.
        Share share = mDetail.share;
        if (share == null) {
            T.showS(this, "暂不支持分享");
            return;
        }
        // ShareUtil is created on the first share and reused afterwards.
        if (shareUtil == null)
            shareUtil = new ShareUtil();
        shareUtil.share(this, share.title, share.content, share.picUrl, share.url);
    }

    @OnClick(R.id.tv_contribution)
    void tv_contribution() {
        // The tv_contribution text and the contribute view lead to the same login and permission
        // check.
        contribute();
    }

    @OnClick(R.id.contribute)
    void contribute() {
        if (Self.needLogin(this)) return;
        // The reply comes to getUserPower, which chooses between the contribution screen and the
        // H5 authority page.
        mPresenter.userPower();
    }

    @Override
    public void zan(boolean isOk, Article article, String msg) {
        // Only the like flag and count are copied from the returned article; the toast follows the
        // new flag, so a successful un-like shows the cancel message.
        if (isOk && article != null) {
            T.showS(this, article.isPraise ? "点赞成功" : "取消点赞");
            mArticle.isPraise = article.isPraise;
            mArticle.praiseCount = article.praiseCount;
            showCount();
        } else {
            T.showS(this, msg);
        }
    }

    @Override
    public void collection(boolean isOk, Article article, String msg) {
        // Same pattern as zan: only the collection flag and count are copied, and the toast
        // follows the new flag.
        if (isOk && article != null) {
            T.showS(this, article.isCollection ? "收藏成功" : "取消收藏");
            mArticle.isCollection = article.isCollection;
            mArticle.collectCount = article.collectCount;
            showCount();
        } else {
            T.showS(this, msg);
        }
    }

    // ---- 赞赏：作者 → 打赏记录 → 红包 → 账户余额 → 支付 ----

    private void reward() {
        if (mDetail == null || Self.needLogin(this)) return;
        // Rewards need the author's id from the detail; without it the chain is not started.
        if (mDetail.user == null || mDetail.user.id == null) {
            T.showS(this, "该资讯暂不支持赞赏");
            return;
        }
        // First step of the chain; the reply in getUser stores the author and asks for the reward
        // record.
        mPresenter.getUser(mDetail.user.id);
    }

    @Override
    public void getUser(boolean isOk, User user, String msg) {
        if (isOk && user != null) {
            // author must be set before rewardRecord replies, because the red-packet dialog is
            // built with it.
            author = user;
            mPresenter.rewardRecord(mArticle);
        } else {
            T.showS(this, msg);
        }
    }

    @Override
    public void rewardRecord(boolean isOk, List<User> users, String msg) {
        // Only the success flag is checked, so a null user list is passed to the dialog as it is.
        if (!isOk) {
            T.showS(this, msg);
            return;
        }
        // A new dialog is built on each reward attempt and replaces any earlier one in
        // redPacketDialog.
        redPacketDialog = RedPacketDialog.getInstance(author, users);
        redPacketDialog.setChoosePayment(new RedPacketDialog.ChoosePayment() {
            @Override
            public void onChoose(String money, String content) {
                // The amount and message are stored before the balance request, because
                // getAccountInfo reads them to build the payment menu.
                rewardMoney = money;
                rewardContent = content;
                mPresenter.getAccountInfo();
            }
        });
        redPacketDialog.show(getSupportFragmentManager(), "RedPacketDialog");
    }

    @Override
    public void getAccountInfo(boolean isOk, AccountInfo accountInfo, String msg) {
        if (!isOk) {
            T.showS(this, msg);
            return;
        }
        // A missing account or balance counts as "0", and an unparsable balance as zero. Example:
        // balance "12.50" with rewardMoney "10" gives left 12.5 and enough true; balance "abc"
        // gives left 0 and enough false for any amount above zero.
        String balance = accountInfo == null || accountInfo.balance == null ? "0" : accountInfo.balance;
        double left;
        try {
            left = Double.valueOf(balance);
        } catch (NumberFormatException e) {
            left = 0;
        }
        final boolean enough = left >= Double.valueOf(rewardMoney);
        // Item 0 is balance payment and item 1 is WeChat; the click handler below tells them apart
        // by which.
        String[] items = {"余额支付（余额 ¥" + balance + "）", "微信支付"};
        new AlertDialog.Builder(this)
                .setTitle("赞赏 ¥" + rewardMoney)
                .setItems(items, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (which == 0) {
                            // With too little balance only a toast is shown and no reward request
                            // is sent.
                            if (!enough) {
                                T.showS(ArticleDetailActivity.this, "余额不足");
                                return;
                            }
                            mPresenter.reward(mArticle, rewardMoney, rewardContent, ArticleDetailPresenter.PAYMENT_BALANCE);
                        } else {
                            mPresenter.reward(mArticle, rewardMoney, rewardContent, ArticleDetailPresenter.PAYMENT_WXPAY);
                        }
                    }
                })
                .show();
    }

    @Override
    public void reward(boolean isOk, RewardPay rewardPay, String msg) {
        // A null rewardPay is handled like a failure and shows msg.
        if (!isOk || rewardPay == null) {
            T.showS(this, msg);
            return;
        }
        // isAdded skips the dismissal when the dialog is not attached; dismissAllowingStateLoss
        // still works after the activity has saved its state.
        if (redPacketDialog != null && redPacketDialog.isAdded()) {
            redPacketDialog.dismissAllowingStateLoss();
        }
        // A WeChat order with wxPay data hands its prepay fields to WeChatPay; any other payment,
        // or a WeChat order without wxPay, goes straight to the success dialog.
        if (ArticleDetailPresenter.PAYMENT_WXPAY.equals(rewardPay.payment) && rewardPay.wxPay != null) {
            // 调起微信支付，结果由微信回调
            new WeChatPay().wxPay(this, rewardPay.wxPay.prepayId, rewardPay.wxPay.nonceStr, rewardPay.wxPay.timeStamp, rewardPay.wxPay.sign);
        } else {
            PayResultDialog.getInstance("赞赏成功，感谢您的支持", 0).show(getSupportFragmentManager(), "PayResultDialog");
        }
    }

    // ---- 投稿权限 ----

    @Override
    public void getUserPower(boolean isOk, Power data, String msg) {
        if (!isOk || data == null) {
            T.showS(this, msg);
            return;
        }
        // With post permission, PowerUtil handles MineContributeActivity; otherwise the URL in
        // post.param opens the H5 page. When post is null, or lacks both status and param, nothing
        // happens.
        if (data.post != null && data.post.status) {
            PowerUtil.permission(MineContributeActivity.class, this);
        } else if (data.post != null && data.post.param != null) {
            // 没有权限 跳转H5开通
            startActivity(new Intent(this, OpenAuthorityActivity.class)
                    .putExtra("URL", data.post.param).putExtra("isLive", false));
        }
    }

    // ---- 举报 ----

    private void report() {
        // Reporting needs a loaded detail and login; the reasons are fetched straight from
        // ApiWrapper, bound to this activity with bindToLifecycle, not through the presenter.
        if (mDetail == null || Self.needLogin(this)) return;
        ApiWrapper.getInstance().articleComplaintReason()
                .compose(this.<List<ComplaintReason>>bindToLifecycle())
                .subscribe(ApiWrapper.subscriber(new ApiFinish2<List<ComplaintReason>>() {
                    @Override
                    public void success(List<ComplaintReason> data) {
                        chooseReason(data);
                    }

                    @Override
                    public void fail(ApiError error, String msg) {
                        T.showS(ArticleDetailActivity.this, msg);
                    }
                }));
    }

    private void chooseReason(final List<ComplaintReason> reasons) {
        if (reasons == null || reasons.size() == 0) {
            T.showS(this, "暂无举报理由");
            return;
        }
        // Dialog item i maps to reasons.get(i), so the chosen index picks the ComplaintReason to
        // send.
        String[] names = new String[reasons.size()];
        for (int i = 0; i < reasons.size(); i++) {
            names[i] = reasons.get(i).name;
        }
        new AlertDialog.Builder(this)
                .setTitle("举报理由")
                .setItems(names, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The article id and chosen reason go to ComplainActivity; its result
                        // comes back under REQUEST_COMPLAIN.
                        startActivityForResult(new Intent(ArticleDetailActivity.this, ComplainActivity.class)
                                .putExtra("ArticleId", mArticle.id)
                                .putExtra("ComplaintReason", reasons.get(which)), REQUEST_COMPLAIN);
                    }
                })
                .show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other result, such as a cancel, leaves the report button active.
        if (requestCode == REQUEST_COMPLAIN && resultCode == RESULT_OK) {
            // 已举报，不再重复举报
            report.setText("已举报");
            report.setEnabled(false);
        }
    }

    @Override
    protected void onDestroy() {
        // Removes the bridge added in init before the activity is destroyed; the null check guards
        // against webView being null.
        if (webView != null) {
            webView.removeJavascriptInterface("_AppClient");
        }
        super.onDestroy();
    }
}
