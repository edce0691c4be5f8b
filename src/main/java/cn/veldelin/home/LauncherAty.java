package cn.veldelin.home;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import cn.veldelin.home.app.BaseAty;

import com.android.utils.DataStorage;
import com.android.utils.StatusBar;

/**
 * Splash screen: hides the navigation bar, stores the "isLauncher" flag, then hands off to MainAty
 * after a fixed delay.
 */
public class LauncherAty extends BaseAty {


    @Override
    protected void onPrepare() {
        super.onPrepare();
        StatusBar.setTranslucent(this, null);
        getNavigationBar().setVisibility(View.GONE);
        DataStorage.with(getApplicationContext()).put("isLauncher", true);

        // One empty message, delayed 2000 ms; handling it starts MainAty and finishes this screen,
        // so Back does not return here.
        new Handler(){
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                startActivity(MainAty.class);
                finish();
            }
        }.sendEmptyMessageDelayed(0,2000);



    }

    @Override
    protected int setContentLayoutById() {
        return R.layout.aty_launcher;
    }
}
