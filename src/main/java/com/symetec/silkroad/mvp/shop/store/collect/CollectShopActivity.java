/*
 * Shows the user's collected shops in pages of 20, with pull-to-refresh and load-more on an
 * LRecyclerView. onRefresh and onLoadMore store the requested page in loading and call the
 * presenter. listShop then replaces or appends rows, moves page forward only when rows arrived,
 * and marks the end once a page comes back short. Row taps come back through OnShopListener to
 * open the shop page or toggle collection, and shopCollect updates the matching rows in place.
 */
package com.symetec.silkroad.mvp.shop.store.collect;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.symetec.silkroad.R;
import com.symetec.silkroad.base.BaseActivity;
import com.symetec.silkroad.data.adapter.CollectShopProvider;
import com.symetec.silkroad.data.entity.Shop;
import com.symetec.silkroad.mvp.shop.store.ShopActivity;
import com.symetec.silkroad.util.MyAdapter;
import com.sellarel.fdroid.mvp.model.api.bean.ResultList;
import com.sellarel.fdroid.utils.T;
import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;

import me.drakeet.multitype.Items;

/**
 * 收藏的店铺，每页 20 条；行点击进入店铺主页，可在原处取消/恢复收藏（CollectShopProvider）
 */
public class CollectShopActivity extends BaseActivity<CollectShopContract.View, CollectShopContract.Presenter>
        implements CollectShopContract.View, CollectShopProvider.OnShopListener, OnRefreshListener, OnLoadMoreListener {

    /**
     * Used both as the request size and as the threshold that detects the last page.
     */
    private static final int PAGE_SIZE = 20;

    @BindView(R.id.tv_title)
    TextView title;
    @BindView(R.id.rv_collect_shop)
    LRecyclerView rv_collect_shop;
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
        setContentView(R.layout.activity_collect_shop);
        init();
        // The first load goes through onRefresh, so it clears the no-more state and asks for page
        // 1.
        onRefresh();
    }

    @Override
    protected CollectShopContract.Presenter initPresenter() {
        return new CollectShopPresenter();
    }

    private void init() {
        typeface(title);
        title.setText("收藏店铺");
        adapter = new MyAdapter();
        CollectShopProvider provider = new CollectShopProvider();
        // 行上的点击都交给监听，必须先设置
        provider.setOnShopListener(this);
        adapter.register(Shop.class, provider);
        rv_collect_shop.setLayoutManager(new LinearLayoutManager(this));
        rv_collect_shop.setAdapter(new LRecyclerViewAdapter(adapter));
        rv_collect_shop.setOnRefreshListener(this);
        rv_collect_shop.setOnLoadMoreListener(this);
        rv_collect_shop.setFooterViewColor(R.color.tab, R.color.tab, R.color.transparent);
    }

    @Override
    public void onRefresh() {
        loading = 1;
        // Clears an earlier end-of-list mark, so load-more works again after a refresh.
        rv_collect_shop.setNoMore(false);
        mPresenter.listShop("1", String.valueOf(PAGE_SIZE));
    }

    @Override
    public void onLoadMore() {
        // page advances only in listShop after a non-empty reply, so a failed load-more retries
        // the same page. For example, with page 3, loading becomes 4 and stays 4 until page 4
        // succeeds.
        loading = page + 1;
        mPresenter.listShop(String.valueOf(loading), String.valueOf(PAGE_SIZE));
    }

    @Override
    public void listShop(boolean status, ResultList<Shop> shops, String error) {
        // Runs before the status check, so the refresh or load-more indicator also stops when the
        // request fails.
        rv_collect_shop.refreshComplete(PAGE_SIZE);
        if (!status) {
            T.showS(this, error);
            return;
        }
        int size = shops.getList().size();
        if (loading == 1) {
            page = 1;
            adapter.setItems(new Items(shops.getList()));
            emptyView.setVisibility(size == 0 ? View.VISIBLE : View.GONE);
        } else if (size > 0) {
            page = loading;
            adapter.addList(new Items(shops.getList()));
        }
        // 不足一页说明已经到底
        if (size < PAGE_SIZE) {
            rv_collect_shop.setNoMore(true);
        }
    }

    @Override
    public void shopCollect(boolean status, Shop shop, String error) {
        if (status) {
            T.showS(this, shop.isCollection ? "收藏成功" : "取消收藏");
            // 按 id 找到列表里的那家店铺更新收藏状态
            for (Object item : adapter.getItems()) {
                Shop s = (Shop) item;
                if (s.id != null && s.id.equals(shop.id)) {
                    s.isCollection = shop.isCollection;
                }
            }
            adapter.notifyDataSetChanged();
        } else {
            T.showS(this, error);
        }
    }

    @Override
    public void onShopHomeListener(Shop shop) {
        startActivity(new Intent(this, ShopActivity.class).putExtra("shop", shop));
    }

    @Override
    public void onIsCollectListener(Shop shop) {
        mPresenter.shopCollect(shop);
    }
}
