/*
 * Stand-in for the Tencent chat UI kit (TUIKit) set-up: keeps the application context for the kit's
 * toasts. The IM service itself is the plain stand-in in com.tencent.imsdk and needs no set-up.
 */
package com.tencent.qcloud.tim.uikit;

import android.content.Context;

public class TUIKit {

    private static Context appContext;

    public static void init(Context context) {
        appContext = context.getApplicationContext();
    }

    public static Context getAppContext() {
        return appContext;
    }
}
