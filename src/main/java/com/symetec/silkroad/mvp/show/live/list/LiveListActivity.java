/*
 * Shows a paged list of hot live streams with pull-to-refresh and load-more, and lets a logged-in
 * user start a stream once the server grants permission. A refresh, on every resume or pull, asks
 * the presenter for page 1. A load-more asks for pageNum + 1. Both answers come back through
 * listLiveHot, which reads flag to tell whether to replace or append the items. The create button
 * asks for the user's power, and getUserPower chooses the next screen.
 */
package com.symetec.silkroad.mvp.show.live.list;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.symetec.silkroad.R;
import com.symetec.silkroad.base.BaseActivity;
import com.symetec.silkroad.data.adapter.ListLiveProvider;
import com.symetec.silkroad.data.bean.Self;
import com.symetec.silkroad.data.entity.live.LiveHot;
import com.symetec.silkroad.data.entity.power.Power;
import com.symetec.silkroad.mvp.base.h5.OpenAuthorityActivity;
import com.symetec.silkroad.mvp.show.live.play.LiveStreamActivity;
import com.symetec.silkroad.util.MyAdapter;
import com.symetec.silkroad.util.PowerUtil;
import com.sellarel.fdroid.mvp.model.api.bean.ResultList;
import com.sellarel.fdroid.utils.T;
import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;

import me.drakeet.multitype.Items;

public class LiveListActivity extends BaseActivity<LiveListContract.View, LiveListContract.Presenter> implements
        LiveListContract.View, OnRefreshListener, OnLoadMoreListener {

    @BindView(R.id.tv_title)
    TextView title;
    @BindView(R.id.title_right)
    TextView createLive;
    @BindView(R.id.rv_live)
    LRecyclerView rv_live;
    MyAdapter adapter;
    /**
     * Last page shown. It only advances when a load-more page comes back non-empty, so a failed or
     * empty page is asked for again on the next load-more.
     */
    int pageNum = 1;
    /**
     * True while the pending request is a load-more and false for a refresh. listLiveHot reads it
     * to choose between appending and replacing.
     */
    boolean flag = false;

    @OnClick(R.id.title_back)
    void back() {
        onBackPressed();
    }

    @OnClick(R.id.title_right)
    void createLive() {
        // Returns early when Self.needLogin reports true, so power is only requested past that
        // check.
        if (Self.needLogin(this)) return;
        mPresenter.userPower();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_live_list);
        init();
    }

    private void init() {
        title.setText("热门直播");
        createLive.setText("创建直播");
        typeface(title, createLive);

        rv_live.setLayoutManager(new LinearLayoutManager(this));
        adapter = new MyAdapter(new Items());
        adapter.register(LiveHot.class, new ListLiveProvider());
        // The list gets the wrapping LRecyclerViewAdapter, but items are still changed through
        // adapter, which renders each LiveHot with ListLiveProvider.
        LRecyclerViewAdapter lRecyclerViewAdapter = new LRecyclerViewAdapter(adapter);
        rv_live.setAdapter(lRecyclerViewAdapter);
        rv_live.setOnLoadMoreListener(this);
        rv_live.setOnRefreshListener(this);
        rv_live.setFooterViewColor(R.color.tab, R.color.tab, R.color.transparent);
    }

    @Override
    protected LiveListContract.Presenter initPresenter() {
        return new LiveListPresenter();
    }

    @Override
    public void onLoadMore() {
        flag = true;
        // Pages hold 20 items. With pages 1 and 2 shown, pageNum is 2 and this asks for "3".
        mPresenter.listLiveHot(String.valueOf(pageNum + 1), "20");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Every return to this screen reloads page 1, including the first load and coming back
        // from the stream or authority screen.
        onRefresh();
    }

    @Override
    public void onRefresh() {
        pageNum = 1;
        flag = false;
        mPresenter.listLiveHot(String.valueOf(pageNum), "20");

    }

    @Override
    public void getUserPower(boolean status, Power power, String error) {
        if (status) {
            // If live permission is granted, it goes through PowerUtil to LiveStreamActivity. If
            // not, but a param is given, it opens the authority page with that URL and isLive set.
            // If live is null, nothing happens.
            if (power.live != null && power.live.status) {
                PowerUtil.permission(LiveStreamActivity.class, this);
            } else if (power.live != null && power.live.param != null) {
                startActivity(new Intent(this, OpenAuthorityActivity.class)
                        .putExtra("URL", power.live.param)
                        .putExtra("isLive", true));
            }
        } else {
            T.showS(this, error);
        }
    }

    @Override
    public void listLiveHot(boolean status, ResultList<LiveHot> liveHotResultList, String error) {
        if (status) {
            if (flag) {
                // A null or empty page means there are no more pages, so the footer is switched to
                // no-more and pageNum stays as it is.
                if (liveHotResultList == null || liveHotResultList.getList() == null || liveHotResultList.getList().size() == 0) {
                    rv_live.setNoMore(true);
                    return;
                }
                pageNum++;
                adapter.addList(new Items(liveHotResultList.getList()));
            } else {
                // A refresh clears the no-more state so load-more works again. An empty first page
                // leaves the old items shown.
                rv_live.setNoMore(false);
                if (liveHotResultList != null && liveHotResultList.getList() != null && liveHotResultList.getList().size() != 0) {
                    adapter.setItems(liveHotResultList.getList());
                }
            }
        } else {
            T.showS(this, error);
        }
        // Ends the refresh or load-more indicator after both success and failure.
        rv_live.refreshComplete(1);
    }

}
