/*
 * Null-or-empty test and a display formatter for counts.
 */
package com.ixvera.commoncore.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Text helpers.
 */
public class StringUtils {

    /**
     * True for null and "".
     */
    public static boolean isEmpty(String str) {
        return str == null || str.length() == 0;
    }

    /**
     * A count for display: below 10000 as a whole number ("9527"), from 10000 on in units of
     * 10000 (万) with one decimal ("1.2万").
     */
    public static String getWanStr(double num) {
        if (num < 10000) {
            // Fractions are truncated, e.g. 99.7 gives "99"; negative numbers also take this
            // branch.
            return String.valueOf((long) num);
        }
        // Moves the point four places and truncates to one decimal, so 12345 gives 1.2万 and 19999
        // gives 1.9万; stripTrailingZeros turns 10000 into 1万, not 1.0万, and toPlainString avoids
        // exponent form.
        BigDecimal wan = BigDecimal.valueOf(num).movePointLeft(4).setScale(1, RoundingMode.DOWN);
        return wan.stripTrailingZeros().toPlainString() + "万";
    }
}
