/*
 * Opens WithDrawAty with the type, phone and ishkz extras, against stubbed config, fee and balance
 * answers, and waits until the total balance is shown. submit types an amount, taps withdraw and
 * returns the latest toast, so each refusal is read as its message. The remaining tests follow an
 * accepted amount: the bank option hands it to WithDrawBankAty, and the default path asks for
 * Alipay auth info, after which nothing starts.
 */
package cn.veldelin.home.mine;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import cn.veldelin.home.Backend;
import cn.veldelin.home.R;
import cn.veldelin.home.Screens;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** WithDrawAty as MineFgt opens it (type, phone, ishkz): limits, bank hand-over, refused Alipay sign-in. */
@RunWith(RobolectricTestRunner.class)
public class WithDrawAtyTest {

    private static final String AUTH = "/appApi/personalCenterCurrency/alipayAuthInfo";
    private WithDrawAty aty;

    @Before
    public void setUp() {
        Backend.start();
        // Config value 50 acts as the minimum and wxTheDailyLimit 1500 as the maximum, as the
        // 最低提现50 and 最高提现1500 toasts show.
        Backend.answer("/appApi/shopping/cart/getConfigByType", "{\"code\":\"0\",\"data\":{\"type\":\"i\",\"value\":\"50\"}}");
        Backend.answer("/appApi/personalCenterCurrency/queryServiceCharge", "{\"code\":\"0\",\"data\":{\"serviceCharge\":\"0.006\",\"wxTheDailyLimit\":\"1500\"}}");
        // A balance of 100 with 20 not yet recorded gives the 120.0 total awaited below. Only 100
        // can be withdrawn, so 120 and 100.5 are both refused.
        Backend.answer("/appApi/personalCenterCurrency/withdrawInfoDetail", "{\"code\":\"0\",\"data\":{\"currencyCount\":\"100\",\"deposit\":\"100\",\"notRecorded\":\"20\"}}");
        Backend.answer(AUTH, "{\"code\":\"0\",\"data\":\"auth-info\"}");
        Intent intent = new Intent().putExtra("type", WithDrawAty.TYPE_HEI_KENG_COIN).putExtra("phone", "13800000009").putExtra("ishkz", "Y");
        aty = Robolectric.buildActivity(WithDrawAty.class, intent).setup().get();
        TextView all = aty.findViewById(R.id.tv_allcoin);
        Backend.await(() -> all.getText().toString().equals("总余额：120.0"));
    }

    private String submit(String amount) {
        ((EditText) aty.findViewById(R.id.et_num)).setText(amount);
        Screens.click(aty, R.id.bt_withdraw);
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void amountChecks() {
        // Checks run empty, zero, above 1500, below 50, then above the withdrawable 100, each
        // yielding its own toast.
        assertEquals("请输入提现金额", submit(""));
        assertEquals("请输入正常提现金额", submit("0.00"));
        assertEquals("最高提现1500", submit("2000"));
        assertEquals("最低提现50", submit("20"));
        assertEquals("提现金额大于可提现金额", submit("120"));
    }

    @Test
    public void aFractionAboveTheBalanceIsRefused() {
        assertEquals("提现金额大于可提现金额", submit("100.5"));
    }

    @Test
    public void mallCoinsAreCheckedAgainstTheShownAmount() {
        // Mall coins use the withdrawDetail path, and 4200 is shown as 42.00. So 50 clears the
        // minimum of 50 yet exceeds the shown amount.
        Backend.answer("/appApi/personalCenterCurrency/withdrawDetail", "{\"code\":\"0\",\"data\":{\"currencyCount\":\"4200\",\"deposit\":\"4200\",\"notRecorded\":\"0\"}}");
        Intent intent = new Intent().putExtra("type", WithDrawAty.TYPE_MALL_COIN).putExtra("phone", "13800000009").putExtra("ishkz", "Y");
        aty = Robolectric.buildActivity(WithDrawAty.class, intent).setup().get();
        TextView shown = aty.findViewById(R.id.tv_canwithdraw);
        Backend.await(() -> shown.getText().toString().equals("可兑现提现金额：42.00"));
        assertEquals("提现金额大于可提现金额", submit("50"));
    }

    @Test
    public void bankCardHandsOverTheAmount() {
        Screens.click(aty, R.id.rb_bank); // ButterKnife takes the next click only after a frame
        submit("60");
        Intent next = shadowOf(aty).getNextStartedActivity();
        assertEquals(WithDrawBankAty.class.getName(), next.getComponent().getClassName());
        assertEquals("60", next.getStringExtra("withdrawAmount"));
        assertEquals("1", next.getStringExtra("withdrawType"));
        assertEquals("13800000009", next.getStringExtra("phone"));
    }

    @Test
    public void alipaySignInRefusedStartsNothing() {
        submit("60");
        Backend.await(() -> Backend.requests(AUTH).length() > 0);
        // Ten idle passes let callbacks posted after the auth answer run before the test checks
        // that no activity started.
        for (int i = 0; i < 10; i++) {
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertNull(shadowOf(aty).getNextStartedActivity());
    }
}
