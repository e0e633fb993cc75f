/*
 * Shows all reviews of one goods, passed in the intent as "goods", in pages of 10, and lets the
 * user praise a review. Paging mirrors the other lists: refresh asks for page 1 and replaces,
 * load-more asks for page + 1 and appends via setList's flag, and a short page ends paging. A
 * praise tap is checked for login and sent to the presenter. The answer in praise() then updates
 * the matching review's praise state and count.
 */
package com.symetec.silkroad.mvp.shop.goods.comment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.symetec.silkroad.R;
import com.symetec.silkroad.base.BaseActivity;
import com.symetec.silkroad.data.adapter.GoodsCommentAdapter;
import com.symetec.silkroad.data.bean.Self;
import com.symetec.silkroad.data.entity.GoodsEvaluate;
import com.symetec.silkroad.data.entity.goods.Goods;
import com.sellarel.fdroid.mvp.model.api.bean.ResultList;
import com.sellarel.fdroid.utils.T;
import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;

/**
 * "goods" 商品的全部评价，分页；点赞需要登录（GoodsCommentAdapter）
 */
public class GoodsEvaluateListActivity extends BaseActivity<GoodsEvaluateListContract.View, GoodsEvaluateListContract.Presenter>
        implements GoodsEvaluateListContract.View, GoodsCommentAdapter.IsPraiseCommentListener, OnRefreshListener, OnLoadMoreListener {

    /**
     * Ten reviews per request; fewer than ten in an answer means the end was reached.
     */
    private static final int PAGE_SIZE = 10;

    @BindView(R.id.tv_title)
    TextView title;
    @BindView(R.id.rv_evaluate)
    LRecyclerView rv_evaluate;
    @BindView(R.id.emptyView)
    View emptyView;

    GoodsCommentAdapter adapter;
    Goods goods;
    // 已加载到的页
    int page = 1;
    // 正在请求的页：1 为刷新，否则为加载更多
    int loading = 1;

    @OnClick(R.id.title_back)
    void back() {
        onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        goods = (Goods) getIntent().getSerializableExtra("goods");
        // Without the goods there is no id to query, so the screen closes before any view is
        // built.
        if (goods == null) {
            finish();
            return;
        }
        setContentView(R.layout.activity_goods_evaluate_list);
        init();
        onRefresh();
    }

    @Override
    protected GoodsEvaluateListContract.Presenter initPresenter() {
        return new GoodsEvaluateListPresenter();
    }

    private void init() {
        typeface(title);
        title.setText("商品评价");
        adapter = new GoodsCommentAdapter();
        adapter.setIsPraiseCommentListener(this);
        rv_evaluate.setLayoutManager(new LinearLayoutManager(this));
        rv_evaluate.setAdapter(new LRecyclerViewAdapter(adapter));
        rv_evaluate.setOnRefreshListener(this);
        rv_evaluate.setOnLoadMoreListener(this);
        rv_evaluate.setFooterViewColor(R.color.tab, R.color.tab, R.color.transparent);
    }

    @Override
    public void onRefresh() {
        loading = 1;
        rv_evaluate.setNoMore(false);
        mPresenter.listEvaluate(goods.id, "1", String.valueOf(PAGE_SIZE));
    }

    @Override
    public void onLoadMore() {
        // page rises only when a later page arrives non-empty, so after a failed or empty load the
        // same page is asked again, e.g. 3 while page is 2.
        loading = page + 1;
        mPresenter.listEvaluate(goods.id, String.valueOf(loading), String.valueOf(PAGE_SIZE));
    }

    @Override
    public void listEvaluate(boolean status, ResultList<GoodsEvaluate> evaluates, String error) {
        // Stops the loading indicator for every answer, including failures.
        rv_evaluate.refreshComplete(PAGE_SIZE);
        if (!status) {
            T.showS(this, error);
            return;
        }
        int size = evaluates.getList().size();
        if (loading == 1) {
            page = 1;
            // true replaces the list on refresh; later pages pass false to add to it.
            adapter.setList(evaluates.getList(), true);
            emptyView.setVisibility(size == 0 ? View.VISIBLE : View.GONE);
        } else if (size > 0) {
            page = loading;
            adapter.setList(evaluates.getList(), false);
        }
        // 不足一页说明已经到底
        if (size < PAGE_SIZE) {
            rv_evaluate.setNoMore(true);
        }
    }

    @Override
    public void isPraiseListener(GoodsEvaluate goodsEvaluate) {
        // The praise request is sent only when Self.needLogin returns false.
        if (!Self.needLogin(this)) {
            mPresenter.praise(goodsEvaluate);
        }
    }

    @Override
    public void praise(boolean status, GoodsEvaluate goodsEvaluate, String error) {
        if (status) {
            // 评价按 id 比较，找到列表里的那一条更新
            int index = adapter.getList().indexOf(goodsEvaluate);
            // -1 means the review is no longer listed, e.g. because a refresh replaced the list
            // meanwhile, so the answer is dropped.
            if (index >= 0) {
                GoodsEvaluate evaluate = adapter.getList().get(index);
                // Copies the answer's flag and count into the listed entry, since that entry, not
                // the answer, is what the adapter draws.
                evaluate.isPraise = goodsEvaluate.isPraise;
                evaluate.praiseCount = goodsEvaluate.praiseCount;
                adapter.notifyDataSetChanged();
            }
        } else {
            T.showS(this, error);
        }
    }
}
