/*
 * Serves a given list of Fragments to a ViewPager, one page per fragment in list order.
 */
package com.symetec.silkroad.data.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * 分页标签的 ViewPager 适配器：一页一个给定的 Fragment，顺序与列表一致。
 * 标签文字由页面在 setupWithViewPager 之后按下标设置。
 */
public class ContributeTabAdapter extends FragmentPagerAdapter {

    private List<Fragment> list;

    public ContributeTabAdapter(FragmentManager fm, List<Fragment> list) {
        super(fm);
        this.list = list;
    }

    @Override
    public Fragment getItem(int position) {
        // The pager asks only for positions below getCount, so this get stays in range.
        return list.get(position);
    }

    @Override
    public int getCount() {
        // A null list yields zero pages instead of throwing.
        return list == null ? 0 : list.size();
    }
}
