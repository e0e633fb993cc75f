package com.symetec.silkroad.mvp.base.auth;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.symetec.silkroad.R;
import com.symetec.silkroad.base.BaseActivity;
import com.symetec.silkroad.data.bean.Token;
import com.symetec.silkroad.util.InputCheck;
import com.symetec.silkroad.util.WHawkTimerBtn;
import com.symetec.silkroad.widget.dialog.ImageCodeDialog;
import com.sellarel.fdroid.utils.T;
import com.sellarel.fdroid.utils.UE;

/**
 * 登录：手机号 → 图形验证码 → 短信验证码 → 登录
 */
public class LoginActivity extends BaseActivity<LoginContract.View, LoginContract.Presenter>
        implements LoginContract.View, View.OnClickListener, ImageCodeDialog.OnConfirmImageCode {

    private EditText et_phone;
    private EditText et_code;
    private WHawkTimerBtn send_code;
    private TextView login;
    private ImageCodeDialog imageCodeDialog;
    // 发送验证码时的手机号
    private String phone;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        ImageView back = (ImageView) findViewById(R.id.title_back);
        TextView title = (TextView) findViewById(R.id.tv_title);
        et_phone = (EditText) findViewById(R.id.et_phone);
        et_code = (EditText) findViewById(R.id.et_code);
        send_code = (WHawkTimerBtn) findViewById(R.id.send_code);
        login = (TextView) findViewById(R.id.login);
        typeface(title, et_phone, et_code, send_code, login);
        title.setText("登录");
        back.setOnClickListener(this);
        send_code.setOnClickListener(this);
        login.setOnClickListener(this);
    }

    @Override
    protected LoginContract.Presenter initPresenter() {
        return new LoginPresenter();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_back:
                onBackPressed();
                break;
            case R.id.send_code:
                String p = et_phone.getText().toString().trim();
                String error = InputCheck.check("phone", p);
                if (error != null) {
                    UE.get().shake(et_phone);
                    T.showS(this, error);
                    return;
                }
                phone = p;
                mPresenter.getImageCode();
                break;
            case R.id.login:
                login();
                break;
        }
    }

    private void login() {
        String p = et_phone.getText().toString().trim();
        String error = InputCheck.check("phone", p);
        if (error != null) {
            UE.get().shake(et_phone);
            T.showS(this, error);
            return;
        }
        String code = et_code.getText().toString().trim();
        if (code.isEmpty()) {
            UE.get().shake(et_code);
            T.showS(this, "请输入验证码");
            return;
        }
        error = InputCheck.check("code", code);
        if (error != null) {
            UE.get().shake(et_code);
            T.showS(this, error);
            return;
        }
        closeInput();
        mPresenter.login(p, code);
    }

    @Override
    public void getImageCode(boolean isOk, Bitmap bitmap, String msg) {
        if (isOk) {
            if (imageCodeDialog == null) {
                imageCodeDialog = new ImageCodeDialog(this, R.style.CustomProgressDialog);
                imageCodeDialog.setOnConfirmImageCode(this);
            }
            if (!imageCodeDialog.isShowing()) {
                imageCodeDialog.show();
            }
            imageCodeDialog.setBitmap(bitmap);
        } else {
            T.showS(this, msg);
        }
    }

    @Override
    public void imageCode(String imageCode) {
        mPresenter.sendCode(phone, imageCode);
    }

    @Override
    public void changeImageCode() {
        mPresenter.getImageCode();
    }

    @Override
    public void sendCode(boolean isOk, String msg) {
        if (isOk) {
            if (imageCodeDialog != null && imageCodeDialog.isShowing()) {
                imageCodeDialog.dismiss();
            }
            send_code.startDown();
            et_code.requestFocus();
            T.showS(this, "验证码已发送");
        } else {
            T.showS(this, msg);
            // 图形验证码用过即失效，换一张
            if (imageCodeDialog != null && imageCodeDialog.isShowing()) {
                mPresenter.getImageCode();
            }
        }
    }

    @Override
    public void login(boolean isOk, Token token, String msg) {
        if (isOk) {
            T.showS(this, "登录成功");
            finish();
        } else {
            T.showS(this, msg);
        }
    }

    @Override
    protected void onDestroy() {
        if (imageCodeDialog != null && imageCodeDialog.isShowing()) {
            imageCodeDialog.dismiss();
        }
        super.onDestroy();
    }
}
