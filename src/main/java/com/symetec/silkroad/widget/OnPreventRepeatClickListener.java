/*
 * Wraps View.OnClickListener so that onSureClick runs only if at least 800 ms of elapsedRealtime
 * have passed since the last accepted click; the first click always passes, and rejected clicks
 * leave the timer unchanged.
 */
package com.symetec.silkroad.widget;

import android.os.SystemClock;
import android.view.View;

/**
 * 防止连续点击：两次点击间隔不足 MIN_CLICK_DELAY_TIME 毫秒时，后一次不响应
 */
public abstract class OnPreventRepeatClickListener implements View.OnClickListener {

    public static final long MIN_CLICK_DELAY_TIME = 800;

    private long lastClickTime = 0;

    @Override
    public final void onClick(View v) {
        long now = SystemClock.elapsedRealtime();
        if (lastClickTime == 0 || now - lastClickTime >= MIN_CLICK_DELAY_TIME) {
            lastClickTime = now;
            onSureClick(v);
        }
    }

    /**
     * 确认有效的一次点击
     */
    public abstract void onSureClick(View v);
}
