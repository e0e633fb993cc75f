/*
 * Robolectric tests of the Find tab inside HomeActivity and of the live info screen. open builds
 * the home screen, taps tab2, stores the ModuleFindFragment's view and its feed list in fields,
 * and waits for both the feed and the three headers. Every test must call open before it touches
 * home, find or rv. The tests cover feed row actions, header taps, refresh and load-more, starting
 * a live stream once permissions are granted, live-info navigation by page, and the login
 * redirects for guests.
 */
package com.symetec.silkroad.artist;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.symetec.silkroad.R;
import com.symetec.silkroad.Stand;
import com.symetec.silkroad.data.entity.column.Article;
import com.symetec.silkroad.data.entity.live.LiveInfo;
import com.symetec.silkroad.data.entity.live.VideoInfo;
import com.symetec.silkroad.mvp.base.auth.LoginActivity;
import com.symetec.silkroad.mvp.base.home.HomeActivity;
import com.symetec.silkroad.mvp.show.article.comment.CommentActivity;
import com.symetec.silkroad.mvp.show.celebrity.gather.hall.CelebrityHallListActivity;
import com.symetec.silkroad.mvp.show.celebrity.gather.star.CelebrityStarListActivity;
import com.symetec.silkroad.mvp.show.celebrity.home.ModuleFindFragment;
import com.symetec.silkroad.mvp.show.live.info.LiveInfoActivity;
import com.symetec.silkroad.mvp.show.live.StartVideoActivity;
import com.symetec.silkroad.mvp.show.live.play.LiveStreamActivity;
import com.symetec.silkroad.mvp.show.live.watch.LiveWatchActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import server.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * 发现标签：名人动态（刷新、加载更多、点赞、收藏、评论、关注），名人堂、巨星、活动三个头部与其点击，开播；
 * 活动详情：直播中的进直播间，已结束的看回放
 */
@RunWith(RobolectricTestRunner.class)
public class FindTabTest {

    /**
     * Set by open(). These fields stay null until it runs.
     */
    private HomeActivity home;
    private View find;
    private LRecyclerView rv;

    @Before
    public void setUp() {
        Stand.start();
        StubServer.reset();
    }

    private void open() {
        home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.tab2).performClick();
        Stand.settle(50);
        // Keeps the last ModuleFindFragment found. If there is none, find stays null and the next
        // lookup fails.
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (f instanceof ModuleFindFragment) {
                find = f.getView();
            }
        }
        rv = (LRecyclerView) find.findViewById(R.id.rv_find);
        Rows.await("名人动态", rv, 1, 8);
        Stand.await("名人堂、巨星与活动", new Stand.Condition() {
            @Override
            public boolean holds() {
                // All three headers must have loaded: the hall name, the star name, and three
                // activity entries in the marquee.
                return "赵振川".equals(Rows.text(find, R.id.user_name1)) && "常沙娜".equals(Rows.text(find, R.id.title_1))
                        && ((ViewGroup) find.findViewById(R.id.marqueeview)).getChildCount() == 3;
            }
        });
    }

    @Test
    public void feedHeadersAndTheirTaps() {
        Stand.login("13900000091");
        open();
        assertEquals("常沙娜", Rows.text(find, R.id.user_name2));
        assertEquals("王秀", Rows.text(find, R.id.title_3));
        // 最新一条：王秀的“秦绣直播：一针一线”，新用户只关注了赵振川
        View row = Rows.row(rv, 1);
        assertEquals("秦绣直播：一针一线", Rows.text(row, R.id.title));
        assertEquals("　关注　", Rows.text(row, R.id.follow));
        // This account does not yet follow the author of this row, so the first click follows.
        row.findViewById(R.id.follow).performClick();
        Rows.awaitToast("关注成功");
        assertEquals("取消关注", Rows.text(Rows.row(rv, 1), R.id.follow));
        Rows.row(rv, 1).findViewById(R.id.lin_zan).performClick();
        Rows.awaitToast("点赞成功");
        // A single praise shows "9", and a single collect shows "2".
        assertEquals("9", Rows.text(Rows.row(rv, 1), R.id.zanNum));
        Rows.row(rv, 1).findViewById(R.id.lin_collect).performClick();
        Rows.awaitToast("收藏成功");
        assertEquals("2", Rows.text(Rows.row(rv, 1), R.id.collectNum));
        // The comment button opens CommentActivity for article "5", and the author icon opens that
        // author's card.
        Intent comment = Rows.opens(home, Rows.row(rv, 1).findViewById(R.id.lin_comment), CommentActivity.class);
        assertEquals("5", ((Article) comment.getSerializableExtra("Article")).id);
        assertEquals("1004", Rows.card(home, Rows.row(rv, 1).findViewById(R.id.userIcon)));

        // 头部：名人堂、巨星、更多、活动
        assertEquals("1001", Rows.card(home, find.findViewById(R.id.user_icon1)));
        assertEquals("1002", Rows.card(home, find.findViewById(R.id.img_1)));
        Rows.opens(home, find.findViewById(R.id.more_img), CelebrityHallListActivity.class);
        Rows.opens(home, find.findViewById(R.id.more_img_star), CelebrityStarListActivity.class);
        // Marquee child 1 passes position 1 together with the full list of three activities.
        Intent live = Rows.opens(home, ((ViewGroup) find.findViewById(R.id.marqueeview)).getChildAt(1), LiveInfoActivity.class);
        assertEquals(1, live.getIntExtra("position", -1));
        assertEquals(3, ((List<?>) live.getSerializableExtra("LiveListInfo")).size());

        // 下拉刷新：关注状态来自服务端；加载更多：第 2 页没有了
        rv.forceToRefresh();
        Stand.settle(300);
        Rows.await("刷新", rv, 1, 8);
        // After the refresh the row still shows the unfollow label, so follow state comes back
        // from the server and not only from the earlier tap.
        assertEquals("取消关注", Rows.text(Rows.row(rv, 1), R.id.follow));
        Rows.scrollToEnd(rv);
        Stand.await("没有更多", new Stand.Condition() {
            @Override
            public boolean holds() {
                return "已经全部加载完毕".equals(Rows.footer(rv));
            }
        });
        // Scrolling to the end adds nothing and the count stays at 8, because there is no second
        // page.
        assertEquals(8, Rows.count(rv, 1));

        // 开播：问 user/power，有直播权限（新用户有）且已给了相机等权限就进推流
        shadowOf(home.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Rows.opens(home, find.findViewById(R.id.live), LiveStreamActivity.class);
    }

    @Test
    public void liveInfoOpensWatchOrPlayer() {
        Stand.login("13900000095");
        open();
        // 活动：直播中的 r1 在前，其后是回放 r3、r2
        Intent intent = Rows.opens(home, ((ViewGroup) find.findViewById(R.id.marqueeview)).getChildAt(0), LiveInfoActivity.class);
        Activity info = Robolectric.buildActivity(LiveInfoActivity.class, intent).setup().get();
        final TextView enter = (TextView) info.findViewById(R.id.enter);
        awaitText(enter, "进入直播间");
        assertEquals("1/3", Rows.text(info.getWindow().getDecorView(), R.id.live_status));
        LiveInfo room = (LiveInfo) Rows.opens(info, enter, LiveWatchActivity.class).getSerializableExtra("LiveInfo");
        assertEquals("r1", room.roomId);

        ((ViewPager) info.findViewById(R.id.vp_live)).setCurrentItem(2);
        awaitText(enter, "观看回放");
        assertEquals("长安山水写生", Rows.text(info.getWindow().getDecorView(), R.id.tv_title));
        VideoInfo video = (VideoInfo) Rows.opens(info, enter, StartVideoActivity.class).getSerializableExtra("VideoInfo");
        assertTrue(video.videoUrl.endsWith("live2.mp4"));
    }

    /**
     * Compares the whole text exactly.
     */
    private static void awaitText(final TextView view, final String text) {
        Stand.await(text, new Stand.Condition() {
            @Override
            public boolean holds() {
                return text.equals(view.getText().toString());
            }
        });
    }

    @Test
    public void guestIsAskedToLogIn() {
        open();
        // For a guest, follow, praise, collect and the live button each open LoginActivity, while
        // comment opens CommentActivity directly.
        Rows.opens(home, Rows.row(rv, 1).findViewById(R.id.follow), LoginActivity.class);
        Rows.opens(home, Rows.row(rv, 1).findViewById(R.id.lin_zan), LoginActivity.class);
        Rows.opens(home, Rows.row(rv, 1).findViewById(R.id.lin_collect), LoginActivity.class);
        Rows.opens(home, find.findViewById(R.id.live), LoginActivity.class);
        // 评论不要求登录
        Rows.opens(home, Rows.row(rv, 1).findViewById(R.id.lin_comment), CommentActivity.class);
    }
}
