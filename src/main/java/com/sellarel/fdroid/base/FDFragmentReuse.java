/*
 * Keeps the fragment's root view across onCreateView calls: the first call builds it through
 * createRootView, and later calls return the same view after detaching it from its previous
 * parent, so whatever the view holds survives view recreation.
 */
package com.sellarel.fdroid.base;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.sellarel.fdroid.mvp.base.FDPresenter;
import com.sellarel.fdroid.mvp.base.FDView;

/**
 * 复用根布局的 Fragment：rootView 只创建一次，再次 onCreateView（如 ViewPager 重建）时直接复用
 */
public abstract class FDFragmentReuse<V extends FDView, P extends FDPresenter<V>> extends FDFragment<V, P> {
    protected View rootView;

    /**
     * 创建根布局，只调用一次
     */
    protected abstract View createRootView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // A View can have only one parent, so a reused root still attached to the old container is
        // removed first; adding it again would throw IllegalStateException.
        if (rootView == null) {
            rootView = createRootView(inflater, container, savedInstanceState);
        } else if (rootView.getParent() instanceof ViewGroup) {
            ((ViewGroup) rootView.getParent()).removeView(rootView);
        }
        return rootView;
    }
}
