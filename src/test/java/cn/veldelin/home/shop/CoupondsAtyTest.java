/*
 * Tests the coupon centre list and its receive button against one coupon, c9. The list loads
 * asynchronously, so each test waits for one row before reading or tapping it. The receive reply's
 * msg is shown as a toast whether the receive succeeds or is refused. The successful case also
 * checks the received percentage on the row and that the request names the tapped coupon.
 */
package cn.veldelin.home.shop;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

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

/** 领券中心: lists the coupons not yet received and receives the tapped one. */
@RunWith(RobolectricTestRunner.class)
public class CoupondsAtyTest {

    private static final String LIST = "/appApi/discount/Coupon/queryNoReceive";
    private static final String RECEIVE = "/appApi/discount/Coupon/receive";

    @Before
    public void setUp() {
        Backend.start();
        // remainingAmount 50 of totalAmountOfIssuance 200 sets the received percentage shown on
        // the row.
        Backend.answer(LIST, "{\"code\":\"0\",\"msg\":\"ok\",\"data\":[{\"discountCouponId\":\"c9\",\"minus\":\"5\",\"reach\":\"50\",\"useStartTime\":\"2026-01-01\",\"useEndTime\":\"2026-12-31\",\"remainingAmount\":50,\"totalAmountOfIssuance\":200,\"receiveStatus\":\"N\"}]}");
    }

    @Test
    public void receivesTheTappedCoupon() {
        Backend.answer(RECEIVE, "{\"code\":\"0\",\"msg\":\"领取成功\"}");
        CoupondsAty aty = Robolectric.buildActivity(CoupondsAty.class).setup().get();
        RecyclerView list = aty.findViewById(R.id.rv_list);
        Backend.await(() -> list.getAdapter().getItemCount() == 1);
        android.view.View row = ShopTests.row(list, 0);
        // 200 − 50 = 150 received of 200, shown as 75.0% with one decimal place.
        assertEquals("已领取75.0%", ((TextView) row.findViewById(R.id.tv_yiling)).getText().toString());
        row.findViewById(R.id.bt_getcoupond).performClick();
        Backend.await(() -> "领取成功".equals(ShadowToast.getTextOfLatestToast()));
        // The receive request must name the tapped coupon's id.
        assertTrue(Backend.requests(RECEIVE).contains("c9"));
    }

    @Test
    public void refusalIsShown() {
        // A refused receive must still show its msg as a toast.
        Backend.answer(RECEIVE, "{\"code\":\"1\",\"msg\":\"已领完\"}");
        CoupondsAty aty = Robolectric.buildActivity(CoupondsAty.class).setup().get();
        RecyclerView list = aty.findViewById(R.id.rv_list);
        Backend.await(() -> list.getAdapter().getItemCount() == 1);
        ShopTests.row(list, 0).findViewById(R.id.bt_getcoupond).performClick();
        Backend.await(() -> "已领完".equals(ShadowToast.getTextOfLatestToast()));
    }
}
