/*
 * Asks for an image verification code. The layout shows a picture and an input field, and tapping
 * the picture asks the host for a new one. Confirm checks the text before passing it to the host
 * through OnConfirmImageCode. The host supplies each new picture with setBitmap, which needs the
 * views from init and so a prior show().
 */
package com.symetec.silkroad.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.symetec.silkroad.R;
import com.symetec.silkroad.base.BaseActivity;
import com.sellarel.fdroid.utils.T;
import com.sellarel.fdroid.utils.UE;

public class ImageCodeDialog extends Dialog implements View.OnClickListener {
    private TextView close,confirm;
    private EditText et_image_code;
    private ImageView image_code;
    private OnConfirmImageCode onConfirmImageCode;

    public void setOnConfirmImageCode(OnConfirmImageCode onConfirmImageCode) {
        this.onConfirmImageCode = onConfirmImageCode;
    }

    public ImageCodeDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_validate);
        setCanceledOnTouchOutside(true);
        init();
    }

    private void init() {
        confirm = (TextView) findViewById(R.id.confirm);
        et_image_code = (EditText) findViewById(R.id.et_image_code);
        image_code = (ImageView) findViewById(R.id.image_code);
        et_image_code.setHint("图形验证码");
        close  = (TextView) findViewById(R.id.close);
       BaseActivity.typeface(confirm,close,et_image_code);
        close.setOnClickListener(this);
        confirm.setOnClickListener(this);
        image_code.setOnClickListener(this);
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.close:
                if (isShowing()) {
                    dismiss();
                }
                break;
            case R.id.confirm:
                String imageCode = et_image_code.getText().toString();
                // Any input that is not exactly four characters, empty included, shakes the field
                // and shows a toast. For example, "12a" is rejected while "ab12" goes to the
                // listener. Nothing beyond the length is checked.
                if (imageCode.equals("") || imageCode.length() != 4) {
                    UE.get().shake(et_image_code);
                    T.showS(getContext(), "图形验证码格式不对");
                } else {
                    if(onConfirmImageCode!=null){
                        // The dialog stays open here; what happens next with the code, including
                        // dismissal, is up to the listener.
                        onConfirmImageCode.imageCode(imageCode);
                    }
                }
                break;
            case R.id.image_code:
                if (onConfirmImageCode != null) {
                    // The dialog only signals the request; the new image arrives later through
                    // setBitmap.
                    onConfirmImageCode.changeImageCode();
                }
                break;

        }
    }

    public void setBitmap(Bitmap bitmap) {
        image_code.setImageBitmap(bitmap);
    }


    public interface OnConfirmImageCode{
        void imageCode(String imageCode);
        void changeImageCode();
    }
}
