/*
 * Base screen that binds views with ButterKnife, styles the navigation bar and screens every HTTP
 * response before subclasses see it. On success, a body without "code" is treated as an envelope
 * whose "data" string may be RSA-decrypted and trimmed. The result is parsed into Body, and codes
 * "-1" or "404" clear the login flag, open LoginAty and finish the screen. The destroy flag, reset
 * in onPrepare and set in onDestroy, drops successes that arrive after teardown. A touch that
 * starts outside the focused EditText hides the soft keyboard.
 */
package cn.veldelin.home.app;

import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import java.util.Map;

import butterknife.ButterKnife;

import cn.veldelin.home.R;
import cn.veldelin.home.body.Body;
import cn.veldelin.home.login.LoginAty;
import cn.veldelin.home.utils.RSA;

import com.android.app.page.BaseActivity;
import com.android.json.JsonParser;
import com.android.net.HttpResponse;

public class BaseAty extends BaseActivity {


    /**
     * Static and not final, so a new value only affects navigation bars styled after the change;
     * it must be a string Color.parseColor accepts.
     */
    public static String NAV_TEXT_COLOR = "#FFFFFF";
    /**
     * Applied in sp units, so it follows the user's font scale.
     */
    public static int NAV_TEXT_SIZE = 16;


    @Override
    protected void onPrepare() {
        super.onPrepare();
        destroy = false;

        ButterKnife.bind(this);
        initNavigationBar();
    }

    @Override
    protected int setContentLayoutById() {
        return 0;
    }

    /**
     * Called from onPrepare after binding; gives the three bar texts the shared colour and size
     * and sets the default back icon.
     */
    private void initNavigationBar() {
        getNavigationText().setTextColor(Color.parseColor(NAV_TEXT_COLOR));//设置字体颜色
        getNavigationTitle().setTextColor(Color.parseColor(NAV_TEXT_COLOR));
        getNavigationMenuText().setTextColor(Color.parseColor(NAV_TEXT_COLOR));
        getNavigationText().setTextSize(TypedValue.COMPLEX_UNIT_SP, NAV_TEXT_SIZE);//设置字体大小
        getNavigationTitle().setTextSize(TypedValue.COMPLEX_UNIT_SP, NAV_TEXT_SIZE);
        getNavigationMenuText().setTextSize(TypedValue.COMPLEX_UNIT_SP, NAV_TEXT_SIZE);
        setNavigationIco(R.mipmap.ic_back_white);//设置返回按钮图片
        // Padding is in raw pixels, not dp, so the icon's visible size changes with screen
        // density.
        getNavigationImage().setPadding(10, 10, 10, 10);//设置返回按钮大小
    }

    public void setNavigationTitle(String title) {
        getNavigationTitle().setText(title);
    }

    public void setNavigationIco(int drawableRes) {
        getNavigationImage().setImageResource(drawableRes);
    }

    public void setNavigationMenuIco(int drawableRes) {
        getNavigationMenuImage().setImageResource(drawableRes);
    }

    /**
     * Overrides the size and colour set by initNavigationBar and uses dip rather than sp; it
     * differs from the yellow variant below only in text colour.
     */
    public void setNavigationWhiteBackgroundMenu(String menuText) {
        getNavigationMenuText().setText(menuText);//设置右侧按钮文字
        getNavigationMenuText().setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);//设置字体大小
        getNavigationMenuText().setTextColor(Color.parseColor("#5795F4"));//设置字体颜色
        getNavigationMenuText().setBackgroundResource(R.drawable.shape_radius_3_white);//设置按钮背景
        getNavigationMenuText().setPadding(20, 5, 20, 5);
    }

    public void setNavigationWhiteBackgroundMenuYellowText(String menuText) {
        getNavigationMenuText().setText(menuText);//设置右侧按钮文字
        getNavigationMenuText().setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);//设置字体大小
        getNavigationMenuText().setTextColor(Color.parseColor("#FFC435"));//设置字体颜色
        getNavigationMenuText().setBackgroundResource(R.drawable.shape_radius_3_white);//设置按钮背景
        getNavigationMenuText().setPadding(20, 5, 20, 5);
    }


    /**
     * Only onHttpSucceed reads this flag; onHttpFailure checks isFinishing alone.
     */
    private boolean destroy;


    @Override
    public void onHttpSucceed(final HttpResponse response) {
        // A response that is dropped here never reaches super.onHttpSucceed, so subclasses never
        // see it.
        if (isFinishing()) {
            return;
        }
        if (destroy) {
            return;
        }

        // Trace: if "data" ends in "==" and decrypts to "xx{\"code\":\"0\"}", the body becomes
        // "{\"code\":\"0\"}". Any "data" without that ending leaves the body unchanged.
        if (!response.body().contains("code")) {
            Map<String, ?> map = JsonParser.parseJSONObject(response.body());
            String data = (String) map.get("data");
            if (data.endsWith("==")) {
                String s = RSA.decrypt(data);
                String resultBody = s.substring(s.indexOf("{\"code\""));
                response.body(resultBody);
            }
        }


        // On "-1" or "404" the screen finishes, but control still falls through, so the subclass
        // handler runs as well.
        Body body = JsonParser.parseJSONObject(Body.class, response.body());
        if (body != null) {
            if (body.getCode().equals("-1") || body.getCode().equals("404")) {
                setLogin(false);
                Log.i("RRL", "onHttpSucceed -->" + isLogin());
                startActivity(LoginAty.class);
                finish();
            }
        }


        // Runs after the body is rewritten, so subclasses receive the decrypted JSON.
        super.onHttpSucceed(response);
    }


    @Override
    public void onHttpFailure(HttpResponse response) {
        // Super runs before the decrypt, so subclass failure handling gets the original body; the
        // decrypted text only feeds the session check below.
        super.onHttpFailure(response);
        if (isFinishing()) {
            return;
        }

        // Any body not starting with "{" is taken to be ciphertext as a whole.
        if (!response.body().startsWith("{")) {
            response.body(RSA.decrypt(response.body()));
        }

        Body body = JsonParser.parseJSONObject(Body.class, response.body());

        if (body != null) {
            // Only "-1" counts here; unlike the success path, "404" does not force a new login.
            if (body.getCode().equals("-1")) {
                setLogin(false);
                finish();
                startActivity(LoginAty.class);
                return;
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Set before super.onDestroy, so a success callback that arrives during teardown is
        // already ignored.
        destroy = true;
        super.onDestroy();
    }

    /**
     * Only ACTION_DOWN can hide the keyboard; every event still reaches super, so the touch is
     * delivered to its target either way.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // 获得当前得到焦点的View

        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();


            if (isShouldHideInput(v, ev)) {
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    closeKeyboard(v);
                    // Drops focus from the field that isShouldHideInput last remembered, so it no
                    // longer stays active after the keyboard closes.
                    if (editText != null) {
                        editText.clearFocus();
                    }

                }
            }
            return super.dispatchTouchEvent(ev);
        }

        return super.dispatchTouchEvent(ev);
    }

    /**
     * Set by isShouldHideInput whenever the focused view is an EditText, and never cleared, so it
     * may refer to a field from an earlier touch.
     */
    EditText editText = null;

    /**
     * 根据EditText所在坐标和用户点击的坐标相对比，来判断是否隐藏键盘，因为当用户点击EditText时则不能隐藏
     *
     * @param v     焦点所在View
     * @param event 点击事件
     * @return
     */
    public boolean isShouldHideInput(View v, MotionEvent event) {
        // Trace: a field at left 100 with width 200 gives right 300. A touch at x=300 fails the
        // strict test and counts as outside, so the method returns true. Focus on anything other
        // than an EditText returns false.
        if (v != null && (v instanceof EditText)) {
            editText = (EditText) v;
            int[] leftTop = {0, 0};
            //获取输入框当前的location位置
            v.getLocationInWindow(leftTop);
            int left = leftTop[0];
            int top = leftTop[1];
            int bottom = top + v.getHeight();
            int right = left + v.getWidth();
            if (event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom) {
                // 点击的是输入框区域，保留点击EditText的事件
                return false;
            } else {
                return true;
            }
        }
        return false;
    }

    /**
     * 获取InputMethodManager，隐藏软键盘
     */
    public static void closeKeyboard(View view) {
        // HIDE_NOT_ALWAYS leaves a keyboard that was shown with SHOW_FORCED open.
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
    }
}
