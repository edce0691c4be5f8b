/*
 * Tests LoginAty on a new activity in each test: password login, two-step SMS login, a server
 * error and checks for empty fields. Successful paths wait for the screen to finish, then read the
 * stored token, the login flag and the logged request bodies. Failing paths check the toast and
 * that the screen stays open.
 */
package cn.veldelin.home.login;

import android.app.Activity;
import android.os.Looper;

import cn.veldelin.home.Backend;
import cn.veldelin.home.R;
import cn.veldelin.home.Screens;
import cn.veldelin.home.app.Token;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Login by password and by SMS code stores the token and the login state and closes the screen. */
@RunWith(RobolectricTestRunner.class)
public class LoginAtyTest {

    /**
     * The three endpoints share a prefix, and the empty-field test searches that prefix to cover
     * all of them at once.
     */
    private static final String PWD_LOGIN = "/appApi/loginRegisterMgt/appLogin";
    private static final String SMS = "/appApi/loginRegisterMgt/getSmsVerifyCode";
    private static final String SMS_LOGIN = "/appApi/loginRegisterMgt/phoneFastLogin";

    private LoginAty aty;

    @Before
    public void setUp() {
        Backend.start();
        aty = Robolectric.buildActivity(LoginAty.class).setup().get();
    }

    @Test
    public void passwordLogin() {
        Backend.answer(PWD_LOGIN, "{\"code\":\"0\",\"msg\":\"ok\",\"data\":{\"token\":\"T-pwd\"}}");
        Screens.type(aty, R.id.et_phone, "13800000001");
        Screens.type(aty, R.id.et_pwd, "secret");
        Screens.click(aty, R.id.bt_login);
        // The screen finishing shows the reply was handled, so the token and login checks can
        // follow.
        Backend.await(aty::isFinishing);
        assertEquals("T-pwd", Token.value());
        assertTrue(aty.isLogin());
        assertTrue(Backend.requests(PWD_LOGIN).contains("\"phone\":\"13800000001\""));
    }

    @Test
    public void smsLogin() {
        Backend.answer(SMS, "{\"code\":\"0\",\"msg\":\"已发送\"}");
        Backend.answer(SMS_LOGIN, "{\"code\":\"0\",\"msg\":\"ok\",\"data\":{\"token\":\"T-sms\"}}");
        Screens.type(aty, R.id.et_phone, "13800000002");
        Screens.click(aty, R.id.bt_sms);
        // The code request must finish before the code is typed, and its msg comes back as a
        // toast.
        Backend.await(() -> "已发送".equals(ShadowToast.getTextOfLatestToast()));
        Screens.type(aty, R.id.et_sms, "1234");
        Screens.click(aty, R.id.bt_sms_login);
        Backend.await(aty::isFinishing);
        assertEquals("T-sms", Token.value());
        assertTrue(aty.isLogin());
        assertTrue(Backend.requests(SMS).contains("{\"phone\":\"13800000002\"}"));
        assertTrue(Backend.requests(SMS_LOGIN).contains("{\"phone\":\"13800000002\",\"verifyCode\":\"1234\"}"));
    }

    @Test
    public void otherCodeShowsMsgAndStays() {
        // A code other than 0 must keep the screen open and show msg.
        Backend.answer(PWD_LOGIN, "{\"code\":\"1\",\"msg\":\"密码错误\"}");
        Screens.type(aty, R.id.et_phone, "13800000003");
        Screens.type(aty, R.id.et_pwd, "wrong");
        Screens.click(aty, R.id.bt_login);
        Backend.await(() -> "密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(aty.isFinishing());
        assertFalse(aty.isLogin());
    }

    @Test
    public void emptyFieldSendsNothing() {
        Screens.click(aty, R.id.bt_login);
        // Fields are checked in order, phone first, then password; each empty one stops the click
        // with its own toast.
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        Screens.type(aty, R.id.et_phone, "13800000004");
        Screens.click(aty, R.id.bt_login);
        assertEquals("请输入密码", ShadowToast.getTextOfLatestToast());
        // SMS login with a phone but no code is stopped at the code check.
        Screens.click(aty, R.id.bt_sms_login);
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());
        // Drains pending main-thread work, so any request a click had started would be logged
        // before the check.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(Backend.requests("/appApi/loginRegisterMgt/").contains("13800000004"));
        assertFalse(((Activity) aty).isFinishing());
    }
}
