/*
 * Shows one brand, read from the intent's Serializable "GoodsCategory" extra, as a header with
 * cover, names and an empty notice above a two-column grid of its goods. onCreate closes the
 * screen if the extra is missing; otherwise it builds the list in init() and loads the first page
 * via onRefresh(). Refresh and load-more both call the presenter's listGoods. The answer returns
 * to listGoods(), where the loading and page fields decide whether the page replaces or extends
 * the list.
 */
package com.symetec.silkroad.mvp.shop.goods.brand;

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
import com.symetec.silkroad.data.entity.GoodsCategory;
import com.symetec.silkroad.data.entity.goods.Goods;
import com.symetec.silkroad.util.MyAdapter;
import com.sellarel.fdroid.mvp.model.api.bean.ResultList;
import com.sellarel.fdroid.utils.T;
import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;

import me.drakeet.multitype.Items;

/**
 * 品牌主页："GoodsCategory" 品牌的封面、中英文名，下面是品牌商品（两列，点击进入详情）
 */
public class FamousBrandActivity extends BaseActivity<FamousBrandContract.View, FamousBrandContract.Presenter>
        implements FamousBrandContract.View, OnRefreshListener, OnLoadMoreListener {

    /**
     * Used as the page size sent to the server and as the threshold below which a page ends
     * paging.
     */
    private static final int PAGE_SIZE = 20;

    @BindView(R.id.tv_title)
    TextView title;
    @BindView(R.id.rv_goods)
    LRecyclerView rv_goods;

    // 头部
    ImageView brandCover;
    TextView brandName, brandNameEn, emptyView;

    MyAdapter adapter;
    GoodsCategory goodsCategory;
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
        goodsCategory = (GoodsCategory) getIntent().getSerializableExtra("GoodsCategory");
        // Checked before setContentView, so no views are built without a brand; the code below
        // reads goodsCategory without further checks.
        if (goodsCategory == null) {
            finish();
            return;
        }
        setContentView(R.layout.activity_famous_brand);
        init();
        onRefresh();
    }

    @Override
    protected FamousBrandContract.Presenter initPresenter() {
        return new FamousBrandPresenter();
    }

    private void init() {
        adapter = new MyAdapter();
        adapter.register(Goods.class, new GoodsProvider());
        LRecyclerViewAdapter recyclerViewAdapter = new LRecyclerViewAdapter(adapter);
        // 头部按列表的布局参数加载，先设置 LayoutManager
        rv_goods.setLayoutManager(new GridLayoutManager(this, 2));

        // Inflated with rv_goods as parent but not attached, so it gets list layout params;
        // addHeaderView then places it above the goods.
        View head = LayoutInflater.from(this).inflate(R.layout.famous_brand_head, rv_goods, false);
        brandCover = ButterKnife.findById(head, R.id.brand_cover);
        brandName = ButterKnife.findById(head, R.id.brand_name);
        brandNameEn = ButterKnife.findById(head, R.id.brand_name_en);
        emptyView = ButterKnife.findById(head, R.id.emptyView);
        recyclerViewAdapter.addHeaderView(head);

        typeface(title, brandName, brandNameEn, emptyView);
        title.setText(goodsCategory.name);
        brandName.setText(goodsCategory.name);
        brandNameEn.setText(goodsCategory.englishName);
        // The cover is half the screen width high, e.g. 540 px when screenWidth is 1080.
        brandCover.getLayoutParams().height = screenWidth / 2;
        Glide.with(this).load(goodsCategory.coverUrl).error(R.mipmap.logo).into(brandCover);

        rv_goods.setAdapter(recyclerViewAdapter);
        rv_goods.setOnRefreshListener(this);
        rv_goods.setOnLoadMoreListener(this);
        rv_goods.setFooterViewColor(R.color.tab, R.color.tab, R.color.transparent);
    }

    @Override
    public void onRefresh() {
        loading = 1;
        // Clears a no-more state left by an earlier end of data, so load-more works again.
        rv_goods.setNoMore(false);
        mPresenter.listGoods(goodsCategory.id, "1", String.valueOf(PAGE_SIZE));
    }

    @Override
    public void onLoadMore() {
        // Requests the page after the last one that arrived with items, e.g. page 2 loaded gives
        // 3. A failed or empty load leaves page as is, so the next attempt asks for the same
        // number.
        loading = page + 1;
        mPresenter.listGoods(goodsCategory.id, String.valueOf(loading), String.valueOf(PAGE_SIZE));
    }

    @Override
    public void listGoods(boolean status, ResultList<Goods> goods, String error) {
        // Runs before the status check, so the refresh or footer spinner stops on failures too.
        rv_goods.refreshComplete(PAGE_SIZE);
        if (!status) {
            T.showS(this, error);
            return;
        }
        int size = goods.getList().size();
        if (loading == 1) {
            page = 1;
            adapter.setItems(new Items(goods.getList()));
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
