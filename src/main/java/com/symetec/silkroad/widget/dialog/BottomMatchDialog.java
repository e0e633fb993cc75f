/*
 * Base DialogFragment that builds a dialog from the subclass's layout, anchors its window at the
 * bottom at full width and content height, and then passes the inflated view to initView. initView
 * runs inside onCreateDialog, before the dialog is returned and shown.
 */
package com.symetec.silkroad.widget.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.symetec.silkroad.R;

/**
 * 从底部弹出、宽度铺满的对话框基类：子类给出布局 layout()，在 initView 里找控件
 */
public abstract class BottomMatchDialog extends DialogFragment {

    /**
     * @return 对话框内容的布局
     */
    public abstract int layout();

    /**
     * 布局创建后调用
     */
    public abstract void initView(View view);

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getActivity(), R.style.CustomProgressDialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Inflated with a null root, so the XML root's layout params are not applied; the width
        // comes from the window attributes set below.
        View view = LayoutInflater.from(getActivity()).inflate(layout(), null);
        dialog.setContentView(view);
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        if (window != null) {
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.gravity = Gravity.BOTTOM;
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(lp);
            // Clears the decor view's padding so the content can reach the screen edges.
            window.getDecorView().setPadding(0, 0, 0, 0);
        }
        initView(view);
        return dialog;
    }
}
