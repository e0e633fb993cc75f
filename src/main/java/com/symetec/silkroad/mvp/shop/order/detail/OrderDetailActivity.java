/*
 * Shows one order's detail: the intent's "order" extra supplies the order number, and the
 * presenter fetches the full order. getOrder then fills address, shop, prices, order and trade
 * numbers, timestamps and the goods list. The fetched order is kept in tempOrder, which the chat
 * button needs to reach the shop's service account in an external chat app. Until that fetch
 * succeeds, the chat button does nothing.
 */
package com.symetec.silkroad.mvp.shop.order.detail;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.symetec.silkroad.R;
import com.symetec.silkroad.base.BaseActivity;
import com.symetec.silkroad.data.adapter.OrderDetailAdapter;
import com.symetec.silkroad.data.bean.Self;
import com.symetec.silkroad.data.entity.order.Order;
import com.symetec.silkroad.util.ApkUtil;
import com.sellarel.fdroid.utils.T;

/**
 * 订单详情
 */
public class OrderDetailActivity extends BaseActivity<OrderDetailContract.View, OrderDetailContract.Presenter>
        implements OrderDetailContract.View {
    @BindView(R.id.title_back)
    ImageView back;
    @BindView(R.id.tv_title)
    TextView title;
    @BindView(R.id.user_name)
    TextView name;
    @BindView(R.id.user_phone)
    TextView phone;
    @BindView(R.id.address)
    TextView detail_address;
    @BindView(R.id.total_price)
    TextView total_price;
    @BindView(R.id.shop_name)
    TextView shop_name;
    @BindView(R.id.rv_order_detail)
    RecyclerView rv_order_detail;
    @BindView(R.id.orderNo)
    TextView orderNo;
    @BindView(R.id.tradeNo)
    TextView tradeNo;
    @BindView(R.id.outOfPocket)
    TextView outOfPocket;
    @BindView(R.id.createTime)
    TextView createTime;
    @BindView(R.id.paymentTime)
    TextView paymentTime;
    @BindView(R.id.sendTime)
    TextView sendTime;
    @BindView(R.id.dealTime)
    TextView dealTime;
    @BindView(R.id.textView1)
    TextView textView1;
    @BindView(R.id.textView2)
    TextView textView2;
    @BindView(R.id.chat)
    TextView chat;

    @OnClick(R.id.back)
    void back() {
        onBackPressed();
    }

    @OnClick(R.id.chat)
    void chat() {
        // Self.needLogin decides first; when it returns true, the click ends here.
        if (Self.needLogin(this)) {
            return;
        }
        // tempOrder stays null until getOrder succeeds, so taps before the load completes, or
        // after a failed load, are ignored.
        if (tempOrder == null) {
            return;
        }
        if (TextUtils.isEmpty(tempOrder.shop.serviceQQ)) {
            T.showS(this, "商家暂未开通客服！");
            return;
        }
        // Checks that the chat app's package is installed before launching the view intent.
        if (!ApkUtil.checkApkExist(this, "com.tencent.mobileqq")) {
            T.showS(this, "本机未安装QQ应用");
            return;
        }
        // Open a QQ chat with the shop's service account
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(
                "mqqwpa://im/chat?chat_type=wpa&uin=" + tempOrder.shop.serviceQQ + "&version=1")));
    }

    /**
     * Holds the order loaded from the server, not the one from the intent.
     */
    private Order tempOrder;

    OrderDetailAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_detail);
        // This intent order is used only for its orderNo, which the presenter sends in the detail
        // request.
        Order order = (Order) getIntent().getSerializableExtra("order");

        // init must run before the request, because receive uses the adapter it creates.
        init();
        mPresenter.getOrder(order);

    }

    @Override
    protected OrderDetailContract.Presenter initPresenter() {
        return new OrderDetailPresenter();
    }

    private void receive(Order order) {
        if (order != null) {
            name.setText(order.address.name);
            phone.setText(order.address.phone);
            detail_address.setText(order.address.detailAddress);
            shop_name.setText(order.shop.name);
            total_price.setText(order.totalPrice);
            orderNo.setText("订单编号：" + order.orderNo);
            tradeNo.setText("交易编号： " + order.tradeNo);
            createTime.setText("创建时间：" + order.createTime);
            // Payment, send and deal times may be null for orders that have not reached those
            // steps. In that case the label keeps whatever text the layout gave it.
            if (order.paymentTime != null) {
                paymentTime.setText("付款时间：" + order.paymentTime);
            }
            if (order.sendTime != null) {
                sendTime.setText("发货时间：" + order.sendTime);
            }
            if (order.dealTime != null) {
                dealTime.setText("成交时间：" + order.dealTime);
            }
            // outOfPocket shows actualPrice while total_price shows totalPrice; both are set
            // straight from the order's strings.
            outOfPocket.setText(order.actualPrice);

            adapter.setList(order.goodsItems);
        }
    }

    private void init() {
        typeface(title, name, phone, detail_address, shop_name, total_price, orderNo, tradeNo, createTime,
                paymentTime, sendTime, dealTime, outOfPocket, textView1, textView2, chat);
        title.setText("订单详情");
        rv_order_detail.setLayoutManager(new LinearLayoutManager(this));
        adapter = new OrderDetailAdapter();
        rv_order_detail.setAdapter(adapter);
    }

    @Override
    public void getOrder(boolean isSuccess, Order order, String msg) {
        if (isSuccess) {
            // Stored before rendering so chat can read the shop's service account.
            tempOrder = order;
            receive(order);
        } else {
            T.showS(this, msg);
        }
    }
}
