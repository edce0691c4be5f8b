package cn.veldelin.home.mine;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.veldelin.home.Backend;
import cn.veldelin.home.R;
import cn.veldelin.home.app.Token;
import cn.veldelin.home.login.LoginAty;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** 设置: the user agreement page, and logging out through the confirm dialog. */
@RunWith(RobolectricTestRunner.class)
public class SettingAtyTest {

    private SettingAty aty;

    @Before
    public void setUp() {
        Backend.start();
        Token.put("t");
        Backend.answer("/appApi/loginRegisterMgt/getConfigF", "{\"code\":\"0\",\"data\":{\"value\":\"N\"}}");
        aty = Robolectric.buildActivity(SettingAty.class).setup().get();
        aty.setLogin(true);
    }

    private Intent click(int id) {
        aty.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(aty).getNextStartedActivity();
    }

    private static View withText(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = withText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void agreementOpensWebPage() {
        Intent next = click(R.id.tv_protocol);
        assertEquals(WebPageAty.class.getName(), next.getComponent().getClassName());
        assertEquals(WebPageAty.TYPE_USER_PROTOCOL, next.getIntExtra(WebPageAty.TYPE, -1));
    }

    @Test
    public void logoutSignsOutAndOpensLogin() {
        String path = "/appApi/personalCenterSetup/appSignOut";
        Backend.answer(path, "{\"code\":\"0\"}");
        click(R.id.btn_ok);
        Dialog dialog = ShadowDialog.getLatestDialog();
        withText(dialog.getWindow().getDecorView(), "确定").performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(aty.isLogin());
        assertTrue(aty.isFinishing());
        assertEquals(LoginAty.class.getName(), shadowOf(aty).getNextStartedActivity().getComponent().getClassName());
        Backend.await(() -> Backend.requests(path).contains("token=t"));
    }
}
