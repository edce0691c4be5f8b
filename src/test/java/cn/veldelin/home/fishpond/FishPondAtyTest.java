/*
 * Builds FishPondAty with a put-fish id, ground id, title and distance as extras, after answering
 * each hkList endpoint that its header and tabs request. Setup then waits until six fragments from
 * the fishpond package are attached. Each test covers one part: banner and tabs, the share dialog,
 * basic details with dialing and map navigation, sign-up gated by login and by the online-payment
 * flag, the pull and steal lists, the back-fish list, trends and the ranking podium. Helpers find
 * a fragment by type, read texts, and lay out a list once it holds the expected number of rows.
 * Another helper idles the main looper before reading the next started activity.
 */
package cn.veldelin.home.fishpond;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.veldelin.home.Backend;
import cn.veldelin.home.R;
import cn.veldelin.home.Screens;
import cn.veldelin.home.adapter.AdapterSteal;
import cn.veldelin.home.index.ApplyPayAty;
import cn.veldelin.home.index.FishPondTrendDetails;
import cn.veldelin.home.index.ImageAty;
import cn.veldelin.home.index.PullFishDetailsAty;
import cn.veldelin.home.index.TlDetailsAty;
import cn.veldelin.home.login.LoginAty;

import com.android.view.BannerPager;
import com.android.widget.BannerAdapter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The fishing-ground page as the lists open it, each tab with the backend answering. */
@RunWith(RobolectricTestRunner.class)
public class FishPondAtyTest {

    static final String HK = "/appApi/hkList/";
    /**
     * A success envelope left open after data:, so each answer appends its data value and one
     * closing brace.
     */
    private static final String OK = "{\"code\":\"0\",\"msg\":\"ok\",\"data\":";
    private FishPondAty aty;

    /**
     * Static and package-private, so it can be called without an instance of this test.
     */
    static void answerDynamic() {
        Backend.answer(HK + "fishingGrountDynamic", OK + "{\"fishingGroundName\":\"青湖\",\"fishingGroundDynamic\":\"1\",\"isVip\":\"Y\"}}");
    }

    @Before
    public void setUp() {
        Backend.start();
        answerDynamic();
        Backend.answer(HK + "fishingGroundImgQuery", OK + "[{\"imgUri\":\"a.jpg\"},{\"imgUri\":\"b.jpg\"}]}");
        Backend.answer(HK + "hkInfoDetail", OK + "{\"fishingGroundId\":\"7\",\"fishingGroundName\":\"青湖\",\"putFishId\":\"p1\",\"distance\":\"2350\"}}");
        Backend.answer(HK + "fishingGroundOverview", OK + "{\"fishingGroundPhone\":\"13800000000\",\"fishingGroundLocation\":\"湖边路1号\","
                + "\"fishingGroundArea\":\"5.0\",\"startDepthOfWater\":\"1.50\",\"endDepthOfWater\":\"3.00\",\"fishingGroundLat\":30.0,\"fishingGroundLon\":120.0,"
                + "\"distributionDtos\":[{\"district\":\"A\",\"totalNumberOfFishing\":\"5\"},{\"district\":\"B\",\"totalNumberOfFishing\":\"3\"}]}}");
        Backend.answer(HK + "enableOnlinePayment", OK + "\"Y\"}");
        // One row serves both put-fish lists, so the pull and steal tabs each show a single row
        // for p1 at ground 7.
        String row = "\"putFishId\":\"p1\",\"fishingGroundId\":\"7\",\"lotteryTime\":\"2024-05-01 08:00:00\",\"lotteryWay\":\"1\",\"releaseMethod\":\"1\",\"end\":\"N\",\"distance\":\"2350\",\"isBackFish\":\"N\"";
        Backend.answer(HK + "putFishInfo", OK + "[{" + row + "}]}");
        Backend.answer(HK + "noPutFishInfo", OK + "[{" + row + "}]}");
        Backend.answer(HK + "listLatestBackFish", OK + "[{\"fishingGroundId\":\"7\",\"dateTime\":\"2024-05-01\",\"rankList\":[{\"userName\":\"甲\",\"backFishTotalNum\":\"30\"}]}]}");
        // The row carries a ground name that differs from the page title; the trends test expects
        // the page's name to win.
        Backend.answer(HK + "fishingGroundDynamicVideoDynamic", OK + "[{\"fishingGroundDynamicId\":\"d1\",\"fishingGroundId\":\"7\",\"fishingGroundName\":\"旧名\",\"imgUri\":\"v.jpg\"}]}");
        // The ranking row points at ground 8 and its name, which the podium test expects in the
        // FishPondAty it opens.
        Backend.answer(HK + "listAllLeaderboard", OK + "[{\"userId\":\"u1\",\"nickname\":\"甲\",\"backFishTotalNum\":\"30\",\"fishingGroundId\":\"8\",\"putFishId\":\"p8\",\"fishingGroundName\":\"白湖\"}]}");
        Bundle extras = new Bundle();
        extras.putString("putFishId", "p1");
        extras.putString("fishingGroundId", "7");
        extras.putString("title", "青湖");
        extras.putString("distance", "2350");
        aty = Robolectric.buildActivity(FishPondAty.class, new Intent().putExtras(extras)).setup().get();
        // Counting only fragments from FishPondAty's own package leaves out fragments from other
        // packages; six matches the tab count asserted later.
        Backend.await(() -> aty.getSupportFragmentManager().getFragments().stream().filter(f -> f.getClass().getPackage() == FishPondAty.class.getPackage()).count() == 6);
    }

    /**
     * Returns the first attached fragment of the given type. When none is attached it throws an
     * AssertionError that names the type.
     */
    private <T extends Fragment> T page(Class<T> type) {
        for (Fragment f : aty.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        throw new AssertionError(type.getSimpleName());
    }

    private static String text(Fragment f, int id) {
        return text(f.getView(), id);
    }

    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    /**
     * Waits for exactly rows items and then lays the list out at 1080x1920, so that row() finds
     * bound holders.
     */
    private static RecyclerView list(Fragment f, int id, int rows) {
        RecyclerView rv = f.getView().findViewById(id);
        Backend.await(() -> rv.getAdapter().getItemCount() == rows);
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
        return rv;
    }

    private static View row(RecyclerView rv, int position) {
        // Returns the laid-out row; the holder is null for a position that has not been laid out,
        // so call list() first.
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    private Intent next() {
        // Idling first lets click handlers that post their work start the activity before it is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(aty).getNextStartedActivity();
    }

    @Test
    public void headerPicturesAndTabs() {
        assertEquals("青湖", aty.getNavigationTitle().getText().toString());
        assertTrue(Backend.requests(HK + "fishingGroundImgQuery").contains("{\"fishingGroundId\":\"7\"}"));
        BannerPager banner = aty.findViewById(R.id.banner);
        // The banner adapter exists only after the pictures answer has arrived.
        Backend.await(() -> banner.getPager().getAdapter() != null);
        ((BannerAdapter<?>) banner.getPager().getAdapter()).getListener().onBannerPagerClick(1);
        Intent image = next();
        assertEquals(ImageAty.class.getName(), image.getComponent().getClassName());
        assertEquals(1, image.getSerializableExtra("imagePosition"));
        // Position 1 of the list is b.jpg, the second imgUri in the pictures answer.
        assertEquals("b.jpg", ((ArrayList<?>) image.getSerializableExtra("imageList")).get(1));
        ViewGroup tab = aty.findViewById(R.id.tab);
        ViewPager pager = aty.findViewById(R.id.vp_fishpond);
        assertEquals(6, tab.getChildCount());
        // Checks the link in both directions: a tab click moves the pager, and moving the pager
        // selects the tab.
        tab.getChildAt(4).performClick();
        assertEquals(4, pager.getCurrentItem());
        pager.setCurrentItem(5);
        assertTrue(tab.getChildAt(5).isSelected());
    }

    @Test
    public void shareOpensTheDialogAndWeChatClosesIt() {
        // The navigation menu image opens a dialog; its tv_wechat option closes that dialog.
        aty.getNavigationMenuImage().performClick();
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.tv_wechat).performClick();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void basicDetailsCallAndNavigationToAnInstalledMapOrTheWeb() {
        BasicFgt basic = page(BasicFgt.class);
        // A non-empty area text means the overview answer has been applied.
        Backend.await(() -> text(basic, R.id.tv_area).length() > 0);
        // From the overview answer, "5.0" shows as 5 and "1.50"/"3.00" as 1.5 and 3. The districts
        // join into one comma-separated line, and the distance "2350" shows as 2.35km.
        assertEquals("面积：5亩", text(basic, R.id.tv_area));
        assertEquals("水深：1.5米至3米", text(basic, R.id.tv_deep));
        assertEquals("钓位：A区5个钓位,B区3个钓位", text(basic, R.id.tv_setnum));
        assertEquals("湖边路1号\n距您2.35km  ", text(basic, R.id.tv_address));
        basic.getView().findViewById(R.id.tv_call).performClick();
        Intent call = next();
        assertEquals(Intent.ACTION_DIAL, call.getAction());
        assertEquals("tel:13800000000", call.getDataString());
        Screens.tap(basic.getView().findViewById(R.id.tv_navi));
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_navi_tengxun).performClick();
        // With no map package installed, the first option shows this toast and then opens the web
        // map URL instead.
        assertEquals("尚未安装腾讯地图", ShadowToast.getTextOfLatestToast());
        assertEquals("https://map.qq.com/mobile/", next().getDataString());
        android.content.pm.PackageInfo gaode = new android.content.pm.PackageInfo();
        gaode.packageName = "com.autonavi.minimap";
        // Registers the package with the shadow package manager. The second option then targets
        // that package with an amapuri route whose dname is the encoded address.
        shadowOf(aty.getPackageManager()).installPackage(gaode);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_navi_gaode).performClick();
        Intent route = next();
        assertEquals("com.autonavi.minimap", route.getPackage());
        assertTrue(route.getDataString().startsWith("amapuri://route/plan/"));
        assertTrue(route.getDataString().contains("&dname=" + android.net.Uri.encode("湖边路1号")));
    }

    @Test
    public void signUpNeedsLoginThenAnOpenOnlinePayment() {
        BasicFgt basic = page(BasicFgt.class);
        View pay = basic.getView().findViewById(R.id.bt_pay);
        // The pay button gets a listener only once the payment-flag answer has arrived, so waiting
        // avoids clicking a bare button.
        Backend.await(pay::hasOnClickListeners);
        pay.performClick();
        assertEquals(LoginAty.class.getName(), next().getComponent().getClassName());
        Screens.login("t");
        pay.performClick();
        Intent apply = next();
        assertEquals(ApplyPayAty.class.getName(), apply.getComponent().getClassName());
        assertEquals("7", apply.getStringExtra("id"));
        // Switches the flag to N and reruns the fragment's requests. Applying the new answer
        // replaces the listener object, which is the change the await watches for.
        Backend.answer(HK + "enableOnlinePayment", OK + "\"N\"}");
        View.OnClickListener before = shadowOf(pay).getOnClickListener();
        basic.onHttpRequest();
        Backend.await(() -> shadowOf(pay).getOnClickListener() != before);
        pay.performClick();
        // With online payment off, the click shows a dialog with a confirm button instead of
        // opening ApplyPayAty.
        assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.bt_confirm));
    }

    @Test
    public void pullRowsOpenDetailsAndSignUpAfterLogin() {
        RecyclerView rv = list(page(PullFgt.class), R.id.rv_pull, 1);
        assertEquals("(线上报名抽号)", Screens.coloured(row(rv, 0).findViewById(R.id.tv_content)));
        row(rv, 0).performClick();
        Intent details = next();
        assertEquals(PullFishDetailsAty.class.getName(), details.getComponent().getClassName());
        assertEquals("p1", details.getStringExtra("putFishId"));
        // The payment button inside a row has its own click, apart from the row's click that opens
        // details.
        row(rv, 0).findViewById(R.id.bt_payment).performClick();
        assertEquals(LoginAty.class.getName(), next().getComponent().getClassName());
        Screens.login("t");
        row(rv, 0).findViewById(R.id.bt_payment).performClick();
        Intent apply = next();
        assertEquals(ApplyPayAty.class.getName(), apply.getComponent().getClassName());
        assertEquals("p1", apply.getStringExtra("putFishId"));
        assertEquals("7", apply.getStringExtra("id"));
    }

    @Test
    public void pullRowsHidePaymentWhereOnlinePaymentIsOff() {
        Backend.answer(HK + "enableOnlinePayment", OK + "\"N\"}");
        PullFgt pull = page(PullFgt.class);
        // Calling onHttpRequest directly refetches the list with the new flag answer.
        pull.onHttpRequest();
        // list() runs inside the wait, so each poll looks up the row again after any rebind.
        Backend.await(() -> row(list(pull, R.id.rv_pull, 1), 0).findViewById(R.id.bt_payment).getVisibility() == View.GONE);
    }

    @Test
    public void stealRowsOpenDetailsAndSignUp() {
        // The steal tab reuses the rv_pull id inside its own fragment view.
        RecyclerView rv = list(page(StealFgt.class), R.id.rv_pull, 1);
        assertEquals("(线上报名抽号)", Screens.coloured(row(rv, 0).findViewById(R.id.tv_content)));
        row(rv, 0).performClick();
        Intent details = next();
        assertEquals(TlDetailsAty.class.getName(), details.getComponent().getClassName());
        assertEquals("p1", details.getStringExtra("id"));
        row(rv, 0).findViewById(R.id.bt_payment).performClick();
        // In this test no login happens, and the steal row's payment still opens ApplyPayAty.
        assertEquals(ApplyPayAty.class.getName(), next().getComponent().getClassName());
    }

    @Test
    public void stealRowWithBackFishButNoAmountShowsNoBackFish() {
        // This row has isBackFish Y but carries no return price field.
        Backend.answer(HK + "noPutFishInfo", OK + "[{\"putFishId\":\"p2\",\"lotteryTime\":\"2024-05-01 08:00:00\",\"lotteryWay\":\"1\",\"releaseMethod\":\"1\",\"end\":\"N\",\"distance\":\"2350\",\"isBackFish\":\"Y\"}]}");
        StealFgt steal = page(StealFgt.class);
        steal.onHttpRequest();
        RecyclerView rv = steal.getView().findViewById(R.id.rv_pull);
        // The row count is 1 both before and after the refetch, so the wait checks the adapter
        // data for the Y row instead.
        Backend.await(() -> ((AdapterSteal) rv.getAdapter()).getData().stream().anyMatch(r -> "Y".equals(r.getIsBackFish())));
        assertTrue(text(row(list(steal, R.id.rv_pull, 1), 0), R.id.tv_content).endsWith("回鱼价格：不回鱼"));
    }

    @Test
    public void backFishDayOpensAllReturnsOfThatDay() {
        // The back-fish row's ground id and date become AllBackFgt's extras.
        RecyclerView rv = list(page(BacFishFgt.class), R.id.rv_list, 1);
        row(rv, 0).performClick();
        Intent all = next();
        assertEquals(AllBackFgt.class.getName(), all.getComponent().getClassName());
        assertEquals("7", all.getStringExtra("id"));
        assertEquals("2024-05-01", all.getStringExtra("dateTime"));
    }

    @Test
    public void trendsVideosKeepTheGroundNameAndAreasOpenDetails() {
        TrendsFgt trends = page(TrendsFgt.class);
        RecyclerView rv = list(trends, R.id.rv_trends, 1);
        assertEquals("青湖", text(row(rv, 0), R.id.tv_name));
        trends.getView().findViewById(R.id.rb_fisharea).performClick();
        Backend.await(() -> Backend.requests(HK + "fishingGroundDynamicVideoDynamic").contains("\"type\":\"1\""));
        // The class is compared exactly because GridLayoutManager extends LinearLayoutManager, so
        // instanceof could not tell the two modes apart.
        Backend.await(() -> rv.getLayoutManager().getClass() == android.support.v7.widget.LinearLayoutManager.class);
        row(list(trends, R.id.rv_trends, 1), 0).performClick();
        Intent details = next();
        assertEquals(FishPondTrendDetails.class.getName(), details.getComponent().getClassName());
        assertEquals("d1", details.getStringExtra("id"));
        // The title comes from the page's ground name, not from the row's own fishingGroundName.
        assertEquals("青湖", details.getStringExtra("title"));
        trends.getView().findViewById(R.id.rb_video).performClick();
        Backend.await(() -> rv.getLayoutManager() instanceof android.support.v7.widget.GridLayoutManager);
        assertEquals(2, rv.getItemDecorationCount());
    }

    @Test
    public void rankPeriodsAndPodiumOpenTheGround() {
        FishPondRankFgt rank = page(FishPondRankFgt.class);
        // A filled first podium name means the ranking answer has been applied.
        Backend.await(() -> text(rank, R.id.tv_name1).equals("甲"));
        rank.getView().findViewById(R.id.rb_month).performClick();
        // Choosing the month period sends type 3 in a new ranking request.
        Backend.await(() -> Backend.requests(HK + "listAllLeaderboard").contains("\"type\":\"3\""));
        rank.getView().findViewById(R.id.tv_locate1).performClick();
        Intent ground = next();
        assertEquals(FishPondAty.class.getName(), ground.getComponent().getClassName());
        assertEquals("8", ground.getStringExtra("fishingGroundId"));
        assertEquals("白湖", ground.getStringExtra("title"));
    }
}
