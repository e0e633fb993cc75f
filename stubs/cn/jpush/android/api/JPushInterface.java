// 替代极光推送 JPush 3.x（cn.jpush.android）的 JPushInterface：推送服务不重建，这只是让应用代码跑通的替身。
// init/setDebugMode 记下状态；setAlias 检查别名后在主线程回调 TagAliasCallback（成功为 0）；
// 常量是应用的 PushMessageReceiver 读取的广播 action 与 extra 键（与原 SDK 同值）。
package cn.jpush.android.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.nio.charset.Charset;

public class JPushInterface {

    public static final String ACTION_REGISTRATION_ID = "cn.jpush.android.intent.REGISTRATION";
    public static final String ACTION_MESSAGE_RECEIVED = "cn.jpush.android.intent.MESSAGE_RECEIVED";
    public static final String ACTION_NOTIFICATION_RECEIVED = "cn.jpush.android.intent.NOTIFICATION_RECEIVED";
    public static final String ACTION_NOTIFICATION_OPENED = "cn.jpush.android.intent.NOTIFICATION_OPENED";
    public static final String EXTRA_TITLE = "cn.jpush.android.TITLE";
    public static final String EXTRA_MESSAGE = "cn.jpush.android.MESSAGE";
    public static final String EXTRA_EXTRA = "cn.jpush.android.EXTRA";

    private static final String TAG = "JPush";
    /** 原 SDK 的结果码：成功、未初始化、别名不合法 */
    private static final int CODE_OK = 0;
    private static final int CODE_NOT_INIT = 6001;
    private static final int CODE_INVALID_ALIAS = 6003;

    private static boolean sDebug;
    private static Context sContext;
    private static String sAlias;

    public static void setDebugMode(boolean debug) {
        sDebug = debug;
    }

    /**
     * Only keeps the application context and logs; unlike the JPush SDK, whose init starts its
     * push service and registers the device, nothing connects or registers here.
     */
    public static void init(Context context) {
        sContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        if (sDebug) {
            Log.d(TAG, "init " + sContext.getPackageName());
        }
    }

    /**
     * 设置别名：别名可为空串（即清除），最长 40 字节。结果在主线程交给回调。
     */
    public static void setAlias(Context context, final String alias, final TagAliasCallback callback) {
        final int code;
        if (sContext == null) {
            code = CODE_NOT_INIT;
        } else if (alias == null || alias.getBytes(Charset.forName("UTF-8")).length > 40) {
            code = CODE_INVALID_ALIAS;
        } else {
            sAlias = alias;
            code = CODE_OK;
        }
        if (sDebug) {
            Log.d(TAG, "setAlias " + alias + " -> " + code);
        }
        if (callback != null) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    callback.gotResult(code, alias, null);
                }
            });
        }
    }
}
