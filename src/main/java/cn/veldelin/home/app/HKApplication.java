package cn.veldelin.home.app;

import android.app.Application;

/**
 * The application: keeps itself in {@link #app} for the classes that need a context.
 */
public class HKApplication extends Application {

    public static HKApplication app;

    @Override
    public void onCreate() {
        super.onCreate();
        app = this;
    }
}
