/*
 * Shows a paged, pull-to-refresh list of articles for the ArticleHot passed in the launch intent,
 * with praise and collect actions on each row. onCreate reads the extras, init wires the
 * multi-type adapter and the LRecyclerView listeners, and onRefresh or onLoadMore asks the
 * presenter for a page of 20. The presenter answers through articlesHot, which reads the shared
 * flag to decide whether to replace or append the items, while pageNum tracks the last page
 * loaded. The optional filter button opens ArticleCategoryActivity, and its result replaces
 * articleHot and reloads from page one.
 */
package com.symetec.silkroad.mvp.show.article.list;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.symetec.silkroad.R;
import com.symetec.silkroad.base.BaseActivity;
import com.symetec.silkroad.data.adapter.ColumnArticleViewProvider;
import com.symetec.silkroad.data.adapter.ColumnPicViewProvider;
import com.symetec.silkroad.data.adapter.ColumnVideoViewProvider;
import com.symetec.silkroad.data.bean.Self;
import com.symetec.silkroad.data.entity.ArticleHot;
import com.symetec.silkroad.data.entity.column.Article;
import com.symetec.silkroad.data.entity.column.Article1;
import com.symetec.silkroad.data.entity.column.Article2;
import com.symetec.silkroad.data.entity.column.Article3;
import com.symetec.silkroad.mvp.show.article.category.ArticleCategoryActivity;
import com.symetec.silkroad.util.MyAdapter;
import com.sellarel.fdroid.mvp.model.api.bean.ResultList;
import com.sellarel.fdroid.utils.T;
import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;

import me.drakeet.multitype.Items;

/**
 * 文章列表
 */
public class ArticleListActivity extends BaseActivity<ArticleListContract.View, ArticleListContract.Presenter>
    implements ArticleListContract.View, ColumnArticleViewProvider.OnItemListener, OnLoadMoreListener, OnRefreshListener {

  @BindView(R.id.tv_title) TextView tv_title;
  @BindView(R.id.tv_titleRight) ImageView filter;
  @BindView(R.id.rv_type) LRecyclerView recyclerView;
  @BindView(R.id.emptyView) View emptyView;
  MyAdapter adapter;
  ArticleHot articleHot;
  /**
   * Last page successfully shown; reset to 1 on refresh and raised only when a load-more returns
   * items.
   */
  int pageNum = 1;
  /**
   * True while the pending request is a load-more, false for a refresh; articlesHot reads it to
   * choose between appending and replacing.
   */
  boolean flag = false;
  /**
   * Category id from the launch intent; it is passed to the filter screen and is not updated when
   * a filter result arrives.
   */
  String id;
  boolean show;
  boolean isBox;

  @OnClick(R.id.tv_titleRight)
  void filter() {
    Intent intent = new Intent(this, ArticleCategoryActivity.class)
        .putExtra("id", id);
    // Request code 23 is matched in onActivityResult to pick up the chosen category.
    startActivityForResult(intent, 23);
  }

  @OnClick(R.id.ib_back)
  void back() {
    onBackPressed();
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_article_list);
    // Without the ArticleHot extra the screen closes before init, since init and onRefresh both
    // dereference articleHot.
    articleHot = (ArticleHot) getIntent().getSerializableExtra("ArticleHot");
    if (articleHot == null) {
      finish();
      return;
    }
    id = articleHot.id;
    // show decides whether the filter button appears; isBox is forwarded with every page request.
    show = getIntent().getBooleanExtra("show",false);
    isBox = getIntent().getBooleanExtra("isBox",false);
    init();
    onRefresh();
  }

  private void init() {
    if (articleHot.name != null) tv_title.setText(articleHot.name);
    typeface(tv_title);
    if (show) {
      filter.setImageResource(R.mipmap.screen);
      filter.setVisibility(View.VISIBLE);
    }else {
      filter.setVisibility(View.GONE);
    }
    adapter = new MyAdapter(new Items());
    ColumnArticleViewProvider columnArticleViewProvider = new ColumnArticleViewProvider();
    ColumnPicViewProvider columnPicViewProvider = new ColumnPicViewProvider();
    ColumnVideoViewProvider columnVideoViewProvider = new ColumnVideoViewProvider();
    // The adapter picks a view provider by the item's runtime class, so Article1, Article2 and
    // Article3 each get their own row layout, and all three report praise and collect taps back to
    // this activity.
    adapter.register(Article1.class, columnArticleViewProvider);
    adapter.register(Article2.class, columnPicViewProvider);
    adapter.register(Article3.class, columnVideoViewProvider);
    columnPicViewProvider.setOnItemListener(this);
    columnArticleViewProvider.setOnItemListener(this);
    columnVideoViewProvider.setOnItemListener(this);
    // The LRecyclerViewAdapter wrapper supplies the refresh header and load-more footer around the
    // content adapter.
    LRecyclerViewAdapter mLRecyclerViewAdapter = new LRecyclerViewAdapter(adapter);
    recyclerView.setAdapter(mLRecyclerViewAdapter);
    recyclerView.setLayoutManager(new LinearLayoutManager(this));
    recyclerView.setFooterViewColor(R.color.tab, R.color.tab, R.color.transparent);
    recyclerView.setOnRefreshListener(this);
    recyclerView.setOnLoadMoreListener(this);
  }

  @Override
  protected ArticleListContract.Presenter initPresenter() {
    return new ArticleListPresenter();
  }

  @Override
  public void articlesHot(boolean status, ResultList<Article> articleResultList, String error) {
    // Ends the refresh or load-more indicator before the outcome is checked, so it also stops on
    // failure.
    recyclerView.refreshComplete(1);
    if (status) {
      // Load-more case: a non-empty page is appended and pageNum advances, e.g. pageNum 1, the
      // request for "2" returns items, pageNum becomes 2; an empty or null list marks the footer
      // as no-more and leaves pageNum unchanged.
      if (flag) {
        if (articleResultList.getList() != null && articleResultList.getList().size() != 0) {
          pageNum++;
          adapter.addList(new Items(articleResultList.getList()));
        } else {
          recyclerView.setNoMore(true);
        }
      } else {
        // Refresh case: clears any earlier no-more state, then replaces all items, showing the
        // empty view when the first page has nothing.
        recyclerView.setNoMore(false);
        if (articleResultList.getList() != null && articleResultList.getList().size() != 0) {
          adapter.setItems(articleResultList.getList());
          emptyView.setVisibility(View.GONE);
        } else {
          emptyView.setVisibility(View.VISIBLE);
          adapter.setItems(new Items());
        }
        adapter.notifyDataSetChanged();
      }
    } else T.showS(this, error);
  }

  @Override
  public void zan(boolean status, Article article, String error) {
    if (status) {
      if (article.isPraise) T.showS(this, "点赞成功");
      else T.showS(this, "取消点赞");
      // Finds the listed item equal to the returned article through indexOf and copies the
      // server's praise flag and count into it, so the row redraws with the new values.
      Article current = (Article) adapter.getItems().get(adapter.getItems().indexOf(article));
      current.isPraise = article.isPraise;
      current.praiseCount = article.praiseCount;
      adapter.notifyDataSetChanged();
    } else T.showS(this, error);
  }

  @Override
  public void collection(boolean status, Article article, String error) {
    if (status) {
      if (article.isCollection) T.showS(this, "收藏成功");
      else T.showS(this, "取消收藏");
      // Same update as in zan, for the collect flag and count.
      Article current = (Article) adapter.getItems().get(adapter.getItems().indexOf(article));
      current.isCollection = article.isCollection;
      current.collectCount = article.collectCount;
      adapter.notifyDataSetChanged();
    } else T.showS(this, error);
  }

  @Override
  public void onRefresh() {
    pageNum = 1;
    // Restarts at page 1 with a page size of 20 and uses articleHot.id, so a category chosen on
    // the filter screen takes effect.
    mPresenter.articlesHot(isBox,articleHot.id, String.valueOf(pageNum), "20");
    flag = false;
  }

  @Override
  public void onLoadMore() {
    // Requests the page after the last one shown; pageNum itself only moves once articlesHot gets
    // a non-empty page.
    mPresenter.articlesHot(isBox,articleHot.id, String.valueOf(pageNum + 1), "20");
    flag = true;
  }

  Article article1;

  @Override
  public void setZanListener(Article article) {
    article1 = article;
    // The presenter is called only when Self.needLogin reports that no login is needed.
    if (!Self.needLogin(this)) mPresenter.zan(article);
  }

  @Override
  public void setCollectListener(Article article) {
    article1 = article;
    if (!Self.needLogin(this)) mPresenter.collection(article);
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    if (requestCode == 23 && resultCode == RESULT_OK) {
       // The category screen's ArticleHot replaces the current one; the title follows it and the
       // list reloads from page one.
       articleHot = (ArticleHot) data.getSerializableExtra("ArticleHot");
       if (articleHot.name != null) tv_title.setText(articleHot.name);
      onRefresh();
    }
  }
}
