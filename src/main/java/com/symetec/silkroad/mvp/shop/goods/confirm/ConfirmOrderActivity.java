/*
 * Shows the checkout screen for the OrderGoods in the intent, submits it as an order and then
 * drives payment. The first submit() places the order through the presenter. A successful
 * orderConfirm stores the returned PayOrder; from then on the address is locked and later submits
 * only reopen the PaymentDialog. Choosing a method asks the presenter for WeChat or Alipay
 * parameters and starts that SDK. The outcome comes back as a SignalPayment on RxBus: success
 * opens PaymentSuccessActivity and closes this screen, while closing the dialog sends the user to
 * the order list.
 */
package com.symetec.silkroad.mvp.shop.goods.confirm;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.symetec.silkroad.R;
import com.symetec.silkroad.base.BaseActivity;
import com.symetec.silkroad.data.adapter.ConfirmOrderGoodsAdapter;
import com.symetec.silkroad.data.entity.Address;
import com.symetec.silkroad.data.entity.GoodsItem;
import com.symetec.silkroad.data.entity.OrderGoods;
import com.symetec.silkroad.data.entity.ShopGoods;
import com.symetec.silkroad.data.entity.pay.PayAlipay;
import com.symetec.silkroad.data.entity.pay.PayOrder;
import com.symetec.silkroad.data.entity.pay.PayWxPay;
import com.symetec.silkroad.data.signal.SignalPayment;
import com.symetec.silkroad.mvp.shop.address.AddressActivity;
import com.symetec.silkroad.mvp.shop.goods.payment.PaymentSuccessActivity;
import com.symetec.silkroad.mvp.shop.order.OrderListActivity;
import com.symetec.silkroad.util.StringUtils;
import com.symetec.silkroad.util.alipay.PayUtils;
import com.symetec.silkroad.util.wechatpay.WeChatPay;
import com.symetec.silkroad.widget.dialog.PaymentDialog;
import com.sellarel.fdroid.utils.RxBus;
import com.sellarel.fdroid.utils.T;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

/**
 * 确认订单："orderGoods" 的收货地址（从常用地址中选择）、商品、运费、备注和合计；
 * 提交后生成待付款订单，选择微信或支付宝支付，支付结果（SignalPayment）成功时进入支付成功页
 */
public class ConfirmOrderActivity extends BaseActivity<ConfirmOrderContract.View, ConfirmOrderContract.Presenter>
        implements ConfirmOrderContract.View, PaymentDialog.OnChoosePayListener {

    /**
     * Request code for the address picker; onActivityResult reads only results tagged with it.
     */
    private static final int CHOOSE_ADDRESS = 1;

    @BindView(R.id.tv_title)
    TextView title;
    @BindView(R.id.address_name)
    TextView address_name;
    @BindView(R.id.address_detail)
    TextView address_detail;
    @BindView(R.id.no_address)
    TextView no_address;
    @BindView(R.id.rv_goods)
    RecyclerView rv_goods;
    @BindView(R.id.freight)
    TextView freight;
    @BindView(R.id.et_remark)
    EditText et_remark;
    @BindView(R.id.total_price)
    TextView total_price;
    @BindView(R.id.submit)
    TextView submit;

    /**
     * Set in onCreate from the "orderGoods" extra. It is never null afterwards, because the
     * activity finishes when the extra is missing.
     */
    OrderGoods orderGoods;
    /**
     * The current delivery address, or null when none is shown. submit() refuses to place an order
     * while it is null.
     */
    Address address;
    // 下单成功后的待付款订单；有了它再点提交只重新选择支付方式，不再重复下单
    PayOrder payOrder;
    /**
     * Created on the first showPayment() and then reused, so its listener is registered only once.
     */
    PaymentDialog paymentDialog;

    @OnClick(R.id.title_back)
    void back() {
        onBackPressed();
    }

    //选择收货地址
    @OnClick(R.id.view_address)
    void chooseAddress() {
        // Once an order exists the address is fixed, so taps on the address row are ignored.
        if (payOrder == null) {
            startActivityForResult(new Intent(this, AddressActivity.class).putExtra("isSelect", true), CHOOSE_ADDRESS);
        }
    }

    //提交订单
    @OnClick(R.id.submit)
    void submit() {
        // A tap after ordering reuses the existing PayOrder rather than placing a duplicate order.
        if (payOrder != null) {
            showPayment();
            return;
        }
        if (address == null) {
            T.showS(this, "请选择收货地址");
            return;
        }
        // Collects every item id across all shops and attaches the same remark to each shop. For
        // example, shops A (items 11 and 12) and B (item 21) with remark "fast" give ids
        // "11,12,21" and a remarks object mapping both A and B to "fast". An empty remark leaves
        // remarks as {}.
        List<String> ids = new ArrayList<>();
        JSONObject remarks = new JSONObject();
        String remark = et_remark.getText().toString().trim();
        if (orderGoods.shopGoodsesList != null) {
            for (ShopGoods shopGoods : orderGoods.shopGoodsesList) {
                // A shop with a null item list adds no ids but can still receive the remark.
                if (shopGoods.goodsItems != null) {
                    for (GoodsItem item : shopGoods.goodsItems) {
                        ids.add(item.id);
                    }
                }
                // 备注对每个店铺的订单都适用
                if (remark.length() > 0 && shopGoods.shop != null) {
                    try {
                        remarks.put(shopGoods.shop.id, remark);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        // Ids are joined with commas; a null shop list still submits, with an empty id string.
        mPresenter.orderConfirm(TextUtils.join(",", ids), address.id, remarks.toString(), orderGoods.tradeCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // finish() does not stop onCreate by itself, so the return keeps init() from reading a
        // null orderGoods.
        orderGoods = (OrderGoods) getIntent().getSerializableExtra("orderGoods");
        if (orderGoods == null) {
            finish();
            return;
        }
        setContentView(R.layout.activity_confirm_order);
        init();
        bus();
    }

    @Override
    protected ConfirmOrderContract.Presenter initPresenter() {
        return new ConfirmOrderPresenter();
    }

    private void init() {
        typeface(title, address_name, address_detail, no_address, freight, et_remark, total_price, submit);
        title.setText("确认订单");

        // Flattens every shop's items into one list for the adapter, skipping shops whose item
        // list is null.
        List<GoodsItem> goodsItems = new ArrayList<>();
        if (orderGoods.shopGoodsesList != null) {
            for (ShopGoods shopGoods : orderGoods.shopGoodsesList) {
                if (shopGoods.goodsItems != null) {
                    goodsItems.addAll(shopGoods.goodsItems);
                }
            }
        }
        ConfirmOrderGoodsAdapter adapter = new ConfirmOrderGoodsAdapter();
        rv_goods.setLayoutManager(new LinearLayoutManager(this));
        // Turns off the list's own nested scrolling so it does not scroll separately from its
        // surroundings.
        rv_goods.setNestedScrollingEnabled(false);
        rv_goods.setAdapter(adapter);
        adapter.setGoodsItems(goodsItems);

        // An empty or missing amount is shown as "0.00"; other values are displayed as received,
        // without reformatting.
        freight.setText("运费：¥" + (StringUtils.isEmpty(orderGoods.freight) ? "0.00" : orderGoods.freight));
        total_price.setText(getString(R.string.total_price, StringUtils.isEmpty(orderGoods.totalPrice) ? "0.00" : orderGoods.totalPrice));
        setAddress(orderGoods.address);
    }

    /**
     * The initial address from orderGoods and any picked address both go through here, so the
     * field and the three views stay in step. A null address shows only the no-address prompt.
     */
    private void setAddress(Address address) {
        this.address = address;
        if (address == null) {
            no_address.setVisibility(View.VISIBLE);
            address_name.setVisibility(View.GONE);
            address_detail.setVisibility(View.GONE);
        } else {
            no_address.setVisibility(View.GONE);
            address_name.setVisibility(View.VISIBLE);
            address_detail.setVisibility(View.VISIBLE);
            address_name.setText(address.name + "　" + address.phone);
            // The parts are joined without separators and null parts become empty, so a missing
            // city simply drops out instead of printing "null".
            address_detail.setText(text(address.province) + text(address.city) + text(address.region)
                    + text(address.street) + text(address.detailAddress));
        }
    }

    private static String text(String s) {
        return s == null ? "" : s;
    }

    /**
     * 支付结果：支付宝由 PayUtils 回调，微信由支付回调页发出
     */
    private void bus() {
        mPresenter.lifecycle(RxBus.getDefault().get(SignalPayment.class)).subscribe(new Action1<SignalPayment>() {
            @Override
            public void call(SignalPayment signalPayment) {
                // Success dismisses the dialog, opens the success page with type 1 and finishes
                // this screen. Failure only shows a toast, leaving the order and the dialog in
                // place so the user can pick a method again.
                if (signalPayment.status) {
                    if (paymentDialog != null && paymentDialog.isShowing()) paymentDialog.dismiss();
                    startActivity(new Intent(getApplicationContext(), PaymentSuccessActivity.class).putExtra("type", 1));
                    finish();
                } else {
                    T.showS(getApplicationContext(), "支付失败");
                }
            }
        });
    }

    private void showPayment() {
        if (paymentDialog == null) {
            paymentDialog = new PaymentDialog(this, R.style.CustomProgressDialog);
            paymentDialog.setOnChoosePayListener(this);
        }
        // show() runs before setMoney, and the amount is refreshed from payOrder on every call, so
        // payOrder must already be set.
        paymentDialog.show();
        paymentDialog.setMoney(payOrder.totalPrice);
    }

    @Override
    public void orderConfirm(boolean status, PayOrder payOrder, String error) {
        if (status) {
            // Stored before showPayment() because the dialog reads its total from this field.
            this.payOrder = payOrder;
            // The button is relabelled to go to payment; later taps reach showPayment() through
            // the payOrder check in submit().
            submit.setText("去支付");
            showPayment();
        } else {
            T.showS(this, error);
        }
    }

    @Override
    public void choosePay(int type) {
        // 0 微信，1 支付宝
        switch (type) {
            // Types other than 0 and 1 match no case and do nothing.
            case 0:
                mPresenter.wxPay(payOrder);
                break;
            case 1:
                mPresenter.alipay(payOrder);
                break;
        }
    }

    @Override
    public void dialogClose() {
        // Closing the dialog abandons payment on this screen. The order already exists, so the
        // screen opens the order list with status 1 and finishes, which prevents a second order
        // from being placed here.
        if (paymentDialog != null && paymentDialog.isShowing()) paymentDialog.dismiss();
        // 订单已生成，未支付的到待付款里继续
        T.showS(this, "订单已生成，可在待付款中继续支付");
        startActivity(new Intent(this, OrderListActivity.class).putExtra("status", 1));
        finish();
    }

    @Override
    public void alipay(boolean status, PayAlipay payAlipay, String error) {
        if (status) {
            // payV2 starts the payment, and the listener relays its outcome to RxBus as a
            // SignalPayment. Alipay results therefore reach bus() along the same path as WeChat
            // results.
            PayUtils aliPay = new PayUtils();
            aliPay.payV2(this, payAlipay.payStr);
            aliPay.setOnAliPayListener(new PayUtils.OnAliPayListener() {
                @Override
                public void onSuccess() {
                    RxBus.getDefault().post(new SignalPayment(true));
                }

                @Override
                public void onFile() {
                    RxBus.getDefault().post(new SignalPayment(false));
                }
            });
        } else {
            T.showS(this, error);
        }
    }

    @Override
    public void wxPay(boolean status, PayWxPay payWxPay, String error) {
        if (status) {
            // This only starts the SDK call; success or failure is not handled here but reaches
            // bus() as a SignalPayment.
            WeChatPay weChatPay = new WeChatPay();
            weChatPay.wxPay(this, payWxPay.prepayId, payWxPay.nonceStr, payWxPay.timeStamp, payWxPay.sign);
        } else {
            T.showS(this, error);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Needs the address request code, RESULT_OK and a data intent. A cancelled picker or a
        // missing "ReceiveAddress" keeps the current address.
        if (requestCode == CHOOSE_ADDRESS && resultCode == RESULT_OK && data != null) {
            Address address = (Address) data.getSerializableExtra("ReceiveAddress");
            if (address != null) {
                setAddress(address);
            }
        }
    }

    @Override
    protected void onDestroy() {
        // A dialog still showing when its activity is destroyed would leak its window, so it is
        // dismissed first.
        if (paymentDialog != null && paymentDialog.isShowing()) paymentDialog.dismiss();
        super.onDestroy();
    }
}
