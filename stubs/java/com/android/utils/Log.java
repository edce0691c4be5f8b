// Stand-in for the helper library's log helper, handing on to android.util.Log.
package com.android.utils;

/**
 * Stand-in for the helper library's log helper, handing on to android.util.Log.
 */
public class Log {

    public static void d(String tag, String msg) {
        android.util.Log.d(tag, msg);
    }

    public static void e(String tag, String msg) {
        android.util.Log.e(tag, msg);
    }
}
