/*
 * Logging wrappers that forward to android.util.Log only while FDConfig.SHOW_LOG is true; the
 * one-argument d uses the tag FDroid.
 */
package com.sellarel.fdroid.utils;

import android.util.Log;

import com.sellarel.fdroid.config.FDConfig;

/**
 * 日志，FDConfig.SHOW_LOG 为 false 时不打印
 */
public class L {
    private static final String TAG = "FDroid";

    private L() {
    }

    public static void d(String msg) {
        d(TAG, msg);
    }

    public static void d(String tag, String msg) {
        if (FDConfig.SHOW_LOG) {
            // String.valueOf logs a null message as the text null instead of passing null to Log.
            Log.d(tag, String.valueOf(msg));
        }
    }

    public static void i(String tag, String msg) {
        if (FDConfig.SHOW_LOG) {
            Log.i(tag, String.valueOf(msg));
        }
    }

    public static void e(String tag, String msg) {
        if (FDConfig.SHOW_LOG) {
            Log.e(tag, String.valueOf(msg));
        }
    }
}
