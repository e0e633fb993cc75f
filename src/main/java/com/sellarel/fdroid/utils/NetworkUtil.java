/*
 * Connectivity checks built on the active NetworkInfo. Both public methods share activeNetwork,
 * which returns null for a null context or a missing service, and that makes each check false.
 */
package com.sellarel.fdroid.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * 网络状态
 */
public class NetworkUtil {
    private NetworkUtil() {
    }

    /**
     * 是否有可用的网络连接
     */
    public static boolean isConnectingToInternet(Context context) {
        NetworkInfo info = activeNetwork(context);
        return info != null && info.isConnected();
    }

    /**
     * 当前是否为 wifi 连接
     */
    public static boolean isWifi(Context context) {
        NetworkInfo info = activeNetwork(context);
        // A connected mobile network returns false here; only a connected network of type WIFI
        // counts.
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI;
    }

    @SuppressWarnings("deprecation")
    private static NetworkInfo activeNetwork(Context context) {
        if (context == null) {
            return null;
        }
        // Uses the application context, so passing an activity does not matter.
        ConnectivityManager cm = (ConnectivityManager) context.getApplicationContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        return cm == null ? null : cm.getActiveNetworkInfo();
    }
}
