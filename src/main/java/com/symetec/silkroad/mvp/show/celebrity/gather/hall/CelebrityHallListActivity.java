/*
 * Shows a paged list of users from the celebrity hall endpoint, with follow and unfollow for each
 * row. onCreate and pull-to-refresh request page 1 of 20, and load-more requests the page held in
 * page. Each request sets flag, so the single listCelebrityHall callback knows whether to replace
 * the rows or append to them. Follow taps go through a login check to the presenter, and
 * celebrityFollow copies the returned follow state onto the matching row.
 */
package com.symetec.silkroad.mvp.show.celebrity.gather.hall;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.widget.TextView;

import java.util.ArrayList;

import butterknife.BindView;
import butterknife.OnClick;

import com.symetec.silkroad.R;
import com.symetec.silkroad.base.BaseActivity;
import com.symetec.silkroad.data.adapter.CelebrityHallProvider;
import com.symetec.silkroad.data.bean.Self;
import com.symetec.silkroad.data.entity.User;
import com.symetec.silkroad.mvp.show.celebrity.card.ArtistCardActivity;
import com.symetec.silkroad.util.MyAdapter;
import com.sellarel.fdroid.mvp.model.api.bean.ResultList;
import com.sellarel.fdroid.utils.T;
import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;

import me.drakeet.multitype.Items;

public class CelebrityHallListActivity
        extends BaseActivity<CelebrityHallListContract.View, CelebrityHallListContract.Presenter>
        implements CelebrityHallListContract.View, CelebrityHallProvider.UserFollowListener, OnRefreshListener, OnLoadMoreListener {

    @BindView(R.id.rv_CelebrityHall)
    LRecyclerView rv_CelebrityHall;
    @BindView(R.id.tv_title)
    TextView title;


    // next page to request when loading more
    int page = 2;
    // true while a load-more request is pending, false for a refresh
    boolean flag = false;

    /**
     * Holds the User rows, and init wraps it in an LRecyclerViewAdapter, so row changes go through
     * this object.
     */
    MyAdapter adapter;

    @OnClick(R.id.ll_back)
    void back() {
        onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_celebrity_hall_list);

        init();
        // Page 1 is the same request as onRefresh, and page already starts at 2 for the first
        // load-more.
        mPresenter.listCelebrityHall("1", "20");
    }

    @Override
    protected CelebrityHallListContract.Presenter initPresenter() {
        return new CelebrityHallListPresenter();
    }

    /**
     * When status is false, users is null and only error is set.
     */
    @Override
    public void listCelebrityHall(boolean status, ResultList<User> users, String error) {
        if (status) {

            // For a load-more, an empty or null list stops paging with setNoMore and returns
            // before refreshComplete, leaving page as it is. Otherwise the rows are appended and
            // page advances, so a successful request for page 2 leaves page at 3.
            if (flag) {
                if (users.getList() == null || users.getList().size() == 0) {
                    rv_CelebrityHall.setNoMore(true);
                    return;
                }
                adapter.addList(new Items(users.getList()));
                page++;
            } else {
                // A refresh replaces all rows, using an empty list when none is sent, and resets
                // page so the next load-more asks for page 2.
                adapter.setItems(users.getList() == null ? new ArrayList<User>() : users.getList());
                page = 2;
            }
        } else {
            T.showS(this, error);
        }
        rv_CelebrityHall.refreshComplete(1);
    }

    @Override
    public void celebrityFollow(boolean status, User user, String error) {
        if (status) {
            if (user.isFollow)
                T.showS(this, "关注成功");
            else
                T.showS(this, "取消关注");
            // indexOf finds the row equal to the returned user, so User equality must match the
            // listed copy with the server's copy. Only isFollow is copied, then the whole list is
            // redrawn.
            User item = (User) adapter.getItems().get(adapter.getItems().indexOf(user));
            item.isFollow = user.isFollow;
            adapter.notifyDataSetChanged();

        } else {
            T.showS(this, error);
        }
    }

    /**
     * Registers CelebrityHallProvider to draw User items and routes its follow and card taps back
     * here. It runs before the first request, so adapter exists when results arrive.
     */
    private void init() {
        typeface(title);
        title.setText("名人堂");

        rv_CelebrityHall.setLayoutManager(new LinearLayoutManager(this));
        adapter = new MyAdapter();
        CelebrityHallProvider celebrityHallProvider = new CelebrityHallProvider();
        adapter.register(User.class, celebrityHallProvider);
        LRecyclerViewAdapter lRecyclerViewAdapter = new LRecyclerViewAdapter(adapter);
        rv_CelebrityHall.setAdapter(lRecyclerViewAdapter);
        rv_CelebrityHall.setOnRefreshListener(this);
        rv_CelebrityHall.setOnLoadMoreListener(this);
        celebrityHallProvider.setUserFollowListener(this);


        rv_CelebrityHall.setFooterViewColor(R.color.tab, R.color.tab, R.color.transparent);
    }

    @Override
    public void onRefresh() {
        mPresenter.listCelebrityHall("1", "20");
        flag = false;
    }

    @Override
    public void onLoadMore() {
        // page only advances on a non-empty result, so a failed load-more retries the same page.
        mPresenter.listCelebrityHall(page + "", "20");
        flag = true;
    }

    @Override
    public void followListener(User user) {
        // The follow request is sent only when Self.needLogin returns false.
        if (!Self.needLogin(this)) {
            mPresenter.celebrityFollow(user);
        }
    }

    @Override
    public void toUserCartsListener(User user) {
        startActivity(new Intent(this, ArtistCardActivity.class).putExtra("User",user));
    }
}
