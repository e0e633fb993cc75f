// 替代七牛 PLDroidMediaStreaming 2.0.x（com.qiniu.pili.droid.streaming）的 StreamingEnv：推流服务不重建，只记下应用 Context。
package com.qiniu.pili.droid.streaming;

import android.content.Context;

public class StreamingEnv {

    private static Context sContext;

    public static void init(Context context) {
        sContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }
}
