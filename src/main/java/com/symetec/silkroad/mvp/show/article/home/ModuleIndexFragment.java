/*
 * Builds the home page's channel tabs: once the activity is created it asks the presenter for the
 * channel list, then makes one TabRecommendFragment per channel in a ViewPager linked to a
 * TabLayout. A reload text appears when the request fails, returns no channels or finds no
 * network, and tapping it hides it and asks again. The location text shows the place from
 * Place.get() and opens SelectLocationActivity, whose returned Region name replaces the text.
 */
package com.symetec.silkroad.mvp.show.article.home;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.symetec.silkroad.R;
import com.symetec.silkroad.base.BaseFragment;
import com.symetec.silkroad.data.adapter.ContributeTabAdapter;
import com.symetec.silkroad.data.bean.Place;
import com.symetec.silkroad.data.entity.Channel;
import com.symetec.silkroad.data.entity.region.Region;
import com.symetec.silkroad.mvp.show.article.home.fragment.TabRecommendFragment;
import com.symetec.silkroad.mvp.show.place.SelectLocationActivity;
import com.sellarel.fdroid.mvp.base.FDViewNet;
import com.sellarel.fdroid.utils.T;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页：文化频道标签，每个频道一页 TabRecommendFragment；左上角选择地区
 */
public class ModuleIndexFragment extends BaseFragment<ModuleIndexContract.View, ModuleIndexContract.Presenter>
        implements ModuleIndexContract.View, FDViewNet, View.OnClickListener {

    /**
     * Request code for the location picker, checked in onActivityResult.
     */
    private static final int REQUEST_LOCATION = 1;

    private TextView tv_location;
    private TextView tv_title;
    private TextView tv_reload;
    private TabLayout tab_channel;
    private ViewPager vp_channel;

    @Override
    protected ModuleIndexContract.Presenter initPresenter() {
        return new ModuleIndexPresenter();
    }

    @Override
    protected View bindView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // All views are looked up here, so onViewCreated and the later callbacks can use the
        // fields.
        View view = inflater.inflate(R.layout.fragment_module_index, container, false);
        tv_location = (TextView) view.findViewById(R.id.tv_location);
        tv_title = (TextView) view.findViewById(R.id.tv_title);
        tv_reload = (TextView) view.findViewById(R.id.tv_reload);
        tab_channel = (TabLayout) view.findViewById(R.id.tab_channel);
        vp_channel = (ViewPager) view.findViewById(R.id.vp_channel);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        typeface(tv_location, tv_title, tv_reload);
        tv_location.setOnClickListener(this);
        tv_reload.setOnClickListener(this);
        showPlace();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The channel request starts here, after the views exist, so the reply can fill the tabs.
        mPresenter.listChannel();
    }

    /**
     * 显示当前使用的地区
     */
    private void showPlace() {
        Place place = Place.get();
        // With no Place, or no place in use, the fallback label is shown instead.
        if (place != null && place.getUsePlace() != null) {
            tv_location.setText(place.getUsePlace());
        } else {
            tv_location.setText("未知");
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_location:
                startActivityForResult(new Intent(getActivity(), SelectLocationActivity.class), REQUEST_LOCATION);
                break;
            case R.id.tv_reload:
                // The reload text hides itself at once; the reply shows it again if the request
                // fails or returns no channels.
                tv_reload.setVisibility(View.GONE);
                mPresenter.listChannel();
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result carrying a Region is used; a cancel or missing data leaves the label
        // unchanged.
        if (requestCode == REQUEST_LOCATION && resultCode == Activity.RESULT_OK && data != null) {
            Region region = (Region) data.getSerializableExtra("Region");
            if (region != null) {
                // 按地区显示的频道在 onResume 中按新地区重新加载
                tv_location.setText(region.name);
            }
        }
    }

    @Override
    public void listChannel(boolean isOk, List<Channel> channels, String msg) {
        if (isOk) {
            // A successful but null or empty list is handled like a failure without a toast: only
            // the reload text is shown.
            if (channels == null || channels.size() == 0) {
                tv_reload.setVisibility(View.VISIBLE);
                return;
            }
            tv_reload.setVisibility(View.GONE);
            List<Fragment> fragments = new ArrayList<>();
            for (Channel channel : channels) {
                fragments.add(TabRecommendFragment.newInstance(channel));
            }
            // Keeps one page on each side of the current one alive.
            vp_channel.setOffscreenPageLimit(1);
            // Each successful reply builds a new adapter with new fragments, replacing the
            // previous tabs.
            vp_channel.setAdapter(new ContributeTabAdapter(getChildFragmentManager(), fragments));
            tab_channel.setupWithViewPager(vp_channel);
            // More than four channels scroll and up to four share the width: 5 channels give
            // MODE_SCROLLABLE, 4 give MODE_FIXED.
            tab_channel.setTabMode(channels.size() > 4 ? TabLayout.MODE_SCROLLABLE : TabLayout.MODE_FIXED);
            tab_channel.setSelectedTabIndicatorColor(getResources().getColor(R.color.tab));
            tab_channel.setTabTextColors(getResources().getColor(R.color.text), getResources().getColor(R.color.tab));
            // Titles are set after setupWithViewPager, which makes one tab per adapter page; tab i
            // gets channels.get(i).name, and the null check skips a missing tab.
            for (int i = 0; i < channels.size(); i++) {
                TabLayout.Tab tab = tab_channel.getTabAt(i);
                if (tab != null) {
                    tab.setText(channels.get(i).name);
                }
            }
        } else {
            tv_reload.setVisibility(View.VISIBLE);
            T.showS(getContext(), msg);
        }
    }

    @Override
    public void withoutNetwork() {
        // Without network the reload text is offered with a long toast, the same way back as after
        // a failed request.
        tv_reload.setVisibility(View.VISIBLE);
        T.showL(getContext(), "当前网络不可用,请检查设备的网络设置");
    }
}
