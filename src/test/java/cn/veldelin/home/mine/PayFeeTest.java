package cn.veldelin.home.mine;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;

import cn.veldelin.home.Backend;
import cn.veldelin.home.R;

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

    private static final String INFO = "/appApi/kzCenterOpenPayment/openPaymentInfo";
    private static final String ON = "/appApi/kzCenterOpenPayment/turnOnOnlinePayment";
    private static final String OFF = "/appApi/kzCenterOpenPayment/turnOffOnlinePayment";
    private static final String LIST = "/appApi/kzCenterPaymentInfo/listPaymentInfo";

    @Before
    public void setUp() {
        Backend.start();
    }

    @Test
    public void switchOnThenOffAfterConfirm() {
        Backend.answer(INFO, "{\"code\":\"0\",\"data\":{\"enableOnlinePayment\":\"N\",\"value\":\"<p>说明</p>\"}}");
        Backend.answer(ON, "{\"code\":\"0\",\"msg\":\"已开通\"}");
        Backend.answer(OFF, "{\"code\":\"0\",\"msg\":\"已关闭\"}");
        int mark = Backend.requests(INFO).length();
        Activity aty = Robolectric.buildActivity(OpenPayFeeAty.class).setup().get();
        Backend.await(() -> Backend.requests(INFO).length() > mark);
        Ui.settle();
        Ui.click(aty, R.id.cb_open);
        Backend.await(() -> "已开通".equals(ShadowToast.getTextOfLatestToast()));
        Ui.click(aty, R.id.cb_open);
        assertTrue(Backend.requests(OFF).isEmpty());
        Ui.dialogClick(R.id.tv_enter);
        Backend.await(() -> "已关闭".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void recordsSortedByFishingTime() {
        Backend.answer(LIST, "{\"code\":\"0\",\"data\":[{\"putFishSignUpId\":\"S1\"}]}");
        Activity aty = Robolectric.buildActivity(PayFeeInfoAty.class).setup().get();
        RecyclerView rv = aty.findViewById(R.id.rv_content);
        Backend.await(() -> rv.getAdapter().getItemCount() == 1);
        assertTrue(Backend.requests(LIST).contains("\"sortord\":\"1\""));
        Ui.click(aty, R.id.tv_sort);
        Ui.pick(1);
        assertEquals("垂钓时间", Ui.text(aty, R.id.tv_sort));
        Backend.await(() -> Backend.requests(LIST).contains("\"sortord\":\"2\""));
    }
}
