/*
 * Checks the coupons screen in its two start modes, using a reply of two coupons that need 200 and
 * 60. In pick mode with price 100, a coupon above the price raises a toast, while one within it
 * returns RESULT_OK with that coupon. A coupon on the used page returns nothing. Opened from the
 * mine screen, a coupon tap opens the shop, tv_go opens CoupondsAty, and the overdue tab requests
 * type 3.
 */
package cn.veldelin.home.mine;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import cn.veldelin.home.Backend;
import cn.veldelin.home.R;
import cn.veldelin.home.body.MineCouponsBody;
import cn.veldelin.home.shop.CoupondsAty;
import cn.veldelin.home.shop.ShopAty;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Coupons: in pick mode (ConfirmOrderAty: startType 1, price) a coupon within the price goes back; from MineFgt the tabs, the shop and getting coupons. */
@RunWith(RobolectricTestRunner.class)
public class MineCouponsTest {

    private static final String LIST = "/appApi/dyCenterMyDiscountCoupon/listMyDiscountCoupon";

    /** Opens the coupons with two unused ones (reach 200 and 60) laid out, as MineFgt (startType 0) or ConfirmOrderAty (1) does. */
    private static RecyclerView open(Intent intent, MineCouponsAty[] aty) {
        // Each call restarts the backend and sets the same two-coupon reply before the activity is
        // built.
        Backend.start();
        Backend.answer(LIST, "{\"code\":\"0\",\"data\":[{\"reach\":\"200\",\"reduce\":\"20\",\"useStartTime\":\"2020-09-01\",\"useEndTime\":\"2020-10-01\"},"
                + "{\"reach\":\"60\",\"reduce\":\"5\",\"useStartTime\":\"2020-09-01\",\"useEndTime\":\"2020-10-01\"}]}");
        aty[0] = Robolectric.buildActivity(MineCouponsAty.class, intent).setup().get();
        // A RecyclerView creates no child views until it is measured and laid out. The wait lays
        // it out at a fixed size until both rows exist, so getChildAt can be clicked.
        Backend.await(() -> {
            RecyclerView rv = aty[0].findViewById(R.id.rv_content);
            if (rv == null || rv.getAdapter().getItemCount() < 2) return false;
            rv.measure(0, 0);
            rv.layout(0, 0, 600, 1200);
            return rv.getChildCount() == 2;
        });
        return aty[0].findViewById(R.id.rv_content);
    }

    @Test
    public void pickModeReturnsTheCoupon() {
        MineCouponsAty[] a = new MineCouponsAty[1];
        // With price 100, the first coupon needs 200 and is refused; the second needs 60 and is
        // handed back.
        RecyclerView rv = open(new Intent().putExtra("startType", 1).putExtra("price", 100.0), a);
        MineCouponsAty aty = a[0];
        rv.getChildAt(0).performClick();
        assertEquals("您的订单金额不满足使用条件", ShadowToast.getTextOfLatestToast());
        rv.getChildAt(1).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(aty).getResultCode());
        assertEquals("60", ((MineCouponsBody) shadowOf(aty).getResultIntent().getSerializableExtra("data")).getReach());
        // The first page asks for type 1.
        assertTrue(Backend.requests(LIST).contains("\"type\":\"1\""));
    }

    @Test
    public void pickModeKeepsUsedCouponsOut() {
        MineCouponsAty[] a = new MineCouponsAty[1];
        open(new Intent().putExtra("startType", 1).putExtra("price", 100.0), a);
        // The used page is the fragment whose position argument is 1; it gets the same two-coupon
        // reply.
        MineCouponsFgt used = (MineCouponsFgt) a[0].getSupportFragmentManager().getFragments().stream()
                .filter(f -> f.getArguments().getInt("position") == 1).findFirst().get();
        RecyclerView rv = used.getView().findViewById(R.id.rv_content);
        Backend.await(() -> rv.getAdapter().getItemCount() == 2);
        rv.measure(0, 0);
        rv.layout(0, 0, 600, 1200);
        // Tapping a used coupon leaves the result code at RESULT_CANCELED, its value when no
        // result has been set.
        rv.getChildAt(1).performClick();
        assertEquals(Activity.RESULT_CANCELED, shadowOf(a[0]).getResultCode());
    }

    @Test
    public void fromMineTabsShopAndGetCoupons() {
        MineCouponsAty[] a = new MineCouponsAty[1];
        RecyclerView rv = open(new Intent().putExtra("startType", 0), a);
        // From the mine screen, a coupon tap opens ShopAty instead of returning a result.
        rv.getChildAt(0).performClick();
        assertEquals(ShopAty.class.getName(), shadowOf(a[0]).getNextStartedActivity().getComponent().getClassName());
        a[0].findViewById(R.id.tv_go).performClick();
        assertEquals(CoupondsAty.class.getName(), shadowOf(a[0]).getNextStartedActivity().getComponent().getClassName());
        a[0].findViewById(R.id.rb_overdue).performClick();
        // The overdue tab makes a list request with type 3.
        Backend.await(() -> Backend.requests(LIST).contains("\"type\":\"3\""));
    }
}
