/*
 * Stand-in for the Baidu map SDK set-up. The map service is not rebuilt: the plain map views and the
 * searches that find nothing need no set-up, so initialising does nothing.
 */
package com.baidu.mapapi;

import android.content.Context;

public class SDKInitializer {

    public static void initialize(Context context) {
    }
}
