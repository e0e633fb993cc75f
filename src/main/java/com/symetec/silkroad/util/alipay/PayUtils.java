/*
 * Runs an Alipay payment on a new background thread, reduces the result to success or failure, and
 * posts it to the main thread. deliver either calls the listener or parks the outcome in
 * pendingResult. Setting a listener later hands that parked outcome over once.
 */
package com.symetec.silkroad.util.alipay;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.alipay.sdk.app.PayTask;

import java.util.Map;

/**
 * 支付宝支付：payV2 在子线程里调起 PayTask（会阻塞到用户完成支付），
 * 结果回到主线程，交给 OnAliPayListener。
 * 监听可以在 payV2 之后再设置：结果先到时暂存，设置监听时再回调。
 */
public class PayUtils {

    /** 支付宝返回的 resultStatus：9000 支付成功 */
    private static final String STATUS_SUCCESS = "9000";

    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnAliPayListener onAliPayListener;
    /** null：还没有结果；否则为支付结果，等待交给监听 */
    private Boolean pendingResult;

    public void payV2(final Activity activity, final String orderInfo) {
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                boolean success = false;
                try {
                    PayTask alipay = new PayTask(activity);
                    // Only resultStatus 9000 counts as success; any other status, or a null map,
                    // leaves success false.
                    Map<String, String> result = alipay.payV2(orderInfo, true);
                    if (result != null) {
                        success = TextUtils.equals(result.get("resultStatus"), STATUS_SUCCESS);
                    }
                } catch (Throwable e) {
                    // 调起支付失败（签名串不对、没有支付环境等）按支付失败处理
                    e.printStackTrace();
                }
                final boolean status = success;
                // The result is posted through the main-looper handler so that the listener is
                // called on the main thread.
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        deliver(status);
                    }
                });
            }
        };
        Thread payThread = new Thread(payRunnable, "alipay");
        payThread.start();
    }

    public void setOnAliPayListener(OnAliPayListener onAliPayListener) {
        this.onAliPayListener = onAliPayListener;
        if (onAliPayListener != null && pendingResult != null) {
            boolean status = pendingResult;
            // pendingResult is cleared before delivering, so the same outcome is never reported
            // twice.
            pendingResult = null;
            deliver(status);
        }
    }

    private void deliver(boolean status) {
        if (onAliPayListener == null) {
            // Only the latest outcome is kept; a second result that arrives before a listener is
            // set replaces the first.
            pendingResult = status;
            return;
        }
        if (status) {
            onAliPayListener.onSuccess();
        } else {
            onAliPayListener.onFile();
        }
    }

    public interface OnAliPayListener {
        /** 支付成功 */
        void onSuccess();

        /** 支付失败或取消 */
        void onFile();
    }
}
