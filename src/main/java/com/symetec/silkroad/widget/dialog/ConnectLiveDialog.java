/*
 * Builds a centred waiting dialog through the createDialog factory. Outside touches are ignored,
 * but the back key cancels it, and only that cancel path calls onFinish on the listener; a plain
 * dismiss does not.
 */
package com.symetec.silkroad.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.widget.TextView;

import com.symetec.silkroad.R;
import com.symetec.silkroad.base.BaseActivity;

/**
 * “正在连接直播”的等待框。连接成功由页面 dismiss；用户按返回键取消时回调 onFinish（退出页面）。
 */
public class ConnectLiveDialog extends Dialog {

    private OnDismissDialog onDismissDialog;

    public ConnectLiveDialog(Context context, int theme) {
        super(context, theme);
    }

    public static ConnectLiveDialog createDialog(Context context) {
        final ConnectLiveDialog dialog = new ConnectLiveDialog(context, R.style.CustomProgressDialog2);
        dialog.setContentView(R.layout.layout_connect_live_dialog);
        // Edits the window's attributes object in place to centre the dialog.
        dialog.getWindow().getAttributes().gravity = Gravity.CENTER;
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(true);
        BaseActivity.typeface((TextView) dialog.findViewById(R.id.dialog_content));
        // The listener reads onDismissDialog when the cancel happens, so setOnDismissDialog may be
        // called after createDialog returns.
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface d) {
                if (dialog.onDismissDialog != null) {
                    dialog.onDismissDialog.onFinish();
                }
            }
        });
        return dialog;
    }

    public void setOnDismissDialog(OnDismissDialog onDismissDialog) {
        this.onDismissDialog = onDismissDialog;
    }

    public interface OnDismissDialog {
        /** 用户取消等待 */
        void onFinish();
    }
}
