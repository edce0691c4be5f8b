// Stand-in for the helper library's null helper.
package com.android.utils;

/**
 * Stand-in for the helper library's null helper: a value is "null" when it is absent, empty or the
 * text "null"; value gives "" for such a value.
 */
public class Null {

    public static boolean isNull(Object value) {
        return value == null || value.toString().trim().length() == 0 || "null".equals(value.toString());
    }

    public static String value(String value) {
        return isNull(value) ? "" : value;
    }
}
