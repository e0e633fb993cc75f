/*
 * Shows the goods management screen. Only when the "isPower" extra is true does the screen show
 * the add button and four tabs of goods lists. Otherwise a toast asks the user to apply to become
 * an artist, and the no-permission view is shown instead. This screen uses no presenter.
 */
package com.symetec.silkroad.mvp.self.goods;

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
import com.sellarel.fdroid.mvp.base.FDPresenter;
import com.sellarel.fdroid.utils.T;

import java.util.ArrayList;
import java.util.List;

public class GoodsManagerActivity extends BaseActivity {

    @BindView(R.id.vp_goods)
    ViewPager vp_goods;

    @BindView(R.id.tab_goods)
    TabLayout tab_goods;

    @BindView(R.id.tv_title)
    TextView title;

    @BindView(R.id.tv_titleRight)
    ImageView addGoods;

    @BindView(R.id.text)
    TextView text;

    @BindView(R.id.not_power)
    View not_power;

    @BindView(R.id.power)
    View power;

    @OnClick(R.id.title_back)
    void back() {
        onBackPressed();
    }

    @OnClick(R.id.tv_titleRight)
    void addGoods() {
        startActivity(new Intent(this, GoodsAddActivity.class));
    }

    /**
     * Read from the "isPower" extra in onCreate; a missing extra counts as false.
     */
    boolean isPower;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_goods_manager);
        isPower = getIntent().getBooleanExtra("isPower", false);
        init();
    }

    private void init() {
        title.setText("商品管理");
        typeface(title, text);

        if (isPower) {
            addGoods.setImageResource(R.mipmap.add_goods);
            addGoods.setVisibility(android.view.View.VISIBLE);
            ContributeTabAdapter contributeTabAdapter = new ContributeTabAdapter(getSupportFragmentManager(), getFragment());
            vp_goods.setAdapter(contributeTabAdapter);
            // setupWithViewPager creates the tabs from the adapter's pages, so the labels below
            // must be set after it. getTabAt(0) to getTabAt(3) rely on the four pages from
            // getFragment.
            tab_goods.setupWithViewPager(vp_goods);
            tab_goods.setSelectedTabIndicatorColor(getResources().getColor(R.color.tab));
            tab_goods.setTabTextColors(getResources().getColor(R.color.title_article),getResources().getColor(R.color.title_article));
            // The labels read pending review, listed, delisted and not approved, in the same order
            // as the status strings in getFragment.
            tab_goods.getTabAt(0).setText("待审核");
            tab_goods.getTabAt(1).setText("已上架");
            tab_goods.getTabAt(2).setText("已下架");
            tab_goods.getTabAt(3).setText("未通过");

            power.setVisibility(View.VISIBLE);
            not_power.setVisibility(View.GONE);
        } else {
            T.showS(this, "您还没有该权限，请先申请成为艺术家");
            power.setVisibility(View.GONE);
            not_power.setVisibility(View.VISIBLE);

        }

    }

    /**
     * Each fragment gets its status string by position: tab 0 gets "1", tab 1 gets "2", and so on.
     * Adding a page here needs a matching label in init.
     */
    private List<Fragment> getFragment() {
        List<Fragment> list = new ArrayList<>();

        list.add(GoodsManagerFragment.newInstance("1"));
        list.add(GoodsManagerFragment.newInstance("2"));
        list.add(GoodsManagerFragment.newInstance("3"));
        list.add(GoodsManagerFragment.newInstance("4"));

        return list;
    }

    /**
     * Returning null leaves this screen without a presenter.
     */
    @Override
    protected FDPresenter initPresenter() {

        return null;
    }
}
