/*
 * Shows the list returned by the presenter's setList in a pull-to-refresh, load-more list, and
 * starts a live broadcast once the server allows it. A refresh always requests page 1 with 20
 * items, and a load-more requests the page held in page. The flag field records which of the two
 * requests is in flight, so getList knows whether to replace the rows or append to them. The
 * title-bar icon and the start button both call userPower. Its reply either opens
 * LiveStreamActivity through PowerUtil or opens OpenAuthorityActivity with the URL the server
 * sent.
 */
package com.symetec.silkroad.mvp.show.live.self;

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
import com.symetec.silkroad.data.adapter.MineLiveListProvider;
import com.symetec.silkroad.data.entity.live.VideoInfo;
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

public class MineLiveActivity extends BaseActivity<MineLiveContract.View, MineLiveContract.Presenter> implements MineLiveContract.View
        , OnLoadMoreListener, OnRefreshListener{

    @BindView(R.id.rv_live)
    LRecyclerView rv_live;
    /**
     * Multi-type adapter holding the VideoInfo rows. In init it is wrapped in an
     * LRecyclerViewAdapter before being set on rv_live, and getList changes rows only through this
     * inner adapter.
     */
    MyAdapter adapter;
    @BindView(R.id.empty_view)
    View empty_view;
    @BindView(R.id.tv_title)
    TextView title;
    @BindView(R.id.tv_titleRight)
    ImageView startLive;

    // 下一次加载更多时请求的页码
    int page = 2;
    // true 表示当前请求为加载更多，false 表示刷新
    boolean flag;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mine_live);
        // Starts in refresh mode, so the reply to the page-1 request below replaces the list
        // instead of appending to it.
        flag = false;
        init();
        // The first load asks for page 1 with 20 items. The page field starts at 2, so the first
        // load-more asks for the next page.
        mPresenter.setList("1", "20");
    }
    @Override
    protected MineLiveContract.Presenter initPresenter() {
        return new MineLivePresenter();
    }

    /**
     * Must run before the first setList, so the adapter and the refresh and load-more listeners
     * exist when getList is called.
     */
    private void init(){
        typeface(title);
        title.setText("我的直播");
        startLive.setVisibility(View.VISIBLE);
        startLive.setImageResource(R.mipmap.vedio);
        rv_live.setLayoutManager(new LinearLayoutManager(this));
        adapter = new MyAdapter(new Items());
        adapter.register(VideoInfo.class, new MineLiveListProvider());
        LRecyclerViewAdapter lRecyclerViewAdapter = new LRecyclerViewAdapter(adapter);
        rv_live.setAdapter(lRecyclerViewAdapter);
        rv_live.setOnLoadMoreListener(this);
        rv_live.setOnRefreshListener(this);
        rv_live.setFooterViewColor(R.color.tab, R.color.tab, R.color.transparent);
    }

    /**
     * Chooses replace or append by flag. Example: after a refresh, page is 2. A load-more asks for
     * page 2, and a non-empty reply appends the rows and moves page to 3. An empty reply only
     * marks the list as having no more and returns early, so refreshComplete is not reached on
     * that path.
     */
    @Override
    public void getList(boolean status, ResultList<VideoInfo> list, String error){
        if (status){
            if (flag){
                if (list.getList() == null || list.getList().size() == 0){
                    rv_live.setNoMore(true);
                    return;
                }
                adapter.addList(new Items(list.getList()));
                // Advances only after a non-empty page, so an empty or failed load-more leaves the
                // same page number for the next try.
                page ++;
            } else {
                // An empty refresh clears the previous items and shows the empty view.
                if (list.getList() == null || list.getList().size() == 0){
                    empty_view.setVisibility(View.VISIBLE);
                    adapter.setItems(new Items());
                } else {
                    adapter.setItems(list.getList());
                    // Resets so the next load-more continues from page 2 after a refresh.
                    page = 2;
                    empty_view.setVisibility(View.GONE);
                }
            }
        } else {
            // On failure neither the rows nor page change; only the error text is shown.
            T.showS(this, error);
        }
        // Stops the pull or load-more indicator on every path except the early empty load-more
        // return.
        rv_live.refreshComplete(1);
    }

    @OnClick(R.id.title_back)
    void back(){
        onBackPressed();
    }

    /**
     * The title-bar icon and the in-page start button run the same permission check.
     */
    @OnClick(R.id.tv_titleRight)
    void start(){
        mPresenter.userPower();
    }

    @OnClick(R.id.start_live)
    void startLive(){
        mPresenter.userPower();
    }

    /**
     * When live.status is true, PowerUtil.permission is asked to open LiveStreamActivity.
     * Otherwise, if the server sent a param, it goes to OpenAuthorityActivity as URL with isLive
     * set to true. With no live entry, or no param, nothing happens.
     */
    @Override
    public void getUserPower(boolean status, Power power, String error) {
        if (status){
            if (power.live != null && power.live.status){
                PowerUtil.permission(LiveStreamActivity.class, this);
            } else {
                if (power.live != null && power.live.param != null){
                    startActivity(new Intent(this, OpenAuthorityActivity.class).putExtra("URL",power.live.param).putExtra("isLive" , true));
                }
            }
        } else {
            T.showS(this, error);
        }
    }

    @Override
    public void onLoadMore() {
        // Set before the request so getList appends. The page number is sent as its decimal
        // string, e.g. 2 becomes "2".
        flag = true;
        mPresenter.setList(page + "", "20");
    }

    @Override
    public void onRefresh() {
        // Set before the request so getList replaces the rows and resets page.
        flag = false;
        mPresenter.setList("1", "20");
    }
}
