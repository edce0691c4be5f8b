/*
 * Robolectric tests for signing up and paying for a ground's activity. setUp registers answers for
 * the ground details, the rules text, the project list and the fee lookup. openAndPick drives the
 * common path: open with id g1, pick the only project, wait for the fee. The tests then vary the
 * balance and the deduction box. They check the createOrderForPutFishFishing body and whether
 * zhengdiaoRegistrationPaymentCallback is called with the order's sign-up id.
 */
package cn.veldelin.home.index;

import android.webkit.WebView;
import android.widget.TextView;

import cn.veldelin.home.Backend;
import cn.veldelin.home.R;
import cn.veldelin.home.Screens;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Sign-up and payment for a ground's activity: project, fee, balance deduction, payment. */
@RunWith(RobolectricTestRunner.class)
public class ApplyPayTest {

    /**
     * Common prefix of every sign-up endpoint; each call appends the method name.
     */
    private static final String API = "/appApi/putFishInfo/";

    @Before
    public void setUp() {
        Backend.start();
        Backend.answer(API + "registrationDetails", "{\"code\":\"0\",\"msg\":\"ok\",\"data\":{\"fishingGroundName\":\"East\"}}");
        Backend.answer("/appApi/shopping/cart/getConfigByType", "{\"code\":\"0\",\"msg\":\"ok\",\"data\":{\"value\":\"<p>rules</p>\"}}");
        Backend.answer(API + "activitySelect", "{\"code\":\"0\",\"msg\":\"ok\",\"data\":[{\"text\":\"正钓\",\"value\":\"pf1\"}]}");
        Backend.answer(API + "putSomeFishAndAmount", "{\"code\":\"0\",\"msg\":\"ok\",\"data\":{\"amount\":\"50\",\"putFishNumber\":\"300\"}}");
    }

    /**
     * Registers the order answer with a chosen putFishSignUpId, so a test can check whether the
     * callback was sent for that exact order (u1 confirmed, u2 not).
     */
    private static void answerOrder(String signUpId) {
        Backend.answer(API + "createOrderForPutFishFishing", "{\"code\":\"0\",\"msg\":\"ok\",\"data\":{\"body\":\"order\",\"putFishSignUpId\":\"" + signUpId + "\"}}");
    }

    /**
     * The balance answer is registered before Screens.open because the screen asks for it while
     * opening. The helper then waits for the ground name, opens the project dialog, picks row 0
     * (value pf1) and waits until the fee answer shows. With amount "50" and putFishNumber "300",
     * that is "300斤" and "需支付：50.00元".
     */
    private ApplyPayAty openAndPick(String balance) {
        Backend.answer(API + "getMyHkCurrentyBalance", "{\"code\":\"0\",\"msg\":\"ok\",\"data\":{\"balance\":\"" + balance + "\"}}");
        ApplyPayAty a = Screens.open(ApplyPayAty.class, "id", "g1");
        Backend.await(() -> "East".equals(a.tvName.getText().toString()));
        a.tvProject.performClick();
        Backend.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Screens.pick(0);
        Backend.await(() -> "300斤".equals(a.tvNumber.getText().toString()) && a.tv_need_price.getText().toString().equals("需支付：50.00元"));
        assertTrue(Backend.requests(API + "putSomeFishAndAmount").contains("{\"putFishId\":\"pf1\"}"));
        return a;
    }

    @Test
    public void picksTheProjectAndPaysByAlipayWhichStaysUnpaid() {
        answerOrder("u2");
        ApplyPayAty a = openAndPick("20");
        Backend.await(() -> shadowOf((WebView) a.web).getLastLoadDataWithBaseURL() != null);
        assertTrue(Backend.requests(API + "registrationDetails").contains("{\"fishingGroundId\":\"g1\"}"));
        // Typing 20 is below the fee of 50; the screen validates on focus loss, so the listener is
        // called by hand with hasFocus false.
        a.tvMoney.setText("20");
        a.tvMoney.getOnFocusChangeListener().onFocusChange(a.tvMoney, false);
        assertEquals("缴费金额需大于等于报名费用", ShadowToast.getTextOfLatestToast());
        // After the refusal both the amount field and the due label are reset to the fee, 50.00.
        assertEquals("50.00 需支付：50.00元", a.tvMoney.getText() + " " + a.tv_need_price.getText());
        // The deduction box is left unchecked, so the order carries actualPayment 50.0, balance 0
        // and payType 2. Under the test runner the payment step ends in the 充值失败 toast.
        a.btApply.performClick();
        Backend.await(() -> "充值失败".equals(ShadowToast.getTextOfLatestToast()));
        String order = Backend.requests(API + "createOrderForPutFishFishing");
        assertTrue(order, order.contains("\"actualPayment\":\"50.0\"") && order.contains("\"balance\":\"0\"")
                && order.contains("\"payType\":\"2\"") && order.contains("\"putFishId\":\"pf1\""));
        // The payment never succeeded, so no callback may carry u2, and the button must be usable
        // again.
        assertTrue(!Backend.requests(API + "zhengdiaoRegistrationPaymentCallback").contains("u2"));
        assertTrue(a.btApply.isEnabled());
    }

    @Test
    public void balanceCoveringTheFeeConfirmsThroughTheCallback() {
        // The callback's numOne "3" is what the result dialog shows in tv_title1 at the end of
        // this test.
        Backend.answer(API + "zhengdiaoRegistrationPaymentCallback", "{\"code\":\"0\",\"msg\":\"ok\",\"data\":{\"numOne\":\"3\",\"numTwo\":\"7\"}}");
        answerOrder("u1");
        ApplyPayAty a = openAndPick("80");
        // Balance 80 covers the fee 50, so deduction leaves 50 - 50 = 0: the label reads 0.00, and
        // the order sends actualPayment 0.0 and balance 50.0.
        a.cb_current_deduction.setChecked(true);
        assertEquals("需支付：0.00元", a.tv_need_price.getText().toString());
        a.btApply.performClick();
        // With nothing left to pay, the screen confirms straight through the callback with the
        // order's sign-up id u1.
        Backend.await(() -> Backend.requests(API + "zhengdiaoRegistrationPaymentCallback").contains("{\"putFishSignUpId\":\"u1\"}"));
        String order = Backend.requests(API + "createOrderForPutFishFishing");
        assertTrue(order, order.contains("\"actualPayment\":\"0.0\"") && order.contains("\"balance\":\"50.0\""));
        Backend.await(() -> ShadowDialog.getLatestDialog().findViewById(R.id.tv_title1) != null);
        assertEquals("3", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_title1)).getText().toString());
    }

    @Test
    public void payingNeedsAProject() {
        // A balance is answered but no project is picked, so the click is refused locally and the
        // toast can be read without waiting.
        Backend.answer(API + "getMyHkCurrentyBalance", "{\"code\":\"0\",\"msg\":\"ok\",\"data\":{\"balance\":\"0\"}}");
        ApplyPayAty a = Screens.open(ApplyPayAty.class, "id", "g1");
        a.btApply.performClick();
        assertEquals("请选择消费项目", ShadowToast.getTextOfLatestToast());
    }
}
