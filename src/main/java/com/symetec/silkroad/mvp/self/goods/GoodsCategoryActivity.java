/*
 * A two-level category picker. It loads the top-level categories with parent id "0", preselects
 * one, then loads that entry's children into a second list. Because isShow is set only once, every
 * response after the first fills the second list. The current choice is held in names and is
 * returned to the caller by the confirm button.
 */
package com.symetec.silkroad.mvp.self.goods;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.symetec.silkroad.R;
import com.symetec.silkroad.base.BaseActivity;
import com.symetec.silkroad.data.adapter.SelectFirstGoodsCategoryProvider;
import com.symetec.silkroad.data.adapter.SelectSecondGoodsCategoryProvider;
import com.symetec.silkroad.data.entity.Names;
import com.symetec.silkroad.util.MyAdapter;
import com.symetec.silkroad.util.StringUtils;
import com.sellarel.fdroid.utils.T;

import java.util.List;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

/**
 * 商品分类
 */
public class GoodsCategoryActivity extends BaseActivity<GoodsCategoryContract.View, GoodsCategoryContract.Presenter>
        implements GoodsCategoryContract.View, SelectFirstGoodsCategoryProvider.SelectFirstCategory, SelectSecondGoodsCategoryProvider.SelectSecondCategory {

    @BindView(R.id.tv_title)
    TextView title;//标题

    @BindView(R.id.textView)
    TextView textView;

    @BindView(R.id.select)
    TextView select;

    @BindView(R.id.rv_first)
    RecyclerView rv_first;

    @BindView(R.id.rv_second)//第二级 分类
            RecyclerView rv_second;

    @BindView(R.id.title_right)
    TextView title_right;

    MyAdapter myAdapter;

    /**
     * Set on the first successful response; from then on listCategory results are treated as
     * children of the selected top-level entry.
     */
    boolean isShow;//判断 第一次加载数据

    MultiTypeAdapter multiTypeAdapter;//二级分类

    List<Names> namesList;//一级分类 列表

    List<Names> list;//二级分类 列表

    /**
     * With no current selection the tap does nothing and the screen stays open. Otherwise the
     * chosen Names goes back under the "Names" extra with RESULT_OK.
     */
    @OnClick(R.id.title_right)
        //点击确定 返回选中数据
    void submit() {
        if (names != null) {
            setResult(RESULT_OK,
                    new Intent().putExtra("Names", names));
            finish();
        }

    }

    @OnClick(R.id.title_back)
    void back() {
        onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_goods_category);
        name = getIntent().getStringExtra("Name");
        typeface(title, textView, select, title_right);
        init();
        mPresenter.listCategory("0");
    }

    private void init() {

        title.setText("筛选");
        title_right.setText("确定");
        title_right.setVisibility(View.VISIBLE);

        rv_first.setLayoutManager(new LinearLayoutManager(this));
        myAdapter = new MyAdapter(new Items());
        SelectFirstGoodsCategoryProvider s = new SelectFirstGoodsCategoryProvider();
        s.setSelectFirstCategory(this);
        myAdapter.register(Names.class, s);
        rv_first.setAdapter(myAdapter);

        multiTypeAdapter = new MultiTypeAdapter();
        SelectSecondGoodsCategoryProvider selectSecondCategoryProvider = new SelectSecondGoodsCategoryProvider();
        selectSecondCategoryProvider.setSelectSecondCategory(this);
        multiTypeAdapter.register(Names.class, selectSecondCategoryProvider);
        rv_second.setLayoutManager(new LinearLayoutManager(this));
        rv_second.setAdapter(multiTypeAdapter);
    }

    /**
     * The name from the "Name" extra; entries in either list whose name equals it start out
     * checked.
     */
    private String name;

    @Override
    protected GoodsCategoryContract.Presenter initPresenter() {
        return new GoodsCategoryPresenter();
    }

    @Override
    public void listCategory(boolean status, List<Names> list, String msg) {
        if (status) {
            if (!isShow) {
                isShow = true;
                namesList = list;
                // Every entry with a matching name is checked, and names ends up as the last of
                // them.
                if (!StringUtils.isEmpty(name)) {
                    for (Names names : list) {
                        if (names.name.equals(name)) {
                            names.isCheck = true;
                            this.names = names;
                        }
                    }
                }
                // An empty list leaves both lists empty and requests no children.
                if (list.size() >= 1) {
                    // With no name given, the first entry is checked by default.
                    if (StringUtils.isEmpty(name)) {
                        list.get(0).isCheck = true;
                    }
                    // The entry pre-checked by name, or else the first entry, is made the current
                    // selection and its children are loaded.
                    if (names == null)
                        names = list.get(0);
                    myAdapter.setItems(list);
                    select.setText(names.name);
                    mPresenter.listCategory(names.id);
                }
            } else {
                // Child entries are matched against the same name. names is not changed here, so
                // confirm still returns the top-level entry until a child is tapped.
                if (!StringUtils.isEmpty(name)) {
                    for (Names names : list) {
                        if (names.name.equals(name))
                            names.isCheck = true;
                    }
                }
                // Kept for selectSecond, which unchecks every entry of the current child list.
                this.list = list;
                multiTypeAdapter.setItems(list);
                multiTypeAdapter.notifyDataSetChanged();
            }
        } else {
            // On failure only a toast is shown. If this was the first request, isShow stays false,
            // so the next success is still treated as the top-level list.
            T.showS(this, msg);
        }
    }

    @Override
    public void selectFirst(Names region) {
        // Single choice: every top-level entry is unchecked before the tapped one is checked, then
        // that entry's children are requested and replace the second list.
        for (Names names : namesList) {
            names.isCheck = false;
        }
        region.isCheck = true;
        myAdapter.notifyDataSetChanged();
        select.setText(region.name);
        names = region;
        mPresenter.listCategory
                (region.id);
        select.setText(region.name);
    }

    /**
     * The current selection, top-level or child, read by submit; a child tap replaces a parent
     * choice.
     */
    Names names;

    @Override
    public void selectSecond(Names region) {
        for (Names names : list) {
            names.isCheck = false;
        }
        region.isCheck = true;
        multiTypeAdapter.notifyDataSetChanged();
        select.setText(region.name);
        names = region;
        select.setText(region.name);
    }
}
