/*
 * Lists the categories of one block, passed in the intent under "GoodsCategory", as a vertical
 * paged list. onCreate finishes the screen when the extra is missing; otherwise it builds the list
 * and loads page one. Refresh and load-more both call the presenter with goodsCategory.id as the
 * parent block. listCategory() then either replaces the list (refresh) or appends to it, updating
 * page and the no-more footer.
 */
package com.symetec.silkroad.mvp.shop.goods.category;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.symetec.silkroad.R;
import com.symetec.silkroad.base.BaseActivity;
import com.symetec.silkroad.data.adapter.CategoryProvider;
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
 * "GoodsCategory" 板块下的分类列表，点击分类进入该分类的商品列表（CategoryProvider）
 */
public class CategoryListActivity extends BaseActivity<CategoryListContract.View, CategoryListContract.Presenter>
        implements CategoryListContract.View, OnRefreshListener, OnLoadMoreListener {

    /**
     * Page size sent to the server; a page shorter than this marks the end of the list.
     */
    private static final int PAGE_SIZE = 20;

    @BindView(R.id.tv_title)
    TextView title;
    @BindView(R.id.rv_category)
    LRecyclerView rv_category;
    @BindView(R.id.emptyView)
    View emptyView;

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
        // Leaving before setContentView means no views or requests exist for a missing block.
        if (goodsCategory == null) {
            finish();
            return;
        }
        setContentView(R.layout.activity_category_list);
        init();
        onRefresh();
    }

    @Override
    protected CategoryListContract.Presenter initPresenter() {
        return new CategoryListPresenter();
    }

    private void init() {
        typeface(title);
        title.setText(goodsCategory.name);
        adapter = new MyAdapter();
        adapter.register(GoodsCategory.class, new CategoryProvider());
        rv_category.setLayoutManager(new LinearLayoutManager(this));
        rv_category.setAdapter(new LRecyclerViewAdapter(adapter));
        rv_category.setOnRefreshListener(this);
        rv_category.setOnLoadMoreListener(this);
        rv_category.setFooterViewColor(R.color.tab, R.color.tab, R.color.transparent);
    }

    @Override
    public void onRefresh() {
        loading = 1;
        // Refresh clears the no-more state so load-more can run again after reaching the end.
        rv_category.setNoMore(false);
        mPresenter.listCategory(goodsCategory.id, "1", String.valueOf(PAGE_SIZE));
    }

    @Override
    public void onLoadMore() {
        // page only rises when a later page arrives with items, so a failed load retries the same
        // page; with page 3 loaded this asks for 4.
        loading = page + 1;
        mPresenter.listCategory(goodsCategory.id, String.valueOf(loading), String.valueOf(PAGE_SIZE));
    }

    @Override
    public void listCategory(boolean status, ResultList<GoodsCategory> categories, String error) {
        // Stops the refresh or footer indicator for every answer, successful or not.
        rv_category.refreshComplete(PAGE_SIZE);
        if (!status) {
            T.showS(this, error);
            return;
        }
        int size = categories.getList().size();
        if (loading == 1) {
            page = 1;
            adapter.setItems(new Items(categories.getList()));
            // The empty notice is updated only on a refresh; appended pages leave it as is.
            emptyView.setVisibility(size == 0 ? View.VISIBLE : View.GONE);
        } else if (size > 0) {
            page = loading;
            adapter.addList(new Items(categories.getList()));
        }
        // 不足一页说明已经到底
        if (size < PAGE_SIZE) {
            rv_category.setNoMore(true);
        }
    }
}
