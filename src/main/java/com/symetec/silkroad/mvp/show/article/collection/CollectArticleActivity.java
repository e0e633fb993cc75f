/*
 * Shows the user's collected articles in a list that can be refreshed by pulling and extended by
 * loading more, and sends praise and collect taps to the presenter. onCreate, onRefresh and
 * onLoadMore all request a page through the presenter and set flag, so that the single listArticle
 * callback knows whether to replace the items or append to them. The page field tracks the next
 * page for load-more. The zan and collection callbacks copy the returned flags and counts onto the
 * matching item in the adapter.
 */
package com.symetec.silkroad.mvp.show.article.collection;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.symetec.silkroad.R;
import com.symetec.silkroad.base.BaseActivity;
import com.symetec.silkroad.data.adapter.ColumnArticleViewProvider;
import com.symetec.silkroad.data.adapter.ColumnPicViewProvider;
import com.symetec.silkroad.data.adapter.ColumnVideoViewProvider;
import com.symetec.silkroad.data.entity.column.Article;
import com.symetec.silkroad.data.entity.column.Article1;
import com.symetec.silkroad.data.entity.column.Article2;
import com.symetec.silkroad.data.entity.column.Article3;
import com.symetec.silkroad.util.MyAdapter;
import com.sellarel.fdroid.mvp.model.api.bean.ResultList;
import com.sellarel.fdroid.utils.T;
import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;

import me.drakeet.multitype.Items;

public class CollectArticleActivity extends BaseActivity<CollectArticleContract.View, CollectArticleContract.Presenter> implements CollectArticleContract.View, ColumnArticleViewProvider.OnItemListener,
        OnRefreshListener, OnLoadMoreListener {

    /**
     * Multi-type adapter that holds the displayed Article items; init wraps it in an
     * LRecyclerViewAdapter, and the callbacks read and change its item list directly.
     */
    MyAdapter adapter;
    // next page to request when loading more
    int page = 2;
    /**
     * True while the pending list request came from onLoadMore and false after onRefresh;
     * listArticle reads it to choose between appending and replacing. Its initial false fits the
     * first-page request sent from onCreate.
     */
    boolean flag = false;
    @BindView(R.id.rv_collect_article)
    LRecyclerView rv_collect_article;
    @BindView(R.id.tv_title)
    TextView title ;
    @BindView(R.id.emptyView)
    View emptyView;

    @OnClick(R.id.title_back)
    void back(){
        onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_collect_article);
        // init runs before the first request because listArticle writes its result into the
        // adapter that init creates.
        init();
        // First page is "1", so the next page to load more is 2, matching the initial value of page.
        mPresenter.listArticle("1","20");
    }

    @Override
    protected CollectArticleContract.Presenter initPresenter() {
        return new CollectArticlePresenter();
    }

    /**
     * Each of the three Article subclasses gets its own view provider, and all three report taps
     * back to this activity. The activity is also the refresh and load-more listener, so its
     * paging callbacks drive every request after the first.
     */
    private void init() {
        typeface(title);
        title.setText("收藏资讯");
        rv_collect_article.setLayoutManager(new LinearLayoutManager(this));
        adapter = new MyAdapter();
        LRecyclerViewAdapter recyclerViewAdapter = new LRecyclerViewAdapter(adapter);
        ColumnArticleViewProvider articleViewProvider = new ColumnArticleViewProvider();
        ColumnPicViewProvider columnPicViewProvider = new ColumnPicViewProvider();
        ColumnVideoViewProvider columnVideoViewProvider = new ColumnVideoViewProvider();
        // Rows are chosen by each item's runtime class, so the list shows Article1, Article2 and
        // Article3 entries through these three providers.
        adapter.register(Article1.class, articleViewProvider);
        adapter.register(Article2.class, columnPicViewProvider);
        adapter.register(Article3.class, columnVideoViewProvider);
        rv_collect_article.setAdapter(recyclerViewAdapter);
        articleViewProvider.setOnItemListener(this);
        columnPicViewProvider.setOnItemListener(this);
        columnVideoViewProvider.setOnItemListener(this);
        rv_collect_article.setOnRefreshListener(this);
        rv_collect_article.setOnLoadMoreListener(this);
        rv_collect_article.setFooterViewColor(R.color.tab, R.color.tab, R.color.transparent);
    }

    @Override
    public void listArticle(boolean status, ResultList<Article> persons, String error) {
        if (status){
            if (flag){
                // An empty append page means the end of the list: the footer shows no-more, and page
                // stays unchanged.
                if (persons.getList() == null || persons.getList().size() == 0){
                    rv_collect_article.setNoMore(true);
                    return;
                }
                adapter.addList(new Items(persons.getList()));
                // page advances only after a non-empty append, so a failed or empty load-more asks
                // for the same page next time.
                page++;
            }else {
                // An empty refresh clears the old items and shows the empty view.
                if (persons.getList() == null || persons.getList().size() == 0){
                    emptyView.setVisibility(View.VISIBLE);
                    adapter.setItems(new Items());
                }else{
                    emptyView.setVisibility(View.GONE);
                    adapter.setItems(persons.getList());
                    // A fresh first page restarts load-more at page 2; for example, after pages 1
                    // to 4 a refresh drops page from 5 back to 2.
                    page = 2;
                }

            }
        }else {
            T.showS(this , error);
        }
        rv_collect_article.refreshComplete(1);
    }

    @Override
    public void zan(boolean status, Article article, String error) {
        if (status){
            if (article.isPraise){
                T.showS(this ,"点赞成功");
            }else{
                T.showS(this ,"取消点赞");
            }
            Article i = (Article) adapter.getItems().get(adapter.getItems().indexOf(article));
            i.isPraise = article.isPraise;
            i.praiseCount = article.praiseCount;
            adapter.notifyDataSetChanged();
        }else {
            T.showS(this ,error);
        }
    }

    @Override
    public void collection(boolean status, Article article, String error) {
        if (status){
            if (article.isCollection){
                T.showS(this ,"收藏成功");
            }else{
                T.showS(this ,"取消收藏");
            }
            Article i = (Article) adapter.getItems().get(adapter.getItems().indexOf(article));
            i.isCollection = article.isCollection;
            i.collectCount = article.collectCount;
            adapter.notifyDataSetChanged();
        }else {
            T.showS(this ,error);
        }
    }

    @Override
    public void setZanListener(Article article) {
        mPresenter.zan(article);
    }

    @Override
    public void setCollectListener(Article article) {
        mPresenter.collection(article);
    }

    @Override
    public void onRefresh() {
        mPresenter.listArticle("1","20");
        flag = false;
    }

    @Override
    public void onLoadMore() {
        // For example, after pages 1 and 2 have loaded, page is 3, so this asks for "3" with 20 rows.
        mPresenter.listArticle(""+page,"20");
        flag = true;
    }
}
