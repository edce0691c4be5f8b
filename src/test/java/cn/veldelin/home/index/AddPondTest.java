/*
 * Robolectric tests for the fishing-ground form. setUp starts Backend and registers the advantages
 * answer. Each test registers the submit answer, opens the screen through Screens, fills the
 * fields and taps the navigation menu text. It then checks the body recorded by Backend.requests
 * and the latest toast. The first test covers a complete submit that closes the screen. The second
 * covers a local refusal, then a server refusal that leaves the screen open.
 */
package cn.veldelin.home.index;

import android.webkit.WebView;

import cn.veldelin.home.Backend;
import cn.veldelin.home.Screens;

import com.android.utils.DataStorage;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The "add a fishing ground" form: its advantages text, the checks and what it sends. */
@RunWith(RobolectricTestRunner.class)
public class AddPondTest {

    /**
     * Submit path shared by both tests: registered with Backend.answer, then read back with
     * Backend.requests.
     */
    private static final String ADD = "/appApi/releasePlus/plusFishingGround";

    @Before
    public void setUp() {
        Backend.start();
        Backend.answer("/appApi/releasePlus/advantage", "{\"code\":\"0\",\"msg\":\"ok\",\"data\":{\"content\":\"<b>more anglers</b>\"}}");
    }

    @Test
    public void sendsTheFormWithTypeAndStoredPlace() {
        Backend.answer(ADD, "{\"code\":\"0\",\"msg\":\"submitted\",\"data\":null}");
        // The form has no coordinate fields, so the lat and lng stored here must be what the
        // screen reads; the final assertion checks that both reach the sent body.
        DataStorage.with(org.robolectric.RuntimeEnvironment.getApplication()).put("lat", "30.5");
        DataStorage.with(org.robolectric.RuntimeEnvironment.getApplication()).put("lng", "114.3");
        AddPondAty a = Screens.open(AddPondAty.class);
        // The advantages HTML reaches the WebView only after the asynchronous answer, so the test
        // waits for a load before checking its text.
        Backend.await(() -> shadowOf((WebView) a.tvHaochu).getLastLoadDataWithBaseURL() != null);
        assertTrue(shadowOf((WebView) a.tvHaochu).getLastLoadDataWithBaseURL().data.contains("more anglers"));

        a.etName.setText("East pond");
        a.etAddress.setText("Lake road 1");
        a.etPhone.setText("13800000000");
        a.tvCate.performClick();
        // Picking index 2 shows 大炮坑 and, per the final assertion, sends fishingGroundType "3", so
        // the sent type differs from the picked index.
        Screens.pick(2);
        assertEquals("大炮坑", a.tvCate.getText().toString());
        a.getNavigationMenuText().performClick();
        // A successful submit closes the screen, so the recorded request is read only after
        // isFinishing turns true.
        Backend.await(a::isFinishing);
        String sent = Backend.requests(ADD);
        assertTrue(sent, sent.contains("East pond") && sent.contains("Lake road 1") && sent.contains("13800000000")
                && sent.contains("30.5") && sent.contains("114.3") && sent.contains("\"fishingGroundType\":\"3\""));
        assertEquals("submitted", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void missingFieldIsRefusedAndServerRefusalIsShown() {
        Backend.answer(ADD, "{\"code\":\"1\",\"msg\":\"exists\",\"data\":null}");
        AddPondAty a = Screens.open(AddPondAty.class);
        a.etName.setText("East pond");
        a.getNavigationMenuText().performClick();
        // With only the name filled, the address check fails before any request; no await is
        // needed because the toast is shown synchronously.
        assertEquals("请输入详细地址", ShadowToast.getTextOfLatestToast());

        a.etAddress.setText("Lake road 1");
        a.etPhone.setText("13800000000");
        a.getNavigationMenuText().performClick();
        // Code "1" makes the screen toast the server's msg, and the assertion below shows it does
        // not finish.
        Backend.await(() -> "exists".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(!a.isFinishing());
    }
}
