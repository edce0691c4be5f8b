package cn.veldelin.home.app;

import com.android.app.BaseApplication;

/**
 * The application: keeps itself in {@link #app} for the classes that need a context.
 */
public class HKApplication extends BaseApplication {

    public static HKApplication app;

    @Override
    public void onCreate() {
        super.onCreate();
        app = this;
    }
}
