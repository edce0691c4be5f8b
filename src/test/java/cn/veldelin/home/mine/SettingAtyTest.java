/*
 * Drives SettingAty under Robolectric against stubbed backend paths, with a token stored and the
 * account marked logged in before each test. Each test taps an entry through click, then checks
 * the screen it opened, the toast or dialog it showed, the cache files left behind, or the request
 * bodies Backend recorded. The getConfigF answer decides whether cancellation is offered, so the
 * cancellation test re-answers it and builds a new activity instead of using the one from setUp.
 */
package cn.veldelin.home.mine;

import android.content.Intent;

import cn.veldelin.home.Backend;
import cn.veldelin.home.R;
import cn.veldelin.home.Screens;
import cn.veldelin.home.app.Token;
import cn.veldelin.home.login.LoginAty;
import cn.veldelin.home.shop.MineAdderssAty;

import com.android.view.TextGroupView;

import java.io.File;
import java.nio.file.Files;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** 设置: its entries, update check, cache clearing, logging out and account cancellation. */
@RunWith(RobolectricTestRunner.class)
public class SettingAtyTest {

    private SettingAty aty;

    @Before
    public void setUp() {
        Backend.start();
        // Stored before the activity is built; the logout test later expects it back as token=t in
        // the sign-out request.
        Token.put("t");
        // The other tests run with this N answer; only the cancellation test answers Y and waits
        // for isCancellationAccount to turn true.
        Backend.answer("/appApi/loginRegisterMgt/getConfigF", "{\"code\":\"0\",\"data\":{\"value\":\"N\"}}");
        aty = Robolectric.buildActivity(SettingAty.class).setup().get();
        aty.setLogin(true);
    }

    /**
     * Taps the view with this id on aty and returns the intent that Screens.next reports for aty.
     */
    private Intent click(int id) {
        Screens.click(aty, id);
        return Screens.next(aty);
    }

    @Test
    public void entriesOpenAgreementSafetyAndAddresses() {
        Intent next = click(R.id.tv_protocol);
        assertEquals(WebPageAty.class.getName(), next.getComponent().getClassName());
        assertEquals(WebPageAty.TYPE_USER_PROTOCOL, next.getIntExtra(WebPageAty.TYPE, -1));
        assertEquals(SafetyAty.class.getName(), click(R.id.tv_safety).getComponent().getClassName());
        assertEquals(MineAdderssAty.class.getName(), click(R.id.tv_address).getComponent().getClassName());
    }

    @Test
    public void updateCheckOffersOnlyANewerVersion() {
        String path = "/appApi/personalCenterSetup/checkForUpdates";
        // A version number of 0 must give the up-to-date toast. The same path is answered again
        // with 1.0.1 before the second tap, which must open the dialog holding the update button.
        Backend.answer(path, "{\"code\":\"0\",\"data\":{\"no\":\"0\",\"enforce\":\"N\"}}");
        click(R.id.tv_checkupdate);
        Backend.await(() -> "已是最新版本".equals(ShadowToast.getTextOfLatestToast()));
        Backend.answer(path, "{\"code\":\"0\",\"data\":{\"no\":\"1.0.1\",\"uri\":\"a.apk\",\"enforce\":\"N\"}}");
        click(R.id.tv_checkupdate);
        Backend.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.btn_update) != null);
        assertTrue(Backend.requests(path).contains("\"type\":\"1\""));
    }

    @Test
    public void clearingCacheEmptiesItAfterConfirm() throws Exception {
        File dir = new File(aty.getCacheDir(), "image_manager_disk_cache");
        dir.mkdirs();
        File cached = new File(dir, "img");
        // A 2048-byte file in the image disk cache directory gives the clear something to delete,
        // so the test can see it gone after the 是 confirm.
        Files.write(cached.toPath(), new byte[2048]);
        click(R.id.tv_cache);
        Screens.tapText("是");
        assertFalse(cached.exists());
        assertEquals("0.0M", ((TextGroupView) aty.findViewById(R.id.tv_cache)).getRightText());
    }

    @Test
    public void cancellationAsksServerThenConfirmsAndLogsOut() {
        String path = "/appApi/loginRegisterMgt/cancellationAccount";
        Backend.answer("/appApi/loginRegisterMgt/getConfigF", "{\"code\":\"0\",\"data\":{\"value\":\"Y\"}}");
        Backend.answer(path, "{\"code\":\"0\"}");
        aty = Robolectric.buildActivity(SettingAty.class).setup().get();
        aty.setLogin(true);
        // The flag turns true only after the getConfigF answer arrives, so the test waits for it
        // before tapping the cancellation entry.
        Backend.await(() -> ReflectionHelpers.<Boolean>getField(aty, "isCancellationAccount"));
        click(R.id.tv_cancellation);
        // The first cancellation request carries force N and brings up a message dialog. The
        // activity stays open until that dialog is confirmed. Only then does a request with force
        // Y follow, the login state clear and LoginAty start.
        Backend.await(() -> Backend.requests(path).contains("\"force\":\"N\"") && ShadowDialog.getLatestDialog().findViewById(R.id.tv_msg) != null);
        assertFalse(aty.isFinishing());
        Screens.tapText("确定");
        Backend.await(aty::isFinishing);
        assertTrue(Backend.requests(path).contains("\"force\":\"Y\""));
        assertFalse(aty.isLogin());
        assertEquals(LoginAty.class.getName(), shadowOf(aty).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void logoutSignsOutAndOpensLogin() {
        String path = "/appApi/personalCenterSetup/appSignOut";
        Backend.answer(path, "{\"code\":\"0\"}");
        click(R.id.btn_ok);
        Screens.tapText("确定");
        assertFalse(aty.isLogin());
        assertTrue(aty.isFinishing());
        assertEquals(LoginAty.class.getName(), shadowOf(aty).getNextStartedActivity().getComponent().getClassName());
        // Logout state, finishing and the LoginAty start are asserted at once, while the sign-out
        // request is only awaited, so it may reach Backend after the activity has finished.
        Backend.await(() -> Backend.requests(path).contains("token=t"));
    }
}
