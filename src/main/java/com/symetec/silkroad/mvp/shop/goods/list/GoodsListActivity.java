/*
 * Shows a paged two-column grid of goods for the category or block passed in the intent. onRefresh
 * and onLoadMore store the requested page in loading and ask the presenter for it. The presenter
 * answers through listGoods, which uses loading to decide whether to replace or append the items.
 * page advances only when a load-more response has items. A category picked in
 * CategoryFilterActivity replaces goodsCategory, clears isBox and starts a fresh refresh.
 */
package com.symetec.silkroad.mvp.shop.goods.list;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.symetec.silkroad.R;
import com.symetec.silkroad.base.BaseActivity;
import com.symetec.silkroad.data.adapter.GoodsProvider;
import com.symetec.silkroad.data.entity.GoodsCategory;
import com.symetec.silkroad.data.entity.goods.Goods;
import com.symetec.silkroad.mvp.shop.goods.filter.CategoryFilterActivity;
import com.symetec.silkroad.util.MyAdapter;
import com.sellarel.fdroid.mvp.model.api.bean.ResultList;
import com.sellarel.fdroid.utils.T;
import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;

import me.drakeet.multitype.Items;

/**
 * 板块/分类的商品列表：标题是分类名，两列商品，点击进入商品详情；
 * 筛选打开 CategoryFilterActivity（带 "id"），选回的分类替换当前分类后重新加载
 */
public class GoodsListActivity extends BaseActivity<GoodsListContract.View, GoodsListContract.Presenter>
        implements GoodsListContract.View, OnRefreshListener, OnLoadMoreListener {

    /**
     * Request code for the filter screen; onActivityResult accepts a returned category only when
     * this code comes back.
     */
    private static final int CHOOSE_CATEGORY = 1;
    /**
     * Kept as a string because the presenter takes strings; listGoods parses it back to 20 for
     * refreshComplete and for the end-of-list check.
     */
    private static final String PAGE_SIZE = "20";

    @BindView(R.id.tv_title)
    TextView title;
    @BindView(R.id.tv_titleRight)
    TextView titleRight;
    @BindView(R.id.rv_goods)
    LRecyclerView rv_goods;
    @BindView(R.id.emptyView)
    View emptyView;

    MyAdapter adapter;
    GoodsCategory goodsCategory;
    /**
     * Read from the "isBox" extra, default false, and passed unchanged to every listGoods request
     * until a filter pick forces it to false.
     */
    boolean isBox;
    // 已加载到的页
    int page = 1;
    // 正在请求的页：1 为刷新，否则为加载更多
    int loading = 1;

    @OnClick(R.id.title_back)
    void back() {
        onBackPressed();
    }

    //筛选
    @OnClick(R.id.tv_titleRight)
    void filter() {
        // Sends the current category id under "id"; the picked category returns through
        // onActivityResult with CHOOSE_CATEGORY.
        startActivityForResult(new Intent(this, CategoryFilterActivity.class).putExtra("id", goodsCategory.id), CHOOSE_CATEGORY);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        goodsCategory = (GoodsCategory) getIntent().getSerializableExtra("GoodsCategory");
        isBox = getIntent().getBooleanExtra("isBox", false);
        // Both filter and onRefresh read goodsCategory.id, so a missing extra ends the activity
        // before the layout is inflated or any request is made.
        if (goodsCategory == null) {
            finish();
            return;
        }
        setContentView(R.layout.activity_goods_list);
        init();
        // The first load goes through the refresh path, so loading is 1 and the response replaces
        // the (empty) adapter items.
        onRefresh();
    }

    @Override
    protected GoodsListContract.Presenter initPresenter() {
        return new GoodsListPresenter();
    }

    private void init() {
        typeface(title, titleRight);
        title.setText(goodsCategory.name);
        titleRight.setText("筛选");
        adapter = new MyAdapter();
        adapter.register(Goods.class, new GoodsProvider());
        rv_goods.setLayoutManager(new GridLayoutManager(this, 2));
        // MyAdapter stays the holder of the goods; items are set and appended on it directly while
        // the wrapper is what the list view is given.
        rv_goods.setAdapter(new LRecyclerViewAdapter(adapter));
        rv_goods.setOnRefreshListener(this);
        rv_goods.setOnLoadMoreListener(this);
        rv_goods.setFooterViewColor(R.color.tab, R.color.tab, R.color.transparent);
    }

    @Override
    public void onRefresh() {
        // Marks the request as a refresh so the response replaces the items; setNoMore(false)
        // re-enables load-more after an earlier short page had disabled it.
        loading = 1;
        rv_goods.setNoMore(false);
        mPresenter.listGoods(goodsCategory.id, isBox, "1", PAGE_SIZE);
    }

    @Override
    public void onLoadMore() {
        // Asks for the page after the last one kept. page changes only when a load-more response
        // has items, so after page 3 a failed or empty page 4 leaves page at 3 and the next
        // load-more asks for 4 again.
        loading = page + 1;
        mPresenter.listGoods(goodsCategory.id, isBox, String.valueOf(loading), PAGE_SIZE);
    }

    @Override
    public void listGoods(boolean status, ResultList<Goods> goods, String error) {
        // Ends the refresh or load-more indicator first, so the error return below does not leave
        // it running.
        rv_goods.refreshComplete(Integer.parseInt(PAGE_SIZE));
        if (!status) {
            T.showS(this, error);
            return;
        }
        int size = goods.getList().size();
        // Decides by the page that was requested, not by the response: page 1 always replaces the
        // list and resets page, even when it is empty.
        if (loading == 1) {
            page = 1;
            adapter.setItems(new Items(goods.getList()));
            // The empty view is toggled only on refresh; an empty load-more page leaves both the
            // list and the empty view as they were.
            emptyView.setVisibility(size == 0 ? View.VISIBLE : View.GONE);
        } else if (size > 0) {
            page = loading;
            adapter.addList(new Items(goods.getList()));
        }
        // 不足一页说明已经到底
        if (size < Integer.parseInt(PAGE_SIZE)) {
            rv_goods.setNoMore(true);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelling the filter, or returning without data, keeps the current list untouched.
        if (requestCode == CHOOSE_CATEGORY && resultCode == RESULT_OK && data != null) {
            GoodsCategory category = (GoodsCategory) data.getSerializableExtra("GoodsCategory");
            if (category != null) {
                // 筛选出来的是分类，不是板块
                goodsCategory = category;
                // The filter returns a category id, so the next request must not treat it as a
                // block id.
                isBox = false;
                title.setText(goodsCategory.name);
                onRefresh();
            }
        }
    }
}
