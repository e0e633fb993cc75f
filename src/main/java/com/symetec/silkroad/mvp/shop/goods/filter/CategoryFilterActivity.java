/*
 * Runs a two-pane category picker: the left list shows first-level GoodsSort entries and the right
 * grid shows second-level headers with their third-level goods under them. onCreate asks the
 * presenter for the first-level list, and the first successful answer checks the first entry, puts
 * it in the label and requests its second-level items. Taps on a first-level entry or on a header
 * change the pending goodsSort. Submit either opens GoodsListActivity or returns the choice to the
 * caller, depending on whether an "id" extra was given.
 */
package com.symetec.silkroad.mvp.shop.goods.filter;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.symetec.silkroad.R;
import com.symetec.silkroad.base.BaseActivity;
import com.symetec.silkroad.data.adapter.SelectFirstCategoryProvider;
import com.symetec.silkroad.data.adapter.SelectSecondCategoryProvider;
import com.symetec.silkroad.data.adapter.SelectSecondGoodsProvider;
import com.symetec.silkroad.data.entity.GoodsCategory;
import com.symetec.silkroad.data.entity.goods.GoodsCategoryGoods;
import com.symetec.silkroad.data.entity.goods.GoodsCategoryTop;
import com.symetec.silkroad.data.entity.goods.GoodsSort;
import com.symetec.silkroad.mvp.shop.goods.list.GoodsListActivity;
import com.symetec.silkroad.util.MyAdapter;
import com.sellarel.fdroid.utils.T;

import java.util.List;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

/**
 * 商品菜单 分类
 */
public class CategoryFilterActivity extends BaseActivity<CategoryFilterContract.View, CategoryFilterContract.Presenter>
        implements CategoryFilterContract.View, SelectFirstCategoryProvider.SelectFirstCategory, SelectSecondCategoryProvider.OnCategoryListener {
    @BindView(R.id.rv_first)
    RecyclerView rv_first;
    @BindView(R.id.rv_second)
    RecyclerView rv_second;
    @BindView(R.id.tv_title)
    TextView title;
    @BindView(R.id.textView)
    TextView textView;
    @BindView(R.id.select)
    TextView select;
    @BindView(R.id.submit)
    Button submit;

    /**
     * Written only when a first-level response arrives after isBack is already set.
     */
    List<GoodsSort> list;
    /**
     * The first-level list bound to the left pane; selectFirst walks it to keep exactly one entry
     * checked.
     */
    List<GoodsSort> goodsSorts;
    /**
     * The "id" intent extra: null picks the goodsSort endpoint and, on submit, a launch of
     * GoodsListActivity; non-null picks goodsCategoryFirst(id) and, on submit, a result for the
     * caller.
     */
    String id;
    /**
     * The pending choice that submit sends: the first entry after loading, a tapped first-level
     * entry, or a GoodsSort built from a tapped header.
     */
    GoodsSort goodsSort;
    MyAdapter myAdapter;
    /**
     * One grid manager is reused for every second-level load; each load swaps in a new span
     * lookup.
     */
    GridLayoutManager mManager;
    MultiTypeAdapter multiTypeAdapter;
    /**
     * Stays false until the first successful first-level response; after that, any later success
     * in those callbacks goes to the right-hand adapter instead.
     */
    boolean isBack;

    @OnClick(R.id.submit)
    void next() {
        // goodsSort stays null until a non-empty first-level list arrives, so a tap on submit
        // before then does nothing.
        if (goodsSort != null)
            result(new GoodsCategory(goodsSort.id, goodsSort.name));
    }

    @OnClick(R.id.back)
    void back() {
        onBackPressed();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_category_filter);
        this.id = getIntent().getStringExtra("id");
        typeface(title, textView, select, submit);
        init();
        // The presence of the extra decides which first-level endpoint is used.
        if (id == null) {
            mPresenter.listGoodsSort();
        } else {
            mPresenter.listGoodsSort324(id);
        }
    }

    private void init() {
        title.setText("分类");
        // The left pane is fixed at a quarter of screenWidth, and its height wraps its content.
        rv_first.setLayoutParams(new LinearLayout.LayoutParams(screenWidth / 4, ViewGroup.LayoutParams.WRAP_CONTENT));
        rv_first.setLayoutManager(new LinearLayoutManager(this));
        myAdapter = new MyAdapter();
        SelectFirstCategoryProvider s = new SelectFirstCategoryProvider();
        s.setSelectFirstCategory(this);
        myAdapter.register(GoodsSort.class, s);
        rv_first.setAdapter(myAdapter);
        multiTypeAdapter = new MultiTypeAdapter();
        SelectSecondCategoryProvider selectSecondCategoryProvider = new SelectSecondCategoryProvider();
        selectSecondCategoryProvider.setOnCategoryListener(this);
        multiTypeAdapter.register(GoodsCategoryTop.class, selectSecondCategoryProvider);
        multiTypeAdapter.register(GoodsCategoryGoods.class, new SelectSecondGoodsProvider(true));
        // Three columns, which matches the span sizes set in listGoodsSecond: a header spans 3 and
        // a goods cell spans 1.
        mManager = new GridLayoutManager(this, 3);
    }

    @Override
    protected CategoryFilterContract.Presenter initPresenter() {
        return new CategoryFilterPresenter();
    }

    @Override
    public void listGoodsSort(boolean status, List<GoodsSort> goodsSorts, String error) {
        if (status) {
            if (!isBack) {
                isBack = true;
                this.goodsSorts = goodsSorts;
                // With a null or empty list, isBack is still set, nothing is shown and goodsSort
                // stays null.
                if (goodsSorts != null && goodsSorts.size() != 0) {
                    goodsSorts.get(0).isCheck = true;
                    goodsSort = goodsSorts.get(0);
                    myAdapter.setItems(goodsSorts);
                    select.setText(goodsSorts.get(0).name);
//                    给默认值
                    mPresenter.listGoodsSecond(goodsSorts.get(0).id);
                }
            } else {
                list = goodsSorts;
                multiTypeAdapter.setItems(goodsSorts);

            }
        } else T.showS(this, error);
    }

    @Override
    public void listGoodsSort324(boolean status, List<GoodsSort> goodsSorts, String error) {
        if (status) {
            if (!isBack) {
                isBack = true;
                this.goodsSorts = goodsSorts;
                if (goodsSorts != null && goodsSorts.size() != 0) {
                    goodsSorts.get(0).isCheck = true;
                    goodsSort = goodsSorts.get(0);
                    myAdapter.setItems(goodsSorts);
                    select.setText(goodsSorts.get(0).name);
//                    给默认值
                    mPresenter.listGoodsSecond(goodsSorts.get(0).id);
                }
            } else {
                list = goodsSorts;
                multiTypeAdapter.setItems(goodsSorts);
            }
        } else T.showS(this, error);
    }


    @Override
    public void listGoodsSecond(boolean status, final Items items, String error) {
        if (status) {
            // The lookup reads this call's items, so it is replaced on every load. For example,
            // [header A, g1, g2, g3, g4] gives a full header row, then a row g1 g2 g3, then g4
            // alone.
            mManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    if (items.get(position) instanceof GoodsCategoryTop)
                        return 3;
                    if (items.get(position) instanceof GoodsCategoryGoods)
                        return 1;
                    // Any other item type gets a span of 0.
                    return 0;
                }
            });
            // The layout manager and adapter are attached only here, so rv_second shows nothing
            // until the first successful second-level load.
            rv_second.setLayoutManager(mManager);
            rv_second.setAdapter(multiTypeAdapter);
            multiTypeAdapter.setItems(items);

        } else T.showS(this, error);
    }

    @Override
    public void listGoodsSecond324(boolean status, final Items items, String error) {
        if (status) {
            mManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    if (items.get(position) instanceof GoodsCategoryTop)
                        return 3;
                    if (items.get(position) instanceof GoodsCategoryGoods)
                        return 1;
                    return 0;
                }
            });
            rv_second.setLayoutManager(mManager);
            rv_second.setAdapter(multiTypeAdapter);
            multiTypeAdapter.setItems(items);
        } else T.showS(this, error);
    }

    @Override
    public void selectFirst(GoodsSort region) {
        // Iterates goodsSorts, so it relies on the first-level list having been loaded; clearing
        // every flag first leaves only the tapped entry checked.
        for (GoodsSort item : goodsSorts) {
            item.isCheck = false;
        }
        region.isCheck = true;
        myAdapter.notifyDataSetChanged();
        this.select.setText(region.name);
        goodsSort = region;
        // The right pane is reloaded for the tapped entry, and goodsSort now points at it, so
        // submit sends the first-level id.
        mPresenter.listGoodsSecond(region.id);
        select.setText(region.name);

    }

    public void result(GoodsCategory goodsCategory) {
        // Without an id, the choice opens the goods list with isBox set to false; with an id, it
        // goes back as RESULT_OK and the picker closes.
        if (id == null)
            startActivity(new Intent(CategoryFilterActivity.this, GoodsListActivity.class).putExtra("GoodsCategory", goodsCategory).putExtra("isBox", false));
        else {
            setResult(Activity.RESULT_OK, new Intent().putExtra("GoodsCategory", goodsCategory));
            finish();
        }
    }


    /**
     * A header tap replaces the pending choice with that second-level id and name. A new
     * GoodsSort is created for it.
     */
    @Override
    public void onSelect(GoodsCategoryTop region) {
        goodsSort = new GoodsSort();
        goodsSort.id = region.id;
        goodsSort.name = region.name;
        select.setText(region.name);
    }
}
