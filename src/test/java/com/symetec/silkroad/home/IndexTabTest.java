/*
 * Opens the home screen the way the app does, first through the splash screen, and checks the
 * channel tabs of the index page against the reset stub server. The helpers share the controller,
 * activity and index view that open sets. channel finds a channel page by name and waits for its
 * article count. row lays a list out so a given adapter position has a view. opens clicks a view
 * and checks which screen was started. The three tests cover the recommended feed, reloading the
 * local channel after a region is picked, and the no-network retry.
 */
package com.symetec.silkroad.home;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.symetec.silkroad.R;
import com.symetec.silkroad.Stand;
import com.symetec.silkroad.data.bean.Place;
import com.symetec.silkroad.data.entity.Channel;
import com.symetec.silkroad.data.entity.GoodsCategory;
import com.symetec.silkroad.data.entity.column.Article;
import com.symetec.silkroad.data.entity.goods.Goods;
import com.symetec.silkroad.data.entity.region.Region;
import com.symetec.silkroad.mvp.base.home.HomeActivity;
import com.symetec.silkroad.mvp.shop.goods.detail.GoodsDetailActivity;
import com.symetec.silkroad.mvp.shop.goods.list.GoodsListActivity;
import com.symetec.silkroad.mvp.show.article.detail.ArticleDetailActivity;
import com.symetec.silkroad.mvp.show.article.home.ModuleIndexFragment;
import com.symetec.silkroad.mvp.show.article.list.ArticleListActivity;
import com.symetec.silkroad.mvp.show.live.StartVideoActivity;
import com.symetec.silkroad.mvp.show.live.list.LiveListActivity;
import com.symetec.silkroad.mvp.show.live.watch.LiveWatchActivity;
import com.symetec.silkroad.mvp.show.place.SelectLocationActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import server.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * 首页标签：频道标签页；推荐频道的轮播、热门活动、热门直播与文章（刷新、更多、点赞、收藏、点开）；
 * 地区选择后按地区的频道重新加载；没有网络时的提示与重试
 */
@RunWith(RobolectricTestRunner.class)
public class IndexTabTest {

    /**
     * Set by open and read by the helpers. The controller is also used to pause and resume the
     * activity around the region picker's result.
     */
    private ActivityController<HomeActivity> controller;
    private HomeActivity home;
    private View index;

    @Before
    public void setUp() {
        // Every test starts from the common setup and a freshly reset stub server state.
        Stand.start();
        StubServer.reset();
    }

    private void open() {
        // 像应用那样从启动页进来（它保存初始的地区“未知”）
        Activity splash = Robolectric.buildActivity(com.symetec.silkroad.mvp.base.home.SplashActivity.class).setup().get();
        // The splash screen runs first so its saved initial place exists. The intent it starts is
        // taken off the queue, and the home activity is then built directly.
        Stand.next(splash);
        controller = Robolectric.buildActivity(HomeActivity.class).setup();
        home = controller.get();
        // Keeps the root view of the ModuleIndexFragment. index stays null if no such fragment is
        // attached.
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (f instanceof ModuleIndexFragment) {
                index = f.getView();
            }
        }
    }

    /** 频道名为 name 的那一页的列表（等它的文章到 n 条） */
    private RecyclerView channel(String name, final int n) {
        RecyclerView found = null;
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (f instanceof ModuleIndexFragment) {
                // Channel pages are child fragments of the index fragment, each holding its
                // Channel in the param1 argument. Only pages whose view already exists can match,
                // and the last match wins.
                for (Fragment page : f.getChildFragmentManager().getFragments()) {
                    if (page != null && page.getView() != null
                            && name.equals(((Channel) page.getArguments().getSerializable("param1")).name)) {
                        found = (RecyclerView) page.getView().findViewById(R.id.rv_type);
                    }
                }
            }
        }
        final RecyclerView rv = found;
        // The wait ends only when the adapter is set and holds exactly n articles, so a count that
        // goes past n never satisfies it.
        Stand.await(name + " 的 " + n + " 篇文章", new Stand.Condition() {
            @Override
            public boolean holds() {
                return rv.getAdapter() != null && articles(rv) == n;
            }
        });
        return rv;
    }

    private static int articles(RecyclerView rv) {
        // Counts through the wrapping LRecyclerViewAdapter to its inner adapter, so header and
        // footer rows are not included.
        return ((com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter) rv.getAdapter()).getInnerAdapter().getItemCount();
    }

    /** 把列表撑高排开，返回适配器第 position 行 */
    private static View row(RecyclerView rv, int position) {
        // An exact 720 by 30000 size lays out every row at once, so rows far down still get a view
        // holder. A position with no laid-out row makes the call fail with a NullPointerException.
        rv.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(30000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 720, 30000);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * Clicks the view, takes the intent the home activity started next and checks its target
     * class. It returns the intent so its extras can be checked.
     */
    private Intent opens(View view, Class<?> screen) {
        view.performClick();
        Intent next = Stand.next(home);
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return next;
    }

    private static void awaitToast(final String text) {
        Stand.await(text, new Stand.Condition() {
            @Override
            public boolean holds() {
                return ShadowToast.showedToast(text);
            }
        });
    }

    @Test
    public void channelsAndTheFlaggedChannelFeed() {
        // Logs in first, so the like and collect clicks below act for a signed-in user.
        Stand.login("13900000141");
        open();
        final TabLayout tabs = (TabLayout) index.findViewById(R.id.tab_channel);
        Stand.await("频道", new Stand.Condition() {
            @Override
            public boolean holds() {
                return tabs.getTabCount() == 4;
            }
        });
        assertEquals("推荐", tabs.getTabAt(0).getText().toString());
        assertEquals("本地", tabs.getTabAt(3).getText().toString());

        // 推荐频道（flag）：轮播、四格热门活动、热门直播，下面是全部文章
        final RecyclerView rv = channel("推荐", 8);
        // 列表头只有一个实例（行的容器会换）
        final View head = ((ViewGroup) row(rv, 0)).getChildAt(0);
        Stand.await("热门活动与直播", new Stand.Condition() {
            @Override
            public boolean holds() {
                return "艺术".equals(text(head, R.id.title_4)) && ((ViewGroup) head.findViewById(R.id.lin_live)).getChildCount() == 2;
            }
        });
        assertEquals("长安故事", text(head, R.id.title_1));
        // The defaults passed to getBooleanExtra are the opposite of the expected values, so a
        // missing isBox extra makes the check fail.
        Intent list = opens(head.findViewById(R.id.rl_1), ArticleListActivity.class);
        assertTrue(list.getBooleanExtra("isBox", false));
        list = opens(head.findViewById(R.id.rl_3), ArticleListActivity.class);
        assertFalse(list.getBooleanExtra("isBox", true));
        opens(head.findViewById(R.id.live_more), LiveListActivity.class);
        ViewGroup live = (ViewGroup) head.findViewById(R.id.lin_live);
        // Of the two live items, the one on air opens the watch screen and the ended one opens the
        // video replay screen.
        assertEquals("直播中", text(live.getChildAt(0), R.id.live_status));
        opens(live.getChildAt(0), LiveWatchActivity.class);
        assertEquals("直播结束", text(live.getChildAt(1), R.id.live_status));
        opens(live.getChildAt(1), StartVideoActivity.class);

        // 轮播的三页：文章详情、商品详情、商品列表
        ViewGroup pager = (ViewGroup) ((ViewGroup) head.findViewById(R.id.banner)).getChildAt(0);
        ((ViewPager) pager).setCurrentItem(1);
        Stand.settle(50);
        assertEquals("2", ((Article) opens(pager.getChildAt(0), ArticleDetailActivity.class).getSerializableExtra("Article")).id);
        assertEquals("3", ((Goods) opens(pager.getChildAt(1), GoodsDetailActivity.class).getSerializableExtra("goods")).id);
        assertEquals("丝巾围巾", ((GoodsCategory) opens(pager.getChildAt(2), GoodsListActivity.class).getSerializableExtra("GoodsCategory")).name);

        // 第一行是直播文章；点赞、收藏下一行的文章
        assertEquals("秦绣直播：一针一线", text(row(rv, 1), R.id.liveName));
        // The counts are read before clicking so the checks are relative: a zanNum of 5 must read
        // 6 after the like succeeds.
        View second = row(rv, 2);
        String title = text(second, R.id.title);
        int zan = Integer.parseInt(text(second, R.id.zanNum));
        int collect = Integer.parseInt(text(second, R.id.collectNum));
        second.findViewById(R.id.lin_zan).performClick();
        awaitToast("点赞成功");
        // The row is fetched again after each click because the list may rebind. The title check
        // confirms that position 2 still holds the same article.
        assertEquals(String.valueOf(zan + 1), text(row(rv, 2), R.id.zanNum));
        row(rv, 2).findViewById(R.id.lin_collect).performClick();
        awaitToast("收藏成功");
        assertEquals(String.valueOf(collect + 1), text(row(rv, 2), R.id.collectNum));
        assertEquals(title, text(row(rv, 2), R.id.title));

        // 下拉刷新仍是 8 篇；加载更多：第 2 页是空的
        ((com.github.jdsjlzx.recyclerview.LRecyclerView) rv).forceToRefresh();
        channel("推荐", 8);
        // A 200-pixel-high layout plus a large scroll reaches the end of the list. After settling,
        // the count is still 8.
        rv.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 720, 200);
        rv.scrollBy(0, 100000);
        Stand.settle(500);
        assertEquals(8, articles(rv));
    }

    @Test
    public void regionPickerReloadsTheLocationChannel() {
        open();
        final ViewPager vp = (ViewPager) index.findViewById(R.id.vp_channel);
        Stand.await("频道", new Stand.Condition() {
            @Override
            public boolean holds() {
                return vp.getAdapter() != null && vp.getAdapter().getCount() == 4;
            }
        });
        // Page 3 is the local channel, the same position as the 本地 tab in the channel test.
        vp.setCurrentItem(3);
        Stand.settle(100);
        // 还没选过地区（未知）：本地频道是各地的文章
        assertEquals("未知", text(index, R.id.tv_location));
        channel("本地", 2);

        Intent pick = opens(index.findViewById(R.id.tv_location), SelectLocationActivity.class);
        // The picker is built from the intent the home screen started, so it receives the same
        // extras.
        final Activity picker = Robolectric.buildActivity(SelectLocationActivity.class, pick).setup().get();
        final RecyclerView provinces = (RecyclerView) picker.findViewById(R.id.rv_location);
        final RecyclerView cities = (RecyclerView) picker.findViewById(R.id.rv_city);
        // Waits for 3 provinces and 2 cities of the preselected province; that province's name is
        // shown in the select label.
        Stand.await("省与陕西省的市", new Stand.Condition() {
            @Override
            public boolean holds() {
                return provinces.getAdapter().getItemCount() == 3 && cities.getAdapter() != null && cities.getAdapter().getItemCount() == 2;
            }
        });
        assertEquals("陕西省", text(picker.getWindow().getDecorView(), R.id.select));
        // 换到甘肃省再回到陕西省，选西安市
        row(provinces, 2).performClick();
        Stand.await("甘肃省的市", new Stand.Condition() {
            @Override
            public boolean holds() {
                return "兰州市".equals(text(row(cities, 0), R.id.location));
            }
        });
        row(provinces, 0).performClick();
        Stand.await("陕西省的市", new Stand.Condition() {
            @Override
            public boolean holds() {
                return "西安市".equals(text(row(cities, 0), R.id.location));
            }
        });
        row(cities, 0).performClick();
        assertEquals("西安市", text(picker.getWindow().getDecorView(), R.id.select));
        picker.findViewById(R.id.submit).performClick();
        assertTrue(picker.isFinishing());
        // Submitting saves the choice in Place before finishing: code 6101 with the name of the
        // chosen city.
        assertEquals("6101", Place.get().getUseCode());
        assertEquals("西安市", Place.get().getUsePlace());

        // 回到首页：显示选的地区，本地频道按它重新加载
        Intent result = shadowOf(picker).getResultIntent();
        assertEquals("西安市", ((Region) result.getSerializableExtra("Region")).name);
        // Pausing before the result and resuming after it follows the order Android uses when an
        // activity returns. The home screen then shows the new place.
        controller.pause();
        shadowOf(home).receiveResult(pick, Activity.RESULT_OK, result);
        controller.resume();
        assertEquals("西安市", text(index, R.id.tv_location));
        // With code 6101 the local channel reloads with the single article of that region.
        RecyclerView local = channel("本地", 1);
        assertEquals("大雁塔下的夜", text(row(local, 0), R.id.title));
    }

    @Test
    public void withoutNetworkTellsAndRetries() {
        // Clearing the active network means the home screen sees no connection when it opens.
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(null);
        open();
        Stand.settle(100);
        assertEquals("当前网络不可用,请检查设备的网络设置", ShadowToast.getTextOfLatestToast());
        View reload = index.findViewById(R.id.tv_reload);
        assertEquals(View.VISIBLE, reload.getVisibility());

        // A connected Wi-Fi network is restored before the retry. The reload click then loads the
        // 4 channels and hides the retry view.
        shadowOf(cm).setActiveNetworkInfo(org.robolectric.shadows.ShadowNetworkInfo.newInstance(
                android.net.NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, true));
        reload.performClick();
        final TabLayout tabs = (TabLayout) index.findViewById(R.id.tab_channel);
        Stand.await("重试后的频道", new Stand.Condition() {
            @Override
            public boolean holds() {
                return tabs.getTabCount() == 4;
            }
        });
        assertEquals(View.GONE, reload.getVisibility());
    }
}
