/*
 * Singleton with a shake animation that hints at invalid input; a null view is ignored.
 */
package com.sellarel.fdroid.utils;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.CycleInterpolator;
import android.view.animation.TranslateAnimation;

/**
 * 交互效果
 */
public class UE {
    private static final UE INSTANCE = new UE();

    private UE() {
    }

    public static UE get() {
        return INSTANCE;
    }

    /**
     * 左右抖动控件，用于提示输入有误
     */
    public void shake(View view) {
        if (view == null) {
            return;
        }
        // Moves from 0 to 10 dp right in pixels, for example 20 px at density 2;
        // CycleInterpolator(4) turns that into four back-and-forth swings within 500 ms.
        Animation animation = new TranslateAnimation(0, 10 * view.getResources().getDisplayMetrics().density, 0, 0);
        animation.setDuration(500);
        animation.setInterpolator(new CycleInterpolator(4));
        view.startAnimation(animation);
    }
}
