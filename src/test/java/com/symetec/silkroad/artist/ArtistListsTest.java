/*
 * Robolectric tests of the celebrity hall, star and my-follows lists against a freshly reset stub
 * server. Each test logs in as a different account or stays a guest. It then checks follow
 * toggling through the toast and the button text, the id Rows.card returns for a row, and, through
 * noMore, the end-of-list footer after scrolling to the end.
 */
package com.symetec.silkroad.artist;

import android.app.Activity;
import android.view.View;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.symetec.silkroad.R;
import com.symetec.silkroad.Stand;
import com.symetec.silkroad.mvp.base.auth.LoginActivity;
import com.symetec.silkroad.mvp.show.celebrity.follow.FollowActivity;
import com.symetec.silkroad.mvp.show.celebrity.gather.hall.CelebrityHallListActivity;
import com.symetec.silkroad.mvp.show.celebrity.gather.star.CelebrityStarListActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.StubServer;

import static org.junit.Assert.assertEquals;

/**
 * 名人堂、巨星列表与我的关注：分页、关注切换、点行打开艺术家名片
 */
@RunWith(RobolectricTestRunner.class)
public class ArtistListsTest {

    @Before
    public void setUp() {
        Stand.start();
        StubServer.reset();
    }

    @Test
    public void hallAndStarListsPageFollowAndOpenCards() {
        Stand.login("13900000092");
        Activity hall = Robolectric.buildActivity(CelebrityHallListActivity.class).setup().get();
        final LRecyclerView rv = (LRecyclerView) hall.findViewById(R.id.rv_CelebrityHall);
        Rows.await("名人堂", rv, 0, 2);
        assertEquals("名人堂", Rows.text(hall.getWindow().getDecorView(), R.id.tv_title));
        assertEquals("赵振川", Rows.text(Rows.row(rv, 0), R.id.userName));
        // 新用户已关注赵振川
        assertEquals("取消关注", Rows.text(Rows.row(rv, 0), R.id.follow));
        Rows.row(rv, 0).findViewById(R.id.follow).performClick();
        Rows.awaitToast("取消关注");
        // The follow label has full-width spaces on both sides and must match exactly.
        assertEquals("　关注　", Rows.text(Rows.row(rv, 0), R.id.follow));
        assertEquals("1002", Rows.card(hall, Rows.row(rv, 1)));
        noMore(rv);

        Activity star = Robolectric.buildActivity(CelebrityStarListActivity.class).setup().get();
        final LRecyclerView stars = (LRecyclerView) star.findViewById(R.id.rv_CelebrityStar);
        Rows.await("巨星", stars, 0, 3);
        assertEquals("常沙娜", Rows.text(Rows.row(stars, 0), R.id.userName));
        Rows.row(stars, 0).findViewById(R.id.follow).performClick();
        // Following the first star flips that row's button to the unfollow label.
        Rows.awaitToast("关注成功");
        assertEquals("取消关注", Rows.text(Rows.row(stars, 0), R.id.follow));
        assertEquals("1004", Rows.card(star, Rows.row(stars, 2)));
        noMore(stars);
    }

    @Test
    public void myFollowsUnfollowAndOpenCard() {
        Stand.login("13900000093");
        Activity follow = Robolectric.buildActivity(FollowActivity.class).setup().get();
        final LRecyclerView rv = (LRecyclerView) follow.findViewById(R.id.rv_follow);
        Rows.await("我的关注", rv, 0, 1);
        assertEquals("我的关注", Rows.text(follow.getWindow().getDecorView(), R.id.tv_title));
        assertEquals("赵振川", Rows.text(Rows.row(rv, 0), R.id.userName));
        assertEquals("1001", Rows.card(follow, Rows.row(rv, 0)));
        Rows.row(rv, 0).findViewById(R.id.follow).performClick();
        Rows.awaitToast("取消关注");
        // The unfollowed row stays on screen until a refresh. After the refresh, the empty view
        // appears and no data rows remain.
        assertEquals("　关注　", Rows.text(Rows.row(rv, 0), R.id.follow));
        // 刷新后没有关注的人了
        final View empty = follow.findViewById(R.id.emptyView);
        rv.forceToRefresh();
        Stand.await("空列表提示", new Stand.Condition() {
            @Override
            public boolean holds() {
                return empty.getVisibility() == View.VISIBLE;
            }
        });
        assertEquals(0, Rows.count(rv, 0));
    }

    @Test
    public void guestFollowAsksToLogIn() {
        Activity hall = Robolectric.buildActivity(CelebrityHallListActivity.class).setup().get();
        LRecyclerView rv = (LRecyclerView) hall.findViewById(R.id.rv_CelebrityHall);
        Rows.await("名人堂", rv, 0, 2);
        // A guest sees the follow label, and tapping it opens LoginActivity.
        assertEquals("　关注　", Rows.text(Rows.row(rv, 0), R.id.follow));
        Rows.opens(hall, Rows.row(rv, 0).findViewById(R.id.follow), LoginActivity.class);
    }

    /**
     * Scrolls to the end and then checks for the footer text shown once no more pages remain.
     */
    private static void noMore(final LRecyclerView rv) {
        Rows.scrollToEnd(rv);
        Stand.await("没有更多", new Stand.Condition() {
            @Override
            public boolean holds() {
                return "已经全部加载完毕".equals(Rows.footer(rv));
            }
        });
    }
}
