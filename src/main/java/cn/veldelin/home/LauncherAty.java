/*
 * Splash screen that makes the status bar translucent, hides the navigation bar and records the
 * "isLauncher" flag. After two seconds it opens MainAty and finishes itself. onDestroy cancels the
 * pending message.
 */
package cn.veldelin.home;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import cn.veldelin.home.app.BaseAty;

import com.android.utils.DataStorage;
import com.android.utils.StatusBar;

public class LauncherAty extends BaseAty {

    private Handler mHandler;


    @Override
    protected void onPrepare() {
        super.onPrepare();
        StatusBar.setTranslucent(this, null);
        getNavigationBar().setVisibility(View.GONE);
        DataStorage.with(getApplicationContext()).put("isLauncher", true);

        // Whatever message arrives, the handler opens MainAty and then finishes this screen, so
        // the splash is not left on the back stack.
        mHandler = new Handler(){
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                startActivity(MainAty.class);
                finish();
            }
        };
        // The delay is 2000 ms. The message code 0 is never read by handleMessage.
        mHandler.sendEmptyMessageDelayed(0,2000);



    }

    @Override
    protected void onDestroy() {
        if (mHandler != null) {
            // A null token clears every pending message. Leaving the screen early therefore no
            // longer starts MainAty later.
            mHandler.removeCallbacksAndMessages(null);
        }
        super.onDestroy();
    }

    @Override
    protected int setContentLayoutById() {
        return R.layout.aty_launcher;
    }
}
