/*
 * Shows a user's trend articles in a pull-to-refresh, load-more list in which each calendar day is
 * flagged once. Requests follow the same pattern as the live list. Page 1 of 20 is fetched on
 * creation and on refresh and replaces the items; each load-more fetches page and appends. flag
 * tells getTrends which case it is handling. Before display, formatList sets isOneDay so only the
 * first article of each day carries it, and a load-more page is also compared with the last shown
 * item so a day split across pages is flagged once.
 */
package com.symetec.silkroad.mvp.show.celebrity.detail.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.symetec.silkroad.R;
import com.symetec.silkroad.base.BaseFragment;
import com.symetec.silkroad.data.adapter.TrendsProvider;
import com.symetec.silkroad.data.entity.User;
import com.symetec.silkroad.data.entity.column.Article3;
import com.symetec.silkroad.util.MyAdapter;
import com.sellarel.fdroid.mvp.model.api.bean.ResultList;
import com.sellarel.fdroid.utils.T;
import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

import me.drakeet.multitype.Items;

public class TrendsFragment extends BaseFragment<TrendsContract.View, TrendsContract.Presenter> implements TrendsContract.View, OnRefreshListener, OnLoadMoreListener {

    private static final String ARG_PARAM = "ARG_PARAM";
    @BindView(R.id.rv_trends)
    LRecyclerView rv_trends;
    @BindView(R.id.empty_view)
    View empty_view;
    User user;
    MyAdapter adapter;
    boolean flag;
    /**
     * Next page for load-more. It stays 0 until a non-empty first load or refresh sets it to 2,
     * after which each non-empty load-more adds one.
     */
    int page;

    public static TrendsFragment instance(User user) {
        TrendsFragment fragment = new TrendsFragment();
        Bundle args = new Bundle();
        args.putSerializable(ARG_PARAM, user);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            user = (User) getArguments().getSerializable(ARG_PARAM);
        }
        flag = false;
    }

    @Override
    public TrendsContract.Presenter initPresenter() {
        return new TrendsPresenter();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Sent after onViewCreated has set up adapter, which getTrends needs.
        mPresenter.getTrends(user, "1", "20");
    }

    @Override
    protected View bindView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_trends, null);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        init();
    }

    private void init() {
        rv_trends.setLayoutManager(new LinearLayoutManager(getContext()));

        adapter = new MyAdapter(new Items());
        adapter.register(Article3.class, new TrendsProvider());
        LRecyclerViewAdapter recyclerViewAdapter = new LRecyclerViewAdapter(adapter);
        rv_trends.setAdapter(recyclerViewAdapter);
        rv_trends.setOnLoadMoreListener(this);
        rv_trends.setOnRefreshListener(this);
        rv_trends.setFooterViewColor(R.color.tab, R.color.tab, R.color.transparent);
    }

    @Override
    public void getTrends(boolean success, ResultList<Article3> articleResultList, String msg) {
        if (success) {
            if (flag) {
                if (articleResultList.getList() == null || articleResultList.getList().size() == 0) {
                    rv_trends.setNoMore(true);
                    return;
                } else {
                    // The new page is formatted, then its first item is checked against the last
                    // item already shown.
                    List<Article3> more = formatList(articleResultList.getList());
                    List<?> shown = adapter.getItems();
                    // Only an Article3 at the end of the shown list can be compared. If its day
                    // matches the day of the new page's first item, that item's isOneDay is
                    // cleared, so the day is flagged once across the page boundary.
                    if (!shown.isEmpty() && shown.get(shown.size() - 1) instanceof Article3) {
                        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
                        Article3 last = (Article3) shown.get(shown.size() - 1);
                        // Timestamps are parsed as epoch milliseconds and compared as yyyy-MM-dd
                        // strings in the default time zone, so two items on the same calendar date
                        // match whatever their time of day.
                        if (formatter.format(Long.parseLong(last.timestamp))
                                .equals(formatter.format(Long.parseLong(more.get(0).timestamp)))) {
                            more.get(0).isOneDay = false;
                        }
                    }
                    adapter.addList(new Items(more));
                    page++;
                }
            } else {
                // An empty first page or refresh shows empty_view and clears the adapter. A
                // non-empty one is formatted, replaces the items and resets page to 2.
                if (articleResultList.getList() == null || articleResultList.getList().size() == 0) {
                    empty_view.setVisibility(View.VISIBLE);
                    adapter.setItems(new Items());
                } else {
                    adapter.setItems(formatList(articleResultList.getList()));
                    page = 2;
                    empty_view.setVisibility(View.GONE);
                }
            }
        } else {
            T.showS(getContext(), msg);
        }
        rv_trends.refreshComplete(1);
    }

    /**
     * Walks the list once, comparing each item's date with the date of the current day's first
     * item at index. Example with dates day1, day1, day2: item 0 is true, item 1 false, item 2
     * true, and index moves to 2. The list is changed in place and returned; a null list comes
     * back as null.
     */
    private List<Article3> formatList(List<Article3> list) {
        int index = 0;
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        if (list != null && list.size() >= 1) {
            // 标记每天的第一条
            String lastKey = formatter.format(Long.parseLong(list.get(index).timestamp));
            for (int i = 1; i < list.size(); i++) {
                list.get(index).isOneDay = true;
                String key = formatter.format(Long.parseLong(list.get(i).timestamp));
                if (lastKey.equals(key)) {
                    list.get(i).isOneDay = false;
                } else {
                    lastKey = formatter.format(Long.parseLong(list.get(i).timestamp));
                    index = i;
                    list.get(i).isOneDay = true;
                }
            }
        }
        return list;
    }

    @Override
    public void onLoadMore() {
        flag = true;
        mPresenter.getTrends(user, page + "", "20");
    }

    @Override
    public void onRefresh() {
        flag = false;
        mPresenter.getTrends(user, "1", "20");
    }

}
