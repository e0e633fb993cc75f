/*
 * Stand-in for com.bigkoo.convenientbanner 2.0.x (ConvenientBanner, by Bigkoo), written from the app's calls:
 * Holder, one page of the banner.
 */
package com.bigkoo.convenientbanner.holder;

import android.content.Context;
import android.view.View;

/**
 * 轮播图的一页：createView 创建视图，UpdateUI 把第 position 条数据显示上去
 */
public interface Holder<T> {

    View createView(Context context);

    void UpdateUI(Context context, int position, T data);
}
