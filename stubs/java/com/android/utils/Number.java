// Stand-in for the helper library's number helper.
package com.android.utils;

import java.text.DecimalFormat;

/**
 * Stand-in for the helper library's number helper: parses a value (text or number) leniently; a
 * value that is absent or not a number gives 0.
 */
public class Number {

    public static int formatInt(Object value) {
        return (int) formatDouble(value);
    }

    public static String formatIntStr(Object value) {
        return String.valueOf(formatInt(value));
    }

    public static long formatLong(Object value) {
        if (Null.isNull(value)) {
            return 0;
        }
        try {
            return Long.parseLong(value.toString().trim());
        } catch (NumberFormatException e) {
            return (long) formatDouble(value);
        }
    }

    public static double formatDouble(Object value) {
        if (Null.isNull(value)) {
            return 0;
        }
        try {
            return Double.parseDouble(value.toString().trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * The value with two decimals, e.g. "12.5" gives "12.50".
     */
    public static String formatDoubleStr(Object value) {
        return new DecimalFormat("0.00").format(formatDouble(value));
    }
}
