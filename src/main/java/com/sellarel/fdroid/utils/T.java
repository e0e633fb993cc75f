/*
 * Shows toasts from any thread: on the main thread directly, otherwise by posting to a main-looper
 * handler. Null contexts and empty messages are dropped before any thread check.
 */
package com.sellarel.fdroid.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

/**
 * Toast，可在任意线程调用，空信息不显示
 */
public class T {
    private static final Handler HANDLER = new Handler(Looper.getMainLooper());

    private T() {
    }

    /**
     * 短时间显示
     */
    public static void showS(Context context, String msg) {
        show(context, msg, Toast.LENGTH_SHORT);
    }

    /**
     * 长时间显示
     */
    public static void showL(Context context, String msg) {
        show(context, msg, Toast.LENGTH_LONG);
    }

    private static void show(final Context context, final String msg, final int duration) {
        // Checked on the calling thread, so an empty message is never posted.
        if (context == null || TextUtils.isEmpty(msg)) {
            return;
        }
        // Toast must be created on a thread with a looper; calls from other threads are posted to
        // the main one.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Toast.makeText(context, msg, duration).show();
        } else {
            HANDLER.post(new Runnable() {
                @Override
                public void run() {
                    // The posted task keeps the given context until it runs.
                    Toast.makeText(context, msg, duration).show();
                }
            });
        }
    }
}
