/*
 * Configures a WebView once from each constructor, wraps HTML fragments into a full page sized to
 * the device width, and forwards every scroll change to an optional listener.
 */
package com.symetec.silkroad.widget.webview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * 显示文章、商品详情等网页内容的 WebView：开启 JavaScript 与本地存储，页内链接在本控件中打开，
 * 图片按屏幕宽度显示。可以判断是否滚动到顶部（给下拉刷新用）。
 */
public class LikeWebView extends WebView {

    private OnScrollChangedListener onScrollChangedListener;

    public LikeWebView(Context context) {
        super(context);
        init();
    }

    public LikeWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public LikeWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Shared by all three constructors, so views created in code and from XML get the same
     * settings.
     */
    @SuppressLint("SetJavaScriptEnabled")
    private void init() {
        WebSettings settings = getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setDefaultTextEncodingName("utf-8");
        // Wide viewport plus overview mode make the page honor its viewport meta tag and start
        // zoomed out to fit the view width.
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setAllowFileAccessFromFileURLs(false);
        settings.setAllowUniversalAccessFromFileURLs(false);
        setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Every link is loaded in this same view. Returning true tells WebView the load is
                // already handled.
                view.loadUrl(url);
                return true;
            }
        });
        // 让网页里的 alert 能弹出
        setWebChromeClient(new WebChromeClient());
    }

    /**
     * 加载一段 HTML 片段（如文章正文），图片宽度不超过屏幕
     */
    public void loadContent(String html) {
        // A null fragment becomes an empty body. The viewport tag fixes the width to the device,
        // and the style caps images and videos at full width and breaks long words.
        String page = "<html><head><meta charset=\"utf-8\">"
                + "<meta name=\"viewport\" content=\"width=device-width,initial-scale=1,user-scalable=no\">"
                + "<style>img,video{max-width:100%;height:auto;}body{margin:8px;word-wrap:break-word;}</style>"
                + "</head><body>" + (html == null ? "" : html) + "</body></html>";
        // With a null base URL, relative links inside the fragment have no base to resolve
        // against.
        loadDataWithBaseURL(null, page, "text/html", "utf-8", null);
    }

    /**
     * 是否在顶部（不能再向上滚动）
     */
    public boolean isScrollTop() {
        // Any scroll offset at or below zero counts as the top.
        return getScrollY() <= 0;
    }

    public void setOnScrollChangedListener(OnScrollChangedListener onScrollChangedListener) {
        this.onScrollChangedListener = onScrollChangedListener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        // The superclass runs first, then the listener gets the same new and old offsets.
        super.onScrollChanged(l, t, oldl, oldt);
        if (onScrollChangedListener != null) {
            onScrollChangedListener.onScrollChanged(l, t, oldl, oldt);
        }
    }

    public interface OnScrollChangedListener {
        void onScrollChanged(int l, int t, int oldl, int oldt);
    }
}
