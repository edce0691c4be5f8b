/*
 * Tests order confirmation, fed the same serialized order lines the cart sends. Opening the screen
 * loads the default address, coin balances, freight and coupons through separate requests. The
 * total is goods plus freight, with freight dropped once the free-shipping threshold is reached,
 * then reduced by a chosen coupon and any coin deductions. Submit sends all of these to the settle
 * path. A refused settle keeps the screen open, a payment reply ends on the order list at position
 * 1, and empty data ends at position 2.
 */
package cn.veldelin.home.shop;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import cn.veldelin.home.Backend;
import cn.veldelin.home.Screens;
import cn.veldelin.home.body.ConfirmOrderBody;
import cn.veldelin.home.body.MineCouponsBody;
import cn.veldelin.home.mine.MineCouponsAty;
import cn.veldelin.home.mine.MineOrderAty;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.Serializable;
import java.util.ArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Order confirmation: address, freight, coupon, coin deductions, then the order and its payment (the billing stand-ins answer unpaid). */
@RunWith(RobolectricTestRunner.class)
public class ConfirmOrderAtyTest {

    /**
     * A reply registered mid-test applies to the next request on that path, so tests re-register
     * this one between submits.
     */
    private static final String SETTLE = "/appApi/shopping/cart/settleAccounts";
    private static final String ADDRESS = "/appApi/personalCenterSetup/queryDefault";

    @Before
    public void setUp() {
        Backend.start();
        Backend.answer(ADDRESS, "{\"code\":\"0\",\"msg\":\"ok\",\"data\":{\"consigneeName\":\"张三\",\"phone\":\"13800000001\",\"province\":\"广东省\",\"city\":\"深圳市\","
                + "\"district\":\"南山区\",\"detailAddr\":\"1号\",\"addrManagementId\":\"a1\",\"isDefault\":\"Y\"}}");
        Backend.answer("/appApi/shopping/cart/getCurrency", "{\"code\":\"0\",\"msg\":\"ok\",\"data\":{\"hkCurrency\":50,\"mallCurrency\":230}}");
        Backend.answer("/appApi/shopping/cart/getFreight", "{\"code\":\"0\",\"msg\":\"ok\",\"data\":{\"freight\":\"10\",\"fullReduction\":\"99\"}}");
        Backend.answer("/appApi/dyCenterMyDiscountCoupon/listMyDiscountCoupon", "{\"code\":\"0\",\"msg\":\"ok\",\"data\":[{\"minus\":\"5\",\"reach\":\"50\",\"discountCouponUserId\":\"u1\"}]}");
    }

    /** Opens the screen as the cart does: 2 × 19.90 + 1 × 5.00 = 44.80 of goods. */
    private static ConfirmOrderAty open(String total) {
        // Gson fills the lines, so the JSON keys must match ConfirmOrderBody's fields; 19.9 × 2 +
        // 5 × 1 gives the 44.8 of goods, and the caller's expected total says whether freight was
        // added.
        ArrayList<ConfirmOrderBody> lines = new Gson().fromJson("[{\"goodsSkuId\":\"s1\",\"goodsId\":\"g1\",\"skuSalesPrice\":19.9,\"goodsSkuNum\":2},"
                + "{\"goodsSkuId\":\"s2\",\"goodsId\":\"g2\",\"skuSalesPrice\":5,\"goodsSkuNum\":1}]", new TypeToken<ArrayList<ConfirmOrderBody>>() { }.getType());
        ConfirmOrderAty aty = Robolectric.buildActivity(ConfirmOrderAty.class, new Intent().putExtra("data", (Serializable) lines)).setup().get();
        // Both conditions are needed because the total and the coin balance arrive from separate
        // requests.
        Backend.await(() -> aty.tvMoney.getText().toString().equals(total) && aty.cbHeikenbidikou.getText().length() > 0);
        return aty;
    }

    /**
     * Asserts that the next started activity is the order list, opened at the given position.
     */
    private static void expectOrderList(Activity aty, int position) {
        Intent next = shadowOf(aty).getNextStartedActivity();
        assertEquals(MineOrderAty.class.getName(), next.getComponent().getClassName());
        assertEquals(position, next.getIntExtra("position", -1));
    }

    @Test
    public void couponAndMallCoinsComeOffTheTotalAndTheOrderIsUnpaid() {
        // The first submit is refused with a stock message, and the screen must stay open so the
        // user can try again.
        Backend.answer(SETTLE, "{\"code\":\"1\",\"msg\":\"库存不足\"}");
        // 44.8 of goods is below the 99 free-freight threshold, so the 10 freight is added: 54.8.
        ConfirmOrderAty aty = open("￥54.8");
        Screens.tap(aty.tvSubmit);
        Backend.await(() -> "库存不足".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(aty.isFinishing());
        // The payment-style reply is registered only after the refusal, so only the second submit
        // reaches payment.
        Backend.answer(SETTLE, "{\"code\":\"0\",\"msg\":\"ok\",\"data\":{\"appid\":\"wx\",\"partnerid\":\"p\",\"prepayid\":\"pp\",\"noncestr\":\"n\",\"timestamp\":\"1\",\"sign\":\"s\"}}");
        assertEquals("张三", aty.tvName.getText().toString());
        Screens.tap(aty.tvQuan);
        Intent pick = shadowOf(aty).getNextStartedActivity();
        assertEquals(MineCouponsAty.class.getName(), pick.getComponent().getClassName());
        // The coupon picker gets the current total, 54.8, as price so it can judge each coupon's
        // threshold.
        assertEquals(54.8, pick.getDoubleExtra("price", 0), 0);
        MineCouponsBody coupon = new Gson().fromJson("{\"minus\":\"5\",\"reach\":\"50\",\"discountCouponUserId\":\"u1\"}", MineCouponsBody.class);
        shadowOf(aty).receiveResult(pick, Activity.RESULT_OK, new Intent().putExtra("data", coupon));
        // The coupon needs 50 and takes 5; 54.8 reaches 50, so 54.8 − 5 = 49.8.
        assertEquals("￥49.8", aty.tvMoney.getText().toString());
        aty.cbShangchengbidikou.performClick();
        // Checking the mall coin box with 230 coins takes 2.30 off: 49.8 − 2.3 = 47.5, and
        // mallCurrencyDeduction is sent as "230".
        assertEquals("￥47.5", aty.tvMoney.getText().toString());
        Screens.tap(aty.tvSubmit);
        // Payment ends in the failure toast here, after which the order list opens at position 1.
        Backend.await(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));
        expectOrderList(aty, 1);
        String sent = Backend.requests(SETTLE);
        // Keeps only the last settle request, from its "rsa:" marker on, so the refused first
        // submit cannot satisfy the checks.
        sent = sent.substring(sent.lastIndexOf("rsa:"));
        // totalAmount stays at goods plus freight (54.8), while payTotalAmount is what remains
        // after the coupon and coins.
        assertTrue(sent, sent.contains("\"mallCurrencyDeduction\":\"230\"") && sent.contains("\"discountCouponUserId\":\"u1\"")
                && sent.contains("\"payTotalAmount\":\"47.5\"") && sent.contains("\"totalAmount\":\"54.8\"") && sent.contains("\"payType\":\"1\""));
    }

    @Test
    public void lineTotalIsSentAsATwoPlaceAmount() {
        Backend.answer(SETTLE, "{\"code\":\"1\",\"msg\":\"库存不足\"}");
        ArrayList<ConfirmOrderBody> lines = new Gson().fromJson("[{\"goodsSkuId\":\"s1\",\"goodsId\":\"g1\",\"skuSalesPrice\":19.9,\"goodsSkuNum\":3}]",
                new TypeToken<ArrayList<ConfirmOrderBody>>() { }.getType());
        ConfirmOrderAty aty = Robolectric.buildActivity(ConfirmOrderAty.class, new Intent().putExtra("data", (Serializable) lines)).setup().get();
        Backend.await(() -> aty.tvName.getText().length() > 0 && aty.cbHeikenbidikou.getText().length() > 0);
        Screens.tap(aty.tvSubmit);
        Backend.await(() -> "库存不足".equals(ShadowToast.getTextOfLatestToast()));
        String sent = Backend.requests(SETTLE);
        // 19.9 × 3 in double arithmetic is 59.699999…, so the amount must be rounded to two places
        // and sent as 59.7.
        assertTrue(sent, sent.contains("59.7") && !sent.contains("59.699"));
    }

    @Test
    public void freeFreightCoinsCoveringAllAndAPickedAddress() {
        // A threshold of 40 makes the 44.8 of goods ship free.
        Backend.answer("/appApi/shopping/cart/getFreight", "{\"code\":\"0\",\"msg\":\"ok\",\"data\":{\"freight\":\"10\",\"fullReduction\":\"40\"}}");
        // A refused default-address query must leave the empty-address row showing instead of the
        // address card.
        Backend.answer(ADDRESS, "{\"code\":\"1\",\"msg\":\"暂无默认地址\"}");
        // Empty data on a successful settle is the case where nothing is left to pay.
        Backend.answer(SETTLE, "{\"code\":\"0\",\"msg\":\"ok\",\"data\":\"\"}");
        ConfirmOrderAty aty = open("￥44.8");
        Backend.await(() -> aty.ll_empty_address.getVisibility() == View.VISIBLE);
        Screens.tap(aty.ll_empty_address);
        Intent pick = shadowOf(aty).getNextStartedActivity();
        // The address list is opened in pick mode, type "3", which hands the chosen address back
        // as a result.
        assertEquals("3", pick.getStringExtra("type"));
        shadowOf(aty).receiveResult(pick, Activity.RESULT_OK, new Intent().putExtra("consigneeName", "李四").putExtra("phone", "139")
                .putExtra("province", "广东省").putExtra("city", "广州市").putExtra("district", "天河区").putExtra("detailAddr", "2号").putExtra("isDefault", "N"));
        // The returned extras replace the shown address, joining province, city, district and
        // street with no separators.
        assertEquals("收货地址：广东省广州市天河区2号", aty.tvAddress.getText().toString());
        assertEquals(View.VISIBLE, aty.clAddress.getVisibility());
        aty.cbHeikenbidikou.performClick();
        // The 50 hk coins cover the whole 44.8, so the total drops to 0 and the mall coin box is
        // disabled with nothing left to deduct.
        assertEquals("￥0", aty.tvMoney.getText().toString());
        assertFalse(aty.cbShangchengbidikou.isEnabled());
        Screens.tap(aty.tvSubmit);
        Backend.await(() -> "购买成功".equals(ShadowToast.getTextOfLatestToast()));
        // With nothing to pay, the order counts as bought and the order list opens at position 2.
        expectOrderList(aty, 2);
        String sent = Backend.requests(SETTLE);
        sent = sent.substring(sent.lastIndexOf("rsa:"));
        // hkCurrencyDeduction carries the 44.8 it covered, and freight is sent as "0.0" because
        // the threshold was met.
        assertTrue(sent, sent.contains("\"hkCurrencyDeduction\":\"44.8\"") && sent.contains("\"payTotalAmount\":\"0\"") && sent.contains("\"freight\":\"0.0\"") && sent.contains("李四"));
    }
}
