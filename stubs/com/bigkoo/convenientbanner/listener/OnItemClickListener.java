/*
 * Stand-in for com.bigkoo.convenientbanner 2.0.x (ConvenientBanner, by Bigkoo), written from the app's calls:
 * the banner's page click callback.
 */
package com.bigkoo.convenientbanner.listener;

/**
 * 点击了第 position 条数据（数据列表中的下标）
 */
public interface OnItemClickListener {

    void onItemClick(int position);
}
