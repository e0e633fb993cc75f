/*
 * Shows the user's saved goods as a paged list; each row can open the goods detail, share the
 * goods or toggle its saved state. Paging works as in the other lists: onRefresh and onLoadMore
 * call the presenter's listGoods, and listGoods() replaces or appends using the loading and page
 * fields. Row actions arrive through the provider's listener. A toggle goes to the presenter and
 * comes back in collection(), which updates matching rows in place. Sharing goes through a lazily
 * created ShareUtil, with UMShareAPI fed activity results and released in onDestroy.
 */
package com.symetec.silkroad.mvp.shop.goods.collect;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.symetec.silkroad.R;
import com.symetec.silkroad.base.BaseActivity;
import com.symetec.silkroad.data.adapter.CollectGoodsProvider;
import com.symetec.silkroad.data.entity.Share;
import com.symetec.silkroad.data.entity.goods.Goods;
import com.symetec.silkroad.mvp.shop.goods.detail.GoodsDetailActivity;
import com.symetec.silkroad.util.MyAdapter;
import com.symetec.silkroad.util.ShareUtil;
import com.sellarel.fdroid.mvp.model.api.bean.ResultList;
import com.sellarel.fdroid.utils.T;
import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.umeng.socialize.UMShareAPI;

import me.drakeet.multitype.Items;

/**
 * 收藏的商品，每页 20 条；行点击进入商品详情，可分享，可在原处取消/恢复收藏（CollectGoodsProvider）
 */
public class CollectGoodsActivity extends BaseActivity<CollectGoodsContract.View, CollectGoodsContract.Presenter>
        implements CollectGoodsContract.View, CollectGoodsProvider.OnGoodsListener, OnRefreshListener, OnLoadMoreListener {

    private static final int PAGE_SIZE = 20;

    @BindView(R.id.tv_title)
    TextView title;
    @BindView(R.id.rv_collect_goods)
    LRecyclerView rv_collect_goods;
    @BindView(R.id.emptyView)
    View emptyView;

    MyAdapter adapter;
    /**
     * Created on the first share and reused afterwards.
     */
    ShareUtil shareUtil;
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
        setContentView(R.layout.activity_collect_goods);
        init();
        onRefresh();
    }

    @Override
    protected CollectGoodsContract.Presenter initPresenter() {
        return new CollectGoodsPresenter();
    }

    private void init() {
        typeface(title);
        title.setText("收藏商品");
        adapter = new MyAdapter();
        CollectGoodsProvider provider = new CollectGoodsProvider();
        // The activity is the provider's listener, so row taps reach goodsDetailListener,
        // goodsShareListener and goodsCollectListener.
        provider.setOnGoodsListener(this);
        adapter.register(Goods.class, provider);
        rv_collect_goods.setLayoutManager(new LinearLayoutManager(this));
        rv_collect_goods.setAdapter(new LRecyclerViewAdapter(adapter));
        rv_collect_goods.setOnRefreshListener(this);
        rv_collect_goods.setOnLoadMoreListener(this);
        rv_collect_goods.setFooterViewColor(R.color.tab, R.color.tab, R.color.transparent);
    }

    @Override
    public void onRefresh() {
        loading = 1;
        rv_collect_goods.setNoMore(false);
        mPresenter.listGoods("1", String.valueOf(PAGE_SIZE));
    }

    @Override
    public void onLoadMore() {
        // Asks for the page after the last one that arrived with items. An empty or failed load
        // leaves page unchanged, e.g. page stays 2 and the next try asks for 3 again.
        loading = page + 1;
        mPresenter.listGoods(String.valueOf(loading), String.valueOf(PAGE_SIZE));
    }

    @Override
    public void listGoods(boolean status, ResultList<Goods> goods, String error) {
        // Runs first so the refresh or footer indicator stops even when the request failed.
        rv_collect_goods.refreshComplete(PAGE_SIZE);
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
            rv_collect_goods.setNoMore(true);
        }
    }

    @Override
    public void collection(boolean status, Goods goods, String error) {
        if (status) {
            // The message follows the new state the server returned, not the state before the tap.
            T.showS(this, goods.isCollection ? "收藏成功" : "取消收藏");
            // 按 id 找到列表里的那件商品更新收藏状态
            for (Object item : adapter.getItems()) {
                // The cast holds since the list is filled only from Goods pages; items with a null
                // id are never matched.
                Goods g = (Goods) item;
                if (g.id != null && g.id.equals(goods.id)) {
                    g.isCollection = goods.isCollection;
                }
            }
            // Toggled rows stay in the list rather than being removed, so the user can restore a
            // removed save in place.
            adapter.notifyDataSetChanged();
        } else {
            T.showS(this, error);
        }
    }

    @Override
    public void goodsDetailListener(Goods goods) {
        startActivity(new Intent(this, GoodsDetailActivity.class).putExtra("goods", goods));
    }

    @Override
    public void goodsShareListener(Goods goods) {
        if (shareUtil == null) {
            shareUtil = new ShareUtil();
        }
        Share share = goods.share;
        // Prefers the server's share data. Otherwise it uses the name as title, privilege as text
        // (or the name when privilege is null), plus the cover and detail urls.
        if (share != null) {
            shareUtil.share(this, share.title, share.content, share.picUrl, share.url);
        } else {
            shareUtil.share(this, goods.name, goods.privilege == null ? goods.name : goods.privilege, goods.coverUrl, goods.detailUrl);
        }
    }

    @Override
    public void goodsCollectListener(Goods goods) {
        mPresenter.collection(goods);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwarded so UMShareAPI receives results from screens opened while sharing.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        UMShareAPI.get(this).release();
    }
}
