/*
 * Checks the shopping cart screen against the cart that the stub server holds for one account.
 * Quantity changes and deletions are verified as written back to the server, and the select-all
 * total, the checkout count and the hand-off to ConfirmOrderActivity are asserted. setUp logs in,
 * builds CartsActivity and waits for a shop name to appear, so each test starts with the cart rows
 * loaded.
 */
package com.symetec.silkroad.order;

import android.content.Intent;
import android.view.View;

import com.sellarel.quantitychange.QuantityChangeView;
import com.symetec.silkroad.R;
import com.symetec.silkroad.Stand;
import com.symetec.silkroad.data.entity.OrderGoods;
import com.symetec.silkroad.mvp.shop.carts.CartsActivity;
import com.symetec.silkroad.mvp.shop.goods.confirm.ConfirmOrderActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import server.State;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

/**
 * 购物车：服务器上的商品行、数量加减、删除、全选合计、结算 → 确认订单
 */
@RunWith(RobolectricTestRunner.class)
public class CartTest {

    /**
     * Server-side cart lookups through Screen.list use this same account.
     */
    private static final String PHONE = "13700000001";
    private CartsActivity a;
    private View root;

    @Before
    public void setUp() {
        Stand.start();
        Stand.login(PHONE);
        a = Robolectric.buildActivity(CartsActivity.class).setup().get();
        root = a.getWindow().getDecorView();
        Screen.await(a, "敦煌文创");
    }

    @Test
    public void quantityDeleteTotalCheckout() {
        // The cart starts with two goods rows.
        assertEquals(2, Screen.all(root, R.id.good_name).size());
        // The first title-bar tap comes before the quantity and delete controls are used; a second
        // tap follows before check-all.
        a.findViewById(R.id.tv_titleRight).performClick();
        Stand.settle(50);
        // 第一件：加一件，服务器上改为 2；减到 1 后再减不动
        View qc = Screen.one(root, R.id.qc_view);
        qc.findViewById(com.sellarel.quantitychange.R.id.quantity_change_view_plus).performClick();
        // The plus click is only confirmed once the stub server's cart entry with id "1" reports
        // goodsCount 2.
        Stand.await("数量改为 2", new Stand.Condition() {
            @Override
            public boolean holds() {
                return State.i(State.findIn(Screen.list(PHONE, "carts"), "id", "1"), "goodsCount") == 2;
            }
        });
        qc.findViewById(com.sellarel.quantitychange.R.id.quantity_change_view_minus).performClick();
        // The second minus meets the floor of 1, so both the view and the server stay at 1 after
        // the settle.
        qc.findViewById(com.sellarel.quantitychange.R.id.quantity_change_view_minus).performClick();
        Stand.settle(300);
        assertEquals(1, ((QuantityChangeView) qc).getNumber());
        assertEquals(1, State.i(State.findIn(Screen.list(PHONE, "carts"), "id", "1"), "goodsCount"));
        // 删除第二家店的商品
        Screen.all(root, R.id.delete).get(1).performClick();
        // Deletion is awaited through its toast, then checked in both server state and the view.
        Stand.await("删除成功", new Stand.Condition() {
            @Override
            public boolean holds() {
                return "删除成功".equals(ShadowToast.getTextOfLatestToast());
            }
        });
        assertEquals(1, Screen.list(PHONE, "carts").size());
        assertEquals(1, Screen.all(root, R.id.qc_view).size());
        // 全选、合计、结算
        a.findViewById(R.id.tv_titleRight).performClick();
        Stand.settle(0);
        a.findViewById(R.id.check_all).performClick();
        Stand.settle(50);
        // Only the first row is left, at quantity 1, so 760.00 is its price. Since the other test
        // totals all rows to 1358.00, the deleted row accounted for 598.00.
        assertEquals("合计：760.00元", Screen.text(root, R.id.total_price));
        assertEquals("结算(1)", Screen.text(root, R.id.submit));
        a.findViewById(R.id.submit).performClick();
        Intent next = Stand.next(a);
        assertEquals(ConfirmOrderActivity.class.getName(), Screen.target(next));
        // The checkout passes the computed total to the next screen as a string inside the
        // orderGoods extra.
        OrderGoods og = (OrderGoods) next.getSerializableExtra("orderGoods");
        assertEquals("760.00", og.totalPrice);
    }

    @Test
    public void checkAllTotalsAndNothingCheckedIsRefused() {
        // Nothing is checked after setUp, so submit is refused and no activity is started.
        a.findViewById(R.id.submit).performClick();
        Stand.settle(50);
        assertEquals("请选择商品", ShadowToast.getTextOfLatestToast());
        assertNull(org.robolectric.Shadows.shadowOf(a).getNextStartedActivity());
        a.findViewById(R.id.check_all).performClick();
        Stand.settle(50);
        assertEquals("合计：1358.00元", Screen.text(root, R.id.total_price));
        assertEquals("结算(3)", Screen.text(root, R.id.submit));
        // A second check-all clears the selection, and the total returns to 0.00.
        a.findViewById(R.id.check_all).performClick();
        Stand.settle(50);
        assertEquals("合计：0.00元", Screen.text(root, R.id.total_price));
    }
}
