/*
 * Shows a result screen chosen by the "type" extra and leads on to the home screen or to an order
 * list. onCreate reads type and order, and init sets the texts. Only for a received order that was
 * passed in does init also show the order number and a goods list that opens order details. Each
 * bottom button starts another screen and finishes this one. No presenter is used.
 */
package com.symetec.silkroad.mvp.shop.goods.payment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.symetec.silkroad.R;
import com.symetec.silkroad.base.BaseActivity;
import com.symetec.silkroad.data.adapter.OrderGoodsAdapter;
import com.symetec.silkroad.data.entity.order.Order;
import com.symetec.silkroad.mvp.base.home.HomeActivity;
import com.symetec.silkroad.mvp.shop.order.OrderListActivity;
import com.symetec.silkroad.mvp.shop.order.detail.OrderDetailActivity;
import com.sellarel.fdroid.mvp.base.FDPresenter;

/**
 * 结果页，"type"：1 支付成功，2 确认收货成功（带 "order"，列出订单商品），3 评价成功。
 * 继续购物回到首页的商城，查看订单打开对应状态的订单列表
 */
public class PaymentSuccessActivity extends BaseActivity {

    /**
     * Values of the "type" extra; any other value falls to the paid texts in init and to status 0
     * in viewOrders.
     */
    public static final int TYPE_PAID = 1;
    public static final int TYPE_RECEIVED = 2;
    public static final int TYPE_COMMENTED = 3;

    @BindView(R.id.tv_title)
    TextView title;
    @BindView(R.id.result)
    TextView result;
    @BindView(R.id.tip)
    TextView tip;
    @BindView(R.id.order_no)
    TextView order_no;
    @BindView(R.id.rv_goods)
    RecyclerView rv_goods;
    @BindView(R.id.continue_shopping)
    TextView continue_shopping;
    @BindView(R.id.view_orders)
    TextView view_orders;

    int type;
    Order order;

    @OnClick(R.id.title_back)
    void back() {
        onBackPressed();
    }

    //继续购物：回到首页的商城
    @OnClick(R.id.continue_shopping)
    void continueShopping() {
        // CLEAR_TOP with SINGLE_TOP clears the activities above an existing HomeActivity and hands
        // it this intent instead of creating a new one.
        startActivity(new Intent(this, HomeActivity.class).putExtra("isShopping", true)
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP));
        // Finishing keeps back navigation from returning to this result screen.
        finish();
    }

    //查看订单
    @OnClick(R.id.view_orders)
    void viewOrders() {
        int status;
        // Maps the result to an order-list status: paid gives 2, received gives 4, and commented
        // or an unknown type gives 0.
        switch (type) {
            case TYPE_PAID:
                status = 2;   // 待发货
                break;
            case TYPE_RECEIVED:
                status = 4;   // 待评价
                break;
            default:
                status = 0;   // 全部订单
                break;
        }
        startActivity(new Intent(this, OrderListActivity.class).putExtra("status", status));
        // Finishing here also keeps the result screen off the back stack.
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payment_success);
        // A missing "type" is treated as a paid result.
        type = getIntent().getIntExtra("type", TYPE_PAID);
        // May be null; init reads it only after a null check.
        order = (Order) getIntent().getSerializableExtra("order");
        init();
    }

    private void init() {
        typeface(title, result, tip, order_no, continue_shopping, view_orders);
        switch (type) {
            case TYPE_RECEIVED:
                title.setText("确认收货");
                result.setText("确认收货成功");
                tip.setText("感谢您的购买，快去评价一下吧");
                break;
            case TYPE_COMMENTED:
                title.setText("评价成功");
                result.setText("评价成功");
                tip.setText("感谢您的评价");
                break;
            default:
                title.setText("支付成功");
                result.setText("支付成功");
                tip.setText("我们会尽快为您发货");
                break;
        }
        // The goods section needs both the received type and an order. A received type without an
        // order hides both views, like the other types.
        if (type == TYPE_RECEIVED && order != null) {
            order_no.setVisibility(View.VISIBLE);
            order_no.setText("订单号：" + order.orderNo);
            rv_goods.setVisibility(View.VISIBLE);
            OrderGoodsAdapter adapter = new OrderGoodsAdapter();
            adapter.setOnClickOrderListener(new OrderGoodsAdapter.OnClickOrderListener() {
                @Override
                public void onClickOrder() {
                    // Passes the same order object that was shown, so the detail screen opens on
                    // this order.
                    startActivity(new Intent(PaymentSuccessActivity.this, OrderDetailActivity.class).putExtra("order", order));
                }
            });
            rv_goods.setLayoutManager(new LinearLayoutManager(this));
            rv_goods.setAdapter(adapter);
            // Items are given after the adapter is attached to the list.
            adapter.setGoodsItems(order.goodsItems);
        } else {
            order_no.setVisibility(View.GONE);
            rv_goods.setVisibility(View.GONE);
        }
    }

    @Override
    protected FDPresenter initPresenter() {
        // No presenter: this screen makes no requests.
        return null;
    }
}
