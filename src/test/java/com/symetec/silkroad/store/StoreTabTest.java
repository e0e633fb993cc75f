/*
 * Robolectric tests of the home screen's store tab. Each test prepares Stand and the stub server,
 * then either logs in or clears the token, builds HomeActivity and switches tabs through
 * storeTab(). The logged-in test waits for the header content that loads asynchronously and checks
 * its texts, the banner page count and the cart badge. It then passes each clickable view, with
 * the activity class it should open, to Rows.opens, and reads the category or goods name from the
 * returned Intent with title() or goods(). The logged-out test checks that the cart has no badge
 * and leads to LoginActivity.
 */
package com.symetec.silkroad.store;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.symetec.silkroad.R;
import com.symetec.silkroad.Stand;
import com.symetec.silkroad.data.bean.Token;
import com.symetec.silkroad.data.entity.GoodsCategory;
import com.symetec.silkroad.mvp.base.auth.LoginActivity;
import com.symetec.silkroad.data.entity.goods.Goods;
import com.symetec.silkroad.mvp.base.home.HomeActivity;
import com.symetec.silkroad.mvp.base.scanner.ScanActivity;
import com.symetec.silkroad.mvp.shop.carts.CartsActivity;
import com.symetec.silkroad.mvp.shop.goods.brand.BrandListActivity;
import com.symetec.silkroad.mvp.shop.goods.brand.FamousBrandActivity;
import com.symetec.silkroad.mvp.shop.goods.category.CategoryListActivity;
import com.symetec.silkroad.mvp.shop.goods.detail.GoodsDetailActivity;
import com.symetec.silkroad.mvp.shop.goods.filter.CategoryFilterActivity;
import com.symetec.silkroad.mvp.shop.goods.list.GoodsListActivity;
import com.symetec.silkroad.mvp.shop.search.SearchActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import cn.bingoogolapple.badgeview.BGABadgeImageView;

import server.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/**
 * 商城标签：各块内容、角标与点击打开的界面
 */
@RunWith(RobolectricTestRunner.class)
public class StoreTabTest {

    @Test
    public void storeTabLoadsAndOpensScreens() {
        Stand.start();
        StubServer.reset();
        Stand.login("13800000000");
        final HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        RecyclerView rv = storeTab(home);
        // The header row is fetched once, before its content has loaded, and every later check
        // reads this same view object, so the wait below polls it instead of looking it up again.
        final View head = Rows.row(rv, -1);
        // Waits for four fields from different header blocks at once: a gift title, a boutique
        // goods name, the two exhibition rows and a famous brand title. The plain assertions that
        // follow therefore need no further waiting.
        Stand.await("好礼、精品、展馆", new Stand.Condition() {
            @Override
            public boolean holds() {
                return "书画礼品".equals(Rows.text(head, R.id.title_1))
                        && "行书《将进酒》".equals(Rows.text(head, R.id.goodsName1))
                        && ((ViewGroup) head.findViewById(R.id.rv_exhibitions)).getChildCount() == 2
                        && "敦煌文创".equals(Rows.text(head, R.id.famous_title_2));
            }
        });
        assertEquals("茶具礼盒", Rows.text(head, R.id.title_2));
        // Child 0 of cb_store is the banner's ViewPager, which the ConvenientBanner stub adds
        // first; its adapter counts one page per banner item, so 3 means three banners.
        assertEquals(3, ((ViewPager) ((ViewGroup) head.findViewById(R.id.cb_store)).getChildAt(0)).getAdapter().getCount());
        Rows.awaitBadge((BGABadgeImageView) home.findViewById(R.id.orderGoods));

        Rows.opens(home, home.findViewById(R.id.lin_search), SearchActivity.class);
        Rows.opens(home, home.findViewById(R.id.screen), CategoryFilterActivity.class);
        Rows.opens(home, home.findViewById(R.id.scan), ScanActivity.class);
        Rows.opens(home, home.findViewById(R.id.orderGoods), CartsActivity.class);
        Rows.opens(home, head.findViewById(R.id.more_category), CategoryListActivity.class);
        // The Intent from the 更多 button is kept and reused below to build a GoodsListActivity from
        // it.
        Intent more = Rows.opens(home, head.findViewById(R.id.more_img), GoodsListActivity.class);
        assertEquals("丝路精品", title(more));
        // "更多"列出标签页上的五件精品，各一次
        GoodsListActivity boutique = Robolectric.buildActivity(GoodsListActivity.class, more).setup().get();
        Rows.await((RecyclerView) boutique.findViewById(R.id.rv_goods), 5);
        assertEquals("书画礼品", title(Rows.opens(home, head.findViewById(R.id.img_1), GoodsListActivity.class)));
        // Clicking the first exhibition row passes that exhibition as the GoodsCategory extra.
        assertEquals("陕西历史博物馆", title(Rows.opens(home,
                ((ViewGroup) head.findViewById(R.id.rv_exhibitions)).getChildAt(0), GoodsListActivity.class)));
        assertEquals("敦煌文创", title(Rows.opens(home, head.findViewById(R.id.famous_img_2), FamousBrandActivity.class)));
        Rows.opens(home, head.findViewById(R.id.more_famous), BrandListActivity.class);
        assertEquals("《终南山居图》", goods(Rows.opens(home, head.findViewById(R.id.img_produce), GoodsDetailActivity.class)));
        assertEquals("敦煌飞天丝巾", goods(Rows.opens(home, head.findViewById(R.id.goodsPic2), GoodsDetailActivity.class)));
        // The first list row after the header opens the same goods as the header's img_produce, so
        // both read 《终南山居图》.
        assertEquals("《终南山居图》", goods(Rows.opens(home, Rows.row(rv, 0), GoodsDetailActivity.class)));
    }

    @Test
    public void loggedOutCartAsksToLogin() {
        Stand.start();
        StubServer.reset();
        // Token.clear() takes the place of the first test's login, so HomeActivity starts logged
        // out.
        Token.clear();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        storeTab(home);
        // No wait is used here: the badge must already be hidden when storeTab returns.
        assertFalse(((BGABadgeImageView) home.findViewById(R.id.orderGoods)).isShowBadge());
        Rows.opens(home, home.findViewById(R.id.orderGoods), LoginActivity.class);
    }

    /**
     * Clicks tab3 and polls until the gallery list counts 8 rows, looking the list up again on
     * every poll, and returns it only after that, so callers always get the loaded list.
     */
    static RecyclerView storeTab(final HomeActivity home) {
        home.findViewById(R.id.tab3).performClick();
        Stand.await("商城标签", new Stand.Condition() {
            @Override
            public boolean holds() {
                return Rows.count((RecyclerView) home.findViewById(R.id.rv_gallery)) == 8;
            }
        });
        return (RecyclerView) home.findViewById(R.id.rv_gallery);
    }

    static String title(Intent intent) {
        // A missing extra gives null from getSerializableExtra and then a NullPointerException on
        // .name, failing the test; an extra of another type fails with ClassCastException.
        return ((GoodsCategory) intent.getSerializableExtra("GoodsCategory")).name;
    }

    static String goods(Intent intent) {
        // Same as title(), but reads the goods extra.
        return ((Goods) intent.getSerializableExtra("goods")).name;
    }
}
