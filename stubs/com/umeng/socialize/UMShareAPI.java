// 替代友盟分享 6.x（com.umeng.socialize）的 UMShareAPI：分享服务不重建，这只是让应用代码跑通的替身。
// get 返回单例；onActivityResult 无第三方应用的结果可处理；release 结束尚未回调的分享。
package com.umeng.socialize;

import android.content.Context;
import android.content.Intent;

public class UMShareAPI {

    private static UMShareAPI sInstance;

    private Context context;

    private UMShareAPI(Context context) {
        this.context = context;
    }

    public static synchronized UMShareAPI get(Context context) {
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        if (sInstance == null) {
            sInstance = new UMShareAPI(app);
        } else {
            sInstance.context = app;
        }
        return sInstance;
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 没有跳到第三方应用，因此没有要处理的结果
    }

    public void release() {
        ShareAction.releasePending();
    }
}
