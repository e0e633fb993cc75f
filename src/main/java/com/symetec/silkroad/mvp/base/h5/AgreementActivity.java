/*
 * Shows an artist-application screen driven by the ArtistCheck passed in the launching Intent
 * under the key "ArtistCheck". onCreate reads it, and only when it is present initView sets up the
 * WebView with JavaScript and a JavaScriptInterface bridge named "_AppClient". initView then picks
 * a layout from the status: "2" shows the intro page, "3" shows only a waiting message, and "4"
 * shows the rejection reason with a re-edit button. For statuses "2" and "4", the sign_contract
 * button opens ApplyArtistActivity with the agreement URL and closes this screen.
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
import com.symetec.silkroad.data.entity.artist.ArtistCheck;
import com.symetec.silkroad.mvp.base.assit.JavaScriptInterface;
import com.symetec.silkroad.mvp.self.apply.ApplyArtistActivity;
import com.symetec.silkroad.util.StringUtils;
import com.sellarel.fdroid.mvp.base.FDPresenter;

public class AgreementActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView title;
    @BindView(R.id.web_agreement)
    WebView web_agreement;
    @BindView(R.id.sign_contract)
    Button sign_contract;
    /**
     * Set only in onCreate from the Intent extra; when the extra is absent it stays null, initView
     * never runs and the views keep their layout defaults.
     */
    ArtistCheck artistCheck;
    @BindView(R.id.reason)
    TextView reason;
    @BindView(R.id.view_reason)
    View view_reason;


    @OnClick(R.id.sign_contract)
    void sign_contract() {
        // Statuses "2" and "4" act the same way; status "3" hides this button in initView, and any
        // other status makes the tap do nothing.
        switch (artistCheck.status) {
            case "2":
                startActivity(new Intent(this, ApplyArtistActivity.class)
                        .putExtra("url", artistCheck.agreementUrl));
                // Finishing here means that pressing back from ApplyArtistActivity skips this
                // screen, which would otherwise still show the old status.
                finish();
                break;
            case "4":
                startActivity(new Intent(this, ApplyArtistActivity.class)
                        .putExtra("url", artistCheck.agreementUrl));
                finish();
                break;
        }
    }

    @OnClick(R.id.tv_back)
    void back() {
        onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_agreement);
        // The cast requires the sender to have put an ArtistCheck under this exact key; any other
        // key or type gives null or a ClassCastException.
        artistCheck = (ArtistCheck) getIntent().getSerializableExtra("ArtistCheck");
        if (artistCheck != null)
            initView();
    }

    @Override
    protected FDPresenter initPresenter() {
        // No presenter, because this screen works only from the Intent data and makes no requests
        // of its own.
        return null;
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void initView() {
        typeface(title, sign_contract);
        title.setText("申请艺术家");
        WebSettings webSettings = web_agreement.getSettings();
        // 是否允许Js和javaScript交互
        webSettings.setJavaScriptEnabled(true);
        // 是否禁用从 file URL加载的JavaScript对其他 URL可以访问
        webSettings.setAllowFileAccessFromFileURLs(false);
        // 是否禁用从 file URL加载的JavaScript对所有来源可以访问
        webSettings.setAllowUniversalAccessFromFileURLs(false);

        // 和js交互
        web_agreement.addJavascriptInterface(new JavaScriptInterface(this), "_AppClient");
        web_agreement.setWebChromeClient(new WebChromeClient());//解决javascript无法弹出alert对话框

        // The branches set visibility explicitly because the layout defaults differ per status; a
        // status outside "2" to "4" leaves every view as the layout declares it.
        switch (artistCheck.status) {
            case "2":
                sign_contract.setText("申请艺术家");
                web_agreement.setVisibility(View.VISIBLE);
                view_reason.setVisibility(View.GONE);
                // The page shown here is introUrl, while the button passes agreementUrl onward, so
                // two different URLs come from the same ArtistCheck.
                web_agreement.loadUrl(artistCheck.introUrl);
                break;
            case "3":
                reason.setText("正在审核，请耐心等待哦〜");
                sign_contract.setVisibility(View.GONE);
                web_agreement.setVisibility(View.GONE);
                view_reason.setVisibility(View.VISIBLE);
                break;
            case "4":
                sign_contract.setText("重新编辑");
                // When StringUtils.isEmpty reports the server's reason empty, a default rejection
                // message is shown in its place.
                reason.setText(StringUtils.isEmpty(artistCheck.reason)?"您的申请被驳回，请完善你的资料":artistCheck.reason);
                web_agreement.setVisibility(View.GONE);
                view_reason.setVisibility(View.VISIBLE);
                sign_contract.setVisibility(View.VISIBLE);
                break;
        }


    }

}
