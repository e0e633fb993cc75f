/*
 * Shows the goods of one order, received as the "order" serializable extra, in a list where each
 * item's comment is entered. It then collects the comments and sends them through
 * OrderCommentPresenter. On success it opens PaymentSuccessActivity with type 3 and closes itself;
 * on failure it shows the message.
 */
package com.symetec.silkroad.mvp.shop.order.comment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.symetec.silkroad.R;
import com.symetec.silkroad.base.BaseActivity;
import com.symetec.silkroad.data.adapter.OrderCommentProvider;
import com.symetec.silkroad.data.entity.GoodsItem;
import com.symetec.silkroad.data.entity.order.Order;
import com.symetec.silkroad.mvp.shop.goods.payment.PaymentSuccessActivity;
import com.symetec.silkroad.util.MyAdapter;
import com.sellarel.fdroid.utils.T;

import java.util.ArrayList;
import java.util.List;

/**
 * 商品评价
 */
public class OrderCommentActivity extends BaseActivity<OrderCommentContract.View, OrderCommentContract
        .Presenter> implements OrderCommentContract.View {
    @BindView(R.id.tv_title)
    TextView title;
    @BindView(R.id.shop_name)
    TextView shop_name;
    @BindView(R.id.rv_comment)
    RecyclerView rv_comment;
    MyAdapter adapter;
    /**
     * Set from the intent before init runs; init and submitComment both read it without null
     * checks.
     */
    Order order;

    @OnClick(R.id.back)
    void back() {
        onBackPressed();
    }

    @OnClick(R.id.commit)
    void submit() {
        submitComment();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_goods_comment);
        order = (Order) getIntent().getSerializableExtra("order");
        init();
    }

    private void submitComment() {
        List<OrderCommentPresenter.GoodsComment> list = new ArrayList<>();
        int count = 0;
        // Builds one GoodsComment per goods item, including items with no comment, so the list
        // holds an entry for every goods id. GoodsComment is an inner class, so each one needs an
        // enclosing OrderCommentPresenter instance.
        for (GoodsItem goodsItem : order.goodsItems) {
            OrderCommentPresenter.GoodsComment goodsComment = new OrderCommentPresenter()
                    .new GoodsComment();
            // count tracks how many goods still have a null comment.
            if (goodsItem.goods.comment == null) {
                count++;
            }
            goodsComment.comment = goodsItem.goods.comment;
            goodsComment.id = goodsItem.goods.id;
            list.add(goodsComment);
        }
        // Refuse to submit when no goods has a comment
        if (count == order.goodsItems.size()) {
            // With an empty goods list, count and size are both 0, so the prompt shows and nothing
            // is sent.
            T.showS(this, "请输入评价内容");
            return;
        }
        mPresenter.orderComment(order, list);
    }

    private void init() {
        typeface(title, shop_name);
        title.setText("商品评价");
        shop_name.setText(order.shop.name);
        adapter = new MyAdapter();
        // GoodsItem rows are rendered by OrderCommentProvider. The adapter receives
        // order.goodsItems itself, the same objects submitComment later reads the comments from.
        adapter.register(GoodsItem.class, new OrderCommentProvider());

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setSmoothScrollbarEnabled(true);
        linearLayoutManager.setAutoMeasureEnabled(true);

        rv_comment.setHasFixedSize(true);
        // Nested scrolling is off and auto-measure on, so the list sizes to its content rather
        // than scrolling on its own.
        rv_comment.setNestedScrollingEnabled(false);
        rv_comment.setLayoutManager(linearLayoutManager);
        rv_comment.setAdapter(adapter);
        adapter.setItems(order.goodsItems);
    }


    @Override
    protected OrderCommentContract.Presenter initPresenter() {
        return new OrderCommentPresenter();
    }

    @Override
    public void orderComment(boolean isSuccess, String msg) {
        if (isSuccess) {
            // The "type" extra set to 3 tells PaymentSuccessActivity which case it is shown for.
            // finish removes this screen from the back stack.
            startActivity(new Intent(getApplicationContext(), PaymentSuccessActivity.class).putExtra("type", 3));
            finish();
        } else {
            T.showS(this, msg);
        }
    }
}
