/*
 * Converts dp to pixels using the screen density, adding 0.5 before truncating, so 3dp at density
 * 1.5 gives 5px.
 */
package com.symetec.silkroad.util;

import android.content.Context;

/**
 * dp 与 px 换算
 */
public class DPUtil {

    public static int dp2px(Context context, float dp) {
        float density = context.getResources().getDisplayMetrics().density;
        return (int) (dp * density + 0.5f);
    }
}
