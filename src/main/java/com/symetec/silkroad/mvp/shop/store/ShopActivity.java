/*
 * Shows a shop header, with icon, name, introduction, collect count and a collect toggle, above a
 * paged two-column grid of the shop's goods. onCreate first draws the header from the "shop"
 * extra, then asks the presenter for fresh shop data and the first goods page. getShop and
 * shopCollect update the shop field and redraw the whole header through showShop. onRefresh and
 * onLoadMore track paging with page and loading, as the goods list screen does.
 */
package com.symetec.silkroad.mvp.shop.store;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.symetec.silkroad.R;
import com.symetec.silkroad.base.BaseActivity;
import com.symetec.silkroad.data.adapter.GoodsProvider;
import com.symetec.silkroad.data.bean.Self;
import com.symetec.silkroad.data.entity.Shop;
import com.symetec.silkroad.data.entity.goods.Goods;
import com.symetec.silkroad.util.MyAdapter;
import com.symetec.silkroad.widget.OnPreventRepeatClickListener;
import com.sellarel.fdroid.mvp.model.api.bean.ResultList;
import com.sellarel.fdroid.utils.T;
import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;

import me.drakeet.multitype.Items;

/**
 * 店铺主页："shop" 店铺的头像、名称、简介、收藏（需登录），下面是店铺商品（两列，点击进入详情）
 */
public class ShopActivity extends BaseActivity<ShopContract.View, ShopContract.Presenter>
        implements ShopContract.View, OnRefreshListener, OnLoadMoreListener {

    /**
     * Used as an int both for refreshComplete and for the end-of-list check, and turned into a
     * string for the request.
     */
    private static final int PAGE_SIZE = 20;

    @BindView(R.id.tv_title)
    TextView title;
    @BindView(R.id.rv_goods)
    LRecyclerView rv_goods;

    // 头部
    ImageView shopIcon;
    /**
     * These views live in the list header, not the activity layout, so they are found by hand in
     * init rather than bound.
     */
    TextView shopName, introduce, collectCount, isCollect, emptyView;

    MyAdapter adapter;
    Shop shop;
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
        shop = (Shop) getIntent().getSerializableExtra("shop");
        if (shop == null) {
            finish();
            return;
        }
        // Order matters: init creates the header views that showShop fills, and showShop draws the
        // extra's data before the presenter replies.
        setContentView(R.layout.activity_shop);
        init();
        showShop();
        mPresenter.getShop(shop);
        onRefresh();
    }

    @Override
    protected ShopContract.Presenter initPresenter() {
        return new ShopPresenter();
    }

    private void init() {
        adapter = new MyAdapter();
        adapter.register(Goods.class, new GoodsProvider());
        LRecyclerViewAdapter recyclerViewAdapter = new LRecyclerViewAdapter(adapter);
        // 头部按列表的布局参数加载，先设置 LayoutManager
        rv_goods.setLayoutManager(new GridLayoutManager(this, 2));

        // Inflated with the list as parent but not attached, so its layout params fit the list and
        // the header wrapper adds it.
        View head = LayoutInflater.from(this).inflate(R.layout.shop_head, rv_goods, false);
        shopIcon = ButterKnife.findById(head, R.id.shop_icon);
        shopName = ButterKnife.findById(head, R.id.shop_name);
        introduce = ButterKnife.findById(head, R.id.content);
        collectCount = ButterKnife.findById(head, R.id.collect_count);
        isCollect = ButterKnife.findById(head, R.id.is_collect);
        emptyView = ButterKnife.findById(head, R.id.emptyView);
        // The header is added to the wrapper before it is set on the list, so it shows from the
        // first draw.
        recyclerViewAdapter.addHeaderView(head);
        typeface(title, shopName, introduce, collectCount, isCollect, emptyView);

        //收藏店铺
        isCollect.setOnClickListener(new OnPreventRepeatClickListener() {
            @Override
            public void onSureClick(View v) {
                // Collects only when needLogin returns false; otherwise nothing is requested here.
                if (!Self.needLogin(ShopActivity.this)) {
                    mPresenter.shopCollect(shop);
                }
            }
        });

        // The adapter is set only after the header is added.
        rv_goods.setAdapter(recyclerViewAdapter);
        rv_goods.setOnRefreshListener(this);
        rv_goods.setOnLoadMoreListener(this);
        rv_goods.setFooterViewColor(R.color.tab, R.color.tab, R.color.transparent);
    }

    /**
     * 把 shop 显示到头部
     */
    private void showShop() {
        title.setText(shop.name);
        shopName.setText(shop.name);
        introduce.setText(shop.introduce);
        // A null collectCount is shown as "0" instead of passing null into the string.
        collectCount.setText(getString(R.string.shop_collect_count_screensB, shop.collectCount == null ? "0" : shop.collectCount));
        // Falls back to the app logo when the cover fails to load.
        Glide.with(this).load(shop.coverUrl).error(R.mipmap.logo).into(shopIcon);
        showCollect();
    }

    private void showCollect() {
        // The collect button's text, color and background all follow isCollection, so showShop
        // must run after any change to it.
        if (shop.isCollection) {
            isCollect.setText("已收藏");
            isCollect.setTextColor(getResources().getColor(R.color.white));
            isCollect.setBackgroundResource(R.drawable.follow_artist);
        } else {
            isCollect.setText("＋收藏");
            isCollect.setTextColor(getResources().getColor(R.color.title_article));
            isCollect.setBackgroundResource(R.drawable.validate_clicked_border);
        }
    }

    @Override
    public void onRefresh() {
        // Marks the request as a refresh and re-enables load-more after an earlier short page.
        loading = 1;
        rv_goods.setNoMore(false);
        mPresenter.listGoods(shop, "1", String.valueOf(PAGE_SIZE));
    }

    @Override
    public void onLoadMore() {
        // Asks for the page after the last one kept; page changes only when that page returns
        // items, so a failed page is asked for again.
        loading = page + 1;
        mPresenter.listGoods(shop, String.valueOf(loading), String.valueOf(PAGE_SIZE));
    }

    @Override
    public void getShop(boolean status, Shop shop, String error) {
        if (status) {
            // Replaces the whole shop with the fetched one, so later collect and goods requests
            // use it.
            this.shop = shop;
            showShop();
        } else {
            T.showS(this, error);
        }
    }

    @Override
    public void shopCollect(boolean status, Shop shop, String error) {
        if (status) {
            // The toast and the new state both come from the returned shop, not from the state
            // before the click.
            T.showS(this, shop.isCollection ? "收藏成功" : "取消收藏");
            // Only the collect state and, when present, the count are copied, so other fields of
            // the current shop stay as they were.
            this.shop.isCollection = shop.isCollection;
            if (shop.collectCount != null) {
                this.shop.collectCount = shop.collectCount;
            }
            // Redraws the full header, which calls showCollect for the new state.
            showShop();
        } else {
            T.showS(this, error);
        }
    }

    @Override
    public void listGoods(boolean status, ResultList<Goods> goods, String error) {
        // Ends the refresh or load-more indicator before the error return, so it never stays
        // running.
        rv_goods.refreshComplete(PAGE_SIZE);
        if (!status) {
            T.showS(this, error);
            return;
        }
        int size = goods.getList().size();
        // Branches on the requested page: page 1 always replaces the goods and resets page.
        if (loading == 1) {
            page = 1;
            adapter.setItems(new Items(goods.getList()));
            // The empty view sits in the header, so it shows below the shop details when the shop
            // has no goods.
            emptyView.setVisibility(size == 0 ? View.VISIBLE : View.GONE);
        } else if (size > 0) {
            page = loading;
            adapter.addList(new Items(goods.getList()));
        }
        // 不足一页说明已经到底
        if (size < PAGE_SIZE) {
            rv_goods.setNoMore(true);
        }
    }
}
