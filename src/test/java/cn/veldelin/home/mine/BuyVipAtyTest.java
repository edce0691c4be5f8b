/*
 * Drives the VIP purchase screen against canned backend replies. The home-page info reply supplies
 * the balance shown in the confirmation dialog. Tapping OK must post the chosen package to the
 * payment path and close the activity.
 */
package cn.veldelin.home.mine;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import cn.veldelin.home.Backend;
import cn.veldelin.home.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Buying VIP: the dialog shows the price and the balance, confirming sends the package. */
@RunWith(RobolectricTestRunner.class)
public class BuyVipAtyTest {

    @Test
    public void confirmPaysTheCheckedPackage() {
        Backend.start();
        String pay = "/appApi/KzCenterOpenVip/vipPayment";
        Backend.answer("/appApi/personalCenter/personalCenterHomePageInfo", "{\"code\":\"0\",\"data\":{\"hkCurrency\":\"500\"}}");
        Backend.answer(pay, "{\"code\":\"0\",\"msg\":\"开通成功\"}");
        BuyVipAty aty = Robolectric.buildActivity(BuyVipAty.class, new Intent().putExtra("userId", "U1")).setup().get();
        // Waits for the home-page info request before idling, because the dialog's balance line is
        // read from that reply.
        Backend.await(() -> Backend.requests("/appApi/personalCenter/personalCenterHomePageInfo").length() > 0);
        // Idles the main looper a fixed twenty times so that callbacks posting further callbacks
        // have all run before the submit click.
        for (int i = 0; i < 20; i++) shadowOf(Looper.getMainLooper()).idle();
        aty.findViewById(R.id.btn_submit).performClick();
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("199元", ((TextView) dialog.findViewById(R.id.tv_hkb)).getText().toString());
        assertEquals("账户余额：500元", ((TextView) dialog.findViewById(R.id.tv_account_count)).getText().toString());
        dialog.findViewById(R.id.btn_ok).performClick();
        // The activity finishing is the sign that the payment reply was handled. Only then is the
        // sent body checked for the 199 price and a one-month package.
        Backend.await(aty::isFinishing);
        String sent = Backend.requests(pay);
        assertTrue(sent, sent.contains("199") && sent.contains("\"vipMonths\":\"1\""));
    }
}
