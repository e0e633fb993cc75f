/*
 * Divides two doubles in decimal arithmetic and rounds half up to scale places, so div(2, 3, 2)
 * returns 0.67.
 */
package com.symetec.silkroad.util;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * 精确的小数运算
 */
public class MathUtil {

    /**
     * 除法，结果四舍五入保留 scale 位小数
     */
    public static double div(double a, double b, int scale) {
        if (scale < 0) {
            throw new IllegalArgumentException("scale 不能小于 0");
        }
        // Double.toString keeps 0.1 as the decimal 0.1 rather than its binary expansion.
        BigDecimal b1 = new BigDecimal(Double.toString(a));
        BigDecimal b2 = new BigDecimal(Double.toString(b));
        return b1.divide(b2, scale, RoundingMode.HALF_UP).doubleValue();
    }
}
