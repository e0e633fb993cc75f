/*
 * Tests the shop page for shop "1" under a logged-in user: the header, the goods rows, and
 * collecting then cancelling, which moves the count from 12 to 13 and back and flips the button
 * text. It also opens the lists of collected goods and shops, opens and uncollects their single
 * entry, and then confirms that a freshly built list shows its empty view. empty waits for that
 * view.
 */
package com.symetec.silkroad.store;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.symetec.silkroad.R;
import com.symetec.silkroad.Stand;
import com.symetec.silkroad.data.entity.Shop;
import com.symetec.silkroad.data.entity.goods.Goods;
import com.symetec.silkroad.mvp.shop.goods.collect.CollectGoodsActivity;
import com.symetec.silkroad.mvp.shop.goods.detail.GoodsDetailActivity;
import com.symetec.silkroad.mvp.shop.store.ShopActivity;
import com.symetec.silkroad.mvp.shop.store.collect.CollectShopActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import server.StubServer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * 店铺页，我收藏的商品、店铺
 */
@RunWith(RobolectricTestRunner.class)
public class ShopTest {

    @Before
    public void setUp() {
        Stand.start();
        StubServer.reset();
        // The collected lists below are those of this login.
        Stand.login("13900000007");
    }

    @Test
    public void shopHeaderGoodsAndCollectToggle() {
        // Only the id is set on the Shop passed to the page.
        Shop shop = new Shop();
        shop.id = "1";
        Activity activity = Robolectric.buildActivity(ShopActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ShopActivity.class).putExtra("shop", shop)).setup().get();
        RecyclerView rv = (RecyclerView) activity.findViewById(R.id.rv_goods);
        Rows.await(rv, 3);
        // Index -1 is the header row; it is final because the later waits read from it.
        final View head = Rows.row(rv, -1);
        // The collect count is awaited, not read at once, because the header text fills after the
        // rows.
        Rows.awaitText(head, R.id.collect_count, "12人收藏");
        assertEquals("长安画院", Rows.text(head, R.id.shop_name));
        assertEquals("专注长安画派书画作品", Rows.text(head, R.id.content));
        assertEquals("《终南山居图》", Rows.text(Rows.row(rv, 0), R.id.goodsName));
        Rows.opens(activity, Rows.row(rv, 0), GoodsDetailActivity.class);

        head.findViewById(R.id.is_collect).performClick();
        Rows.toast("收藏成功");
        Rows.awaitText(head, R.id.collect_count, "13人收藏");
        assertEquals("已收藏", Rows.text(head, R.id.is_collect));
        // The main looper is advanced one second before the second click, so work posted by the
        // first toggle has run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        head.findViewById(R.id.is_collect).performClick();
        Rows.toast("取消收藏");
        // Cancelling restores the label "＋收藏" and the count of 12.
        Rows.awaitText(head, R.id.is_collect, "＋收藏");
        assertEquals("12人收藏", Rows.text(head, R.id.collect_count));
    }

    @Test
    public void collectedGoodsAndShopsUncollect() {
        Activity goods = Robolectric.buildActivity(CollectGoodsActivity.class).setup().get();
        RecyclerView rv = (RecyclerView) goods.findViewById(R.id.rv_collect_goods);
        Rows.await(rv, 1);
        assertEquals("敦煌飞天丝巾", Rows.text(Rows.row(rv, 0), R.id.goodsName));
        Intent detail = Rows.opens(goods, Rows.row(rv, 0), GoodsDetailActivity.class);
        assertEquals("3", ((Goods) detail.getSerializableExtra("goods")).id);
        // The row's own icon cancels the collect.
        Rows.row(rv, 0).findViewById(R.id.img_collect).performClick();
        Rows.toast("取消收藏");
        // A new list is built to check the state after the cancel, not the list already on screen.
        empty(Robolectric.buildActivity(CollectGoodsActivity.class).setup().get());

        Activity shops = Robolectric.buildActivity(CollectShopActivity.class).setup().get();
        rv = (RecyclerView) shops.findViewById(R.id.rv_collect_shop);
        Rows.await(rv, 1);
        assertEquals("敦煌文创", Rows.text(Rows.row(rv, 0), R.id.shop_name));
        Intent shop = Rows.opens(shops, Rows.row(rv, 0), ShopActivity.class);
        assertEquals("2", ((Shop) shop.getSerializableExtra("shop")).id);
        Rows.row(rv, 0).findViewById(R.id.is_collect).performClick();
        // The row stays in the list, and its label changes to one padded with full-width spaces.
        Rows.awaitText(rv, 0, R.id.is_collect, "　收藏　");
        // The toast is read as the latest one, after the label wait has passed.
        assertEquals("取消收藏", ShadowToast.getTextOfLatestToast());
        empty(Robolectric.buildActivity(CollectShopActivity.class).setup().get());
    }

    /** 再打开列表：已空 */
    private static void empty(final Activity list) {
        Stand.await("列表已空", new Stand.Condition() {
            @Override
            public boolean holds() {
                return list.findViewById(R.id.emptyView).getVisibility() == View.VISIBLE;
            }
        });
    }
}
