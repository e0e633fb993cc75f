// 替代友盟分享 6.x（com.umeng.socialize）的 ShareAction：分享服务不重建，这只是让应用代码跑通的替身。
// open() 不弹分享面板、不跳第三方应用：取面板上的第一个平台，在主线程先回调 onStart，再回调 onResult
// （没有可分享的内容时回调 onError）。
package com.umeng.socialize;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMWeb;

import java.util.ArrayList;
import java.util.List;

public class ShareAction {

    /** 尚未回调结果的分享（UMShareAPI.release 时清掉，之后不再回调） */
    private static final List<Runnable> PENDING = new ArrayList<Runnable>();

    private final Activity activity;
    private UMWeb web;
    private SHARE_MEDIA[] displayList;
    private UMShareListener listener;

    public ShareAction(Activity activity) {
        this.activity = activity;
    }

    public ShareAction withMedia(UMWeb web) {
        this.web = web;
        return this;
    }

    public ShareAction setDisplayList(SHARE_MEDIA... list) {
        this.displayList = list;
        return this;
    }

    public ShareAction setCallback(UMShareListener listener) {
        this.listener = listener;
        return this;
    }

    public void open() {
        final SHARE_MEDIA platform = displayList != null && displayList.length > 0 ? displayList[0] : SHARE_MEDIA.WEIXIN;
        final UMShareListener l = listener;
        if (l == null) {
            return;
        }
        final Handler main = new Handler(Looper.getMainLooper());
        main.post(new Runnable() {
            @Override
            public void run() {
                if (activity.isFinishing()) {
                    return;
                }
                l.onStart(platform);
                Runnable result = new Runnable() {
                    @Override
                    public void run() {
                        synchronized (PENDING) {
                            if (!PENDING.remove(this)) {
                                return;
                            }
                        }
                        if (web == null || web.toUrl() == null || web.toUrl().isEmpty()) {
                            l.onError(platform, new IllegalArgumentException("没有可分享的内容"));
                        } else {
                            l.onResult(platform);
                        }
                    }
                };
                synchronized (PENDING) {
                    PENDING.add(result);
                }
                main.post(result);
            }
        });
    }

    static void releasePending() {
        synchronized (PENDING) {
            PENDING.clear();
        }
    }
}
