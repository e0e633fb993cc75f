package com.symetec.silkroad.mvp.base.setup;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.symetec.silkroad.R;
import com.symetec.silkroad.base.SelectIpActivity;
import com.symetec.silkroad.data.bean.Self;
import com.symetec.silkroad.base.BaseActivity;
import com.sellarel.fdroid.utils.T;
import com.sellarel.fdroid.utils.UE;
import com.sellarel.fdroid.utils.VersionUtils;

/**
 * 设置：意见反馈、服务器地址、版本、退出登录
 */
public class SetupActivity extends BaseActivity<SetupContract.View, SetupContract.Presenter>
        implements SetupContract.View, View.OnClickListener {

    private EditText et_feedback_title;
    private EditText et_feedback_content;
    private TextView logout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setup);
        TextView title = (TextView) findViewById(R.id.tv_title);
        TextView submit = (TextView) findViewById(R.id.submit);
        TextView server = (TextView) findViewById(R.id.tv_server);
        TextView version = (TextView) findViewById(R.id.tv_version);
        et_feedback_title = (EditText) findViewById(R.id.et_feedback_title);
        et_feedback_content = (EditText) findViewById(R.id.et_feedback_content);
        logout = (TextView) findViewById(R.id.logout);
        typeface(title, submit, server, version, et_feedback_title, et_feedback_content, logout);
        title.setText("设置");
        version.setText("当前版本号：" + VersionUtils.getVerCode(this));
        findViewById(R.id.title_back).setOnClickListener(this);
        submit.setOnClickListener(this);
        server.setOnClickListener(this);
        logout.setOnClickListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        logout.setVisibility(Self.isLogin() ? View.VISIBLE : View.GONE);
    }

    @Override
    protected SetupContract.Presenter initPresenter() {
        return new SetupPresenter();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_back:
                onBackPressed();
                break;
            case R.id.submit:
                feedback();
                break;
            case R.id.tv_server:
                startActivity(new Intent(this, SelectIpActivity.class));
                break;
            case R.id.logout:
                new AlertDialog.Builder(this)
                        .setMessage("确定退出登录吗？")
                        .setNegativeButton("取消", null)
                        .setPositiveButton("退出", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                mPresenter.logout();
                            }
                        })
                        .show();
                break;
        }
    }

    private void feedback() {
        if (Self.needLogin(this)) return;
        String content = et_feedback_content.getText().toString().trim();
        if (content.isEmpty()) {
            UE.get().shake(et_feedback_content);
            T.showS(this, "请填写反馈内容");
            return;
        }
        closeInput();
        mPresenter.feedback(et_feedback_title.getText().toString().trim(), content);
    }

    @Override
    public void feedback(boolean isOk, String msg) {
        if (isOk) {
            et_feedback_title.setText("");
            et_feedback_content.setText("");
            T.showS(this, "感谢您的反馈");
        } else {
            T.showS(this, msg);
        }
    }

    @Override
    public void logout() {
        T.showS(this, "已退出登录");
        finish();
    }
}
