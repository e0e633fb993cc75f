package com.symetec.silkroad.mvp.base.home;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.symetec.silkroad.R;
import com.symetec.silkroad.base.BaseActivity;
import com.symetec.silkroad.data.Constants;
import com.symetec.silkroad.data.bean.Splash;

/**
 * 启动页：显示启动广告（有保存时），SplashPresenter 做完启动工作后按启动模式跳转
 */
public class SplashActivity extends BaseActivity<SplashContract.View, SplashContract.Presenter> implements SplashContract.View {

    private ImageView img_splash;
    private TextView tv_name;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        img_splash = (ImageView) findViewById(R.id.img_splash);
        tv_name = (TextView) findViewById(R.id.tv_name);
        typeface(tv_name);
        showAdvertisement();
        mPresenter.start();
    }

    @Override
    protected SplashContract.Presenter initPresenter() {
        return new SplashPresenter();
    }

    /**
     * 上次启动时 AdvertisementService 保存的广告图
     */
    private void showAdvertisement() {
        Splash splash = Splash.get();
        if (splash != null && !TextUtils.isEmpty(splash.getPicUrl())) {
            Glide.with(this).load(splash.getPicUrl()).centerCrop().into(img_splash);
        }
    }

    @Override
    public void startComplete(Constants.START_MODE mode, String extra) {
        switch (mode) {
            case UPGRADE:
                // 强制升级：停在启动页显示升级对话框
                mPresenter.upgrade();
                return;
            case WELCOME:
                startActivity(new Intent(this, WelcomeActivity.class));
                break;
            case NORMAL:
            default:
                startActivity(new Intent(this, HomeActivity.class));
                break;
        }
        finish();
    }

    @Override
    public void onBackPressed() {
        // 启动过程中不响应返回键
    }
}
