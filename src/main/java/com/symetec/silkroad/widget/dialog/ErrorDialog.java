/*
 * Blocking error dialog with a single button. onCreate turns off back presses and outside touches,
 * so the button is the only way out. The button calls Finish.errorFinish, or just dismisses when
 * no Finish is set.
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
 * 进入直播间失败的提示，只能点按钮退出（回调 errorFinish）
 */
public class ErrorDialog extends Dialog {

    private Finish finish;

    public ErrorDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public void setFinish(Finish finish) {
        this.finish = finish;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_error_dialog);
        // Both flags are needed: setCancelable(false) blocks the back key, and
        // setCanceledOnTouchOutside(false) blocks taps outside the window.
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        TextView content = (TextView) findViewById(R.id.dialog_content);
        TextView confirm = (TextView) findViewById(R.id.dialog_confirm);
        BaseActivity.typeface(content, confirm);
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When a Finish is set the dialog stays open, and closing it is left to
                // errorFinish.
                if (finish != null) {
                    finish.errorFinish();
                } else {
                    dismiss();
                }
            }
        });
    }

    public interface Finish {
        void errorFinish();
    }
}
