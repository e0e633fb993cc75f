package com.symetec.silkroad.mvp.base.assit;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.webkit.JavascriptInterface;

import com.sellarel.fdroid.utils.T;
import com.symetec.silkroad.data.bean.Self;
import com.symetec.silkroad.data.bean.Token;

/**
 * 网页与应用的桥，注册名为 "_AppClient"，网页里用 window._AppClient.xxx() 调用。
 * 网页的调用在 WebView 的后台线程上，涉及界面的操作转到主线程执行。
 */
public class JavaScriptInterface {

    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public JavaScriptInterface(Context context) {
        this.context = context;
    }

    /**
     * 当前登录凭证（请求头 Token 的值），未登录时为空串
     */
    @JavascriptInterface
    public String getToken() {
        Token token = Token.get();
        return token == null || token.tokenValue == null ? "" : token.tokenValue;
    }

    /**
     * 是否已登录
     */
    @JavascriptInterface
    public boolean isLogin() {
        return Token.isExist();
    }

    /**
     * 未登录时打开登录页
     */
    @JavascriptInterface
    public void login() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                Self.needLogin(context);
            }
        });
    }

    /**
     * 弹出提示
     */
    @JavascriptInterface
    public void toast(final String message) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                T.showS(context, message);
            }
        });
    }

    /**
     * 复制文字到剪贴板
     */
    @JavascriptInterface
    public void copy(final String text) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                if (clipboard != null) {
                    clipboard.setPrimaryClip(ClipData.newPlainText("text", text == null ? "" : text));
                    T.showS(context, "已复制");
                }
            }
        });
    }

    /**
     * 关闭网页所在的页面
     */
    @JavascriptInterface
    public void close() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (context instanceof Activity) {
                    ((Activity) context).finish();
                }
            }
        });
    }
}
