/*
 * Generic web page screen: onCreate reads the "title" and "url" string extras, and init puts the
 * title in the header. init then enables JavaScript with file-URL cross access turned off,
 * registers a JavaScriptInterface as "_AppClient" and loads the URL. It has no presenter and no
 * state beyond the two extras.
 */
package com.symetec.silkroad.mvp.base.h5;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.symetec.silkroad.R;
import com.symetec.silkroad.base.BaseActivity;
import com.symetec.silkroad.mvp.base.assit.JavaScriptInterface;
import com.sellarel.fdroid.mvp.base.FDPresenter;

public class H5Activity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView title;
    @BindView(R.id.webView)
    WebView webView;

    /**
     * Both come straight from the Intent extras; if the caller omits them they are null and are
     * passed on unchanged to setText and loadUrl.
     */
    String titleText,url;

    @OnClick(R.id.tv_back)
    void back() {
        onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_h5);
        titleText=getIntent().getStringExtra("title");
        url=getIntent().getStringExtra("url");
        // This runs after the extras are read, because init uses titleText and url.
        init();
    }

    @Override
    protected FDPresenter initPresenter() {
        return null;
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void init() {
        typeface(title);
        title.setText(titleText);

        WebSettings webSettings = webView.getSettings();
        // 是否允许Js和javaScript交互
        webSettings.setJavaScriptEnabled(true);
        // 是否禁用从 file URL加载的JavaScript对其他 URL可以访问
        webSettings.setAllowFileAccessFromFileURLs(false);
        // 是否禁用从 file URL加载的JavaScript对所有来源可以访问
        webSettings.setAllowUniversalAccessFromFileURLs(false);

        // 和js交互
        webView.addJavascriptInterface(new JavaScriptInterface(this), "_AppClient");
        webView.setWebChromeClient(new WebChromeClient());//解决javascript无法弹出alert对话框

        // The page is loaded last, after the bridge and chrome client are registered; WebView
        // exposes an added JavaScript interface only from the next page load, so page scripts can
        // see _AppClient on this first load.
        webView.loadUrl(url);

    }
}
