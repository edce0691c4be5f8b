/*
 * Drives LauncherAty and MainAty under Robolectric against the local server started by Backend.
 * Before each test, location permissions are granted and a fixed location is set in system
 * properties. Answers are written for the theme, the pond list and a version check that reports
 * nothing newer. Tests that need a signed-in user call login, which stores a token and answers the
 * calls made once signed in. The tests cover the launcher handing over to MainAty and the login
 * gate on the message tab. They also cover the publish sheet for pond owners and for anglers, deep
 * links by type, and the update dialog, which appears only for a newer version.
 */
package cn.veldelin.home;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import cn.veldelin.home.fishpond.FishPondAty;
import cn.veldelin.home.index.BaiKeDetailsAty;
import cn.veldelin.home.index.IndexBackFgt;
import cn.veldelin.home.index.MessageFgt;
import cn.veldelin.home.index.PostDetailsAty;
import cn.veldelin.home.index.PullFishDetailsAty;
import cn.veldelin.home.index.SkillDetailsdAty;
import cn.veldelin.home.index.SocialFgt;
import cn.veldelin.home.index.TlDetailsAty;
import cn.veldelin.home.login.LoginAty;
import cn.veldelin.home.mine.EarnMallMoneyAty;
import cn.veldelin.home.mine.MineFgt;
import cn.veldelin.home.shop.GoodsDetailsAty;

import com.android.utils.DataStorage;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The start, the tabs, the publish sheet, the deep links and the version check of the main screen. */
@RunWith(RobolectricTestRunner.class)
public class MainAtyTest {

    /**
     * The version-check path, shared by the default answer in setUp and the last test.
     */
    private static final String VERSION = "/appApi/version/checkVersion";

    @Before
    public void setUp() {
        Backend.start();
        Screens.grant(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        // The location is given through system properties, which tearDown clears so they do not
        // carry into other test classes.
        System.setProperty("location.lat", "30.59");
        System.setProperty("location.lng", "114.30");
        System.setProperty("location.city", "武汉市");
        Backend.answer("/appApi/communityCircle/getThemeId", "{\"code\":\"0\",\"data\":{\"themeId\":\"t9\"}}");
        // One pond, so the home list is expected to reach exactly one row.
        Backend.answer("/appApi/hkList/listHkInfo", "{\"code\":\"0\",\"data\":[{\"fishingGroundId\":\"g1\","
                + "\"fishingGroundName\":\"东湖钓场\",\"fishingGroundDynamic\":\"1\",\"distance\":\"1500\"}]}");
        // The default version answer; versionDialogOnlyForANewerVersion overrides it with a newer
        // one.
        Backend.answer(VERSION, "{\"code\":\"0\",\"data\":{\"no\":\"1.0.0\",\"enforce\":\"0\",\"uri\":\"\"}}");
    }

    @After
    public void tearDown() {
        System.clearProperty("location.lat");
        System.clearProperty("location.lng");
        System.clearProperty("location.city");
    }

    /**
     * ishkz in the personal-center answer chooses the role: "Y" makes the user a pond owner and
     * "N" an angler, as the publish-sheet test uses them.
     */
    private static void login(String ishkz) {
        Screens.login("t-main");
        Backend.answer("/appApi/IM/getUserSig", "{\"code\":\"0\",\"data\":{\"userId\":\"u1\",\"userSig\":\"s\"}}");
        Backend.answer("/appApi/releasePlus/plusFishingGroundExist", "{\"code\":\"0\",\"data\":{\"isExist\":\"2\"}}");
        Backend.answer("/appApi/personalCenter/personalCenterHomePageInfo",
                "{\"code\":\"0\",\"data\":{\"userId\":\"u1\",\"nickname\":\"n\",\"ishkz\":\"" + ishkz + "\"}}");
    }

    @Test
    public void launcherHandsOverToMainWhichShowsTheHomeTab() {
        LauncherAty launcher = Robolectric.buildActivity(LauncherAty.class).setup().get();
        // The launcher records that it has run before it hands over.
        assertTrue(DataStorage.with(launcher).getBoolean("isLauncher", false));
        // Advances the main looper's clock by two seconds, so the launcher's delayed start of
        // MainAty runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Intent next = shadowOf(launcher).getNextStartedActivity();
        assertEquals(MainAty.class.getName(), next.getComponent().getClassName());
        assertTrue(launcher.isFinishing());

        // Built from the launcher's own intent, the way the app starts it.
        MainAty main = Robolectric.buildActivity(MainAty.class, next).setup().get();
        assertTrue(main.getCurrentFragment() instanceof IndexBackFgt);
        RecyclerView ponds = main.findViewById(R.id.rv_index);
        // Waits until the pond-list answer has filled the home list.
        Backend.await(() -> ponds.getAdapter().getItemCount() == 1);
        // Start-up must also have asked the server for the upload base url.
        assertTrue(Backend.requests("/adminApi/common/getBaseUploadUrl").length() > 0);
    }

    @Test
    public void tabsOpenTheirPagesAndMessagesNeedLogin() {
        MainAty main = Robolectric.buildActivity(MainAty.class).setup().get();
        main.findViewById(R.id.rb_social).performClick();
        assertTrue(main.getCurrentFragment() instanceof SocialFgt);
        // Signed out, the message tab starts LoginAty and keeps the social tab showing.
        main.findViewById(R.id.rb_message).performClick();
        assertEquals(LoginAty.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertTrue(main.getCurrentFragment() instanceof SocialFgt);
        main.findViewById(R.id.rb_mine).performClick();
        assertTrue(main.getCurrentFragment() instanceof MineFgt);

        // Once signed in, the same tap switches to MessageFgt.
        login("N");
        main.findViewById(R.id.rb_message).performClick();
        assertTrue(main.getCurrentFragment() instanceof MessageFgt);
    }

    /**
     * Each call taps the add button again and searches the newest dialog, so polling it inside
     * await reopens the sheet each time.
     */
    private static View sheet(MainAty main, int id) {
        main.findViewById(R.id.rb_add).performClick();
        return ShadowDialog.getLatestDialog().findViewById(id);
    }

    @Test
    public void publishSheetOffersPutFishAndDrawOnlyToPondOwners() {
        login("Y");
        MainAty owner = Robolectric.buildActivity(MainAty.class).setup().get();
        // Polled until the owner's answer has reached the sheet and the publish-information entry
        // is visible.
        Backend.await(() -> sheet(owner, R.id.iv_push_information).getVisibility() == View.VISIBLE);
        assertEquals("编辑钓场信息", ((TextView) sheet(owner, R.id.tv_addpond)).getText().toString());

        login("N");
        MainAty angler = Robolectric.buildActivity(MainAty.class).setup().get();
        // For an angler the add-pond row shows its other label, and the publish-information entry
        // stays hidden.
        Backend.await(() -> "加钓场".equals(((TextView) sheet(angler, R.id.tv_addpond)).getText().toString()));
        assertEquals(View.GONE, sheet(angler, R.id.iv_push_information).getVisibility());
    }

    @Test
    public void deepLinksOpenTheirScreens() {
        // Each row holds the type in the link, the activity it must start, and the extra that must
        // carry mainId, or null when no extra is checked. Types 5 and 12 both open
        // GoodsDetailsAty, under different extra names.
        Object[][] links = {
                {"1", FishPondAty.class, "putFishId"}, {"2", PullFishDetailsAty.class, "putFishId"},
                {"3", TlDetailsAty.class, "id"}, {"4", PostDetailsAty.class, "postsId"},
                {"5", GoodsDetailsAty.class, "id"}, {"12", GoodsDetailsAty.class, "goodsId"},
                {"6", SkillDetailsdAty.class, "id"}, {"7", BaiKeDetailsAty.class, "id"},
                {"8", EarnMallMoneyAty.class, null}};
        MainAty main = Robolectric.buildActivity(MainAty.class).setup().get();
        for (Object[] link : links) {
            // For type 4 the link ends in type=4&mainId=m4, so the postsId extra must be m4.
            Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse("scheme://veldelin/login?type=" + link[0] + "&mainId=m" + link[0]));
            MainAty linked = Robolectric.buildActivity(MainAty.class, view).setup().get();
            Intent started = shadowOf(linked).getNextStartedActivity();
            assertEquals(((Class<?>) link[1]).getName(), started.getComponent().getClassName());
            if (link[2] != null) {
                assertEquals("m" + link[0], started.getExtras().getString((String) link[2]));
            }
        }
        // A link that arrives at a running MainAty through onNewIntent is handled the same way.
        Intent again = new Intent(Intent.ACTION_VIEW, Uri.parse("scheme://veldelin/login?type=4&mainId=p2"));
        main.onNewIntent(again);
        assertEquals("p2", shadowOf(main).getNextStartedActivity().getExtras().getString("postsId"));
        // A link with no type opens nothing, whether at start or through onNewIntent, and leaves
        // the home tab showing.
        Intent share = new Intent(Intent.ACTION_VIEW, Uri.parse("scheme://veldelin/login"));
        MainAty shared = Robolectric.buildActivity(MainAty.class, share).setup().get();
        assertTrue(shared.getCurrentFragment() instanceof IndexBackFgt);
        main.onNewIntent(share);
        assertNull(shadowOf(shared).getNextStartedActivity());
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void versionDialogOnlyForANewerVersion() {
        // With the default answer of 1.0.0, no dialog may appear; settle gives late answers time
        // to arrive before the check.
        Robolectric.buildActivity(MainAty.class).setup();
        Backend.await(() -> Backend.requests(VERSION).length() > 0);
        Screens.settle();
        assertNull(ShadowDialog.getLatestDialog());

        // A higher version with enforce "1" must show a dialog that has the update button.
        Backend.answer(VERSION, "{\"code\":\"0\",\"data\":{\"no\":\"1.2.1\",\"enforce\":\"1\",\"uri\":\"新功能\"}}");
        Robolectric.buildActivity(MainAty.class).setup();
        Backend.await(() -> ShadowDialog.getLatestDialog() != null);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(ShadowDialog.getLatestDialog().findViewById(R.id.btn_update) == null);
    }
}
