/*
 * Robolectric tests of the comment screens, run logged in against a freshly reset stub server.
 * commentReplyAndPraise drives one CommentActivity through four steps: an empty send, a new
 * comment, a reply aimed by tapping an existing comment, and a praise. The second test seeds a
 * comment by user "1" and follows it from the my-comments list to that article's comment screen.
 */
package com.symetec.silkroad.article;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.symetec.silkroad.R;
import com.symetec.silkroad.Stand;
import com.symetec.silkroad.data.entity.column.Article;
import com.symetec.silkroad.mvp.show.article.comment.CommentActivity;
import com.symetec.silkroad.mvp.show.article.comment.self.MineCommentActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import server.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

/**
 * 评论：列表带回复、发评论、回复、给评论点赞；我的评论 → 评论页
 */
@RunWith(RobolectricTestRunner.class)
public class CommentTest {

    @Before
    public void setUp() {
        StubServer.reset();
        Stand.start();
        Stand.login("13800000000");
    }

    /**
     * Shared toast wait. text is final because the anonymous Condition captures it.
     */
    private static void awaitToast(final String text) {
        Stand.await(text, new Stand.Condition() {
            @Override
            public boolean holds() {
                return ShadowToast.showedToast(text);
            }
        });
    }

    @Test
    public void commentReplyAndPraise() {
        // Article "1" has two seeded comments and one reply, which the list shows as three rows.
        CommentActivity activity = Robolectric.buildActivity(CommentActivity.class,
                new Intent().putExtra("Article", new Article("1"))).setup().get();
        RecyclerView list = (RecyclerView) activity.findViewById(R.id.rv_comment);
        // 两条评论，第二条带一条回复
        Rows.await(list, 3);
        assertNotNull(Rows.find(Rows.row(list, 2), "赵振川 回复 常沙娜："));

        // Sending with an empty field only raises the prompt toast. The settle runs before any
        // text is entered.
        activity.findViewById(R.id.send).performClick();
        assertEquals("请输入评论内容", ShadowToast.getTextOfLatestToast());
        Stand.settle(50);
        EditText et = (EditText) activity.findViewById(R.id.etComment);
        et.setText("拓片也很好看");
        activity.findViewById(R.id.send).performClick();
        // The new comment becomes row 0 and the count rises to 4, so new comments are placed
        // first.
        Rows.await(list, 4);
        assertEquals("拓片也很好看", ((TextView) Rows.row(list, 0).findViewById(R.id.commentContent)).getText().toString());

        // Tapping a comment sets it as the reply target, and its author appears in the hint after
        // "@". The reply that follows lands as row 4, under the commenter it answers.
        Rows.withText(list, "写得真好，碑林值得一去。").performClick();
        assertEquals("@常沙娜", et.getHint().toString());
        et.setText("同去同去");
        activity.findViewById(R.id.send).performClick();
        awaitToast("回复成功");
        Rows.await(list, 5);
        assertNotNull(Rows.find(Rows.row(list, 4), "丝路小店 回复 常沙娜："));

        // Row 0 is the comment posted above and starts with no praise, so one click shows "1".
        Rows.row(list, 0).findViewById(R.id.lin_zan).performClick();
        awaitToast("点赞成功");
        assertEquals("1", ((TextView) Rows.row(list, 0).findViewById(R.id.zanNum)).getText().toString());
    }

    @Test
    public void myCommentsOpenTheArticleComments() {
        // Seeds comment "9" by user "1" on article "2". The list shows it as one row naming that
        // article, and tapping the row must send an Article whose id is "2".
        JsonArray comments = StubServer.state().list("articleComments");
        JsonObject mine = new JsonObject();
        mine.addProperty("id", "9");
        mine.addProperty("_articleId", "2");
        mine.addProperty("_userId", "1");
        mine.addProperty("content", "壁画的颜色真好");
        mine.addProperty("time", "2026-12-03 10:00:00");
        mine.addProperty("praiseCount", "0");
        comments.add(mine);
        MineCommentActivity activity = Robolectric.buildActivity(MineCommentActivity.class).setup().get();
        RecyclerView list = (RecyclerView) activity.findViewById(R.id.rv_comment);
        Rows.await(list, 1);
        assertEquals("评论了《敦煌壁画里的丝路》", ((TextView) Rows.row(list, 0).findViewById(R.id.tv_article)).getText().toString());
        Rows.row(list, 0).performClick();
        Intent next = Stand.next(activity);
        assertEquals(CommentActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("2", ((Article) next.getSerializableExtra("Article")).id);
    }
}
