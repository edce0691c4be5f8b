// Stand-in for the helper library's notification callbacks.
package com.android.utils;

import android.content.Intent;

/**
 * Stand-in for the helper library's notification callbacks: a tap on the notification, or its
 * removal by the user.
 */
public interface OnNotificationListener {

    void onNotificationClick(Notification notification, Intent intent, Object extra);

    void onNotificationCancel(Notification notification, Intent intent, Object extra);
}
