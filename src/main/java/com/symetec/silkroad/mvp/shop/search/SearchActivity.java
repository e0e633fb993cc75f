/*
 * Search screen for goods. The default panel holds up to five recent search terms in a flow layout
 * and a two-column grid of recommended goods. A separate two-column grid shows results. A search
 * starts from the keyboard action or a tapped history term, goes through the presenter, and comes
 * back through search(), which hides the default panel. Clearing the text box brings the default
 * panel back and reloads the history. onCreate must build the adapters in init and searchHistory
 * before onResume or any presenter callback uses them.
 */
package com.symetec.silkroad.mvp.shop.search;

import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.symetec.silkroad.R;
import com.symetec.silkroad.base.BaseActivity;
import com.symetec.silkroad.data.adapter.GoodsProvider;
import com.symetec.silkroad.data.bean.SearchGoods;
import com.symetec.silkroad.data.entity.goods.Goods;
import com.symetec.silkroad.util.MyAdapter;
import com.symetec.silkroad.util.StringUtils;
import com.symetec.silkroad.widget.FlowLayout;
import com.symetec.silkroad.widget.FlowLayoutAdapter;
import com.sellarel.fdroid.mvp.model.api.bean.ResultList;
import com.sellarel.fdroid.utils.T;

import java.util.List;

/**
 * 搜索界面
 */

public class SearchActivity extends BaseActivity<SearchContract.View, SearchContract.Presenter> implements SearchContract.View, TextView.OnEditorActionListener, FlowLayoutAdapter.OnSearchHistoryListener, TextWatcher {

    @BindView(R.id.rv_recommend)
    RecyclerView rv_recommend;
    @BindView(R.id.historySearch)
    FlowLayout historySearch;
    @BindView(R.id.total_search)
    NestedScrollView total_search;
    @BindView(R.id.search_goods)
    RecyclerView rv_searchGoods;
    @BindView(R.id.no_history)
    View no_history;
    @BindView(R.id.textView1)
    TextView textView1;
    @BindView(R.id.textView2)
    TextView textView2;
    @BindView(R.id.textView3)
    TextView textView3;
    @BindView(R.id.close)
    TextView close;
    @BindView(R.id.change)
    TextView change;
    @BindView(R.id.clean_history)
    TextView clean_history;
    @BindView(R.id.search_et)
    EditText et_search;

    /*返回上一页*/
    @OnClick(R.id.close)
    void search_submit() {
        onBackPressed();
    }

    /*换一批*/
    @OnClick(R.id.change)
    void change() {
        // Asks for a fresh batch of recommendations, which arrives through goodsGuess.
        mPresenter.goodsGuess();
    }

    /*清空搜索记录*/
    @OnClick(R.id.clean_history)
    void clean_history() {
        // The list is reloaded after clearing, so normally it is empty and the placeholder
        // replaces the history.
        mPresenter.clearSearchGoods();
        List<SearchGoods> list = mPresenter.listSearchGoods();
        if (list == null || list.size() == 0) {
            historySearch.setVisibility(View.GONE);
            no_history.setVisibility(View.VISIBLE);
            clean_history.setVisibility(View.GONE);
        } else {
            historySearch.setVisibility(View.VISIBLE);
            flowLayoutAdapter.setmList(list);
        }
    }

    FlowLayoutAdapter flowLayoutAdapter;

    MyAdapter adapter;

    MyAdapter searchGoods;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        typeface(textView1, textView2, textView3, et_search, close, clean_history, change);
        // Registered here so that emptying the box later restores the default panel through
        // afterTextChanged.
        et_search.addTextChangedListener(this);
        init();
        searchHistory();
        // First batch of recommendations. The result callback needs adapter, which init has just
        // created.
        mPresenter.goodsGuess();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads the history each time the screen returns. This relies on searchHistory in
        // onCreate having created flowLayoutAdapter.
        flowLayoutAdapter.setmList(mPresenter.listSearchGoods());
    }

    private void searchGoods() {
        String string = et_search.getText().toString();
        // Blank input only shows a hint. Otherwise the trimmed text is sent with pageNum "1",
        // pageSize "20", an empty tagId and isBox true.
        if (StringUtils.isEmpty(string)) {
            T.showS(this, "请输入搜索内容");
        } else mPresenter.search(string.trim(), "1", "20", "", true);
    }

    private void search() {
        // Sets up the result grid. It must exist before search() calls searchGoods.setItems.
        rv_searchGoods.setLayoutManager(new GridLayoutManager(this, 2));
        searchGoods = new MyAdapter();
        GoodsProvider goodsProvider1 = new GoodsProvider();
        searchGoods.register(Goods.class, goodsProvider1);
        rv_searchGoods.setAdapter(searchGoods);
    }

    private void init() {
        // Results stay hidden until a search returns goods.
        rv_searchGoods.setVisibility(View.GONE);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);
        gridLayoutManager.setSmoothScrollbarEnabled(true);
        gridLayoutManager.setAutoMeasureEnabled(true);
        rv_recommend.setLayoutManager(gridLayoutManager);
        rv_recommend.setHasFixedSize(true);
        // Nested scrolling is off so that the enclosing NestedScrollView scrolls the
        // recommendations together with the history.
        rv_recommend.setNestedScrollingEnabled(false);
        adapter = new MyAdapter();
        GoodsProvider goodsProvider = new GoodsProvider();
        adapter.register(Goods.class, goodsProvider);
        rv_recommend.setAdapter(adapter);
        // The SEND action matches the actionId 4 check in onEditorAction.
        et_search.setImeOptions(EditorInfo.IME_ACTION_SEND);
        et_search.setOnEditorActionListener(this);
        search();
    }

    private void searchHistory() {
        flowLayoutAdapter = new FlowLayoutAdapter(this);
        flowLayoutAdapter.setOnSearchHistoryListener(this);
        historySearch.setAdapter(flowLayoutAdapter);
        List<SearchGoods> list = mPresenter.listSearchGoods();
        // A null or empty history shows the placeholder and hides the clear button.
        if (list == null || list.size() == 0) {
            no_history.setVisibility(View.VISIBLE);
            clean_history.setVisibility(View.GONE);
            historySearch.setVisibility(View.GONE);
        } else {
            // The list is ordered newest first, so element 0 is the most recent term and becomes
            // the hint.
            et_search.setHint(list.get(0).content);
            historySearch.setVisibility(View.VISIBLE);
            flowLayoutAdapter.setmList(list);
        }
    }


    @Override
    protected SearchContract.Presenter initPresenter() {
        return new SearchPresenter();
    }

    /*搜索结果*/
    @Override
    public void search(boolean status, ResultList<Goods> goods, String error) {
        // Even a successful response with no goods keeps the default panel and only shows a
        // message. Goods switch the screen to the result grid.
        if (status) {
            if (goods == null || goods.getList().size() == 0) {
                T.showS(this, "暂无搜索内容");
            } else {
                closeInput();
                searchGoods.setItems(goods.getList());
                rv_searchGoods.setVisibility(View.VISIBLE);
                total_search.setVisibility(View.GONE);
            }
        } else T.showS(this, error);
    }

    /*推荐列表*/
    @Override
    public void goodsGuess(boolean status, List<Goods> goodses, String error) {
        if (status) {
            adapter.setItems(goodses);
        } else T.showS(this, error);
    }

    /*软键盘搜索*/
    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Accepts the SEND action (value 4), DONE, or a hardware Enter key-down. It always returns
        // true, so the event is consumed in every case.
        if (actionId == 4 || actionId == EditorInfo.IME_ACTION_DONE || ((event != null) && (KeyEvent.KEYCODE_ENTER == event.getKeyCode()) && (KeyEvent.ACTION_DOWN == event.getAction()))) {
            searchGoods();
        }
        return true;
    }

    @Override
    public void SearchListener(String text) {
        et_search.setText(text);
        et_search.setSelection(text.length());
        mPresenter.search(text.trim(), "1", "20", "", true);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Only an empty box has an effect. It hides the results, shows the default panel and
        // redisplays the history.
        if (s.toString().equals("")) {
            rv_searchGoods.setVisibility(View.GONE);
            total_search.setVisibility(View.VISIBLE);
            List<SearchGoods> list = mPresenter.listSearchGoods();
            if (list == null || list.size() == 0) {
                no_history.setVisibility(View.VISIBLE);
                clean_history.setVisibility(View.GONE);
                historySearch.setVisibility(View.GONE);
            } else {
                no_history.setVisibility(View.GONE);
                clean_history.setVisibility(View.VISIBLE);
                et_search.setHint(list.get(0).content);
                historySearch.setVisibility(View.VISIBLE);
                flowLayoutAdapter.setmList(list);
            }
        }
    }
}
