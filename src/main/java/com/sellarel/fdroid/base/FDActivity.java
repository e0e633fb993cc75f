/*
 * Base activity that creates its presenter in onCreate and attaches itself as view, Activity and
 * RxLifecycle provider. It triggers the presenter's one-time init in onPostCreate and detaches it
 * in onDestroy. It also owns one loading dialog: showDialog and hideDialog may be called from any
 * thread and re-post themselves to the main thread, and mDialog keeps the dialog last built so it
 * can be dismissed.
 */
package com.sellarel.fdroid.base;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Looper;
import android.text.TextUtils;

import com.sellarel.fdroid.mvp.base.FDPresenter;
import com.sellarel.fdroid.mvp.base.FDView;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

/**
 * Activity 基类：onCreate 中通过 initPresenter() 创建 Presenter 并绑定自己为 View，
 * 界面创建完成后 (onPostCreate) 调用 Presenter 的 preInit()/init()，onDestroy 时解除绑定。
 * initPresenter() 可返回 null（没有 Presenter 的页面）
 */
public abstract class FDActivity<V extends FDView, P extends FDPresenter<V>> extends RxAppCompatActivity implements FDView {
    /**
     * Null when initPresenter returns null; every use below checks for that.
     */
    protected P mPresenter;

    private Dialog mDialog;

    /**
     * 创建本页面的 Presenter，没有时返回 null
     */
    protected abstract P initPresenter();

    @SuppressWarnings("unchecked")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mPresenter = initPresenter();
        if (mPresenter != null) {
            // The unchecked cast holds only if the subclass implements V. this is also passed as
            // the Activity and as the LifecycleProvider, which RxAppCompatActivity supplies for
            // untilEvent.
            mPresenter.attachView((V) this, this, this);
        }
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        // onPostCreate runs after onCreate and onStart, so layouts set in onCreate already exist
        // when the presenter's init() runs.
        super.onPostCreate(savedInstanceState);
        if (mPresenter != null) {
            mPresenter.dispatchInit();
        }
    }

    @Override
    protected void onDestroy() {
        // Dismissed before super.onDestroy so the dialog's window is not left on a destroyed
        // activity; detaching then runs the presenter's onDestroy and cancels its lifecycle()
        // subscriptions.
        closeLoadDialog();
        if (mPresenter != null) {
            mPresenter.detachView();
        }
        super.onDestroy();
    }

    /**
     * 创建加载对话框，子类可重写
     */
    protected Dialog drawDialog(String msg) {
        ProgressDialog dialog = new ProgressDialog(this);
        dialog.setMessage(TextUtils.isEmpty(msg) ? "加载中..." : msg);
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }

    @Override
    public void showDialog(final String msg) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    showDialog(msg);
                }
            });
            return;
        }
        if (isFinishing()) {
            return;
        }
        // Only one dialog at a time: a call while one is showing is ignored, so its msg never
        // appears.
        if (mDialog != null && mDialog.isShowing()) {
            return;
        }
        mDialog = drawDialog(msg);
        // drawDialog may return null, in which case nothing is shown.
        if (mDialog != null) {
            mDialog.show();
        }
    }

    @Override
    public void hideDialog() {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    hideDialog();
                }
            });
            return;
        }
        closeLoadDialog();
    }

    private void closeLoadDialog() {
        if (mDialog != null) {
            if (mDialog.isShowing()) {
                mDialog.dismiss();
            }
            // Cleared even when the dialog was no longer showing, so the next showDialog builds a
            // fresh dialog with the new message.
            mDialog = null;
        }
    }
}
