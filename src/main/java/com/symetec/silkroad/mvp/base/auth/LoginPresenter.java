package com.symetec.silkroad.mvp.base.auth;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.symetec.silkroad.base.BaseApp;
import com.symetec.silkroad.data.bean.Token;
import com.symetec.silkroad.mvp.model.api.ApiWrapper;
import com.sellarel.fdroid.mvp.model.api.bean.ApiError;
import com.sellarel.fdroid.mvp.model.api.bean.ApiFinish2;

import okhttp3.ResponseBody;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class LoginPresenter extends LoginContract.Presenter {

    @Override
    public void getImageCode() {
        // 接口返回图片原始数据，在io线程解码
        lifecycle(withNet(ApiWrapper.getInstance().getImageCode()
                .subscribeOn(Schedulers.io())
                .map(new Func1<ResponseBody, Bitmap>() {
                    @Override
                    public Bitmap call(ResponseBody body) {
                        try {
                            return BitmapFactory.decodeStream(body.byteStream());
                        } finally {
                            body.close();
                        }
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())))
                .subscribe(ApiWrapper.subscriber(new ApiFinish2<Bitmap>() {
                    @Override
                    public void success(Bitmap data) {
                        if (!isActive()) return;
                        if (data == null) {
                            mView.getImageCode(false, null, "图形验证码获取失败");
                        } else {
                            mView.getImageCode(true, data, null);
                        }
                    }

                    @Override
                    public void fail(ApiError error, String msg) {
                        if (!isActive()) return;
                        mView.getImageCode(false, null, msg);
                    }
                }));
    }

    @Override
    public void sendCode(String phone, String imageCode) {
        lifecycle(withNet(ApiWrapper.getInstance().sendCode(phone, imageCode)))
                .subscribe(ApiWrapper.subscriber(new ApiFinish2<Void>() {
                    @Override
                    public void start() {
                        showDialog("正在发送");
                    }

                    @Override
                    public void success(Void data) {
                        if (!isActive()) return;
                        mView.sendCode(true, null);
                    }

                    @Override
                    public void fail(ApiError error, String msg) {
                        if (!isActive()) return;
                        mView.sendCode(false, msg);
                    }

                    @Override
                    public void stop() {
                        hideDialog();
                    }
                }));
    }

    @Override
    public void login(String phone, String code) {
        lifecycle(withNet(ApiWrapper.getInstance().login(phone, code)))
                .subscribe(ApiWrapper.subscriber(new ApiFinish2<Token>() {
                    @Override
                    public void start() {
                        showDialog("正在登录");
                    }

                    @Override
                    public void success(Token data) {
                        if (data == null || data.tokenValue == null) {
                            if (isActive()) mView.login(false, null, "登录失败");
                            return;
                        }
                        // 接口不保存 Token：本地只保留一条
                        Token.clear();
                        data.save();
                        // 登录后连接融云/推送
                        BaseApp.baseApp.connect();
                        if (!isActive()) return;
                        mView.login(true, data, null);
                    }

                    @Override
                    public void fail(ApiError error, String msg) {
                        if (!isActive()) return;
                        mView.login(false, null, msg);
                    }

                    @Override
                    public void stop() {
                        hideDialog();
                    }
                }));
    }
}
