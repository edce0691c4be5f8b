package cn.veldelin.home.app;

import com.android.app.BaseApplication;

import com.baidu.mapapi.SDKInitializer;
import com.tencent.qcloud.tim.uikit.TUIKit;

/**
 * The application: keeps itself in {@link #app} for the classes that need a context.
 */
public class HKApplication extends BaseApplication {

    public static HKApplication app;

    @Override
    public void onCreate() {
        super.onCreate();
        app = this;
        TUIKit.init(this);
        SDKInitializer.initialize(this);
    }
}
