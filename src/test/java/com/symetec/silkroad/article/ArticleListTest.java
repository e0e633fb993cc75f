/*
 * Robolectric tests of the article list screens, run against the stub server. Each test resets the
 * server state and calls Stand.start before it builds any activity, so data a test adds to
 * StubServer.state() is what the screens load. The open helper packs an ArticleHot and two boolean
 * extras into the launch intent. The tests check paging, refresh and category filtering through a
 * hand-delivered picker result, in-row praise and collect, uncollecting in place on the
 * collected-articles screen, and the redirect to login for guests.
 */
package com.symetec.silkroad.article;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.symetec.silkroad.R;
import com.symetec.silkroad.Stand;
import com.symetec.silkroad.data.entity.ArticleHot;
import com.symetec.silkroad.mvp.show.article.category.ArticleCategoryActivity;
import com.symetec.silkroad.mvp.show.article.collection.CollectArticleActivity;
import com.symetec.silkroad.mvp.base.auth.LoginActivity;
import com.symetec.silkroad.mvp.show.article.list.ArticleListActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import server.State;
import server.StubServer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * 文章列表：按分类/专题加载、刷新与加载更多、分类筛选，行内点赞与收藏
 */
@RunWith(RobolectricTestRunner.class)
public class ArticleListTest {

    @Before
    public void setUp() {
        // Resetting first gives every test the same seeded data, which tests then change directly
        // before they open a screen.
        StubServer.reset();
        Stand.start();
    }

    /**
     * Runs the full lifecycle through setup(). isBox picks the type: true gives "6" and false
     * gives "11". For example, open("501", ..., true, ...) sends a type-6 entry, while open("11",
     * "人文", false, true) sends type 11. The show flag is passed through unchanged as an extra.
     */
    private static ArticleListActivity open(String id, String name, boolean isBox, boolean show) {
        ArticleHot hot = new ArticleHot();
        hot.id = id;
        hot.name = name;
        hot.type = isBox ? "6" : "11";
        Intent intent = new Intent().putExtra("ArticleHot", hot).putExtra("isBox", isBox).putExtra("show", show);
        return Robolectric.buildActivity(ArticleListActivity.class, intent).setup().get();
    }

    @Test
    public void categoryListRefreshesLoadsMoreAndFilters() {
        // 分类“人文”下多放 25 篇，列表分两页
        JsonArray articles = StubServer.state().list("articles");
        for (int k = 0; k < 25; k++) {
            // Each copy of the eighth seeded article keeps that article's other fields and gets a
            // new id from 100 to 124. These 25 extra entries are what let the list reach a second
            // page.
            JsonObject a = State.copy(articles.get(7).getAsJsonObject());
            a.addProperty("id", String.valueOf(100 + k));
            a.addProperty("title", "游记 " + k);
            articles.add(a);
        }
        final ArticleListActivity activity = open("11", "人文", false, true);
        final RecyclerView list = (RecyclerView) activity.findViewById(R.id.rv_type);
        // The expected counts are 20 rows on first load, 30 after scrolling to the end, and 20
        // again after a forced refresh, so a refresh replaces the rows instead of appending to
        // them.
        Rows.await(list, 20);
        assertEquals("人文", ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());

        Rows.scrollToEnd(list);
        Rows.await(list, 30);
        ((com.github.jdsjlzx.recyclerview.LRecyclerView) list).forceToRefresh();
        Rows.await(list, 20);

        // The right-hand title button must launch the category picker. The picker is built as its
        // own activity, so its result is handed back with receiveResult using the same request
        // intent, and that reloads the list under the new title.
        activity.findViewById(R.id.tv_titleRight).performClick();
        Intent pick = Stand.next(activity);
        assertEquals(ArticleCategoryActivity.class.getName(), pick.getComponent().getClassName());
        Activity category = Robolectric.buildActivity(ArticleCategoryActivity.class, pick).setup().get();
        RecyclerView second = (RecyclerView) category.findViewById(R.id.rv_second);
        Rows.await(second, 4);
        Rows.withText(second, "旅行").performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(category).getResultCode());
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, shadowOf(category).getResultIntent());
        Rows.await(list, 20);
        assertEquals("旅行", ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());
    }

    @Test
    public void hotTileCategoryListsArticleTopicsOnly() {
        // 首页第四格“艺术”（分类 12）：分类下还有直播专题，列表只注册了文章
        ArticleListActivity activity = open("12", "艺术", false, false);
        RecyclerView list = (RecyclerView) activity.findViewById(R.id.rv_type);
        Rows.await(list, 2);
        // Rows.row asserts that a view holder exists at that position, so this line alone checks
        // that a second row is bound.
        Rows.row(list, 1);
    }

    @Test
    public void praiseAndCollectFromRowUpdateTheRow() {
        Stand.login("13800000000");
        ArticleListActivity activity = open("501", "长安故事", true, false);
        RecyclerView list = (RecyclerView) activity.findViewById(R.id.rv_type);
        Rows.await(list, 3);
        // The count is read as text before the click and parsed as an int afterwards, so the
        // expected value is the old count plus one.
        final TextView zan = (TextView) Rows.row(list, 0).findViewById(R.id.zanNum);
        final String before = zan.getText().toString();
        Rows.row(list, 0).findViewById(R.id.lin_zan).performClick();
        Stand.await("点赞成功", new Stand.Condition() {
            @Override
            public boolean holds() {
                return ShadowToast.showedToast("点赞成功");
            }
        });
        // Row 0 is looked up again through Rows.row, so the check reads whatever view is bound
        // after the update.
        assertEquals(String.valueOf(Integer.parseInt(before) + 1),
                ((TextView) Rows.row(list, 0).findViewById(R.id.zanNum)).getText().toString());

        Rows.row(list, 0).findViewById(R.id.lin_collect).performClick();
        Stand.await("收藏成功", new Stand.Condition() {
            @Override
            public boolean holds() {
                return ShadowToast.showedToast("收藏成功");
            }
        });
    }

    @Test
    public void collectedArticlesUncollectInPlace() {
        Stand.login("13800000000");
        // Adds article ids "4" and "2" to user "1"'s collection before the screen loads, so the
        // list shows exactly two rows.
        JsonArray collected = State.arr(StubServer.state().find("users", "1"), "collectArticles");
        collected.add(new JsonPrimitive("4"));
        collected.add(new JsonPrimitive("2"));
        CollectArticleActivity activity = Robolectric.buildActivity(CollectArticleActivity.class).setup().get();
        RecyclerView list = (RecyclerView) activity.findViewById(R.id.rv_collect_article);
        Rows.await(list, 2);
        assertEquals("上海，你好！", ((TextView) Rows.row(list, 0).findViewById(R.id.title)).getText().toString());
        Rows.row(list, 0).findViewById(R.id.lin_collect).performClick();
        Stand.await("取消收藏", new Stand.Condition() {
            @Override
            public boolean holds() {
                return ShadowToast.showedToast("取消收藏");
            }
        });
        // After uncollecting, the row count stays at 2, yet the stored array below shrinks to one
        // entry, so the row is updated in place and not removed.
        assertEquals(2, Rows.count(list));
        assertEquals("11", ((TextView) Rows.row(list, 0).findViewById(R.id.collectNum)).getText().toString());
        assertEquals(1, collected.size());
    }

    @Test
    public void guestPraiseGoesToLogin() {
        ArticleListActivity activity = open("501", "长安故事", true, false);
        RecyclerView list = (RecyclerView) activity.findViewById(R.id.rv_type);
        Rows.await(list, 3);
        Rows.row(list, 0).findViewById(R.id.lin_zan).performClick();
        assertEquals(LoginActivity.class.getName(), Stand.next(activity).getComponent().getClassName());
        // When a guest taps praise, login opens and article "2"'s stored praiseCount stays at
        // "49".
        assertEquals("49", State.s(StubServer.state().find("articles", "2"), "praiseCount"));
    }
}
