/*
 * Subtracts decimal strings with BigDecimal, avoiding binary floating-point error, and returns the
 * result as plain text at a fixed scale.
 */
package com.dorlaria.driver.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * 精确计算（重量等）
 */
public class ArithmeticUtils {

    /**
     * v1 - v2，四舍五入保留 scale 位小数
     * 例：sub("30.5", "12.25", 3) = "18.250"
     */
    public static String sub(String v1, String v2, int scale) {
        if (scale < 0) {
            throw new IllegalArgumentException("The scale must be a positive integer or zero");
        }
        // A null string throws NullPointerException and non-numeric text throws
        // NumberFormatException. Neither is caught here.
        BigDecimal b1 = new BigDecimal(v1);
        BigDecimal b2 = new BigDecimal(v2);
        // HALF_UP rounds 1.005 at scale 2 to "1.01". toPlainString keeps results out of exponent
        // form, such as "1E+3".
        return b1.subtract(b2).setScale(scale, RoundingMode.HALF_UP).toPlainString();
    }
}
