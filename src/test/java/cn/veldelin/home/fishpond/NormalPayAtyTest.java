/*
 * Tests NormalPayAty opened with ground id 7. Setup answers the detail request and waits for the
 * ground name, and each payment goes through the same steps: pick content option 0, type an
 * amount, press pay. A confirmed payment sends the amount with consumeContent 1 and shows the
 * server message in a dialog whose button finishes the screen. An empty amount or missing content
 * is refused by toast, and a refusal code shows the server message as a toast.
 */
package cn.veldelin.home.fishpond;

import android.content.Intent;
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
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Plain payment to a ground in 嘿坑币, opened with the ground id as the list rows open it. */
@RunWith(RobolectricTestRunner.class)
public class NormalPayAtyTest {

    private static final String DETAIL = "/appApi/hkList/ordinaryPaymentDetail";
    private static final String PAY = "/appApi/hkList/createOrderForOrdinaryPayment";
    private NormalPayAty aty;

    @Before
    public void setUp() {
        Backend.start();
        Backend.answer(DETAIL, "{\"code\":\"0\",\"msg\":\"ok\",\"data\":{\"fishingGroundName\":\"青湖\",\"hkCurrency\":\"88\"}}");
        aty = Robolectric.buildActivity(NormalPayAty.class, new Intent().putExtra("id", "7")).setup().get();
        TextView pond = aty.findViewById(R.id.tv_pond);
        Backend.await(() -> pond.getText().toString().equals("青湖"));
    }

    /**
     * Opens the content picker, picks the first option, fills the amount and presses pay; a
     * confirmation step follows, which the tests accept with tapText.
     */
    private void pay(String amount) {
        Screens.click(aty, R.id.tv_content);
        Screens.pick(0);
        ((EditText) aty.findViewById(R.id.tv_money)).setText(amount);
        Screens.click(aty, R.id.bt_pay);
    }

    @Test
    public void confirmedPaymentIsSentAndItsHintClosesTheScreen() {
        // hkCurrency from the detail answer is shown here as the balance.
        assertEquals("88", ((TextView) aty.findViewById(R.id.tv_heikengbi)).getText().toString());
        Backend.answer(PAY, "{\"code\":\"0\",\"msg\":\"支付成功\"}");
        pay("12.5");
        Screens.tapText("确定");
        // The result dialog only appears after the payment answer arrives asynchronously.
        Backend.await(() -> ShadowDialog.getLatestDialog().findViewById(R.id.tv_message) != null);
        assertEquals("支付成功", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_message)).getText().toString());
        assertTrue(Backend.requests(PAY).contains("12.5"));
        // Picking option 0 in the content picker is what sends consumeContent 1.
        assertTrue(Backend.requests(PAY).contains("\"consumeContent\":\"1\""));
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_enter).performClick();
        assertTrue(aty.isFinishing());
    }

    @Test
    public void emptyAmountAndRefusedPaymentShowToasts() {
        pay("");
        // The empty amount is refused by toast right after pay is pressed, so this assertion needs
        // no wait.
        assertEquals("请输入缴费金额", ShadowToast.getTextOfLatestToast());
        Backend.answer(PAY, "{\"code\":\"1\",\"msg\":\"余额不足\"}");
        pay("500");
        Screens.tapText("确定");
        Backend.await(() -> "余额不足".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void noPaymentWithoutAContent() {
        ((EditText) aty.findViewById(R.id.tv_money)).setText("5");
        Screens.click(aty, R.id.bt_pay);
        assertEquals("请选择缴费内容", ShadowToast.getTextOfLatestToast());
    }
}
