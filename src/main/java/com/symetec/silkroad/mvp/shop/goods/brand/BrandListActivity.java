/*
 * Shows brand categories in a three-column grid, with pull-to-refresh and load-more paging.
 * onRefresh and onLoadMore both call listBrand on the presenter. The shared loading field tells
 * the single listBrand callback whether to replace the list or append to it. page only advances
 * when a non-empty page actually comes back.
 */
package com.symetec.silkroad.mvp.shop.goods.brand;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.symetec.silkroad.R;
import com.symetec.silkroad.base.BaseActivity;
import com.symetec.silkroad.data.adapter.BrandListProvider;
import com.symetec.silkroad.data.entity.GoodsCategory;
import com.symetec.silkroad.util.MyAdapter;
import com.sellarel.fdroid.mvp.model.api.bean.ResultList;
import com.sellarel.fdroid.utils.T;
import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;

import me.drakeet.multitype.Items;

/**
 * 全部名家名品，三列；点击进入 FamousBrandActivity（BrandListProvider）
 */
public class BrandListActivity extends BaseActivity<BrandListContract.View, BrandListContract.Presenter>
        implements BrandListContract.View, OnRefreshListener, OnLoadMoreListener {

    /**
     * A multiple of the three columns, so full pages fill whole rows. A page shorter than this
     * marks the end.
     */
    private static final int PAGE_SIZE = 21;

    @BindView(R.id.tv_title)
    TextView title;
    @BindView(R.id.rv_brand)
    LRecyclerView rv_brand;
    @BindView(R.id.emptyView)
    View emptyView;

    MyAdapter adapter;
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
        setContentView(R.layout.activity_brand_list);
        init();
        onRefresh();
    }

    @Override
    protected BrandListContract.Presenter initPresenter() {
        return new BrandListPresenter();
    }

    private void init() {
        typeface(title);
        title.setText("名家名品");
        adapter = new MyAdapter();
        adapter.register(GoodsCategory.class, new BrandListProvider());
        rv_brand.setLayoutManager(new GridLayoutManager(this, 3));
        rv_brand.setAdapter(new LRecyclerViewAdapter(adapter));
        rv_brand.setOnRefreshListener(this);
        rv_brand.setOnLoadMoreListener(this);
        rv_brand.setFooterViewColor(R.color.tab, R.color.tab, R.color.transparent);
    }

    @Override
    public void onRefresh() {
        loading = 1;
        // Clears any earlier end-of-list state so load-more works again after a refresh.
        rv_brand.setNoMore(false);
        mPresenter.listBrand("1", String.valueOf(PAGE_SIZE));
    }

    @Override
    public void onLoadMore() {
        // Asks for the page after the last one received, e.g. with page 2 loaded it requests 3.
        loading = page + 1;
        mPresenter.listBrand(String.valueOf(loading), String.valueOf(PAGE_SIZE));
    }

    @Override
    public void listBrand(boolean status, ResultList<GoodsCategory> brands, String error) {
        // Runs before the status check, so the refresh or load-more spinner stops on failure too.
        rv_brand.refreshComplete(PAGE_SIZE);
        if (!status) {
            T.showS(this, error);
            return;
        }
        int size = brands.getList().size();
        // A refresh replaces all items and resets page. A load-more that returns nothing leaves
        // page and items unchanged. Example: page 2 and loading 3; if 21 items arrive, page
        // becomes 3, and if 0 arrive, page stays 2.
        if (loading == 1) {
            page = 1;
            adapter.setItems(new Items(brands.getList()));
            emptyView.setVisibility(size == 0 ? View.VISIBLE : View.GONE);
        } else if (size > 0) {
            page = loading;
            adapter.addList(new Items(brands.getList()));
        }
        // 不足一页说明已经到底
        if (size < PAGE_SIZE) {
            // Example: a page of 5 items stops further load-more until the next refresh.
            rv_brand.setNoMore(true);
        }
    }
}
