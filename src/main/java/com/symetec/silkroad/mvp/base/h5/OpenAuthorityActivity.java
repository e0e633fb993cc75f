/*
 * Contract-signing screen that shows a web page from the "URL" extra and, unless the "isLive"
 * extra is true, a status panel driven by an ApplyEditor fetched by OpenAuthorityPresenter.
 * onResume refetches the status each time the screen returns to the foreground, and the callback
 * stores the editor and relabels the buttons by status. sign_contract acts on the stored status:
 * "1" and "3" open MineProfileActivity, "2" submits and "4" does nothing. btn2 always submits. A
 * successful submit triggers another status fetch, which refreshes the labels.
 */
package com.symetec.silkroad.mvp.base.h5;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.symetec.silkroad.R;
import com.symetec.silkroad.base.BaseActivity;
import com.symetec.silkroad.data.entity.apply.ApplyEditor;
import com.symetec.silkroad.mvp.base.assit.JavaScriptInterface;
import com.symetec.silkroad.mvp.self.profile.MineProfileActivity;
import com.sellarel.fdroid.utils.T;

public class OpenAuthorityActivity extends BaseActivity<OpenAuthorityContract.View, OpenAuthorityContract.Presenter>
        implements OpenAuthorityContract.View {
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.web_auth)
    WebView web_auth;
    @BindView(R.id.sign_contract)
    Button sign_contract;
    /**
     * Null until the first successful status fetch, and replaced on each later one.
     */
    ApplyEditor editor;
    @BindView(R.id.sign_msg)
    View sign_msg;
    @BindView(R.id.info)
    TextView info;
    @BindView(R.id.btn2)
    Button btn2;
    /**
     * When true, the status panel is hidden and never fetched, so editor stays null and sign()
     * ignores taps.
     */
    boolean isLive;
    String url;

    @OnClick(R.id.tv_back)
    void back() {
        onBackPressed();
    }

    @OnClick(R.id.sign_contract)
    void sign() {
        // Taps made before the first fetch, or when the server gives no status, are ignored.
        if (editor!=null&&editor.status!=null){
            switch (editor.status){
                case "1":
                    startActivity(new Intent(this, MineProfileActivity.class));

                    break;
                case "2":
                    mPresenter.applyEditor();
                    break;
                case "3":
                    startActivity(new Intent(this, MineProfileActivity.class));
                    break;
                case "4":
                    // Status "4" is labelled as under review, so a tap deliberately does nothing.
                    break;
            }
        }
    }

    @OnClick(R.id.btn2)
    void submit() {
        mPresenter.applyEditor();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_open_authority);
        // The key is uppercase "URL", unlike the "url" key that H5Activity reads.
        url=getIntent().getStringExtra("URL");
        isLive=getIntent().getBooleanExtra("isLive",false);
        typeface(tv_title, sign_contract, info, btn2);
        initView();

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fetching in onResume rather than onCreate reruns the query after returning from
        // MineProfileActivity, so edits made there can change the labels.
        if (isLive){
            sign_msg.setVisibility(View.GONE);
        }else {
            mPresenter.getApplyEditor();
        }
    }

    @Override
    protected OpenAuthorityContract.Presenter initPresenter() {
        return new OpenAuthorityPresenter();
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void initView() {
        tv_title.setText("申请签约");
        WebSettings webSettings = web_auth.getSettings();
        // 是否允许Js和javaScript交互
        webSettings.setJavaScriptEnabled(true);
        // 是否禁用从 file URL加载的JavaScript对其他 URL可以访问
        webSettings.setAllowFileAccessFromFileURLs(false);
        // 是否禁用从 file URL加载的JavaScript对所有来源可以访问
        webSettings.setAllowUniversalAccessFromFileURLs(false);

        // 和js交互
        web_auth.addJavascriptInterface(new JavaScriptInterface(this), "_AppClient");
        web_auth.setWebChromeClient(new WebChromeClient());//解决javascript无法弹出alert对话框

        web_auth.loadUrl(url);

    }

    @Override
    public void getApplyEditor(boolean isSuccess, ApplyEditor editor, String failMsg) {
        if (isSuccess) {
            // The panel is made visible only on success; after a failure it keeps whatever
            // visibility it had before.
            sign_msg.setVisibility(View.VISIBLE);
            this.editor = editor;
            info.setText("提示：" + editor.reason);
            // Only status "3" shows both buttons: sign_contract opens the profile and btn2
            // submits. The other known statuses hide btn2, and an unknown status leaves the
            // earlier labels in place.
            switch (editor.status){
                case "1":
                    sign_contract.setText("编辑资料");
                    btn2.setVisibility(View.GONE);
                    break;
                case "2":
                    sign_contract.setText("提交审核");
                    btn2.setVisibility(View.GONE);
                    break;
                case "3":
                    sign_contract.setText("编辑资料");
                    btn2.setVisibility(View.VISIBLE);
                    btn2.setText("提交审核");
                    break;
                case "4":
                    sign_contract.setText("审核中");
                    btn2.setVisibility(View.GONE);
                    break;
            }
        } else {
            T.showS(this, failMsg);
        }
    }

    @Override
    public void applyEditor(boolean isSuccess, String failMsg) {
        if (isSuccess) {
            // After a successful submit, the status is queried again so the buttons reflect
            // whatever new status the server now reports.
            mPresenter.getApplyEditor();
        } else {
            T.showS(this, failMsg);
        }
    }
}
