package com.symetec.silkroad.mvp.base.home;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.symetec.silkroad.R;
import com.symetec.silkroad.base.BaseActivity;

/**
 * 欢迎页（首次启动显示），点击"立即体验"后不再显示并进入首页
 */
public class WelcomeActivity extends BaseActivity<WelcomeContract.View, WelcomeContract.Presenter> implements WelcomeContract.View {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_welcome);
        TextView title = (TextView) findViewById(R.id.tv_welcome);
        TextView content = (TextView) findViewById(R.id.tv_welcome_content);
        TextView enter = (TextView) findViewById(R.id.enter);
        typeface(title, content, enter);
        enter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.welcome();
                startActivity(new Intent(WelcomeActivity.this, HomeActivity.class));
                finish();
            }
        });
    }

    @Override
    protected WelcomeContract.Presenter initPresenter() {
        return new WelcomePresenter();
    }
}
