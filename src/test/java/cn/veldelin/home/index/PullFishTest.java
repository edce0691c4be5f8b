/*
 * Exercises the fish put-in list and detail screens against canned answers, with "武汉" stored as
 * the city before each test. The list screen sends the seven-day count request and the first page
 * request. Day taps, the sort dialog, the price toggle and swipe loading each send another list
 * request, whose JSON fields the tests read back from the recorded requests. rows and detail build
 * reply JSON. signUp repeats its tap because the detail answer and the online-payment answer
 * arrive separately.
 */
package cn.veldelin.home.index;

import android.content.Intent;
import android.widget.ListView;

import cn.veldelin.home.Backend;
import cn.veldelin.home.Screens;

import com.android.utils.DataStorage;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Fish put-ins of the stored city: the 7-day strip, sorts, paging, and a row's detail. */
@RunWith(RobolectricTestRunner.class)
public class PullFishTest {

    static final String LIST = "/appApi/putFishInfo/listPutFishInfo";
    static final String DAYS = "/appApi/putFishInfo/getCountInSevenDays";

    @Before
    public void setUp() {
        Backend.start();
        DataStorage.with(RuntimeEnvironment.getApplication()).put("city", "武汉");
        // Two days in the reply give sevenView two children, which is what the first test waits
        // for.
        Backend.answer(DAYS, "{\"code\":\"0\",\"msg\":\"ok\",\"data\":[{\"clickDate\":\"2020-08-01\",\"have\":true},"
                + "{\"clickDate\":\"2020-08-02\",\"have\":true}]}");
    }

    /** A list answer with rows for these put-in ids (ground "g" + id). */
    static String rows(String... ids) {
        StringBuilder data = new StringBuilder();
        for (String id : ids) {
            // Rows are comma-separated only after the first one. Each id also names its ground as
            // "g" plus the id, so "p2" gets "gp2". With no ids the data array is empty.
            data.append(data.length() == 0 ? "" : ",").append("{\"putFishId\":\"").append(id).append("\",\"fishingGroundId\":\"g")
                    .append(id).append("\",\"fishingGroundName\":\"Pond ").append(id).append("\",\"flag\":\"true\",\"activityOver\":\"false\","
                    + "\"releaseMethod\":\"1\",\"lotteryWay\":\"1\",\"isBackFish\":\"N\",\"backFishAmount\":\"0.00\",\"distance\":\"1530\",\"randomMaximumReduction\":\"5\"}");
        }
        // Every row shares flag "true", activityOver "false" and the other fixed fields; tests
        // change them with string replacement.
        return "{\"code\":\"0\",\"msg\":\"ok\",\"data\":[" + data + "]}";
    }

    static void tapRow(ListView list, int position) {
        // A fresh row is built with a null convertView and clicked directly. This fires the row
        // view's own listener, not a ListView item listener.
        list.getAdapter().getView(position, null, list).performClick();
    }

    @Test
    public void listsByDayAndSortAndOpensARow() {
        Backend.answer(LIST, rows("p1", "p2"));
        PullFishAty a = Screens.open(PullFishAty.class);
        // Both the list and the day strip come from separate requests, so the wait covers both.
        Backend.await(() -> a.rvBackfish.getAdapter().getCount() == 2 && a.sevenView.getChildCount() == 2);
        assertTrue(Backend.requests(DAYS).contains("\"city\":\"武汉\",\"type\":\"1\""));
        // The first request uses orderByType "3" and page "1".
        assertTrue(Backend.requests(LIST).contains("\"orderByType\":\"3\",\"page\":\"1\""));

        // Tapping the second day sends its date with a midnight time.
        a.sevenView.getChildAt(1).performClick();
        Backend.await(() -> Backend.requests(LIST).contains("\"date\":\"2020-08-02 00:00:00\""));
        a.tvSort.performClick();
        // Sort option 1 maps to orderByType "2".
        Screens.pick(1);
        Backend.await(() -> Backend.requests(LIST).contains("\"orderByType\":\"2\""));

        tapRow(a.rvBackfish, 1);
        Intent next = Screens.next(a);
        assertEquals(PullFishDetailsAty.class.getName(), next.getComponent().getClassName());
        // The extras come from row p2's putFishId and its derived ground id "gp2".
        assertEquals("p2", next.getStringExtra("putFishId"));
        assertEquals("gp2", next.getStringExtra("fishingGroundId"));
    }

    @Test
    public void nextPageAppendsAndPriceSortTogglesFromDesc() {
        Backend.answer(LIST, rows("p1"));
        PullFishAty a = Screens.open(PullFishAty.class);
        Backend.await(() -> a.rvBackfish.getAdapter().getCount() == 1);
        Backend.answer(LIST, rows("p2"));
        // A swipe load asks for page 2 and appends its row to the one already shown.
        a.onSwipeLoad();
        Backend.await(() -> a.rvBackfish.getAdapter().getCount() == 2);
        // the sort dialog closed without a pick leaves the paging alone
        Screens.tap(a.tvSort);
        org.robolectric.shadows.ShadowDialog.getLatestDialog().cancel();
        a.onSwipeLoad();
        Backend.await(() -> Backend.requests(LIST).contains("\"page\":\"3\""));

        Backend.answer(LIST, rows("p3"));
        // The price toggle goes back to page 1 with putFish "desc" and replaces the list with the
        // single new row.
        a.tvFishing.performClick();
        Backend.await(() -> a.rvBackfish.getAdapter().getCount() == 1);
        assertTrue(Backend.requests(LIST).contains("\"page\":\"1\",\"putFish\":\"desc\""));
        Screens.frame();
        a.tvFishing.performClick();
        // A second tap flips the order to "asc".
        Backend.await(() -> Backend.requests(LIST).contains("\"putFish\":\"asc\""));
    }

    @Test
    public void rowSignUpGoesToPaymentOnlyWhereOnlinePaymentIsOpen() {
        // Both rows get a lotteryTime. replaceFirst sets flag "false" on p1 only, so p2 keeps flag
        // "true".
        Backend.answer(LIST, rows("p1", "p2").replace("\"releaseMethod\"", "\"lotteryTime\":\"2020-08-01 08:00:00\",\"releaseMethod\"")
                .replaceFirst("\"flag\":\"true\"", "\"flag\":\"false\""));
        PullFishAty a = Screens.open(PullFishAty.class);
        Backend.await(() -> a.rvBackfish.getAdapter().getCount() == 2);
        // Row 1 (p2, with a draw time) shows the online-draw label in colour.
        assertEquals("(线上报名抽号)", Screens.coloured(a.rvBackfish.getAdapter().getView(1, null, a.rvBackfish).findViewById(cn.veldelin.home.R.id.tv_content)));
        a.setLogin(true);
        // Even when logged in, the flag-"false" row starts no screen.
        a.rvBackfish.getAdapter().getView(0, null, a.rvBackfish).findViewById(cn.veldelin.home.R.id.bt_payment).performClick();
        assertEquals(null, Screens.next(a));
        a.rvBackfish.getAdapter().getView(1, null, a.rvBackfish).findViewById(cn.veldelin.home.R.id.bt_payment).performClick();
        Intent next = Screens.next(a);
        // The open row goes to ApplyPayAty with its put-in id and its ground id under "id".
        assertEquals(ApplyPayAty.class.getName(), next.getComponent().getClassName());
        assertEquals("p2", next.getStringExtra("putFishId"));
        assertEquals("gp2", next.getStringExtra("id"));
    }

    /** A put-in's detail; an empty lotteryTime means no online draw. */
    static String detail(String lotteryTime, String videos) {
        // needLottery is derived from lotteryTime: "" gives "N", anything else "Y". The videos
        // argument is spliced into videoUris as raw JSON objects.
        return "{\"code\":\"0\",\"msg\":\"ok\",\"data\":{\"putFishId\":\"p1\",\"fishingGroundId\":\"g1\",\"fishingGroundName\":\"East\","
                + "\"fishingGroundType\":\"1\",\"putFishNumber\":\"300\",\"putFishTime\":\"2020-08-01 10:00:00\",\"needLottery\":\""
                + (lotteryTime.isEmpty() ? "N" : "Y") + "\",\"lotteryTime\":\"" + lotteryTime + "\",\"lotteryWay\":\"1\",\"releaseMethod\":\"1\","
                + "\"positions\":[],\"isBackFish\":\"N\",\"transpositionTimeLength\":\"0\",\"randomMaximumReduction\":5,"
                + "\"imgUri\":[],\"videoUris\":[" + videos + "]}}";
    }

    /** Taps 报名 until the screen has its online-payment answer too (it comes apart from the detail). */
    private static Intent signUp(PullFishDetailsAty a) {
        // The one-element array lets the lambda store the started intent. Each await check taps
        // again, until a tap finally starts a screen.
        Intent[] next = new Intent[1];
        Backend.await(() -> {
            a.btLoginLogin.performClick();
            return (next[0] = Screens.next(a)) != null;
        });
        return next[0];
    }

    @Test
    public void detailShowsRowsAndVideosAndSignsUpWithTheDraw() {
        Backend.answer("/appApi/hkList/enableOnlinePayment", "{\"code\":\"0\",\"msg\":\"ok\",\"data\":\"Y\"}");
        Backend.answer("/appApi/putFishInfo/putFishInfoDetail", detail("2020-08-01 08:00:00", "{\"videoUri\":\"/v1.mp4\"},{\"videoUri\":\"/v2.mp4\"}"));
        PullFishDetailsAty a = Screens.open(PullFishDetailsAty.class, "putFishId", "p1", "fishingGroundId", "g1");
        Backend.await(() -> "East".equals(a.tvName.getText().toString()));
        assertTrue(Backend.requests("/appApi/putFishInfo/putFishInfoDetail").contains("{\"putFishId\":\"p1\"}"));
        assertEquals("黑坑", a.tvTag.getText().toString());
        // The detail list has 12 rows for this answer, and row 5 carries the online-draw label.
        assertEquals(12, a.rvPullfishDetails.getAdapter().getItemCount());
        assertEquals("(线上报名抽号)", Screens.coloured(Screens.row(a.rvPullfishDetails, 5).findViewById(cn.veldelin.home.R.id.tv_text)));
        // The first media row opens VideoListAty with both videos in its "data" list.
        Screens.clickRow(a.rvList, 0);
        Intent video = Screens.next(a);
        assertEquals(VideoListAty.class.getName(), video.getComponent().getClassName());
        assertEquals(2, ((java.util.List<?>) video.getSerializableExtra("data")).size());

        a.setLogin(true);
        Intent apply = signUp(a);
        assertEquals(ApplyPayAty.class.getName(), apply.getComponent().getClassName());
        // With a draw, sign-up goes to ApplyPayAty carrying the ground id and the ground name.
        assertEquals("g1", apply.getStringExtra("id"));
        assertEquals("East", apply.getStringExtra("name"));
    }

    @Test
    public void signUpNeedsLoginAndOnlinePaymentAndWithoutDrawPaysNormally() {
        Backend.answer("/appApi/hkList/enableOnlinePayment", "{\"code\":\"0\",\"msg\":\"ok\",\"data\":\"N\"}");
        // An empty lotteryTime makes needLottery "N", and there are no videos.
        Backend.answer("/appApi/putFishInfo/putFishInfoDetail", detail("", ""));
        PullFishDetailsAty a = Screens.open(PullFishDetailsAty.class, "putFishId", "p1", "fishingGroundId", "g1");
        Backend.await(() -> "East".equals(a.tvName.getText().toString()));
        // ivWaitPull is visible for this no-draw put-in.
        assertEquals(android.view.View.VISIBLE, a.ivWaitPull.getVisibility());
        a.btLoginLogin.performClick();
        // Logged out, 报名 opens LoginAty first.
        assertEquals(cn.veldelin.home.login.LoginAty.class.getName(), Screens.next(a).getComponent().getClassName());
        a.setLogin(true);
        Screens.frame();
        a.btLoginLogin.performClick();
        // Logged in but with online payment "N", a toast replaces any navigation.
        assertEquals("未开通在线缴费", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());

        Backend.answer("/appApi/hkList/enableOnlinePayment", "{\"code\":\"0\",\"msg\":\"ok\",\"data\":\"Y\"}");
        PullFishDetailsAty b = Screens.open(PullFishDetailsAty.class, "putFishId", "p1", "fishingGroundId", "g1");
        Backend.await(() -> "East".equals(b.tvName.getText().toString()));
        Intent pay = signUp(b);
        // A fresh screen with payment "Y" and no draw goes to NormalPayAty instead of ApplyPayAty.
        assertEquals(cn.veldelin.home.fishpond.NormalPayAty.class.getName(), pay.getComponent().getClassName());
        assertEquals("g1", pay.getStringExtra("id"));
    }
}
