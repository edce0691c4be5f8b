/*
 * Opens each payout form with the phone, amount and type extras that WithDrawAty hands over, fills
 * it in and submits, then reads the save request body Backend recorded. The bank and Alipay forms
 * take the fee rate from the withdrawNumber answer and show the fee and arrival amount. Each form
 * refuses a submit with a field missing, and it finishes once the save answers.
 */
package cn.veldelin.home.mine;

import android.content.Intent;
import android.widget.TextView;

import cn.veldelin.home.Backend;
import cn.veldelin.home.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static cn.veldelin.home.Screens.click;
import static cn.veldelin.home.Screens.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The payout forms after WithDrawAty: bank card, Alipay (after the authorisation) and WeChat. */
@RunWith(RobolectricTestRunner.class)
public class WithdrawFormsTest {

    private static final String NUMBER = "/appApi/personalCenterCurrency/withdrawNumber";
    private static final String SMS = "/appApi/loginRegisterMgt/getSmsVerifyCode";

    @Before
    public void setUp() {
        Backend.start();
        // Rate 0.006 drives the fees below: 100.50 gives 0.603, shown as 0.60 with 99.90 arriving,
        // and 200 gives 1.20 with 198.80 arriving.
        Backend.answer(NUMBER, "{\"code\":\"0\",\"data\":{\"number\":\"5\",\"serviceCharge\":\"0.006\"}}");
        Backend.answer(SMS, "{\"code\":\"0\",\"msg\":\"已发送\"}");
    }

    private static Intent extras(String amount) {
        return new Intent().putExtra("phone", "13800000009").putExtra("withdrawAmount", amount).putExtra("withdrawType", "1");
    }

    @Test
    public void bankFeeSmsAndSave() {
        String save = "/appApi/personalCenterCurrency/withdrawBankCardSave";
        Backend.answer(save, "{\"code\":\"0\",\"msg\":\"提现申请已提交\"}");
        WithDrawBankAty aty = Robolectric.buildActivity(WithDrawBankAty.class, extras("100.50")).setup().get();
        TextView arrival = aty.findViewById(R.id.tv_really_did);
        Backend.await(() -> "99.90".equals(arrival.getText().toString()));
        assertEquals("0.60", ((TextView) aty.findViewById(R.id.tv_commission)).getText().toString());
        // The SMS code is requested for the phone extra before the form is filled.
        click(aty, R.id.bt_sms);
        Backend.await(() -> Backend.requests(SMS).contains("13800000009"));
        type(aty, R.id.et_name, "张三");
        type(aty, R.id.et_cardnum, "6222000011112222");
        type(aty, R.id.et_address, "城南支行");
        // Name, card and branch are filled but the SMS code is not, so this submit stops with the
        // code toast.
        click(aty, R.id.bt_withdraw);
        assertEquals("请填入短信验证码", ShadowToast.getTextOfLatestToast());
        type(aty, R.id.et_sms, "1234");
        click(aty, R.id.bt_withdraw);
        Backend.await(aty::isFinishing);
        String sent = Backend.requests(save);
        // The recorded body repeats the fee and arrival figures the screen shows, plus the card
        // number and the SMS code.
        assertTrue(sent, sent.contains("\"serviceCharge\":\"0.60\"") && sent.contains("\"arrivalAmount\":\"99.90\"")
                && sent.contains("\"withdrawPeopleBankCardNumber\":\"6222000011112222\"") && sent.contains("\"code\":\"1234\""));
    }

    @Test
    public void alipaySaveSendsTheAuthorisedAccount() {
        String save = "/appApi/personalCenterCurrency/withdrawAlibabaSave";
        Backend.answer(save, "{\"code\":\"0\",\"msg\":\"提现申请已提交\"}");
        // The nickName and aliUserId extras come back as alibabaNickName and alipayId in the save
        // body.
        Intent intent = extras("200").putExtra("ishkz", "Y").putExtra("nickName", "钓友").putExtra("aliUserId", "2088001");
        AliWithDrawAty aty = Robolectric.buildActivity(AliWithDrawAty.class, intent).setup().get();
        TextView arrival = aty.findViewById(R.id.tv_really_did);
        Backend.await(() -> "198.80".equals(arrival.getText().toString()));
        click(aty, R.id.bt_withdraw);
        assertEquals("请填入短信验证码", ShadowToast.getTextOfLatestToast());
        type(aty, R.id.et_sms, "5678");
        click(aty, R.id.bt_withdraw);
        Backend.await(aty::isFinishing);
        assertEquals("提现申请已提交", ShadowToast.getTextOfLatestToast());
        String sent = Backend.requests(save);
        assertTrue(sent, sent.contains("\"alipayId\":\"2088001\"") && sent.contains("\"alibabaNickName\":\"钓友\"")
                && sent.contains("\"serviceCharge\":\"1.20\"") && sent.contains("\"withdrawAmount\":\"200\"") && sent.contains("\"code\":\"5678\""));
    }

    @Test
    public void wechatSave() {
        String save = "/appApi/personalCenterCurrency/withdrawWechatSave";
        Backend.answer(save, "{\"code\":\"0\",\"msg\":\"ok\"}");
        WeChatWithDrawAty aty = Robolectric.buildActivity(WeChatWithDrawAty.class, extras("60")).setup().get();
        type(aty, R.id.et_name, "李四");
        // With only a name entered, the form asks for the WeChat account first.
        click(aty, R.id.bt_withdraw);
        assertEquals("请填入提现微信号", ShadowToast.getTextOfLatestToast());
        type(aty, R.id.et_wechat, "wx_li");
        type(aty, R.id.et_sms, "4321");
        click(aty, R.id.bt_withdraw);
        Backend.await(aty::isFinishing);
        String sent = Backend.requests(save);
        // These are loose substring checks only, so the field names in the WeChat body are not
        // pinned.
        assertTrue(sent, sent.contains("wx_li") && sent.contains("4321") && sent.contains("60"));
    }
}
