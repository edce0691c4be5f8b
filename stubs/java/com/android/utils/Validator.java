// Stand-in for the helper library's validator: a password is 8-20 letters and digits with at least one of each.
package com.android.utils;

/**
 * Stand-in for the helper library's validator: a password is 8-20 letters and digits with at least
 * one of each.
 */
public class Validator {

    public static boolean isPassword(String value) {
        return value != null && value.matches("^(?=.*[0-9])(?=.*[A-Za-z])[0-9A-Za-z]{8,20}$");
    }
}
