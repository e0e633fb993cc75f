/*
 * Robolectric tests of the artist card screen, which is opened from a User extra.
 * headerFollowAndFourTabs logs in and checks the header. It then unfollows, which flips the button
 * and the fan count, and reaches each of the four tab fragments through the fragment manager to
 * check their rows and the activity a row opens. guestAndUnknownArtist covers three cases: a guest
 * following, which leads to login; an unknown id; and a null user, which finishes the screen.
 */
package com.symetec.silkroad.artist;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.symetec.silkroad.R;
import com.symetec.silkroad.Stand;
import com.symetec.silkroad.data.entity.User;
import com.symetec.silkroad.data.entity.goods.Goods;
import com.symetec.silkroad.data.entity.live.VideoInfo;
import com.symetec.silkroad.mvp.base.auth.LoginActivity;
import com.symetec.silkroad.mvp.shop.goods.detail.GoodsDetailActivity;
import com.symetec.silkroad.mvp.show.celebrity.card.ArtistCardActivity;
import com.symetec.silkroad.mvp.show.live.StartVideoActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * 艺术家名片：头部与关注，简介、动态、直播、作品四个标签页
 */
@RunWith(RobolectricTestRunner.class)
public class ArtistCardTest {

    @Before
    public void setUp() {
        Stand.start();
        StubServer.reset();
    }

    /**
     * user may be null; the last test relies on that.
     */
    private static FragmentActivity card(User user) {
        return Robolectric.buildActivity(ArtistCardActivity.class,
                new Intent().putExtra("User", user)).setup().get();
    }

    /**
     * Returns the view of the first attached fragment of the given class. If there is none, it
     * throws an AssertionError naming the type.
     */
    private static View tab(FragmentActivity card, Class<?> type) {
        for (Fragment f : card.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return f.getView();
            }
        }
        throw new AssertionError("没有标签页 " + type.getSimpleName());
    }

    @Test
    public void headerFollowAndFourTabs() {
        Stand.login("13900000094");
        // 我的页打开自己的名片时只带 id
        final FragmentActivity card = card(new User("1001"));
        final View head = card.getWindow().getDecorView();
        Stand.await("名片头部", new Stand.Condition() {
            @Override
            public boolean holds() {
                return "Zhao Zhenchuan".equals(Rows.text(head, R.id.english_name));
            }
        });
        assertEquals("赵振川", Rows.text(head, R.id.user_name));
        // Unfollowing lowers the fan count by one, from 1280 to 1279, and switches the button to
        // the follow label.
        assertEquals("关注 12", Rows.text(head, R.id.follow_num));
        assertEquals("粉丝 1280", Rows.text(head, R.id.fans_num));
        assertEquals("已关注", Rows.text(head, R.id.tv_follow));
        head.findViewById(R.id.tv_follow).performClick();
        Rows.awaitToast("取消关注");
        assertEquals("+ 关注", Rows.text(head, R.id.tv_follow));
        assertEquals("粉丝 1279", Rows.text(head, R.id.fans_num));

        TabLayout tabs = (TabLayout) head.findViewById(R.id.tab_artist);
        assertEquals(4, tabs.getTabCount());
        assertEquals("简介", tabs.getTabAt(0).getText().toString());
        assertEquals("作品", tabs.getTabAt(3).getText().toString());

        // 简介：正文与各项
        final View intro = tab(card, com.symetec.silkroad.mvp.show.celebrity.detail.fragment.IntroductionFragment.class);
        final RecyclerView items = (RecyclerView) intro.findViewById(R.id.rv_introduction);
        Stand.await("简介", new Stand.Condition() {
            @Override
            public boolean holds() {
                // The introduction list must hold exactly 2 items, and item 1 is the honours
                // entry.
                return items.getAdapter().getItemCount() == 2;
            }
        });
        assertEquals("长安画派代表画家，擅长山水。", Rows.text(intro, R.id.content));
        assertEquals(View.VISIBLE, intro.findViewById(R.id.introduce).getVisibility());
        assertEquals("获得荣誉", Rows.text(Rows.row(items, 1), R.id.intro_name));

        // 动态：新的在前，每天第一条显示日期
        View trends = tab(card, com.symetec.silkroad.mvp.show.celebrity.detail.fragment.TrendsFragment.class);
        LRecyclerView rvTrends = (LRecyclerView) trends.findViewById(R.id.rv_trends);
        Rows.await("动态", rvTrends, 0, 2);
        View first = Rows.row(rvTrends, 0);
        assertEquals("上海，你好！", Rows.text(first, R.id.title));
        // The newest trend comes first. Its day and month come apart as "04" and "12月", and the
        // second row carries day "01".
        assertEquals("04", Rows.text(first, R.id.day));
        assertEquals("12月", Rows.text(first, R.id.month));
        assertEquals(View.VISIBLE, first.findViewById(R.id.day).getVisibility());
        assertEquals("01", Rows.text(Rows.row(rvTrends, 1), R.id.day));

        // 直播：回放打开播放器
        LRecyclerView rvLive = (LRecyclerView) tab(card, com.symetec.silkroad.mvp.show.celebrity.detail.fragment.LiveFragment.class)
                .findViewById(R.id.rv_live);
        Rows.await("直播", rvLive, 0, 1);
        assertEquals("长安山水写生", Rows.text(Rows.row(rvLive, 0), R.id.video_name));
        // Opening a replay row must launch the player with a VideoInfo whose URL ends in
        // live2.mp4.
        VideoInfo video = (VideoInfo) Rows.opens(card, Rows.row(rvLive, 0), StartVideoActivity.class).getSerializableExtra("VideoInfo");
        assertTrue(video.videoUrl.endsWith("live2.mp4"));

        // 作品：店铺在售的商品，两列，点开商品详情
        LRecyclerView rvWorks = (LRecyclerView) tab(card, com.symetec.silkroad.mvp.show.celebrity.detail.fragment.WorksFragment.class)
                .findViewById(R.id.rv_works);
        Rows.await("作品", rvWorks, 0, 3);
        View goods = Rows.row(rvWorks, 0);
        // The goods name is read before the tap, so the detail intent can be matched against the
        // row it came from.
        String name = Rows.text(goods, R.id.goodsName);
        Intent detail = Rows.opens(card, goods, GoodsDetailActivity.class);
        assertEquals(name, ((Goods) detail.getSerializableExtra("goods")).name);
    }

    @Test
    public void guestAndUnknownArtist() {
        FragmentActivity card = card(new User("1002"));
        final View head = card.getWindow().getDecorView();
        Stand.await("名片头部", new Stand.Condition() {
            @Override
            public boolean holds() {
                return "常沙娜".equals(Rows.text(head, R.id.user_name)) && "+ 关注".equals(Rows.text(head, R.id.tv_follow));
            }
        });
        // Without a login, tapping follow opens LoginActivity.
        Rows.opens(card, head.findViewById(R.id.tv_follow), LoginActivity.class);

        // An id with no artist gives one toast. A null user gives a different toast and finishes
        // the screen.
        card(new User("9999"));
        Rows.awaitToast("名家不存在");

        FragmentActivity none = card(null);
        Rows.awaitToast("艺术家不存在");
        assertTrue(none.isFinishing());
    }
}
