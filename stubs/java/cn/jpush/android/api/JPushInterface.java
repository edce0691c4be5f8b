/*
 * Stand-in for the JPush push service client. The push service is not rebuilt: set-up, alias and
 * state calls are kept and do nothing, the client never connects and nothing is pushed.
 */
package cn.jpush.android.api;

import android.content.Context;

public class JPushInterface {

    public static void init(Context context) {
    }

    public static void setAlias(Context context, int sequence, String alias) {
    }

    public static boolean getConnectionState(Context context) {
        return false;
    }

    public static void resumePush(Context context) {
    }

    public static void stopPush(Context context) {
    }
}
