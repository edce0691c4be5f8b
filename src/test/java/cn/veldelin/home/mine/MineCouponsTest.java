package cn.veldelin.home.mine;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import cn.veldelin.home.Backend;
import cn.veldelin.home.R;
import cn.veldelin.home.body.MineCouponsBody;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Coupons in pick mode, as ConfirmOrderAty opens them (startType 1, price): a coupon within the price goes back. */
@RunWith(RobolectricTestRunner.class)
public class MineCouponsTest {

    @Test
    public void pickModeReturnsTheCoupon() {
        Backend.start();
        String list = "/appApi/dyCenterMyDiscountCoupon/listMyDiscountCoupon";
        Backend.answer(list, "{\"code\":\"0\",\"data\":[{\"reach\":\"200\",\"reduce\":\"20\",\"useStartTime\":\"2020-09-01\",\"useEndTime\":\"2020-10-01\"},"
                + "{\"reach\":\"60\",\"reduce\":\"5\",\"useStartTime\":\"2020-09-01\",\"useEndTime\":\"2020-10-01\"}]}");
        Intent intent = new Intent().putExtra("startType", 1).putExtra("price", 100.0);
        MineCouponsAty aty = Robolectric.buildActivity(MineCouponsAty.class, intent).setup().get();
        Backend.await(() -> {
            RecyclerView rv = aty.findViewById(R.id.rv_content);
            if (rv == null || rv.getAdapter().getItemCount() < 2) return false;
            rv.measure(0, 0);
            rv.layout(0, 0, 600, 1200);
            return rv.getChildCount() == 2;
        });
        RecyclerView rv = aty.findViewById(R.id.rv_content);
        rv.getChildAt(0).performClick();
        assertEquals("您的订单金额不满足使用条件", ShadowToast.getTextOfLatestToast());
        rv.getChildAt(1).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(aty).getResultCode());
        assertEquals("60", ((MineCouponsBody) shadowOf(aty).getResultIntent().getSerializableExtra("data")).getReach());
        assertTrue(Backend.requests(list).contains("\"type\":\"1\""));
    }
}
