/*
 * Shows a paged list of users from the celebrity star endpoint, drawn with the same
 * CelebrityHallProvider rows and follow handling as the hall screen. onCreate and pull-to-refresh
 * load page 1 of 20, and load-more asks for the page in page. flag tells listCelebrityStar whether
 * to replace or append. A follow result updates the matching row's isFollow in place.
 */
package com.symetec.silkroad.mvp.show.celebrity.gather.star;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.widget.TextView;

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

public class CelebrityStarListActivity
        extends BaseActivity<CelebrityStarListContract.View, CelebrityStarListContract.Presenter>
        implements CelebrityStarListContract.View, CelebrityHallProvider.UserFollowListener, OnLoadMoreListener, OnRefreshListener {

    @BindView(R.id.rv_CelebrityStar)
    LRecyclerView rv_CelebrityStar;
    @BindView(R.id.tv_title)

    TextView title;

    /**
     * Wrapped by the LRecyclerViewAdapter set on the list in init, and rows are changed through
     * this object.
     */
    MyAdapter adapter;

    // next page to request when loading more
    int page = 2;
    // true while a load-more request is pending, false for a refresh
    boolean flag = false;

    @OnClick(R.id.ll_back)
    void back() {
        onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_celebrity_star_list);

        init();
        // Page 1 matches onRefresh, and page already starts at 2 for the first load-more.
        mPresenter.listCelebrityStar("1", "20");
    }

    @Override
    protected CelebrityStarListContract.Presenter initPresenter() {
        return new CelebrityStarListPresenter();
    }

    /**
     * A false status comes with null users and only an error message.
     */
    @Override
    public void listCelebrityStar(boolean status, ResultList<User> users, String error) {
        if (status) {
            // For a load-more, an empty or null list calls setNoMore and returns before
            // refreshComplete, keeping page. A non-empty one appends rows and advances page, so
            // after page 2 loads, the next load-more asks for 3.
            if (flag) {
                if (users.getList() == null || users.getList().size() == 0) {
                    rv_CelebrityStar.setNoMore(true);
                    return;
                }
                adapter.addList(new Items(users.getList()));
                page++;
            } else {
                // A refresh replaces every row with the returned list and resets page to 2.
                adapter.setItems(users.getList());
                page = 2;
            }
        } else {
            T.showS(this, error);
        }
        rv_CelebrityStar.refreshComplete(1);
    }

    @Override
    public void celebrityFollow(boolean status, User user, String error) {
        if (status) {
            if (user.isFollow)
                T.showS(this, "关注成功");
            else
                T.showS(this, "取消关注");
            // The row is located with indexOf using User equality against the server's copy. Only
            // its isFollow changes before the full redraw.
            User item = (User) adapter.getItems().get(adapter.getItems().indexOf(user));
            item.isFollow = user.isFollow;
            adapter.notifyDataSetChanged();
        } else {
            T.showS(this, error);
        }
    }

    private void init() {
        typeface(title);
        title.setText("艺术新秀");

        rv_CelebrityStar.setLayoutManager(new LinearLayoutManager(this));
        adapter = new MyAdapter();
        LRecyclerViewAdapter lRecyclerViewAdapter = new LRecyclerViewAdapter(adapter);
        // The provider's follow and card taps call back into this activity through
        // setUserFollowListener.
        CelebrityHallProvider celebrityHallProvider = new CelebrityHallProvider();
        adapter.register(User.class, celebrityHallProvider);
        rv_CelebrityStar.setAdapter(lRecyclerViewAdapter);
        rv_CelebrityStar.setOnRefreshListener(this);
        rv_CelebrityStar.setOnLoadMoreListener(this);
        celebrityHallProvider.setUserFollowListener(this);


        rv_CelebrityStar.setFooterViewColor(R.color.tab, R.color.tab, R.color.transparent);
    }

    @Override
    public void onRefresh() {
        mPresenter.listCelebrityStar("1", "20");
        flag = false;
    }

    @Override
    public void onLoadMore() {
        // A failed load-more leaves page unchanged, so the next attempt repeats the same page.
        mPresenter.listCelebrityStar(page + "", "20");
        flag = true;
    }

    @Override
    public void followListener(User user) {
        // The follow request is skipped when Self.needLogin returns true.
        if (!Self.needLogin(this)) {
            mPresenter.celebrityFollow(user);
        }
    }

    @Override
    public void toUserCartsListener(User user) {
        startActivity(new Intent(this, ArtistCardActivity.class).putExtra("User",user));

    }
}
