/*
 * Exercises the recharge screen and the order-payment screen up to the payment channel's reply. A
 * recharge first creates an order, and the ORDER answer in setUp returns "R100". It then asks the
 * WeChat or Alipay endpoint for payment parameters, carrying that order number or the order id.
 * Every flow here ends in a failure toast with the activity still open. The assertions read
 * toasts, the displayed amounts and the request log.
 */
package cn.veldelin.home.mine;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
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
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Recharge and order payment: the order is created, the channel asked, and the payment stand-ins answer unpaid. */
@RunWith(RobolectricTestRunner.class)
public class PaymentScreensTest {

    private static final String ORDER = "/appApi/personalCenterCurrency/createOrderForRecharge";
    /**
     * Canned WeChat answer with one short value for each field of the request. ALI's data.body
     * holds the order string.
     */
    private static final String WX = "{\"code\":\"0\",\"data\":{\"appid\":\"wx\",\"partnerid\":\"p\",\"prepayid\":\"pp\",\"noncestr\":\"n\",\"timestamp\":\"1\",\"sign\":\"s\"}}";
    private static final String ALI = "{\"code\":\"0\",\"data\":{\"body\":\"signed-order\"}}";

    @Before
    public void setUp() {
        Backend.start();
        // Every order created in these tests returns "R100", and the later channel requests are
        // checked to carry it.
        Backend.answer(ORDER, "{\"code\":\"0\",\"data\":\"R100\"}");
    }

    @Test
    public void rechargeEmptyAmountIsRefused() {
        RechargeAty aty = Robolectric.buildActivity(RechargeAty.class).setup().get();
        // With no amount chosen or typed, the click is refused with "请输入金额" straight away, so no
        // await is needed.
        click(aty, R.id.bt_recharge);
        assertEquals("请输入金额", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void rechargePresetByWeChatIsUnpaid() {
        String wx = "/appApi/wechatPay/rechargeWechatPayTradeRequest";
        Backend.answer(wx, WX);
        RechargeAty aty = Robolectric.buildActivity(RechargeAty.class).setup().get();
        RecyclerView list = aty.findViewById(R.id.tv_list);
        // Measuring and laying out in a 600x600 box makes the RecyclerView create child views;
        // without layout, getChildAt would return null.
        list.measure(0, 0);
        list.layout(0, 0, 600, 600);
        // Child 1 is the 100 preset, as tvMoney's "100元" confirms.
        list.getChildAt(1).performClick();
        assertEquals("100元", aty.tvMoney.getText().toString());
        click(aty, R.id.bt_recharge);
        Backend.await(() -> "充值失败".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(aty.isFinishing());
        // The money field sent with the order matches the amount shown, without the 元 suffix.
        assertTrue(Backend.requests(ORDER).contains("rsa:{\"money\":\"100\"}"));
        assertTrue(Backend.requests(wx).contains("R100"));
    }

    @Test
    public void rechargeTypedByAlipayIsUnpaid() {
        String ali = "/appApi/aliPay/rechargeAliPayTradeRequest";
        Backend.answer(ali, ALI);
        RechargeAty aty = Robolectric.buildActivity(RechargeAty.class).setup().get();
        // rb_zfb selects Alipay, so the request is expected at the aliPay recharge path instead of
        // the WeChat one.
        click(aty, R.id.rb_zfb);
        ((EditText) aty.findViewById(R.id.et_num)).setText("026");
        // Typed "026" shows as "26元" and is sent as "26", so the leading zero is dropped.
        assertEquals("26元", aty.tvMoney.getText().toString());
        click(aty, R.id.bt_recharge);
        Backend.await(() -> "充值失败".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(aty.isFinishing());
        assertTrue(Backend.requests(ORDER).contains("rsa:{\"money\":\"26\"}"));
        assertTrue(Backend.requests(ali).contains("R100"));
    }

    @Test
    public void orderPayShowsTheOrderAndIsUnpaid() {
        String ali = "/appApi/aliPay/goodsOrderAliPayTradeRequest";
        Backend.answer("/appApi/personalCenterMyOrder/orderDetail", "{\"code\":\"0\",\"data\":{\"consigneeName\":\"王五\",\"consigneePhone\":\"138\","
                + "\"consigneeAddr\":\"城南路1号\",\"goodsList\":[{\"goodsName\":\"鱼竿\",\"skuName\":\"3.6米\",\"amount\":\"99\",\"number\":\"1\"}],"
                + "\"freight\":\"10\",\"discountAmount\":\"5\",\"mallCurrencyDeduction\":\"250\",\"hkCurrencyDeduction\":\"0\",\"payTotalAmount\":\"101.5\",\"orderNo\":\"NO1\"}}");
        Backend.answer(ali, ALI);
        OrderPayAty aty = Robolectric.buildActivity(OrderPayAty.class, new Intent().putExtra("orderId", "O7")).setup().get();
        TextView mall = aty.findViewById(R.id.tv_mall_coin);
        // Waits until the detail answer has filled the view, because the detail request is made
        // after setup.
        Backend.await(() -> mall.getText().length() > 0);
        // mallCurrencyDeduction "250" shows as "-¥ 2.50": the value is divided by 100 and shown
        // with two decimals.
        assertEquals("-¥ 2.50", mall.getText().toString());
        assertEquals("收货地址：城南路1号", ((TextView) aty.findViewById(R.id.tv_address)).getText().toString());
        click(aty, R.id.tv_pay);
        Backend.await(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(aty.isFinishing());
        // The pay request carries the intent's orderId "O7", not the orderNo "NO1" from the
        // detail.
        assertTrue(Backend.requests(ali).contains("O7"));
    }
}
