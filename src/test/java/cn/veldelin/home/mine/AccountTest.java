/*
 * Tests account safety. The safety page masks the phone and opens a shared change screen: in mode
 * 0 that screen checks an SMS code and moves on to binding a new number, and in mode 1 it moves on
 * to the password reset. Each step answers its endpoint, types into fields and clicks, then checks
 * toasts, the next started activity and request bodies. Local checks for a missing code, phone
 * length, password length and password match are expected to stop a click with a toast.
 */
package cn.veldelin.home.mine;

import android.content.Intent;

import cn.veldelin.home.Backend;
import cn.veldelin.home.R;
import cn.veldelin.home.app.Token;
import cn.veldelin.home.utils.AesUtils;

import com.android.view.TextGroupView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static cn.veldelin.home.Screens.click;
import static cn.veldelin.home.Screens.open;
import static cn.veldelin.home.Screens.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Account safety: change phone (SMS check, then the new number) and reset the password. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {

    /**
     * Minimal success reply, reused by steps that only need code 0.
     */
    private static final String OK = "{\"code\":\"0\",\"msg\":\"ok\"}";
    /**
     * Prefix of the setup endpoints; each step appends its own name.
     */
    private static final String SETUP = "/appApi/personalCenterSetup/";

    @Before
    public void setUp() {
        Backend.start();
        Token.put("t");
    }

    @Test
    public void safetyShowsMaskedPhoneAndOpensPasswordChange() {
        Backend.answer("/appApi/personalCenter/personalCenterHomePageInfo",
                "{\"code\":\"0\",\"data\":{\"phone\":\"13812345678\"}}");
        SafetyAty aty = open(SafetyAty.class);
        TextGroupView phone = aty.findViewById(R.id.tv_phone);
        // The right text starts empty and is filled once the reply arrives.
        Backend.await(() -> !phone.getRightText().isEmpty());
        // The first three and last four digits are kept, and the middle four are masked.
        assertEquals("138****5678", phone.getRightText());
        click(aty, R.id.tv_pwd);
        Intent next = shadowOf(aty).getNextStartedActivity();
        assertEquals(ModifyPhonePwdAty.class.getName(), next.getComponent().getClassName());
        // The password row opens the change screen in mode 1 with the full, unmasked phone.
        assertEquals("1", next.getStringExtra("type"));
        assertEquals("13812345678", next.getStringExtra("phone"));
    }

    @Test
    public void changePhoneChecksSmsThenBindsNewNumber() {
        Backend.answer("/appApi/loginRegisterMgt/getSmsVerifyCode", OK);
        Backend.answer(SETUP + "modifyPhoneFirst", OK);
        Backend.answer(SETUP + "modifyPhoneSecond", "{\"code\":\"0\",\"msg\":\"手机号已修改\"}");
        // type 0 selects the phone-change mode, whose title is checked next.
        ModifyPhonePwdAty first = open(ModifyPhonePwdAty.class, "type", "0", "phone", "13812345678", "securePhone", "138****5678");
        assertEquals("修改手机号", first.getNavigationTitle().getText().toString());
        click(first, R.id.bt_next);
        // Tapping next without a code is stopped with the missing-code toast.
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());
        click(first, R.id.bt_sms);
        // The code request uses the phone from the intent, since there is no phone field to type
        // into on this step.
        Backend.await(() -> Backend.requests("/appApi/loginRegisterMgt/getSmsVerifyCode").contains("13812345678"));
        type(first, R.id.et_sms, "1111");
        click(first, R.id.bt_next);
        // peek leaves the intent queued, so the get call that follows still returns it.
        Backend.await(() -> shadowOf(first).peekNextStartedActivity() != null);
        assertEquals(BindNewPhoneAty.class.getName(), shadowOf(first).getNextStartedActivity().getComponent().getClassName());
        assertTrue(Backend.requests(SETUP + "modifyPhoneFirst").contains("1111"));

        // The bind screen is opened on its own, with no extras.
        BindNewPhoneAty second = open(BindNewPhoneAty.class);
        type(second, R.id.tv_phone, "1390000");
        click(second, R.id.bt_sms);
        // A seven-digit number fails the length check before any code is requested.
        assertEquals("手机号位数不对", ShadowToast.getTextOfLatestToast());
        type(second, R.id.tv_phone, "13900000000");
        type(second, R.id.et_sms, "2222");
        click(second, R.id.bt_bind);
        Backend.await(() -> Backend.requests(SETUP + "modifyPhoneSecond").contains("13900000000"));
        assertTrue(Backend.requests(SETUP + "modifyPhoneSecond").contains("2222"));
        Backend.await(second::isFinishing);
        assertEquals("手机号已修改", ShadowToast.getTextOfLatestToast());
        // Binding the new number also finishes the first step's screen.
        assertTrue(first.isFinishing());
    }

    @Test
    public void passwordChangeGoesToResetWhichChecksBothFields() {
        Backend.answer(SETUP + "modifyPwdFirst", OK);
        // type 1 switches the same screen to password mode, whose next step needs only the code.
        ModifyPhonePwdAty first = open(ModifyPhonePwdAty.class, "type", "1", "phone", "13812345678", "securePhone", "138****5678");
        assertEquals("修改密码", first.getNavigationTitle().getText().toString());
        type(first, R.id.et_sms, "3333");
        click(first, R.id.bt_next);
        Backend.await(() -> shadowOf(first).peekNextStartedActivity() != null);
        assertEquals(ResetPwdAty.class.getName(), shadowOf(first).getNextStartedActivity().getComponent().getClassName());

        Backend.answer(SETUP + "modifyPwdSecond", "{\"code\":\"1\",\"msg\":\"验证已过期\"}");
        ResetPwdAty reset = open(ResetPwdAty.class);
        type(reset, R.id.et_newpwd, "abc123");
        click(reset, R.id.bt_save);
        // Six characters fail the minimum of eight before the two fields are compared.
        assertEquals("新密码少于8位", ShadowToast.getTextOfLatestToast());
        type(reset, R.id.et_newpwd, "abcd1234");
        type(reset, R.id.et_confirmpwd, "abcd1235");
        click(reset, R.id.bt_save);
        assertEquals("两次密码不一致", ShadowToast.getTextOfLatestToast());
        type(reset, R.id.et_confirmpwd, "abcd1234");
        click(reset, R.id.bt_save);
        // A reply with code 1 shows its message and keeps the reset screen open.
        Backend.await(() -> "验证已过期".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(reset.isFinishing());
        // Answering with success lets the same form be saved again.
        Backend.answer(SETUP + "modifyPwdSecond", OK);
        click(reset, R.id.bt_save);
        Backend.await(reset::isFinishing);
        assertTrue(Backend.requests(SETUP + "modifyPwdSecond").contains("\"password\":\"" + AesUtils.encrypt("abcd1234").trim().replace("=", "\\u003d")));
    }
}
