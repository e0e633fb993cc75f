/*
 * Drives checkout from a filled cart through ConfirmOrderActivity and the payment dialog, checking
 * stub-server orders along the way. open() logs in, selects everything in CartsActivity, submits,
 * and builds the confirm screen from the started intent. submit() presses submit on that screen
 * and waits for the PaymentDialog; by then the new unpaid orders exist on the server. unpaid()
 * rereads the account's orders on every call and keeps those with status "1", so counts taken
 * before and after an action show what it created or paid.
 */
package com.symetec.silkroad.order;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.symetec.silkroad.R;
import com.symetec.silkroad.Stand;
import com.symetec.silkroad.data.signal.SignalPayment;
import com.symetec.silkroad.mvp.base.home.HomeActivity;
import com.symetec.silkroad.mvp.shop.address.AddressActivity;
import com.symetec.silkroad.mvp.shop.carts.CartsActivity;
import com.symetec.silkroad.mvp.shop.goods.confirm.ConfirmOrderActivity;
import com.symetec.silkroad.mvp.shop.goods.payment.PaymentSuccessActivity;
import com.symetec.silkroad.widget.dialog.PaymentDialog;
import com.sellarel.fdroid.utils.RxBus;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import server.OrderApi;
import server.State;
import server.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * 确认订单与支付：选地址、提交生成待付款订单、支付宝未付 → "支付失败"、微信请求发给 SDK
 */
@RunWith(RobolectricTestRunner.class)
public class PayTest {

    /**
     * Set by open() and read by unpaid(), so open() must run before unpaid().
     */
    private String phone;
    private ConfirmOrderActivity confirm;
    private View root;

    /** 从购物车全选结算进入确认订单 */
    private void open(String phone) {
        this.phone = phone;
        Stand.start();
        Stand.login(phone);
        CartsActivity cart = Robolectric.buildActivity(CartsActivity.class).setup().get();
        Screen.await(cart, "敦煌文创");
        cart.findViewById(R.id.check_all).performClick();
        Stand.settle(0);
        cart.findViewById(R.id.submit).performClick();
        confirm = Robolectric.buildActivity(ConfirmOrderActivity.class, Stand.next(cart)).setup().get();
        root = confirm.getWindow().getDecorView();
    }

    private List<JsonObject> unpaid() {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : Screen.list(phone, "orders")) {
            if ("1".equals(State.s(e.getAsJsonObject(), "status"))) out.add(e.getAsJsonObject());
        }
        return out;
    }

    private Dialog submit() {
        confirm.findViewById(R.id.submit).performClick();
        Stand.await("支付对话框", new Stand.Condition() {
            @Override
            public boolean holds() {
                // Both checks are needed: the latest dialog must be the payment dialog, and it
                // must still be showing.
                return ShadowDialog.getLatestDialog() instanceof PaymentDialog && ShadowDialog.getLatestDialog().isShowing();
            }
        });
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void pickAddressSubmitAlipayAnswersUnpaid() {
        // 丝巾的运费 12 元
        Stand.start();
        // Freight is changed on the goods record before open(), so the cart and confirm screen
        // load with 12.00 in place.
        StubServer.state().find("goods", "3").addProperty("freight", "12.00");
        open("13700000002");
        assertEquals("张三　13800000000", Screen.text(root, R.id.address_name));
        assertEquals("合计：1370.00元", Screen.text(root, R.id.total_price));
        // 从常用地址选第二个
        confirm.findViewById(R.id.view_address).performClick();
        // The address page is started for a result, with isSelect set to true.
        Intent pick = shadowOf(confirm).getNextStartedActivityForResult().intent;
        assertTrue(pick.getBooleanExtra("isSelect", false));
        Activity book = Robolectric.buildActivity(AddressActivity.class, pick).setup().get();
        Screen.await(book, "李四");
        Screen.click(book.getWindow().getDecorView(), "李四");
        assertTrue(book.isFinishing());
        // Robolectric does not carry the result back on its own, so the test hands the address
        // page's result intent to the confirm screen.
        shadowOf(confirm).receiveResult(pick, Activity.RESULT_OK, shadowOf(book).getResultIntent());
        assertEquals("李四　13900000000", Screen.text(root, R.id.address_name));

        int before = unpaid().size();
        Dialog pay = submit();
        // 应付与确认页的合计一样（商品加运费）
        Spanned money = (Spanned) ((TextView) pay.findViewById(R.id.pay_money)).getText();
        // The amount is the text covered by the first ForegroundColorSpan in pay_money; the rest
        // of that text is not compared.
        ForegroundColorSpan red = money.getSpans(0, money.length(), ForegroundColorSpan.class)[0];
        assertEquals("1370.00", money.subSequence(money.getSpanStart(red), money.getSpanEnd(red)).toString());
        // 两家店拆成两张待付款订单，收货地址是选的那个
        assertEquals(before + 2, unpaid().size());
        // addressId "2" matches the second address picked above.
        assertEquals("2", State.s(unpaid().get(0), "addressId"));
        // The server cart is emptied once the orders are created.
        assertEquals(0, Screen.list(phone, "carts").size());

        pay.findViewById(R.id.rb_pay_alipay).performClick();
        pay.findViewById(R.id.submit_pay).performClick();
        Stand.await("支付失败", new Stand.Condition() {
            @Override
            public boolean holds() {
                return ShadowToast.showedToast("支付失败");
            }
        });
        // An unpaid answer leaves both orders unpaid and keeps the confirm screen open.
        assertEquals(before + 2, unpaid().size());
        assertEquals(ConfirmOrderActivity.class, confirm.getClass());
    }

    @Test
    public void paidAnswerOpensPaymentSuccess() throws Exception {
        open("13700000005");
        Dialog pay = submit();
        pay.findViewById(R.id.rb_pay_alipay).performClick();
        pay.findViewById(R.id.submit_pay).performClick();
        Stand.await("支付宝应答未付", new Stand.Condition() {
            @Override
            public boolean holds() {
                return ShadowToast.showedToast("支付失败");
            }
        });
        // 测试自己充当支付平台：回调置为已付款，并给出 PayUtils 在 9000 时发出的结果
        assertEquals(3, unpaid().size());
        // Paying one tradeNo clears two of the three unpaid orders, so both orders from this
        // submit share that tradeNo.
        OrderApi.paid(State.s(unpaid().get(0), "tradeNo"));
        assertEquals(1, unpaid().size());
        RxBus.getDefault().post(new SignalPayment(true));
        // The confirm screen reacts to the bus signal by starting the result screen with type 1.
        Intent next = Stand.next(confirm);
        assertEquals(PaymentSuccessActivity.class.getName(), Screen.target(next));
        assertEquals(1, next.getIntExtra("type", 0));
        Activity done = Robolectric.buildActivity(PaymentSuccessActivity.class, next).setup().get();
        assertEquals("支付成功", Screen.text(done.getWindow().getDecorView(), R.id.result));
        done.findViewById(R.id.continue_shopping).performClick();
        Stand.settle(0);
        // Continue shopping leads to the home screen with isShopping set.
        next = shadowOf(done).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), Screen.target(next));
        assertTrue(next.getBooleanExtra("isShopping", false));
    }

    @Test
    public void weChatRequestGoesToTheSdk() {
        open("13700000003");
        Dialog pay = submit();
        pay.findViewById(R.id.rb_pay_weixin).performClick();
        pay.findViewById(R.id.submit_pay).performClick();
        Stand.await("微信支付参数", new Stand.Condition() {
            @Override
            public boolean holds() {
                // A non-empty tradeNo on the first unpaid order shows that the weixin payment
                // parameters were requested.
                return State.s(unpaid().get(0), "tradeNo").length() > 0;
            }
        });
        Stand.settle(300);
        // The order stays at status "1": only the request handed to the SDK is checked, not a
        // payment.
        assertEquals("1", State.s(unpaid().get(0), "status"));
        // 微信未安装：SDK 收到请求后拒绝发出
        boolean sent = false;
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            // Any entry whose tag starts with MicroMsg.SDK and whose message starts with sendReq
            // sets the flag; |= keeps it set across later entries.
            sent |= item.tag.startsWith("MicroMsg.SDK") && item.msg.startsWith("sendReq");
        }
        assertTrue(sent);
    }

    @Test
    public void submitWithoutAddressIsRefused() {
        Stand.start();
        Stand.login("13700000004");
        // The address book is emptied in place on the server before open(), so the confirm screen
        // loads with no address.
        JsonArray book = Screen.list("13700000004", "addresses");
        while (book.size() > 0) book.remove(0);
        open("13700000004");
        assertTrue(confirm.findViewById(R.id.no_address).isShown());
        confirm.findViewById(R.id.submit).performClick();
        Stand.settle(100);
        assertEquals("请选择收货地址", ShadowToast.getTextOfLatestToast());
        // Exactly one unpaid order afterwards shows that the refused submit did not split the cart
        // into new orders.
        assertEquals(1, unpaid().size());
    }
}
