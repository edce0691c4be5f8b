package cn.veldelin.home.mine;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import cn.veldelin.home.Backend;
import cn.veldelin.home.R;
import cn.veldelin.home.app.BaseAty;
import cn.veldelin.home.app.Token;
import cn.veldelin.home.login.LoginAty;

import com.android.utils.DataStorage;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The mine tab, added to its host the way MainAty adds it on rb_mine. */
@RunWith(RobolectricTestRunner.class)
public class MineFgtTest {

    private static final String INFO = "/appApi/personalCenter/personalCenterHomePageInfo";
    private static final String ORDERS = "/appApi/personalCenterMyOrder/getOrderNumber";
    private static final String SIGN_IN = "/appApi/personalCenter/signInSendMallCurrency";

    public static class Host extends BaseAty {
        @Override
        protected int setFragmentContainerViewById() {
            return android.R.id.content;
        }

        @Override
        protected void onPrepare() {
            super.onPrepare();
            addFragment(MineFgt.class, this);
        }
    }

    private Host host;

    @Before
    public void setUp() {
        Backend.start();
        Token.put("t");
    }

    private Host open(boolean login) {
        DataStorage.with(org.robolectric.RuntimeEnvironment.getApplication()).put("is_login", login);
        host = Robolectric.buildActivity(Host.class).setup().get();
        return host;
    }

    private Intent click(int id) {
        host.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(host).getNextStartedActivity();
    }

    @Test
    public void guestIsSentToLogin() {
        open(false);
        assertEquals(LoginAty.class.getName(), click(R.id.tv_quan).getComponent().getClassName());
    }

    @Test
    public void showsHeaderBadgesAndOpensScreensWithExtras() {
        Backend.answer(INFO, "{\"code\":\"0\",\"data\":{\"userId\":\"u1\",\"nickname\":\"钓鱼翁\",\"phone\":\"13800000000\","
                + "\"hkCurrency\":\"120\",\"mallCurrency\":\"30\",\"messages\":\"3\",\"ishkz\":\"Y\"}}");
        Backend.answer(ORDERS, "{\"code\":\"0\",\"data\":{\"obligation\":\"2\",\"takeDelivery\":\"0\"}}");
        open(true);
        TextView name = host.findViewById(R.id.tv_name);
        TextView pay = host.findViewById(R.id.tv_wait_pay_num);
        Backend.await(() -> "钓鱼翁".equals(name.getText().toString()) && pay.getVisibility() == View.VISIBLE);
        assertEquals("120", ((TextView) host.findViewById(R.id.tv_heikengbi)).getText().toString());
        assertEquals("2", pay.getText().toString());
        assertEquals(View.GONE, host.findViewById(R.id.tv_wait_get_num).getVisibility());
        assertEquals(View.VISIBLE, host.findViewById(R.id.ll_kz_center).getVisibility());

        Intent withdraw = click(R.id.bt_hk_withdraw);
        assertEquals(WithDrawAty.class.getName(), withdraw.getComponent().getClassName());
        assertEquals(WithDrawAty.TYPE_HEI_KENG_COIN, withdraw.getIntExtra("type", 0));
        assertEquals("Y", withdraw.getStringExtra("ishkz"));
        assertEquals("13800000000", withdraw.getStringExtra("phone"));
        assertEquals("u1", click(R.id.tv_record).getStringExtra("userId"));
        assertEquals(2, click(R.id.tv_waitsend).getIntExtra("position", -1));
        assertEquals(FocusFansAty.FANS, click(R.id.ll_fans).getIntExtra(FocusFansAty.TYPE, 0));
    }

    @Test
    public void signInShowsCoinsOrServerMessage() {
        Backend.answer(INFO, "{\"code\":\"0\",\"data\":{\"nickname\":\"n\"}}");
        Backend.answer(ORDERS, "{\"code\":\"0\",\"data\":{}}");
        Backend.answer(SIGN_IN, "{\"code\":\"0\",\"data\":\"10\"}");
        open(true);
        click(R.id.rl_qiandao);
        Backend.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        TextView coin = ShadowDialog.getLatestDialog().findViewById(R.id.tv_getcoin);
        assertEquals("10", coin.getText().toString());
        assertTrue(Backend.requests(SIGN_IN).contains("token=t"));

        Backend.answer(SIGN_IN, "{\"code\":\"1\",\"msg\":\"今日已签到\"}");
        click(R.id.rl_qiandao);
        Backend.await(() -> "今日已签到".equals(ShadowToast.getTextOfLatestToast()));
    }
}
