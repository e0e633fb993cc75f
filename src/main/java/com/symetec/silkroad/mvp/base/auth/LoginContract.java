package com.symetec.silkroad.mvp.base.auth;

import android.graphics.Bitmap;

import com.symetec.silkroad.data.bean.Token;
import com.sellarel.fdroid.mvp.base.FDPresenter;
import com.sellarel.fdroid.mvp.base.FDView;

/**
 * 手机号 + 短信验证码登录；发送短信前先输入图形验证码
 */
public interface LoginContract {

    abstract class Presenter extends FDPresenter<View> {
        /**
         * 获取图形验证码
         */
        public abstract void getImageCode();

        /**
         * 发送短信验证码，imageCode 为图形验证码
         */
        public abstract void sendCode(String phone, String imageCode);

        public abstract void login(String phone, String code);
    }

    interface View extends FDView {
        void getImageCode(boolean isOk, Bitmap bitmap, String msg);

        void sendCode(boolean isOk, String msg);

        void login(boolean isOk, Token token, String msg);
    }
}
