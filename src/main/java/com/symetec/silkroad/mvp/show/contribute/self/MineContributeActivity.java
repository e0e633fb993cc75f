/*
 * Shows the user's contributions in four tabs, each a list fragment given a status code from "1"
 * to "4", labelled pending, under review, published and rejected. Tapping the title bar's right
 * icon asks the presenter for the user's power. The answer either opens the editor through
 * PowerUtil, opens an authority page with the URL the server sent, or shows the error as a toast.
 */
package com.symetec.silkroad.mvp.show.contribute.self;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.symetec.silkroad.R;
import com.symetec.silkroad.base.BaseActivity;
import com.symetec.silkroad.data.adapter.ContributeTabAdapter;
import com.symetec.silkroad.data.entity.power.Power;
import com.symetec.silkroad.mvp.base.h5.OpenAuthorityActivity;
import com.symetec.silkroad.mvp.show.contribute.edit.ContributeEditActivity;
import com.symetec.silkroad.mvp.show.contribute.self.fragment.ContributeListFragment;
import com.symetec.silkroad.util.PowerUtil;
import com.sellarel.fdroid.utils.T;

import java.util.ArrayList;
import java.util.List;

public class MineContributeActivity extends BaseActivity<ContributePowerContact.View, ContributePowerContact.Presenter>
        implements ContributePowerContact.View {
    @BindView(R.id.tab)
    TabLayout tab_type;
    @BindView(R.id.vp_contribute)
    ViewPager vp_contribute;
    @BindView(R.id.tv_title)
    TextView title;
    @BindView(R.id.tv_titleRight)
    ImageView contribute;


    /**
     * Filled by addFragment before init hands it to the tab adapter; index 0 to 3 holds status
     * code "1" to "4".
     */
    List<Fragment> list;


    @OnClick(R.id.title_back)
    void back() {
        onBackPressed();
    }


    @OnClick(R.id.tv_titleRight)
    void toEdit() {
        mPresenter.userPower();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mine_contribute);
        // Must run before init, which builds the adapter from list.
        addFragment();
        init();
    }

    @Override
    protected ContributePowerContact.Presenter initPresenter() {
        return new ContributePowerPresenter();
    }

    private void init() {
        title.setText("我的投稿");
        typeface(title);
        contribute.setImageResource(R.mipmap.contribution);
        contribute.setVisibility(View.VISIBLE);
        ContributeTabAdapter contributeTabAdapter = new ContributeTabAdapter(getSupportFragmentManager(), list);
        vp_contribute.setAdapter(contributeTabAdapter);
        // Tabs come from the adapter's four pages, so getTabAt(0) to getTabAt(3) exist only while
        // addFragment adds four fragments; the text set below replaces the adapter's titles.
        tab_type.setupWithViewPager(vp_contribute);
        tab_type.setSelectedTabIndicatorColor(getResources().getColor(R.color.tab));
        tab_type.setTabTextColors(getResources().getColor(R.color.title_article),
                getResources().getColor(R.color.title_article));
        tab_type.getTabAt(0).setText("待发布");
        tab_type.getTabAt(1).setText("待审核");
        tab_type.getTabAt(2).setText("已发布");
        tab_type.getTabAt(3).setText("未通过");
    }

    private void addFragment() {
        list = new ArrayList<>();
        list.add(ContributeListFragment.newInstance("1"));
        list.add(ContributeListFragment.newInstance("2"));
        list.add(ContributeListFragment.newInstance("3"));
        list.add(ContributeListFragment.newInstance("4"));


    }

    @Override
    public void getUserPower(boolean isSuccess, Power power, String message) {
        if (isSuccess) {
            // When post is null, or has no status and no param, the tap does nothing.
            if (power.post != null && power.post.status) {
                PowerUtil.permission(ContributeEditActivity.class, MineContributeActivity.this);
            } else if (power.post != null && power.post.param != null) {
                // Opens the page from post.param, with isLive set to false.
                startActivity(new Intent(MineContributeActivity.this, OpenAuthorityActivity.class)
                        .putExtra("URL", power.post.param)
                        .putExtra("isLive", false));
            }
        } else {
            T.showS(MineContributeActivity.this, message);
        }
    }
}
