// Stand-in for the helper library's application.
package com.android.app;

import android.app.Application;

/**
 * Stand-in for the helper library's application: keeps the running application in {@link #app}
 * for the classes that need a context.
 */
public class BaseApplication extends Application {

    public static BaseApplication app;

    @Override
    public void onCreate() {
        super.onCreate();
        app = this;
    }
}
