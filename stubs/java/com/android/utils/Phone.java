// Stand-in for the helper library's phone helper.
package com.android.utils;

/**
 * Stand-in for the helper library's phone helper: a phone number with its middle four digits
 * masked, e.g. "13812345678" gives "138****5678".
 */
public class Phone {

    public static String secure(String phone) {
        if (phone == null || phone.length() < 11) {
            return Null.value(phone);
        }
        return phone.substring(0, 3) + "****" + phone.substring(7);
    }
}
