/*
 * Tests the mine tab (MineFgt) inside Host, a BaseAty that adds it in onPrepare. open() writes the
 * is_login flag into DataStorage and then builds Host, and setUp stores the token "t". click()
 * taps a view through Screens.click and returns Screens.next(host), the next started intent, or
 * null when nothing started. opens() adds checks on the target class and on extras given as
 * key/value pairs. The tests cover guest redirects to LoginAty, the header and badges filled from
 * INFO and ORDERS, each entry's target and extras, returning after logout, and signing in.
 */
package cn.veldelin.home.mine;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import cn.veldelin.home.Backend;
import cn.veldelin.home.R;
import cn.veldelin.home.Screens;
import cn.veldelin.home.app.BaseAty;
import cn.veldelin.home.app.Token;
import cn.veldelin.home.index.ChatAty;
import cn.veldelin.home.login.LoginAty;

import com.android.utils.DataStorage;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The mine tab, added to its host the way MainAty adds it on rb_mine. */
@RunWith(RobolectricTestRunner.class)
public class MineFgtTest {

    private static final String INFO = "/appApi/personalCenter/personalCenterHomePageInfo";
    private static final String ORDERS = "/appApi/personalCenterMyOrder/getOrderNumber";
    private static final String SIGN_IN = "/appApi/personalCenter/signInSendMallCurrency";

    public static class Host extends BaseAty {
        @Override
        protected int setFragmentContainerViewById() {
            // android.R.id.content is the activity's root content frame, so the fragment needs no
            // layout of its own.
            return android.R.id.content;
        }

        @Override
        protected void onPrepare() {
            super.onPrepare();
            // The fragment is added while the activity prepares, so it exists once setup()
            // returns.
            addFragment(MineFgt.class, this);
        }
    }

    private Host host;
    /**
     * The controller is kept so the logout test can pause and resume the same activity instead of
     * building a new one.
     */
    private ActivityController<Host> controller;

    @Before
    public void setUp() {
        Backend.start();
        // The sign-in request must carry this token, as checked by the token=t assertion.
        Token.put("t");
    }

    private Host open(boolean login) {
        // The flag is written before the activity is built. The logout test flips it and resumes,
        // which shows the tab reads it again on resume.
        DataStorage.with(org.robolectric.RuntimeEnvironment.getApplication()).put("is_login", login);
        controller = Robolectric.buildActivity(Host.class).setup();
        host = controller.get();
        return host;
    }

    private Intent click(int id) {
        Screens.click(host, id);
        return Screens.next(host);
    }

    @Test
    public void guestIsSentToLogin() {
        open(false);
        // When logged out, each of these four entries leads to LoginAty instead of its own screen.
        for (int id : new int[]{R.id.tv_quan, R.id.iv_header, R.id.rl_qiandao, R.id.bt_hk_withdraw}) {
            assertEquals(LoginAty.class.getName(), click(id).getComponent().getClassName());
        }
    }

    private void openLoaded() {
        // These replies drive the assertions. userId u1 and phone become extras, hkCurrency 120
        // fills tv_heikengbi, messages 3 shows tv_msg_num, and ishkz Y shows ll_kz_center. In
        // ORDERS, obligation 2 shows the pay badge and takeDelivery 0 hides the receive badge.
        Backend.answer(INFO, "{\"code\":\"0\",\"data\":{\"userId\":\"u1\",\"nickname\":\"钓鱼翁\",\"phone\":\"13800000000\","
                + "\"hkCurrency\":\"120\",\"mallCurrency\":\"30\",\"messages\":\"3\",\"ishkz\":\"Y\"}}");
        Backend.answer(ORDERS, "{\"code\":\"0\",\"data\":{\"obligation\":\"2\",\"takeDelivery\":\"0\"}}");
        open(true);
        TextView name = host.findViewById(R.id.tv_name);
        TextView pay = host.findViewById(R.id.tv_wait_pay_num);
        // INFO and ORDERS come back from separate requests, so the test waits for both the name
        // and the pay badge.
        Backend.await(() -> "钓鱼翁".equals(name.getText().toString()) && pay.getVisibility() == View.VISIBLE);
    }

    /** Clicks the view and checks the screen started and its extras (key, value pairs). */
    private Intent opens(int id, Class<?> cls, Object... extras) {
        Intent intent = click(id);
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        // Extras alternate key and value, so an odd count would throw
        // ArrayIndexOutOfBoundsException. The message names the class and key so a failure shows
        // which entry is wrong.
        for (int i = 0; i < extras.length; i += 2) {
            assertEquals(cls.getSimpleName() + " " + extras[i], extras[i + 1], intent.getExtras().get((String) extras[i]));
        }
        return intent;
    }

    @Test
    public void showsHeaderAndBadges() {
        openLoaded();
        assertEquals("120", ((TextView) host.findViewById(R.id.tv_heikengbi)).getText().toString());
        assertEquals("2", ((TextView) host.findViewById(R.id.tv_wait_pay_num)).getText().toString());
        assertEquals(View.GONE, host.findViewById(R.id.tv_wait_get_num).getVisibility());
        assertEquals(View.VISIBLE, host.findViewById(R.id.tv_msg_num).getVisibility());
        assertEquals(View.VISIBLE, host.findViewById(R.id.ll_kz_center).getVisibility());
    }

    @Test
    public void everyEntryOpensItsScreenWithTheExtrasItReads() {
        openLoaded();
        opens(R.id.iv_message, MineMessageAty.class);
        opens(R.id.iv_setting, SettingAty.class);
        // The header opens the home page without a userId extra, unlike tv_info and the other
        // entries that pass "u1".
        assertEquals(null, opens(R.id.iv_header, PersonalHomePageAty.class).getStringExtra("userId"));
        opens(R.id.tv_name, PersonalHomePageAty.class);
        opens(R.id.tv_info, PersonalInfoAty.class, "userId", "u1");
        opens(R.id.ll_post, MinePostAty.class, "userId", "u1");
        opens(R.id.ll_focus, FocusFansAty.class, FocusFansAty.TYPE, FocusFansAty.FOCUS);
        opens(R.id.ll_fans, FocusFansAty.class, FocusFansAty.TYPE, FocusFansAty.FANS);
        opens(R.id.ll_collection, CollectionAty.class, CollectionAty.TYPE, CollectionAty.GOOD, "userId", "u1");
        opens(R.id.tv_heikengbi, VeldeLinCoinAty.class, "userId", "u1");
        opens(R.id.tv_shangchengbi, MallCoinAty.class, "userId", "u1");
        opens(R.id.bt_mingxi, MallCoinAty.class, "userId", "u1");
        opens(R.id.bt_hk_withdraw, WithDrawAty.class, "type", WithDrawAty.TYPE_HEI_KENG_COIN, "phone", "13800000000", "ishkz", "Y");
        opens(R.id.bt_sc_withdraw, WithDrawAty.class, "type", WithDrawAty.TYPE_MALL_COIN, "phone", "13800000000", "ishkz", "Y");
        opens(R.id.bt_hk_recharge, RechargeAty.class);
        // Order tabs map to position 0 to 4 in this order: all, awaiting payment, awaiting
        // shipping, awaiting receipt, awaiting comment.
        int[] orders = {R.id.tv_allorder, R.id.tv_waitpay, R.id.tv_waitsend, R.id.tv_waitget, R.id.tv_waitcomment};
        for (int i = 0; i < orders.length; i++) {
            opens(orders[i], MineOrderAty.class, "position", i);
        }
        opens(R.id.tv_pondinfo, FishPlaceInfoAty.class);
        opens(R.id.tv_pullfish, PublishPutFishAty.class);
        opens(R.id.tv_chouhao, DrawNumberInfoAty.class, "hkCurrency", "120");
        opens(R.id.tv_backfish, ReturnFishAty.class);
        opens(R.id.tv_trends, PublishDynamicAty.class);
        opens(R.id.tv_payinfo, PayFeeInfoAty.class);
        opens(R.id.tv_pay, OpenPayFeeAty.class);
        opens(R.id.tv_tovip, BuyVipAty.class, "userId", "u1");
        opens(R.id.tv_minechouhao, MineDrawNumNewAty.class);
        opens(R.id.tv_mine_back, TodoReturnFishAty.class);
        opens(R.id.tv_record, PersonalRecordAty.class, "userId", "u1");
        opens(R.id.tv_quan, MineCouponsAty.class, "startType", 0);
        opens(R.id.tv_chouqian, PutFishDrawAty.class, "userId", "u1");
        opens(R.id.tv_earn, EarnMallMoneyAty.class);
        opens(R.id.tv_feedback, FeedbackAty.class);
        // The service entry opens chat with the fixed id "100000".
        assertEquals("100000", ((ChatInfo) opens(R.id.tv_sever, ChatAty.class).getSerializableExtra("chatInfo")).getId());
        // These three show a dialog instead of starting a screen. Each dialog is dismissed so the
        // next isShowing check cannot pass on a stale one.
        for (int hint : new int[]{R.id.tv_hezuo, R.id.tv_heikengcoin_details_pop, R.id.iv_wait_hk}) {
            assertNull(click(hint));
            assertTrue(ShadowDialog.getLatestDialog().isShowing());
            ShadowDialog.getLatestDialog().dismiss();
        }
    }

    /** After 退出登录 the tab comes back as on a first start; a refused info leaves 提现 asking for it again. */
    @Test
    public void loggedOutShowsFirstStartAndWithdrawWaitsForTheInfo() {
        openLoaded();
        DataStorage.with(org.robolectric.RuntimeEnvironment.getApplication()).put("is_login", false);
        // pause().resume() makes the tab redraw with is_login false without rebuilding it.
        controller.pause().resume();
        assertEquals("点击登录", Screens.text(host, R.id.tv_name));
        assertEquals("0", Screens.text(host, R.id.tv_heikengbi));
        for (int id : new int[]{R.id.tv_msg_num, R.id.tv_wait_pay_num, R.id.ll_kz_center}) {
            assertEquals(View.GONE, host.findViewById(id).getVisibility());
        }
        // With code "1" the info is refused, and the tab shows the reply's msg as a toast.
        Backend.answer(INFO, "{\"code\":\"1\",\"msg\":\"服务繁忙\"}");
        DataStorage.with(org.robolectric.RuntimeEnvironment.getApplication()).put("is_login", true);
        controller.pause().resume();
        Backend.await(() -> "服务繁忙".equals(ShadowToast.getTextOfLatestToast()));
        // The request-log length serves as a mark, so the later growth proves a new INFO request.
        int asked = Backend.requests(INFO).length();
        // Without loaded info, withdraw starts nothing and requests the info again.
        assertNull(click(R.id.bt_sc_withdraw));
        Backend.await(() -> Backend.requests(INFO).length() > asked);
        // tv_info still opens PersonalInfoAty, but with no userId because the info never loaded.
        assertNull(opens(R.id.tv_info, PersonalInfoAty.class).getStringExtra("userId"));
    }

    @Test
    public void signInShowsCoinsOrServerMessage() {
        // The minimal INFO and an empty ORDERS object are enough to open the tab logged in.
        Backend.answer(INFO, "{\"code\":\"0\",\"data\":{\"nickname\":\"n\"}}");
        Backend.answer(ORDERS, "{\"code\":\"0\",\"data\":{}}");
        // Sign-in data "10" is expected in tv_getcoin of the dialog that follows.
        Backend.answer(SIGN_IN, "{\"code\":\"0\",\"data\":\"10\"}");
        open(true);
        click(R.id.rl_qiandao);
        Backend.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        TextView coin = ShadowDialog.getLatestDialog().findViewById(R.id.tv_getcoin);
        assertEquals("10", coin.getText().toString());
        assertTrue(Backend.requests(SIGN_IN).contains("token=t"));

        // A second tap with code "1" shows the reply's msg as a toast instead of the dialog.
        Backend.answer(SIGN_IN, "{\"code\":\"1\",\"msg\":\"今日已签到\"}");
        click(R.id.rl_qiandao);
        Backend.await(() -> "今日已签到".equals(ShadowToast.getTextOfLatestToast()));
    }
}
