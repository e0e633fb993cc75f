/*
 * Base activity layered on FDActivity for the view/presenter pair. onCreate records the screen
 * width and loads the shared typeface once. setContentView binds views with ButterKnife right
 * after inflation, and drawDialog supplies the loading dialog. The static helpers go back to
 * HomeActivity through the application context and apply the shared typeface to text views.
 */
package com.symetec.silkroad.base;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.symetec.silkroad.mvp.base.home.HomeActivity;
import com.symetec.silkroad.widget.dialog.LoadDialog;
import com.sellarel.fdroid.base.FDActivity;
import com.sellarel.fdroid.mvp.base.FDPresenter;
import com.sellarel.fdroid.mvp.base.FDView;

public abstract class BaseActivity<V extends FDView, P extends FDPresenter<V>> extends FDActivity<V, P> {
    //the typeface of my application
    public static Typeface TYPE_Face;
    // 屏幕宽度(px)
    public static int screenWidth;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Static and overwritten on each activity creation, so it reflects the width seen by the
        // latest activity.
        screenWidth = getResources().getDisplayMetrics().widthPixels;
        // initFont loads the asset only while TYPE_Face is null, so it is read once per process.
        initFont(this);
    }

    /**
     * 设置布局后绑定控件 (ButterKnife)，子类无需再绑定
     */
    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Binding must follow inflation so the views exist; only this layout-id overload binds.
        ButterKnife.bind(this);
    }

    @Override
    protected Dialog drawDialog(String msg) {
        // The message argument is ignored; the loading dialog is always the same.
        return LoadDialog.createDialog(this);
    }

    /**
     * 关闭软键盘
     */
    public void closeInput() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm == null) {
            return;
        }
        View view = getCurrentFocus();
        if (view == null) {
            // With nothing focused, the decor view's window token is used so the keyboard still
            // closes.
            view = getWindow().getDecorView();
        }
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * 回到首页（如登录失效时），可在任意线程调用
     */
    public static void toHomeActivity() {
        // Returns silently when BaseApp.baseApp is null.
        if (BaseApp.baseApp == null) {
            return;
        }
        Intent intent = new Intent(BaseApp.baseApp, HomeActivity.class);
        // NEW_TASK is needed when starting from the application context; CLEAR_TOP with SINGLE_TOP
        // finishes activities above an existing HomeActivity and reuses it.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        BaseApp.baseApp.startActivity(intent);
    }

    private static void initFont(Context context) {
        if (TYPE_Face == null && context != null)
            TYPE_Face = Typeface.createFromAsset(context.getAssets(), "font/Microsoft_black.ttf");
    }

    /**
     * 设置应用字体
     */
    @SafeVarargs
    public static <T extends TextView> void typeface(T... textView) {
        // Loads the font here too, so it works before any BaseActivity has been created.
        initFont(BaseApp.baseApp);
        for (T t : textView)
            if (t != null)
                t.setTypeface(TYPE_Face);
    }
}
