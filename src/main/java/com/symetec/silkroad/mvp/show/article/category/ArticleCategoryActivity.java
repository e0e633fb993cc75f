/*
 * Lets the user pick an article category and returns it to the caller as an ArticleHot extra. On
 * create it requests first-level categories using the intent's "id" extra. The first one is
 * selected automatically, which loads its second-level groups into the right list as header rows,
 * each followed by its third-level rows. Choosing a header row, a third-level row, or submit for
 * the whole first-level category ends in result, which sets RESULT_OK and finishes.
 */
package com.symetec.silkroad.mvp.show.article.category;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.symetec.silkroad.R;
import com.symetec.silkroad.base.BaseActivity;
import com.symetec.silkroad.data.adapter.SelectFirstCategoryProvider;
import com.symetec.silkroad.data.adapter.SelectSecondCategoryProvider;
import com.symetec.silkroad.data.entity.ArticleHot;
import com.symetec.silkroad.data.entity.goods.GoodsCategorySecond;
import com.symetec.silkroad.data.entity.goods.GoodsCategoryThird;
import com.symetec.silkroad.data.entity.goods.GoodsCategoryTop;
import com.symetec.silkroad.data.entity.goods.GoodsSort;
import com.symetec.silkroad.util.MyAdapter;
import com.sellarel.fdroid.utils.T;

import java.util.List;

import me.drakeet.multitype.ItemViewProvider;
import me.drakeet.multitype.Items;

/**
 * 资讯分类筛选：左侧一级分类，右侧二级/三级分类；选中的分类以 "ArticleHot" 带回
 */
public class ArticleCategoryActivity extends BaseActivity<ArticleCategoryContract.View, ArticleCategoryContract.Presenter>
        implements ArticleCategoryContract.View, SelectFirstCategoryProvider.SelectFirstCategory, SelectSecondCategoryProvider.OnCategoryListener {

    private RecyclerView rv_first;
    private RecyclerView rv_second;
    private TextView select;
    private MyAdapter firstAdapter;
    private MyAdapter secondAdapter;
    /**
     * The same list the first-level adapter shows; selectFirst clears isCheck on each of its
     * entries.
     */
    private List<GoodsSort> goodsSorts;
    // 当前选中的一级分类
    private GoodsSort goodsSort;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_article_category);
        init();
        // Replies arrive in categoryFirst and categorySecond, which fill the adapters, so init
        // must run before this request.
        mPresenter.categoryFirst(getIntent().getStringExtra("id"));
    }

    @Override
    protected ArticleCategoryContract.Presenter initPresenter() {
        return new ArticleCategoryPresenter();
    }

    private void init() {
        TextView title = (TextView) findViewById(R.id.tv_title);
        select = (TextView) findViewById(R.id.select);
        TextView submit = (TextView) findViewById(R.id.submit);
        rv_first = (RecyclerView) findViewById(R.id.rv_first);
        rv_second = (RecyclerView) findViewById(R.id.rv_second);
        typeface(title, select, submit);
        title.setText("分类");
        findViewById(R.id.title_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // 选整个一级分类
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Does nothing until the first-level list has loaded and a category is selected.
                if (goodsSort != null)
                    result(goodsSort.id, goodsSort.name);
            }
        });

        // The first-level column takes a quarter of screenWidth with integer division; for
        // example, 1080 gives 270.
        rv_first.setLayoutParams(new LinearLayout.LayoutParams(screenWidth / 4, ViewGroup.LayoutParams.MATCH_PARENT));
        rv_first.setLayoutManager(new LinearLayoutManager(this));
        firstAdapter = new MyAdapter();
        SelectFirstCategoryProvider firstProvider = new SelectFirstCategoryProvider();
        firstProvider.setSelectFirstCategory(this);
        firstAdapter.register(GoodsSort.class, firstProvider);
        rv_first.setAdapter(firstAdapter);

        rv_second.setLayoutManager(new LinearLayoutManager(this));
        secondAdapter = new MyAdapter();
        SelectSecondCategoryProvider secondProvider = new SelectSecondCategoryProvider();
        secondProvider.setOnCategoryListener(this);
        // The right list mixes two row types: GoodsCategoryTop headers drawn by
        // SelectSecondCategoryProvider and GoodsCategoryThird rows drawn by ThirdProvider.
        secondAdapter.register(GoodsCategoryTop.class, secondProvider);
        secondAdapter.register(GoodsCategoryThird.class, new ThirdProvider());
        rv_second.setAdapter(secondAdapter);
    }

    @Override
    public void categoryFirst(boolean isOk, List<GoodsSort> list, String msg) {
        if (isOk) {
            goodsSorts = list;
            // A null or empty list leaves both columns as they were and only shows a toast.
            if (list != null && list.size() != 0) {
                // 默认选中第一个
                list.get(0).isCheck = true;
                firstAdapter.setItems(list);
                // Selecting through selectFirst also starts the second-level request for that
                // category.
                selectFirst(list.get(0));
            } else {
                T.showS(this, "暂无分类");
            }
        } else {
            T.showS(this, msg);
        }
    }

    @Override
    public void selectFirst(GoodsSort sort) {
        // Clearing every flag before setting one keeps exactly one first-level row checked.
        for (GoodsSort item : goodsSorts) {
            item.isCheck = false;
        }
        sort.isCheck = true;
        firstAdapter.notifyDataSetChanged();
        goodsSort = sort;
        select.setText(sort.name);
        // Each selection sends a new request, and the right list is replaced only when the reply
        // arrives.
        mPresenter.categorySecond(sort.id);
    }

    @Override
    public void categorySecond(boolean isOk, List<GoodsCategorySecond> list, String msg) {
        if (isOk) {
            // 二级分类作标题，其下为三级分类
            Items items = new Items();
            if (list != null) {
                for (GoodsCategorySecond second : list) {
                    items.add(new GoodsCategoryTop(second.id, second.name));
                    if (second.list != null) {
                        // The entries of second.list are added unchanged and are drawn by
                        // whichever provider is registered for their class.
                        items.addAll(second.list);
                    }
                }
            }
            secondAdapter.setItems(items);
        } else {
            T.showS(this, msg);
        }
    }

    @Override
    public void onSelect(GoodsCategoryTop region) {
        // A header row returns the id and name of its second-level category.
        result(region.id, region.name);
    }

    /**
     * All three selection paths end here, and the caller reads the choice under the key
     * "ArticleHot".
     */
    private void result(String id, String name) {
        ArticleHot articleHot = new ArticleHot();
        articleHot.id = id;
        articleHot.name = name;
        setResult(Activity.RESULT_OK, new Intent().putExtra("ArticleHot", articleHot));
        finish();
    }

    /**
     * 三级分类行
     */
    class ThirdProvider extends ItemViewProvider<GoodsCategoryThird, ThirdProvider.ViewHolder> {

        @NonNull
        @Override
        protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
            return new ViewHolder(inflater.inflate(R.layout.item_article_category, parent, false));
        }

        @Override
        protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull final GoodsCategoryThird third) {
            typeface(holder.name);
            holder.name.setText(third.name);
            // A new listener on each bind captures this row's item, so a recycled view returns the
            // category it currently shows.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    result(third.id, third.name);
                }
            });
        }

        class ViewHolder extends RecyclerView.ViewHolder {
            TextView name;

            ViewHolder(View itemView) {
                super(itemView);
                name = (TextView) itemView.findViewById(R.id.name);
            }
        }
    }
}
