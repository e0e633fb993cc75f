/*
 * Base fragment that mirrors FDActivity: the presenter is created and attached in onCreate,
 * initialised once in onActivityCreated and detached in onDestroy, and one loading dialog is shown
 * or dismissed on the main thread. It also turns resume, pause, ViewPager hints and hide/show into
 * onVisible/onInvisible. Each of those events recomputes visibility, and dispatchVisibility fires
 * a callback only when the state actually changes, passing true to onVisible the first time.
 */
package com.sellarel.fdroid.base;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Looper;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;

import com.sellarel.fdroid.mvp.base.FDPresenter;
import com.sellarel.fdroid.mvp.base.FDView;

/**
 * Fragment 基类：onCreate 中通过 initPresenter() 创建 Presenter 并绑定自己为 View，
 * onActivityCreated（界面已创建）时调用 Presenter 的 preInit()/init()，onDestroy 时解除绑定。
 * 另提供可见性回调 onVisible / onInvisible（ViewPager 切换、hide/show、前后台）
 */
public abstract class FDFragment<V extends FDView, P extends FDPresenter<V>> extends Fragment implements FDView {
    protected P mPresenter;

    private Dialog mDialog;
    /**
     * Last state handed to a callback; it starts false, so a fragment that is never visible gets
     * no onInvisible.
     */
    private boolean mVisible;
    /**
     * Stays true until the first onVisible, which receives it and clears it.
     */
    private boolean mFirstVisible = true;

    /**
     * 创建本页面的 Presenter，没有时返回 null
     */
    protected abstract P initPresenter();

    @SuppressWarnings("unchecked")
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mPresenter = initPresenter();
        if (mPresenter != null) {
            // Fragments pass no lifecycle provider; the presenter's untilEvent falls back to the
            // host activity.
            mPresenter.attachView((V) this, this);
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (mPresenter != null) {
            // dispatchInit guards itself, so a later onActivityCreated after the view is rebuilt
            // does not run init again.
            mPresenter.dispatchInit();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        updateVisibility();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Forced to invisible whatever the hint and hidden state, since a paused fragment is off
        // screen; onResume recomputes it.
        dispatchVisibility(false);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The hint may arrive before the fragment resumes; isResumed() is then false, so nothing
        // fires until onResume.
        updateVisibility();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        updateVisibility();
    }

    @Override
    public void onDestroyView() {
        // The dialog is built on the activity, so it goes with the view; the repeat in onDestroy
        // does nothing once mDialog is null.
        closeLoadDialog();
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        closeLoadDialog();
        if (mPresenter != null) {
            mPresenter.detachView();
        }
        super.onDestroy();
    }

    /**
     * 对用户可见时调用
     *
     * @param isFirstVisible 是否第一次可见
     */
    public void onVisible(boolean isFirstVisible) {
    }

    /**
     * 对用户不可见时调用
     */
    public void onInvisible() {
    }

    private void updateVisibility() {
        // Visible only when all three hold. Example in a ViewPager: a neighbour page is resumed
        // with hint false, so it stays invisible; swiping to it calls setUserVisibleHint(true),
        // all three become true and onVisible(true) runs; swiping away gives onInvisible().
        dispatchVisibility(isResumed() && getUserVisibleHint() && !isHidden());
    }

    private void dispatchVisibility(boolean visible) {
        // Repeated equal states are skipped, so a resume after a hint change that already made the
        // fragment visible does not call onVisible twice.
        if (visible == mVisible) {
            return;
        }
        mVisible = visible;
        if (visible) {
            boolean first = mFirstVisible;
            mFirstVisible = false;
            onVisible(first);
        } else {
            onInvisible();
        }
    }

    /**
     * 创建加载对话框，子类可重写
     */
    protected Dialog drawDialog(String msg) {
        ProgressDialog dialog = new ProgressDialog(getActivity());
        dialog.setMessage(TextUtils.isEmpty(msg) ? "加载中..." : msg);
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }

    @Override
    public void showDialog(final String msg) {
        final Activity activity = getActivity();
        // Checked before any thread hop because posting and building the dialog both need the host
        // activity; without one the call is dropped.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        if (Looper.myLooper() != Looper.getMainLooper()) {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    showDialog(msg);
                }
            });
            return;
        }
        if (mDialog != null && mDialog.isShowing()) {
            return;
        }
        mDialog = drawDialog(msg);
        if (mDialog != null) {
            mDialog.show();
        }
    }

    @Override
    public void hideDialog() {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            Activity activity = getActivity();
            // Off the main thread with no host activity nothing is posted; onDestroyView and
            // onDestroy still close the dialog.
            if (activity != null) {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        hideDialog();
                    }
                });
            }
            return;
        }
        closeLoadDialog();
    }

    private void closeLoadDialog() {
        if (mDialog != null) {
            if (mDialog.isShowing()) {
                mDialog.dismiss();
            }
            mDialog = null;
        }
    }
}
