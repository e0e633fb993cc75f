/*
 * Converts dp to px by multiplying by density, adding 0.5 and truncating: 3 dp at density 1.5
 * gives 4.5 + 0.5, so 5 px.
 */
package com.sellarel.likeeditor.util;

import android.content.Context;

/**
 * 尺寸换算工具
 */
public class DensityUtil {

    /**
     * dp 转 px，四舍五入到整数像素
     */
    public static int dp2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }
}
