/*
 * Shows a message with two buttons and passes each tap to an OnConfirmListener. The dialog
 * dismisses itself only when no listener is set. The three TextViews are found in onCreate, which
 * runs on the first show or on the create() call inside setContent, so setContent can fill the
 * texts whether or not the dialog has been shown.
 */
package com.symetec.silkroad.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.symetec.silkroad.R;
import com.symetec.silkroad.base.BaseActivity;

/**
 * 确认对话框：一段提示和“取消”“确定”两个按钮。
 * 按钮只回调监听，关不关由调用方决定。setContent 要在 show 之后调用（控件在 onCreate 里找到）。
 */
public class CustomDialog extends Dialog implements View.OnClickListener {

    /**
     * Null until onCreate has run; setContent checks content to tell whether the views exist yet.
     */
    private TextView content, cancel, confirm;
    private OnConfirmListener onConfirmListener;

    public CustomDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public void setOnConfirmListener(OnConfirmListener onConfirmListener) {
        this.onConfirmListener = onConfirmListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_custom_dialog);
        content = (TextView) findViewById(R.id.dialog_content);
        cancel = (TextView) findViewById(R.id.dialog_cancel);
        confirm = (TextView) findViewById(R.id.dialog_confirm);
        BaseActivity.typeface(content, cancel, confirm);
        cancel.setOnClickListener(this);
        confirm.setOnClickListener(this);
    }

    /**
     * @param message     提示内容
     * @param cancelText  左边按钮文字
     * @param confirmText 右边按钮文字
     */
    public void setContent(String message, String cancelText, String confirmText) {
        // Dialog.create() runs onCreate, so the views are found and the click listeners wired
        // before any text is set.
        if (content == null) {
            // 还没显示过：先创建控件
            create();
        }
        content.setText(message);
        cancel.setText(cancelText);
        confirm.setText(confirmText);
    }

    @Override
    public void onClick(View v) {
        // When a listener is present, either button leaves the dialog open, and the caller must
        // dismiss it from onConfirm or onClose.
        switch (v.getId()) {
            case R.id.dialog_cancel:
                if (onConfirmListener != null) {
                    onConfirmListener.onClose();
                } else {
                    dismiss();
                }
                break;
            case R.id.dialog_confirm:
                if (onConfirmListener != null) {
                    onConfirmListener.onConfirm();
                } else {
                    dismiss();
                }
                break;
        }
    }

    public interface OnConfirmListener {
        /** 点了确定 */
        void onConfirm();

        /** 点了取消 */
        void onClose();
    }
}
