/*
 * Shows an artist's goods in a two-column grid with pull-to-refresh and load-more paging. The User
 * arrives as a serialized argument through instance and is read in onCreate, and the first page is
 * requested in onActivityCreated. The refresh and load-more callbacks send further requests
 * through the presenter, and its reply comes back in getWorks. The isRefresh flag records which
 * kind of request is outstanding, and page holds the next page number to load.
 */
package com.symetec.silkroad.mvp.show.celebrity.detail.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.symetec.silkroad.R;
import com.symetec.silkroad.base.BaseFragment;
import com.symetec.silkroad.data.adapter.GoodsProvider;
import com.symetec.silkroad.data.entity.User;
import com.symetec.silkroad.data.entity.goods.Goods;
import com.symetec.silkroad.util.MyAdapter;
import com.sellarel.fdroid.mvp.model.api.bean.ResultList;
import com.sellarel.fdroid.utils.T;
import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;

import me.drakeet.multitype.Items;

public class WorksFragment extends BaseFragment<WorksContract.View,WorksContract.Presenter> implements WorksContract.View,
        OnRefreshListener, OnLoadMoreListener {


    /**
     * Bundle key under which instance stores the User and onCreate reads it back.
     */
    private static final String ARG_PARAM = "ARG_PARAM";
    @BindView(R.id.rv_works)
    LRecyclerView rv_works;
    @BindView(R.id.empty_view)
    View empty_view;

    MyAdapter adapter;

    User user;

    /**
     * Next page number for load-more. It is set to 2 after a successful first page and raised by
     * one after each non-empty extra page.
     */
    private int page;

    /**
     * Puts the user into the fragment's arguments, so it is available again when the system
     * recreates the fragment.
     */
    public static WorksFragment instance(User user){
        WorksFragment fragment = new WorksFragment();
        Bundle args = new Bundle();
        args.putSerializable(ARG_PARAM, user);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Requests page "1" with a page size of "20". The user was already set in onCreate, which
        // runs before this method.
        mPresenter.getWorks(user,"1","20");
    }

    /**
     * True while a load-more request is outstanding and false for a first-page or refresh request.
     * getWorks uses it to choose between appending items and replacing them.
     */
    private boolean isRefresh;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            user = (User) getArguments().getSerializable(ARG_PARAM);
        }
        isRefresh = false;
    }

    @Override
    public WorksContract.Presenter initPresenter() {
        return new WorksPresenter();
    }

    @Override
    protected View bindView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_works,null);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        init();
    }

    /**
     * Runs from onViewCreated, after the views are bound. MyAdapter draws Goods items with
     * GoodsProvider and is wrapped in the LRecyclerViewAdapter that LRecyclerView takes.
     */
    private void init() {
        rv_works.setLayoutManager(new GridLayoutManager(getContext(),2));

        adapter = new MyAdapter(new Items());
        adapter.register(Goods.class,new GoodsProvider());
        LRecyclerViewAdapter lRecyclerViewAdapter = new LRecyclerViewAdapter(adapter);
        rv_works.setAdapter(lRecyclerViewAdapter);

        rv_works.setFooterViewColor(R.color.tab, R.color.tab, R.color.transparent);


        rv_works.setOnRefreshListener(this);
        rv_works.setOnLoadMoreListener(this);
    }

    @Override
    public void onLoadMore() {
        isRefresh = true;
        // Example: after the first page, page is 2, so this requests "2", and a non-empty reply
        // then raises page to 3.
        mPresenter.getWorks(user,""+page,"20");
    }

    @Override
    public void onRefresh() {
        isRefresh = false;
        mPresenter.getWorks(user,"1","20");
    }

    @Override
    public void getWorks(boolean status, ResultList<Goods> goodsResultList, String error) {
        if (status){
            if (isRefresh){
                // An empty extra page marks the list as having no more pages and leaves the items
                // and page unchanged.
                if (goodsResultList.getList() == null || goodsResultList.getList().size() == 0){
                    rv_works.setNoMore(true);
                    return;
                }
                adapter.addList(new Items(goodsResultList.getList()));
                page++;
            }else{
                // An empty first page shows the empty view and clears any items already in the
                // adapter.
                if (goodsResultList.getList() == null || goodsResultList.getList().size() == 0){
                    empty_view.setVisibility(View.VISIBLE);
                    adapter.setItems(new Items());
                }else{
                    adapter.setItems(goodsResultList.getList());
                    // The next load-more asks for page 2.
                    page = 2;
                    empty_view.setVisibility(View.GONE);
                }

            }
        }else{
            // On failure only a short toast with the error text is shown, and the list stays as it
            // was.
            T.showS(getContext(),error);
        }
        // Ends the pull-to-refresh or load-more state on the list.
        rv_works.refreshComplete(1);
    }
}
