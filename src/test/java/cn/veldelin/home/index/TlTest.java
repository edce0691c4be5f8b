/*
 * Tests the TlAty list and TlDetailsAty detail screens with replies built by PullFishTest helpers.
 * Setup stores a city and answers the day-strip request with two days, so the strip shows two
 * children. Each list test answers the list endpoint, opens TlAty and waits for the rows before it
 * taps days, sort options or rows. Requests are checked for city, day, order type and page, and
 * the detail test follows the video and sign-up paths.
 */
package cn.veldelin.home.index;

import android.content.Intent;

import cn.veldelin.home.Backend;
import cn.veldelin.home.Screens;
import cn.veldelin.home.login.LoginAty;

import com.android.utils.DataStorage;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** 偷驴 of the stored city: the 7-day strip, orders, column sorts, paging, and one entry's detail. */
@RunWith(RobolectricTestRunner.class)
public class TlTest {

    /**
     * Every list request goes to this path, and each test changes the reply before the step that
     * needs new rows.
     */
    private static final String LIST = "/appApi/noPutFishInfo/listNoPutFishInfo";

    @Before
    public void setUp() {
        Backend.start();
        DataStorage.with(RuntimeEnvironment.getApplication()).put("city", "武汉");
        // Two days in the reply give two child views in the seven-day strip, which the first test
        // waits for.
        Backend.answer(PullFishTest.DAYS, "{\"code\":\"0\",\"msg\":\"ok\",\"data\":[{\"clickDate\":\"2020-08-01\",\"have\":true},"
                + "{\"clickDate\":\"2020-08-03\",\"have\":true}]}");
    }

    @Test
    public void listsByDayAndOrderAndOpensARow() {
        // Adds a lotteryTime field to each row; with it, the content line checked below is
        // expected to show the bracketed online label.
        Backend.answer(LIST, PullFishTest.rows("t1", "t2").replace("\"releaseMethod\"", "\"lotteryTime\":\"2020-08-01 08:00:00\",\"releaseMethod\""));
        TlAty a = Screens.open(TlAty.class);
        Backend.await(() -> a.rvBackfish.getAdapter().getCount() == 2 && a.sevenView.getChildCount() == 2);
        // Builds row 0's view straight from the adapter with no convert view, then reads its
        // content text through Screens.coloured.
        assertEquals("(线上报名抽号)", Screens.coloured(a.rvBackfish.getAdapter().getView(0, null, a.rvBackfish).findViewById(cn.veldelin.home.R.id.tv_content)));
        assertTrue(Backend.requests(PullFishTest.DAYS).contains("\"city\":\"武汉\",\"type\":\"2\""));
        // The first load uses order type 5 and page 1.
        assertTrue(Backend.requests(LIST).contains("\"orderByType\":\"5\",\"page\":\"1\""));

        a.sevenView.getChildAt(1).performClick();
        // The second strip child stands for the second day in the reply, and that day is sent with
        // a midnight time.
        Backend.await(() -> Backend.requests(LIST).contains("\"date\":\"2020-08-03 00:00:00\""));
        a.tvSort.performClick();
        // Option 1 in the order dialog switches to order type 2 and leaves noPutFish empty.
        Screens.pick(1);
        Backend.await(() -> Backend.requests(LIST).contains("\"noPutFish\":\"\",\"orderByType\":\"2\""));

        // Row 1 carries id t2 and ground id gt2, and both must reach the detail screen.
        PullFishTest.tapRow(a.rvBackfish, 1);
        Intent next = Screens.next(a);
        assertEquals(TlDetailsAty.class.getName(), next.getComponent().getClassName());
        assertEquals("t2", next.getStringExtra("id"));
        assertEquals("gt2", next.getStringExtra("fishingGroundId"));
    }

    @Test
    public void rowWithoutOnlinePaymentHasNoPayButton() {
        // Sets the row's flag to false, the case where the payment button must be hidden.
        Backend.answer(LIST, PullFishTest.rows("t1").replace("\"flag\":\"true\"", "\"flag\":\"false\""));
        TlAty a = Screens.open(TlAty.class);
        Backend.await(() -> a.rvBackfish.getAdapter().getCount() == 1);
        assertEquals(android.view.View.GONE, a.rvBackfish.getAdapter().getView(0, null, a.rvBackfish).findViewById(cn.veldelin.home.R.id.bt_payment).getVisibility());
    }

    @Test
    public void nextPageAppendsAndAColumnSortStartsAgain() {
        Backend.answer(LIST, PullFishTest.rows("t1"));
        TlAty a = Screens.open(TlAty.class);
        Backend.await(() -> a.rvBackfish.getAdapter().getCount() == 1);
        Backend.answer(LIST, PullFishTest.rows("t2"));
        // Calling the load hook directly asks for the next page, which is appended.
        a.onSwipeLoad();
        Backend.await(() -> a.rvBackfish.getAdapter().getCount() == 2);
        assertTrue(Backend.requests(LIST).contains("\"page\":\"2\""));
        // the order dialog closed without a pick leaves the paging alone
        Screens.tap(a.tvSort);
        org.robolectric.shadows.ShadowDialog.getLatestDialog().cancel();
        a.onSwipeLoad();
        Backend.await(() -> Backend.requests(LIST).contains("\"page\":\"3\""));

        Backend.answer(LIST, PullFishTest.rows("t3"));
        // Tapping the column header starts again at page 1 with noPutFish asc and order type 5, so
        // the single reply row replaces the earlier rows.
        a.tvTl.performClick();
        Backend.await(() -> a.rvBackfish.getAdapter().getCount() == 1);
        assertTrue(Backend.requests(LIST).contains("\"noPutFish\":\"asc\",\"orderByType\":\"5\",\"page\":\"1\""));
    }

    @Test
    public void detailShowsRowsAndVideoAndSignsUp() {
        Backend.answer("/appApi/noPutFishInfo/noPutFishInfoDetail", PullFishTest.detail("2020-08-01 08:00:00", "{\"videoUri\":\"/v1.mp4\"}"));
        TlDetailsAty a = Screens.open(TlDetailsAty.class, "id", "t1", "fishingGroundId", "g1");
        Backend.await(() -> "East".equals(a.tvName.getText().toString()));
        assertTrue(Backend.requests("/appApi/noPutFishInfo/noPutFishInfoDetail").contains("{\"putFishId\":\"t1\"}"));
        // This detail reply is expected to fill eleven rows.
        assertEquals(11, a.rvPullfishDetails.getAdapter().getItemCount());
        a.ivIcon.performClick();
        assertEquals(VideoListAty.class.getName(), Screens.next(a).getComponent().getClassName());

        a.btApply.performClick();
        assertEquals(LoginAty.class.getName(), Screens.next(a).getComponent().getClassName());
        // Sets the login state directly and lets a frame pass before the second tap.
        a.setLogin(true);
        Screens.frame();
        a.btApply.performClick();
        Intent apply = Screens.next(a);
        assertEquals(ApplyPayAty.class.getName(), apply.getComponent().getClassName());
        // The ground id passed on is the one this screen was opened with, not one from the reply.
        assertEquals("g1", apply.getStringExtra("id"));
        assertEquals("5.0", apply.getStringExtra("random"));
    }
}
