/*
 * Shows a user's live videos in a pull-to-refresh, load-more list. The first load and each refresh
 * ask for page 1 with 20 items and replace the adapter contents; each load-more asks for the page
 * held in page and appends. The flag field records which kind of request was sent last. The shared
 * getLive callback reads it to choose between replacing and appending, so flag must be set before
 * each request.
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
import com.symetec.silkroad.data.adapter.MineLiveListProvider;
import com.symetec.silkroad.data.entity.User;
import com.symetec.silkroad.data.entity.live.VideoInfo;
import com.symetec.silkroad.util.MyAdapter;
import com.sellarel.fdroid.mvp.model.api.bean.ResultList;
import com.sellarel.fdroid.utils.T;
import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;

import me.drakeet.multitype.Items;

public class LiveFragment extends BaseFragment<LiveContract.View, LiveContract.Presenter> implements LiveContract.View, OnLoadMoreListener, OnRefreshListener {

    private static final String ARG_PARAM = "ARG_PARAM";
    @BindView(R.id.rv_live)
    LRecyclerView rv_live;
    @BindView(R.id.empty_live)
    View empty_live;
    User user;
    MyAdapter adapter;
    /**
     * Next page for load-more. It starts at 2 because page 1 is fetched on creation, and it is
     * reset to 2 after every non-empty refresh.
     */
    int page = 2;
    /**
     * True while the latest request is a load-more, false for the first load and for refreshes.
     */
    boolean flag;

    public static LiveFragment instance(User user) {
        LiveFragment fragment = new LiveFragment();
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
        flag=false;
    }

    @Override
    public LiveContract.Presenter initPresenter() {
        return new LivePresenter();
    }
    @Override
    public void  onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The first page is requested here, after onViewCreated has set up the adapter that
        // getLive writes to.
        mPresenter.getLive(user,"1","20");
    }
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        init();
    }
    @Override
    protected View bindView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_live, null);
    }

    private void init() {
        rv_live.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter=new MyAdapter(new Items());
        adapter.register(VideoInfo.class,new MineLiveListProvider());
        // Items are added and replaced through adapter, while LRecyclerView gets the wrapping
        // LRecyclerViewAdapter.
        LRecyclerViewAdapter lRecyclerViewAdapter=new LRecyclerViewAdapter(adapter);
        rv_live.setAdapter(lRecyclerViewAdapter);
        rv_live.setOnLoadMoreListener(this);
        rv_live.setOnRefreshListener(this);
        rv_live.setFooterViewColor(R.color.tab, R.color.tab ,R.color.transparent);
    }
    @Override
    public void onLoadMore() {
        flag = true;
        // Example: after a refresh, page is 2, so this asks for page "2"; a non-empty reply
        // appends it and makes page 3.
        mPresenter.getLive(user,page+"","20");
    }

    @Override
    public void onRefresh() {
        flag = false;
        mPresenter.getLive(user,"1","20");
    }

    @Override
    public void getLive(boolean success, ResultList<VideoInfo> intro, String msg) {
        if (success){
            if (flag){
                // An empty or null load-more page marks the end of the list and returns before
                // refreshComplete, leaving page unchanged.
                if (intro.getList()==null||intro.getList().size()==0){
                    rv_live.setNoMore(true);
                    return;
                }else {
                    adapter.addList(new Items(intro.getList()));
                    page++;
                }
            }else {
                // An empty first page or refresh shows the empty view and clears any earlier
                // items in the adapter.
                if (intro.getList()==null||intro.getList().size()==0){
                    empty_live.setVisibility(View.VISIBLE);
                    adapter.setItems(new Items());
                }else {
                    adapter.setItems(intro.getList());
                    page=2;
                    empty_live.setVisibility(View.GONE);
                }
            }
        }else {
            T.showS(getContext(),msg);
        }
        // Called on every path except the empty load-more above.
        rv_live.refreshComplete(1);
    }
}
