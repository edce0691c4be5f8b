package cn.veldelin.home.app;

import android.app.Application;

import com.baidu.mapapi.SDKInitializer;
import com.tencent.qcloud.tim.uikit.TUIKit;

/**
 * The application: keeps itself in {@link #app} for the classes that need a context.
 */
public class HKApplication extends Application {

    public static HKApplication app;

    @Override
    public void onCreate() {
        super.onCreate();
        app = this;
        TUIKit.init(this);
        SDKInitializer.initialize(this);
    }
}
