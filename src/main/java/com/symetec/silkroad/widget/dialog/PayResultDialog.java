/*
 * A full-width DialogFragment that shows a payment outcome. getInstance packs a message and an
 * image resource id into the fragment arguments, and onCreate reads them back. onCreateDialog then
 * builds the window and binds the views through ButterKnife, applying the stored values. Because
 * the values live in the arguments, a recreated fragment shows the same result.
 */
package com.symetec.silkroad.widget.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.symetec.silkroad.R;
import com.symetec.silkroad.base.BaseActivity;
import com.symetec.silkroad.util.StringUtils;

public class PayResultDialog extends DialogFragment {
    @BindView(R.id.content)
    TextView content;
    @BindView(R.id.img)
    ImageView img;
    String message;
    /**
     * Image resource id; 0 means none was given, so the layout's own image stays.
     */
    int src = 0;
    @OnClick(R.id.close)
    void close() {
        dismiss();
    }
    public static PayResultDialog getInstance(String content, int src) {
        PayResultDialog payResultDialog = new PayResultDialog();
        Bundle bundle = new Bundle();
        bundle.putString("content", content);
        bundle.putInt("src", src);
        payResultDialog.setArguments(bundle);
        return payResultDialog;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // DialogFragment calls onCreate before onCreateDialog, so message and src are set by the
        // time initView reads them.
        if (getArguments() != null) {
            message = getArguments().getString("content");
            src = getArguments().getInt("src");

        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getActivity(), R.style.CustomProgressDialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.pay_result);
        dialog.setCanceledOnTouchOutside(true);
            Window dialogWindow = dialog.getWindow();
            assert dialogWindow != null;
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            dialogWindow.setAttributes(lp);
        initView(dialogWindow.getDecorView());
        return dialog;
    }

    private void initView(View decorView) {
        ButterKnife.bind(this, decorView);
        BaseActivity.typeface(content);
        // A null or empty message keeps the layout's text; any other message replaces it.
        if (!StringUtils.isEmpty(message)) {
            content.setText(message);
        }if(src!=0){
            img.setImageResource(src);
        }


    }
}
