/*
 * Shows a dialog with a title, a message and a close button that neither the back key nor an
 * outside touch can close; the close button dismisses it and then calls onClose. The text views
 * are found in onCreate, so setContent calls create() first when it is used before the dialog has
 * been created.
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
 * 提交艺术家申请后的结果提示，点“我知道了”关闭并回调 onClose
 */
public class ApplyArtistDialog extends Dialog {

    private TextView title, content, close;
    private OnCloseListener onCloseListener;

    public ApplyArtistDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public void setOnCloseListener(OnCloseListener onCloseListener) {
        this.onCloseListener = onCloseListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_apply_artist_dialog);
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        title = (TextView) findViewById(R.id.dialog_title);
        content = (TextView) findViewById(R.id.dialog_content);
        close = (TextView) findViewById(R.id.dialog_close);
        // Applies the app's BaseActivity typeface helper to all three text views.
        BaseActivity.typeface(title, content, close);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismisses before calling onClose, so the callback runs with the dialog already
                // closing.
                dismiss();
                if (onCloseListener != null) {
                    onCloseListener.onClose();
                }
            }
        });
    }

    /**
     * 显示结果信息（在 show 之后调用）
     */
    public void setContent(String message) {
        // create() runs onCreate, which looks up content, so the setText below does not meet a
        // null view.
        if (content == null) {
            create();
        }
        content.setText(message);
    }

    public interface OnCloseListener {
        void onClose();
    }
}
