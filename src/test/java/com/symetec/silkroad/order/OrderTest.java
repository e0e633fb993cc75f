/*
 * Exercises the order list screen for each status tab and the actions offered on its rows,
 * checking both the screen and the stub server's per-account order records. On its first call in a
 * test, list() logs in and records one order number for each status 1–4 through Screen.orderNo. It
 * then builds OrderListActivity for the requested status and waits for row buttons to appear.
 * Tests click a row action by its label, confirm dialogs with confirmDialog(), and follow the
 * started intent to the result, review, detail or logistics screen.
 */
package com.symetec.silkroad.order;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.symetec.silkroad.R;
import com.symetec.silkroad.Stand;
import com.symetec.silkroad.data.entity.order.Order;
import com.symetec.silkroad.mvp.shop.goods.payment.PaymentSuccessActivity;
import com.symetec.silkroad.mvp.shop.order.OrderListActivity;
import com.symetec.silkroad.mvp.shop.order.comment.OrderCommentActivity;
import com.symetec.silkroad.mvp.shop.order.detail.OrderDetailActivity;
import com.symetec.silkroad.mvp.shop.order.logistics.LogisticsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.State;
import server.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * 订单：按状态列出、删除、确认收货、提醒发货、申请退款、评价、详情、物流
 */
@RunWith(RobolectricTestRunner.class)
public class OrderTest {

    /**
     * Indexed by the status extra: 0 is all orders and 1–4 are the four tabs. RIGHT holds the
     * label of each tab's right-hand row button.
     */
    private static final String[] TITLES = {"全部订单", "待付款", "待发货", "待收货", "待评价"};
    private static final String[] RIGHT = {"", "付款", "提醒发货", "确认收货", "评价"};

    /**
     * JUnit creates a new test instance per test, so this array is empty at the start of each test
     * and is filled by its first list() call. A test must call list() before reading it.
     */
    private final String[] orders = new String[5];

    private Activity list(String phone, int status) {
        Stand.start();
        Stand.login(phone);
        // Order numbers are captured before any action changes a status, so later lookups by
        // number still find orders that have moved or been deleted.
        if (orders[1] == null) {
            for (int k = 1; k <= 4; k++) orders[k] = Screen.orderNo(phone, String.valueOf(k));
        }
        final Activity a = Robolectric.buildActivity(OrderListActivity.class,
                new Intent().putExtra("status", status)).setup().get();
        Stand.await("订单行", new Stand.Condition() {
            @Override
            public boolean holds() {
                // The wait needs at least one row with a right-hand button; a tab with no orders
                // would never satisfy it.
                return Screen.all(a.getWindow().getDecorView(), R.id.btn_right).size() > 0;
            }
        });
        return a;
    }

    private static void confirmDialog() {
        Dialog d = ShadowDialog.getLatestDialog();
        // Fails here if the action did not raise a confirmation dialog.
        assertTrue(d.isShowing());
        d.findViewById(R.id.dialog_confirm).performClick();
    }

    @Test
    public void listsByStatusWithTheirActions() {
        String phone = "13700000011";
        Activity all = list(phone, 0);
        assertEquals("全部订单", Screen.text(all.getWindow().getDecorView(), R.id.tv_title));
        for (int status = 1; status <= 4; status++) {
            Activity a = list(phone, status);
            View root = a.getWindow().getDecorView();
            assertEquals(TITLES[status], Screen.text(root, R.id.tv_title));
            // The right-hand button of a single row must carry this tab's action label.
            assertEquals(RIGHT[status], Screen.text(Screen.one(root, R.id.btn_right), R.id.btn_right));
            assertTrue(Screen.texts(root).contains("合计"));
        }
        // 待付款：删除
        Activity a = list(phone, 1);
        Screen.click(a.getWindow().getDecorView(), "删除订单");
        confirmDialog();
        Stand.await("删除订单成功", new Stand.Condition() {
            @Override
            public boolean holds() {
                return ShadowToast.showedToast("删除订单成功");
            }
        });
        // A deleted order is gone from server state, so looking it up by its remembered number
        // returns null.
        assertNull(Screen.order(phone, orders[1]));
        // 待发货：提醒发货
        a = list(phone, 2);
        Screen.click(a.getWindow().getDecorView(), "提醒发货");
        Stand.await("已提醒", new Stand.Condition() {
            @Override
            public boolean holds() {
                return ShadowToast.showedToast("已成功提醒卖家发货");
            }
        });
        // Reminding stamps a remindTime on the server record.
        assertNotNull(State.s(Screen.order(phone, orders[2]), "remindTime"));
        // 待发货：申请退款 → 订单的商品全部退款，订单离开待发货
        Screen.click(a.getWindow().getDecorView(), "申请退款");
        Stand.await("已申请退款", new Stand.Condition() {
            @Override
            public boolean holds() {
                return ShadowToast.showedToast("已申请退款");
            }
        });
        // The refund moves the order to status "6", and the all-orders tab now labels it as
        // refunded.
        assertEquals("6", State.s(Screen.order(phone, orders[2]), "status"));
        assertTrue(Screen.texts(list(phone, 0).getWindow().getDecorView()).contains("已退款"));
        // 待收货：确认收货
        a = list(phone, 3);
        Screen.click(a.getWindow().getDecorView(), "确认收货");
        confirmDialog();
        // Confirming receipt opens the result screen with type 2. The review test below gets type
        // 3 and PayTest's payment gets type 1, and the result text follows the type.
        Intent next = Stand.next(a);
        assertEquals(PaymentSuccessActivity.class.getName(), Screen.target(next));
        assertEquals(2, next.getIntExtra("type", 0));
        // The confirmed order moves to status "4", the same value as the to-review tab.
        assertEquals("4", State.s(Screen.order(phone, orders[3]), "status"));
        Activity done = Robolectric.buildActivity(PaymentSuccessActivity.class, next).setup().get();
        assertEquals("确认收货成功", Screen.text(done.getWindow().getDecorView(), R.id.result));
        // 待评价：评价 → 评价页；点行 → 详情
        a = list(phone, 4);
        Screen.click(a.getWindow().getDecorView(), "评价");
        next = Stand.next(a);
        assertEquals(OrderCommentActivity.class.getName(), Screen.target(next));
        // Clicking the row itself, reached as the parent of its total view, opens the detail
        // screen instead of running an action.
        Screen.up(Screen.one(a.getWindow().getDecorView(), R.id.total)).performClick();
        next = Stand.next(a);
        assertEquals(OrderDetailActivity.class.getName(), Screen.target(next));
        // The detail intent carries the whole Order object as a serializable extra.
        assertEquals("4", ((Order) next.getSerializableExtra("order")).status);
    }

    @Test
    public void logisticsWithAndWithoutNumber() {
        String phone = "13700000012";
        Activity a = list(phone, 3);
        Screen.click(a.getWindow().getDecorView(), "查看物流");
        Intent next = Stand.next(a);
        assertEquals(LogisticsActivity.class.getName(), Screen.target(next));
        Activity logistics = Robolectric.buildActivity(LogisticsActivity.class, next).setup().get();
        final RecyclerView rv = (RecyclerView) logistics.findViewById(R.id.rv_logistics);
        Stand.await("物流轨迹", new Stand.Condition() {
            @Override
            public boolean holds() {
                // Tracking loads asynchronously; four entries are expected for this order.
                return rv.getAdapter().getItemCount() == 4;
            }
        });
        View root = logistics.getWindow().getDecorView();
        assertEquals("SF1000000001", Screen.text(root, R.id.logistics_number));
        assertTrue(Screen.texts(root).contains("【派送中】快递员正在派件"));

        // logisticsNo is removed from the status 4 order's record before that list loads.
        Screen.order(phone, orders[4]).remove("logisticsNo");
        a = list(phone, 4);
        Screen.click(a.getWindow().getDecorView(), "查看物流");
        Stand.settle(100);
        assertEquals("暂无物流信息", ShadowToast.getTextOfLatestToast());
        // Without a number, only the toast appears and no screen is started.
        assertNull(org.robolectric.Shadows.shadowOf(a).getNextStartedActivity());
    }

    @Test
    public void detailShowsTheOrder() {
        String phone = "13700000013";
        Stand.start();
        Stand.login(phone);
        // Only orderNo is set on the Order passed in. The name, phone, shop, goods and times
        // checked below are not on this object, so they must reach the page through the order
        // number.
        Order order = new Order();
        order.orderNo = Screen.orderNo(phone, "3");
        Activity a = Robolectric.buildActivity(OrderDetailActivity.class, new Intent().putExtra("order", order)).setup().get();
        Screen.await(a, "订单编号：" + order.orderNo);
        String texts = Screen.texts(a.getWindow().getDecorView());
        for (String s : new String[]{"李四", "13900000000", "丝路瓷坊", "耀州窑青瓷茶具", "发货时间：2026-10-11 08:00:00",
                "交易编号： T20261010003"}) {
            // On failure, the message includes all the page text.
            assertTrue(s + " 不在 " + texts, texts.contains(s));
        }
    }

    @Test
    public void reviewNeedsTextThenStoresIt() {
        String phone = "13700000014";
        Activity a = list(phone, 4);
        Screen.click(a.getWindow().getDecorView(), "评价");
        Activity comment = Robolectric.buildActivity(OrderCommentActivity.class, Stand.next(a)).setup().get();
        View root = comment.getWindow().getDecorView();
        // Committing with an empty review box is refused with a toast.
        comment.findViewById(R.id.commit).performClick();
        Stand.settle(50);
        assertEquals("请输入评价内容", ShadowToast.getTextOfLatestToast());
        ((EditText) Screen.one(root, R.id.order_comment)).setText("字写得真好");
        comment.findViewById(R.id.commit).performClick();
        Intent next = Stand.next(comment);
        assertEquals(PaymentSuccessActivity.class.getName(), Screen.target(next));
        // A successful review opens the result screen with type 3, moves the order to status "5"
        // and stores the text in goodsEvaluates.
        assertEquals(3, next.getIntExtra("type", 0));
        assertEquals("5", State.s(Screen.order(phone, orders[4]), "status"));
        assertNotNull(State.findIn(StubServer.state().list("goodsEvaluates"), "content", "字写得真好"));
    }
}
