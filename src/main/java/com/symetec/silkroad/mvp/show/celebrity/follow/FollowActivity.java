/*
 * Lists the celebrities the user follows, with pull-to-refresh and load-more paging, and lets each
 * row toggle following. onCreate binds views, sets up the list in init and requests page 1.
 * Refresh and load-more requests go to FollowPresenter, whose replies arrive in listFollow. A
 * row's follow action goes through onFollowListener to the presenter and comes back in
 * celebrityFollow. isLoadMore decides whether a list reply is appended or replaces the items, and
 * nextPage holds the page to request next.
 */
package com.symetec.silkroad.mvp.show.celebrity.follow;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.symetec.silkroad.R;
import com.symetec.silkroad.base.BaseActivity;
import com.symetec.silkroad.data.adapter.FollowProvider;
import com.symetec.silkroad.data.entity.User;
import com.symetec.silkroad.util.MyAdapter;
import com.sellarel.fdroid.mvp.model.api.bean.ResultList;
import com.sellarel.fdroid.utils.T;
import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;

import me.drakeet.multitype.Items;

public class FollowActivity extends BaseActivity<FollowContract.View, FollowContract.Presenter> implements FollowContract.View, OnLoadMoreListener, OnRefreshListener, FollowProvider.ArtistFollowListener {


    @BindView(R.id.tv_title)
    TextView title;
    @BindView(R.id.rv_follow)
    LRecyclerView rv_follow;
    @BindView(R.id.emptyView)
    View emptyView;
    /**
     * Next page to request on load-more. It is reset to 2 when a non-empty first page arrives and
     * raised by one after each non-empty extra page.
     */
    int nextPage = 2;
    MyAdapter adapter;
    boolean isLoadMore = false;


    @OnClick(R.id.ll_back)
    void back() {
        onBackPressed();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_follow);
        typeface(title);
        init();
        mPresenter.listFollow("1", "20");
    }

    @Override
    protected FollowContract.Presenter initPresenter() {
        return new FollowPresenter();
    }


    /**
     * Registers FollowProvider for User rows and makes this activity its follow listener, so the
     * row's follow events reach onFollowListener.
     */
    private void init() {
        title.setText("我的关注");

        rv_follow.setLayoutManager(new LinearLayoutManager(this));
        adapter = new MyAdapter();
        FollowProvider followProvider = new FollowProvider();
        adapter.register(User.class, followProvider);

        LRecyclerViewAdapter recyclerViewAdapter = new LRecyclerViewAdapter(adapter);

        rv_follow.setAdapter(recyclerViewAdapter);
        rv_follow.setOnRefreshListener(this);
        rv_follow.setOnLoadMoreListener(this);
        followProvider.setArtistFollowListener(this);
        rv_follow.setFooterViewColor(R.color.tab, R.color.tab, R.color.transparent);
    }

    @Override
    public void listFollow(boolean status, ResultList<User> persons, String error) {
        if (status) {
            if (isLoadMore) {
                // An empty extra page only marks the list as finished; the items and nextPage stay
                // unchanged.
                if (persons.getList() == null || persons.getList().size() == 0) {
                    rv_follow.setNoMore(true);
                    return;
                }
                adapter.addList(new Items(persons.getList()));
                nextPage++;
            } else {
                // An empty first page shows the empty view and clears any earlier items.
                if (persons.getList() == null || persons.getList().size() == 0) {
                    emptyView.setVisibility(View.VISIBLE);
                    adapter.setItems(new Items());
                } else {
                    emptyView.setVisibility(View.GONE);
                    adapter.setItems(persons.getList());
                    nextPage = 2;
                }
            }
        } else {
            T.showS(this, error);
        }
        rv_follow.refreshComplete(1);
    }

    @Override
    public void celebrityFollow(boolean status, User user, String error) {
        if (status) {
            if (user.isFollow)
                T.showS(this, "关注成功");
            else
                T.showS(this, "取消关注");
            // Finds the list entry equal to the returned user by User.equals and copies the new
            // follow state onto it, so the returned user must match an entry already in the list.
            // The whole list is then redrawn.
            User tg = (User) adapter.getItems().get(adapter.getItems().indexOf(user));
            tg.isFollow = user.isFollow;
            adapter.notifyDataSetChanged();
        } else {
            T.showS(this, error);
        }
    }


    @Override
    public void onRefresh() {
        mPresenter.listFollow("1", "20");
        isLoadMore = false;
    }

    @Override
    public void onLoadMore() {
        // Example: after a first page, nextPage is 2, so this asks for page "2", and a non-empty
        // reply raises it to 3.
        mPresenter.listFollow("" + nextPage, "20");
        isLoadMore = true;
    }

    @Override
    public void onFollowListener(User user) {
        mPresenter.celebrityFollow(user);
    }
}
