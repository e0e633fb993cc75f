/*
 * A centred dialog fragment that shows a code image and a code entry box. getInstance stores the
 * bitmap under "balance", and onCreate reads it back. onCreateDialog builds a wrap-content window,
 * then initView binds the views with ButterKnife, registers the fragment as the PasswordView
 * listener and shows the bitmap. Tapping the image asks OnCodeStatus to resend, and finishing the
 * entry passes the code to onComplete.
 */
package com.symetec.silkroad.widget.dialog;

import android.app.Dialog;
import android.app.DialogFragment;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.Gravity;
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
import com.symetec.silkroad.widget.PasswordView;
import com.sellarel.fdroid.utils.T;

public class ValidateDialog extends DialogFragment implements PasswordView.PasswordListener {
    /**
     * Filled by ButterKnife.bind in initView, so these views are null until onCreateDialog has
     * run.
     */
    @BindView(R.id.passwordView)
    public PasswordView passwordView;
    @BindView(R.id.textView)
    TextView textView;
    @BindView(R.id.code_img)
    ImageView code_img;
    Bitmap bitmap;
    /**
     * Optional. Both callbacks check it for null before use.
     */
    private OnCodeStatus onCodeStatus;

    public void setOnCodeStatus(OnCodeStatus onCodeStatus) {
        this.onCodeStatus = onCodeStatus;
    }

    public static ValidateDialog getInstance(Bitmap bitmap) {
        ValidateDialog choosePayDialog = new ValidateDialog();
        Bundle bundle = new Bundle();
        // The bitmap travels as a Parcelable, so onCreate reads it back with getParcelable under
        // the same key.
        bundle.putParcelable("balance", bitmap);
        choosePayDialog.setArguments(bundle);
        return choosePayDialog;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            bitmap = getArguments().getParcelable("balance");
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final Dialog dialog = new Dialog(getActivity(), R.style.CustomProgressDialog);

        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.layout_validate_dialog);
        dialog.setCanceledOnTouchOutside(true);

        Window window = dialog.getWindow();
        assert window != null;

        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.CENTER;
        lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
        initView(window.getDecorView());
        return dialog;
    }

    private void initView(View decorView) {
        // Must run before the lines below, which use the bound views.
        ButterKnife.bind(this, decorView);

        BaseActivity.typeface(textView);
        passwordView.setPasswordListener(this);
        passwordView.setCipherEnable(false);
        passwordView.setMode(PasswordView.Mode.RECT);

        // When no arguments were given, bitmap is null and the image stays empty.
        code_img.setImageBitmap(bitmap);
    }

    /**
     * Bound to the image's click by ButterKnife.bind, so a tap on the code image calls onResend.
     */
    @OnClick(R.id.code_img)
    void code_img() {
        if (onCodeStatus != null) {
            onCodeStatus.onResend();
        }
    }

    /**
     * Intermediate edits are ignored. Only the completed entry is reported.
     */
    @Override
    public void passwordChange(String changeText) {
    }

    @Override
    public void passwordComplete(String password) {
        // As with the image tap, the completed code is only delivered when a listener is set.
        if (onCodeStatus != null) {
            onCodeStatus.onComplete(password);
        }
    }

    /**
     * Only shows a toast: the entered text when complete, otherwise a fixed string. It does not
     * notify the listener.
     */
    @Override
    public void keyEnterPress(String password, boolean isComplete) {
        if (isComplete) {
            T.showS(getActivity(), password);
        } else {
            T.showS(getActivity(), "getActivity");
        }
    }

    /**
     * onResend answers a tap on the image, and onComplete receives the fully entered code.
     */
    public interface OnCodeStatus {
        void onResend();

        void onComplete(String code);
    }
}
