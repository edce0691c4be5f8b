/*
 * Drives the online-payment switch screen and the payment-records list against canned server
 * answers, checking both the requests sent and the toasts shown. Each test registers its answers
 * before building the activity, because the activity makes its first request during setup. Each
 * test then waits on the request log or on a toast instead of on timing. Backend.start in setUp
 * runs before every test.
 */
package cn.veldelin.home.mine;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;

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
import static org.junit.Assert.assertTrue;

/** Online payment switch (opened from the publish hub) and the payment records. */
@RunWith(RobolectricTestRunner.class)
public class PayFeeTest {

    /**
     * Endpoint paths: Backend.answer keys canned replies by them, and Backend.requests reads back
     * the text that was sent to them.
     */
    private static final String INFO = "/appApi/kzCenterOpenPayment/openPaymentInfo";
    private static final String ON = "/appApi/kzCenterOpenPayment/turnOnOnlinePayment";
    private static final String OFF = "/appApi/kzCenterOpenPayment/turnOffOnlinePayment";
    private static final String LIST = "/appApi/kzCenterPaymentInfo/listPaymentInfo";
    private static final String REFUND = "/appApi/kzCenterPaymentInfo/refund";
    private static final String END = "/appApi/kzCenterPaymentInfo/modifyFishingEndTime";

    @Before
    public void setUp() {
        // Runs before every test, ahead of any Backend.answer call in that test.
        Backend.start();
    }

    @Test
    public void switchOnThenOffAfterConfirm() {
        // The info answer reports the switch as "N", so the first tap on cb_open turns it on and
        // the second tap turns it off.
        Backend.answer(INFO, "{\"code\":\"0\",\"data\":{\"enableOnlinePayment\":\"N\",\"value\":\"<p>说明</p>\"}}");
        Backend.answer(ON, "{\"code\":\"0\",\"msg\":\"已开通\"}");
        Backend.answer(OFF, "{\"code\":\"0\",\"msg\":\"已关闭\"}");
        // Taking the log length first gives a baseline, so the await below detects the request
        // made during setup even if the log already held text.
        int mark = Backend.requests(INFO).length();
        Activity aty = Robolectric.buildActivity(OpenPayFeeAty.class).setup().get();
        Backend.await(() -> Backend.requests(INFO).length() > mark);
        // Lets the info answer be handled before the first click, so the switch starts from the
        // state the server reported.
        Screens.settle();
        Screens.click(aty, R.id.cb_open);
        Backend.await(() -> "已开通".equals(ShadowToast.getTextOfLatestToast()));
        // This second tap asks to turn the switch off, and the assertion shows that no OFF request
        // goes out until the dialog's tv_enter is confirmed.
        Screens.click(aty, R.id.cb_open);
        assertTrue(Backend.requests(OFF).isEmpty());
        Ui.dialogClick(R.id.tv_enter);
        Backend.await(() -> "已关闭".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void recordsSortedByFishingTime() {
        // A single record is enough to tell when the first load has finished.
        Backend.answer(LIST, "{\"code\":\"0\",\"data\":[{\"putFishSignUpId\":\"S1\"}]}");
        Activity aty = Robolectric.buildActivity(PayFeeInfoAty.class).setup().get();
        RecyclerView rv = aty.findViewById(R.id.rv_content);
        Backend.await(() -> rv.getAdapter().getItemCount() == 1);
        // The first load sends sortord "1". Picking item 1 in the sort chooser relabels tv_sort to
        // "垂钓时间" and reloads with sortord "2".
        assertTrue(Backend.requests(LIST).contains("\"sortord\":\"1\""));
        Screens.click(aty, R.id.tv_sort);
        Ui.pick(1);
        assertEquals("垂钓时间", Screens.text(aty, R.id.tv_sort));
        Backend.await(() -> Backend.requests(LIST).contains("\"sortord\":\"2\""));
    }

    @Test
    public void refundAndChangeEndTime() {
        // The record has type "7", and the test then uses that row's refund button and end-time
        // controls.
        Backend.answer(LIST, "{\"code\":\"0\",\"data\":[{\"putFishSignUpId\":\"S7\",\"type\":\"7\"}]}");
        Backend.answer(REFUND, "{\"code\":\"0\",\"msg\":\"已退款\"}");
        Backend.answer(END, "{\"code\":\"0\",\"msg\":\"已修改\"}");
        Activity aty = Robolectric.buildActivity(PayFeeInfoAty.class).setup().get();
        RecyclerView rv = aty.findViewById(R.id.rv_content);
        Backend.await(() -> rv.getAdapter().getItemCount() == 1);
        // The same bound row view is used for both the refund and the end-time change.
        android.view.View row = Ui.row(rv, 0);
        row.findViewById(R.id.btn_ok).performClick();
        Ui.dialogClick(R.id.tv_enter);
        Backend.await(() -> "已退款".equals(ShadowToast.getTextOfLatestToast()));
        // The refund request carries the record's own putFishSignUpId.
        assertTrue(Backend.requests(REFUND).contains("\"putFishSignUpId\":\"S7\""));

        row.findViewById(R.id.tv_select_end_time).performClick();
        // A past date is rejected at once with "时间已过期", before any END request. The second pick,
        // in 2099, is accepted.
        Ui.pickDateTime(2001, 1, 1, 10, 0);
        assertEquals("时间已过期", ShadowToast.getTextOfLatestToast());
        row.findViewById(R.id.tv_select_end_time).performClick();
        Ui.pickDateTime(2099, 1, 1, 10, 30);
        ((android.widget.EditText) row.findViewById(R.id.et_area)).setText("A");
        ((android.widget.EditText) row.findViewById(R.id.et_num)).setText("5");
        row.findViewById(R.id.btn_save).performClick();
        Backend.await(() -> "已修改".equals(ShadowToast.getTextOfLatestToast()));
        // The picked 2099-01-01 10:30 is sent as "2099-01-01 10:30:00", with seconds at zero.
        // District and number come from et_area and et_num, and the expected keys are in
        // alphabetical order.
        assertTrue(Backend.requests(END).contains("{\"district\":\"A\",\"fishingEndTime\":\"2099-01-01 10:30:00\",\"number\":\"5\",\"putFishSignUpId\":\"S7\"}"));
    }

    @Test
    public void reusedRowDoesNotSaveTheSeatForAnotherRecord() {
        Backend.answer(LIST, "{\"code\":\"0\",\"data\":[{\"putFishSignUpId\":\"S1\",\"type\":\"7\"},{\"putFishSignUpId\":\"S2\",\"type\":\"7\"}]}");
        Activity aty = Robolectric.buildActivity(PayFeeInfoAty.class).setup().get();
        RecyclerView rv = aty.findViewById(R.id.rv_content);
        Backend.await(() -> rv.getAdapter().getItemCount() == 2);
        RecyclerView.Adapter a = rv.getAdapter();
        // Creating and binding one holder by hand reproduces recycling: one holder is bound to
        // position 0, filled in, and then rebound to position 1.
        RecyclerView.ViewHolder h = a.createViewHolder(rv, a.getItemViewType(0));
        a.bindViewHolder(h, 0);
        h.itemView.findViewById(R.id.tv_select_end_time).performClick();
        Ui.pickDateTime(2099, 1, 1, 10, 30);
        ((android.widget.EditText) h.itemView.findViewById(R.id.et_area)).setText("A");
        ((android.widget.EditText) h.itemView.findViewById(R.id.et_num)).setText("5");
        // Rebinding to record S2 must drop the time chosen for S1. The save therefore asks for
        // "选择垂钓结束时间" instead of sending S1's seat under S2.
        a.bindViewHolder(h, 1);
        h.itemView.findViewById(R.id.btn_save).performClick();
        assertEquals("选择垂钓结束时间", ShadowToast.getTextOfLatestToast());
    }
}
