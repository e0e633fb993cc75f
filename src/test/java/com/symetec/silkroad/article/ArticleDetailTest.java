/*
 * Tests the article detail screen built in setUp for article "1", with the stub server reset and a
 * user logged in. The first test checks the body and counts, then praise, collect, comment, share
 * and report. The reward tests use redPacket() to open the red-packet dialog fragment and enter an
 * amount, then pay() to pick a payment method from the following list dialog. The stub server's
 * balance and rewards list are then checked.
 */
package com.symetec.silkroad.article;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.symetec.silkroad.R;
import com.symetec.silkroad.Stand;
import com.symetec.silkroad.data.entity.article.ComplaintReason;
import com.symetec.silkroad.data.entity.column.Article;
import com.symetec.silkroad.mvp.show.article.comment.CommentActivity;
import com.symetec.silkroad.mvp.show.article.detail.ArticleDetailActivity;
import com.symetec.silkroad.mvp.show.article.report.ComplainActivity;
import com.symetec.silkroad.widget.dialog.UploadDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.State;
import server.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * 资讯详情：正文与计数、点赞、收藏、评论、分享、举报、赞赏
 */
@RunWith(RobolectricTestRunner.class)
public class ArticleDetailTest {

    private ArticleDetailActivity activity;

    @Before
    public void setUp() {
        // Resetting the stub server gives each test the same starting counts, balance and rewards
        // list that the assertions rely on.
        StubServer.reset();
        Stand.start();
        Stand.login("13800000000");
        activity = Robolectric.buildActivity(ArticleDetailActivity.class,
                new Intent().putExtra("Article", new Article("1"))).setup().get();
        // setUp waits until the title shows, so every test starts with the article loaded.
        awaitText(R.id.tv_title, "碑林，镌刻了西安");
    }

    private void awaitText(final int id, final String text) {
        Stand.await(text, new Stand.Condition() {
            @Override
            public boolean holds() {
                return text.equals(((TextView) activity.findViewById(id)).getText().toString());
            }
        });
    }

    @Test
    public void countsPraiseCollectCommentShareAndReport() {
        // The body is loaded into the WebView as data with a base URL; image src values must be
        // prefixed with the stub server's base URL.
        String page = shadowOf((android.webkit.WebView) activity.findViewById(R.id.webView)).getLastLoadDataWithBaseURL().data;
        assertTrue(page.contains("<p>碑林，镌刻了西安 正文第一段。</p>"));
        assertTrue(page.contains("src=\"" + StubServer.baseUrl() + "static/img/"));
        assertEquals("19", ((TextView) activity.findViewById(R.id.zanNum)).getText().toString());
        assertEquals("2", ((TextView) activity.findViewById(R.id.commentNum)).getText().toString());
        // The counts are updated asynchronously: praise goes from 19 to 20, and collect reaches 3
        // both on screen and on the server.
        activity.findViewById(R.id.lin_zan).performClick();
        awaitText(R.id.zanNum, "20");
        activity.findViewById(R.id.lin_collect).performClick();
        awaitText(R.id.collectNum, "3");
        assertEquals("3", State.s(StubServer.state().find("articles", "1"), "collectCount"));

        activity.findViewById(R.id.lin_comment).performClick();
        Intent comment = Stand.next(activity);
        assertEquals(CommentActivity.class.getName(), comment.getComponent().getClassName());
        assertEquals("1", ((Article) comment.getSerializableExtra("Article")).id);

        // After sharing, the latest dialog is an UploadDialog that is not showing.
        activity.findViewById(R.id.share).performClick();
        Stand.settle(200);
        Dialog sharing = ShadowDialog.getLatestDialog();
        assertTrue(sharing instanceof UploadDialog);
        assertFalse(sharing.isShowing());

        activity.findViewById(R.id.report).performClick();
        Stand.await("举报理由", new Stand.Condition() {
            @Override
            public boolean holds() {
                return ShadowDialog.getLatestDialog() instanceof AlertDialog;
            }
        });
        AlertDialog reasons = (AlertDialog) ShadowDialog.getLatestDialog();
        // List item 2 of the reason dialog opens the complaint screen with that reason; returning
        // RESULT_OK changes the report button's text to the reported state.
        reasons.getListView().performItemClick(null, 2, 2);
        Intent complain = Stand.next(activity);
        assertEquals(ComplainActivity.class.getName(), complain.getComponent().getClassName());
        assertEquals("广告营销", ((ComplaintReason) complain.getSerializableExtra("ComplaintReason")).name);
        shadowOf(activity).receiveResult(complain, Activity.RESULT_OK, new Intent());
        assertEquals("已举报", ((TextView) activity.findViewById(R.id.report)).getText().toString());
    }

    /** 打开红包框，填金额后点赞赏；返回红包框 */
    private Dialog redPacket(String money) {
        activity.findViewById(R.id.reward).performClick();
        Stand.await("赞赏框", new Stand.Condition() {
            @Override
            public boolean holds() {
                DialogFragment f = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("RedPacketDialog");
                // Both the fragment and its dialog may be missing at first, so each is
                // null-checked before isShowing is called.
                return f != null && f.getDialog() != null && f.getDialog().isShowing();
            }
        });
        Dialog dialog = ((DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("RedPacketDialog")).getDialog();
        ((EditText) dialog.findViewById(R.id.et_money)).setText(money);
        return dialog;
    }

    private void pay(int which) {
        Stand.await("支付方式", new Stand.Condition() {
            @Override
            public boolean holds() {
                return ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing();
            }
        });
        AlertDialog choose = (AlertDialog) ShadowDialog.getLatestDialog();
        // The position picks the payment method: 0 is balance and 1 is WeChat, as the reward tests
        // use them; the chooser is then dismissed and settle gives the payment time to run.
        choose.getListView().performItemClick(null, which, which);
        choose.dismiss();
        Stand.settle(300);
    }

    @Test
    public void rewardWithBalanceNotWithUnpaidWeChat() {
        Dialog dialog = redPacket("");
        assertEquals("向“赵振川”赞赏", ((TextView) dialog.findViewById(R.id.name)).getText().toString());
        assertEquals("已有1人为我打赏", ((TextView) dialog.findViewById(R.id.people_num)).getText().toString());
        assertEquals(1, ((RecyclerView) dialog.findViewById(R.id.rv_red)).getAdapter().getItemCount());
        // An empty amount gives the enter-amount toast, and 150 gives the over-limit toast; both
        // are checked against the latest toast right after the click.
        dialog.findViewById(R.id.admire).performClick();
        assertEquals("请输入金额", ShadowToast.getTextOfLatestToast());
        ((EditText) dialog.findViewById(R.id.et_money)).setText("150");
        dialog.findViewById(R.id.admire).performClick();
        assertEquals("太多啦！100块我就满足啦~", ShadowToast.getTextOfLatestToast());

        // 微信支付：没装微信，什么也没付，不算赞赏
        ((EditText) dialog.findViewById(R.id.et_money)).setText("5");
        dialog.findViewById(R.id.admire).performClick();
        pay(1);
        // After the WeChat choice the balance is still 128.00, and reopening the dialog still
        // shows one supporter.
        assertEquals("128.00", State.s(StubServer.state().find("users", "1"), "balance"));
        dialog = redPacket("8");
        assertEquals("已有1人为我打赏", ((TextView) dialog.findViewById(R.id.people_num)).getText().toString());

        // 余额支付
        dialog.findViewById(R.id.admire).performClick();
        pay(0);
        Stand.await("赞赏成功", new Stand.Condition() {
            @Override
            public boolean holds() {
                return activity.getSupportFragmentManager().findFragmentByTag("PayResultDialog") != null;
            }
        });
        Dialog result = ((DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("PayResultDialog")).getDialog();
        assertEquals("赞赏成功，感谢您的支持", ((TextView) result.findViewById(R.id.content)).getText().toString());
        // Paying 8 from the balance leaves 128.00 − 8 = 120.00, and reopening the dialog shows two
        // supporters; the rewards list ends with three entries.
        assertEquals("120.00", State.s(StubServer.state().find("users", "1"), "balance"));
        result.findViewById(R.id.close).performClick();
        Stand.settle(50);
        assertFalse(result.isShowing());
        dialog = redPacket("1");
        assertEquals("已有2人为我打赏", ((TextView) dialog.findViewById(R.id.people_num)).getText().toString());
        assertEquals(3, StubServer.state().list("rewards").size());
    }

    @Test
    public void rewardOverTheBalanceIsRefused() {
        // Setting the balance to 3.00 makes a 5 reward fail: no result dialog appears and the
        // rewards list keeps its single entry.
        StubServer.state().find("users", "1").addProperty("balance", "3.00");
        redPacket("5").findViewById(R.id.admire).performClick();
        pay(0);
        assertEquals("余额不足", ShadowToast.getTextOfLatestToast());
        assertEquals(null, activity.getSupportFragmentManager().findFragmentByTag("PayResultDialog"));
        assertEquals(1, StubServer.state().list("rewards").size());
    }
}
