/*
 * Robolectric tests for the draw-number screens: MineDrawNumNewAty, which shows a single list, and
 * MineDrawNumAty, which has two tabs (position 0 holds MineDrawNumDidFgt and position 1 holds
 * MineDrawNumWaitFgt). Each test first sets the JSON that Backend.answer returns for a path, then
 * builds the activity. It waits with Backend.await until the adapter holds the expected number of
 * rows, and then drives clicks, scrolling and the main looper's clock. The row, waiting and
 * drawnRows helpers build the JSON rows. tabList finds a tab's RecyclerView, and
 * scrollWithoutOtherRowsTicking checks that rows other than adapter position 0 keep their
 * countdown text across one second of clock.
 */
package cn.veldelin.home.mine;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import cn.veldelin.home.Backend;
import cn.veldelin.home.R;
import cn.veldelin.home.Screens;
import cn.veldelin.home.adapter.MineDrawNumWaitAdapter;
import cn.veldelin.home.body.MineDrawNumWaitBody;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.stream.Collectors;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The angler's draw numbers, opened with position=1 as the home page and the pond pages pass it. */
@RunWith(RobolectricTestRunner.class)
public class MineDrawNumTest {

    /**
     * LIST supplies the new screen's rows; SEQUENCE and TOKEN are only checked through the request
     * text sent to them.
     */
    private static final String LIST = "/appApi/dyCenter/lottery20200907";
    private static final String TOKEN = "/appApi/dyCenter/inputCommandJoinPutFishSignUp";
    private static final String SEQUENCE = "/appApi/dyCenter/lotterySequenceNumber";

    @Before
    public void setUp() {
        Backend.start();
    }

    private static String row(String id, String lotteryType) {
        // The flow test needs no countdown, so its rows get countDown "0".
        return row(id, lotteryType, "0");
    }

    private static String row(String id, String lotteryType, String countDown) {
        // Only the id, lotteryType and countDown vary between rows; every other field is fixed, so
        // the rows differ only in what the tests look at.
        return "{\"putFishSignUpId\":\"" + id + "\",\"lotteryType\":\"" + lotteryType + "\",\"isSmoke\":\"N\",\"isLottery\":\"Y\","
                + "\"noTransposition\":\"N\",\"countDown\":\"" + countDown + "\",\"countDownType\":\"抽号倒计时\",\"lotteryWay\":\"2\",\"type\":\"1\","
                + "\"fishingGroundName\":\"东湖\",\"sequenceNum\":\"3\",\"district\":\"A\",\"number\":\"5\"}";
    }

    @Test
    public void drawsInOrderPicksAPositionAndJoinsByToken() {
        // S1 has lotteryType "1" and S2 has "2". The test expects the first row's button to send a
        // SEQUENCE request and the second to open the position picker.
        Backend.answer(LIST, "{\"code\":\"0\",\"data\":[" + row("S1", "1") + "," + row("S2", "2") + "]}");
        Backend.answer(SEQUENCE, "{\"code\":\"0\",\"msg\":\"抽号成功\"}");
        Backend.answer(TOKEN, "{\"code\":\"0\",\"msg\":\"报名成功\"}");
        Activity aty = Robolectric.buildActivity(MineDrawNumNewAty.class, new Intent().putExtra("position", 1)).setup().get();
        RecyclerView rv = aty.findViewById(R.id.rv_content);
        // Rows arrive after the list request returns, so clicking before the count reaches 2 would
        // find no row view.
        Backend.await(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() == 2);
        Ui.row(rv, 0).findViewById(R.id.btn_do).performClick();
        // This confirms the first click reached SEQUENCE with S1's id before the second row is
        // tried.
        Backend.await(() -> Backend.requests(SEQUENCE).contains("\"putFishSignUpId\":\"S1\""));
        Ui.row(rv, 1).findViewById(R.id.btn_do).performClick();
        // The intent started by the second row's button must be the position picker, carrying S2's
        // putFishSignUpId.
        Intent pick = shadowOf(aty).getNextStartedActivity();
        assertEquals(SelectDrawNumFishPositionAty.class.getName(), pick.getComponent().getClassName());
        assertEquals("S2", pick.getStringExtra("putFishSignUpId"));
        // The token path opens a dialog with et_token, confirms it with tv_enter, and passes once
        // the TOKEN request carries the typed text.
        Screens.click(aty, R.id.tv_token);
        ((android.widget.EditText) Ui.dialog().findViewById(R.id.et_token)).setText("8888");
        Ui.dialogClick(R.id.tv_enter);
        Backend.await(() -> Backend.requests(TOKEN).contains("8888"));
    }

    @Test
    public void olderTwoTabScreenLoadsBothLists() {
        // Both lists are answered empty, because this test only checks that the two-tab screen
        // requests both lists at start, not what the lists show.
        Backend.answer("/appApi/dyCenter/listAlreadyLottery", "{\"code\":\"0\",\"data\":[]}");
        Backend.answer("/appApi/dyCenter/listWaitLottery", "{\"code\":\"0\",\"data\":[]}");
        Robolectric.buildActivity(MineDrawNumAty.class).setup();
        Backend.await(() -> !Backend.requests("/appApi/dyCenter/listAlreadyLottery").isEmpty()
                && !Backend.requests("/appApi/dyCenter/listWaitLottery").isEmpty());
    }

    /**
     * Waiting rows carry only the name, countDown, lotteryWay and type. The tests below pair the
     * countDown values with elapse seconds.
     */
    private static String waiting(String name, String countDown, String lotteryWay) {
        return "{\"fishingGroundName\":\"" + name + "\",\"countDown\":\"" + countDown + "\",\"lotteryWay\":\"" + lotteryWay + "\",\"type\":\"1\"}";
    }

    /** The waiting tab's list, once its rows have arrived. */
    private static RecyclerView waitingList(String... rows) {
        // The drawn tab is answered empty too, because MineDrawNumAty requests both lists when it
        // opens.
        Backend.answer("/appApi/dyCenter/listAlreadyLottery", "{\"code\":\"0\",\"data\":[]}");
        Backend.answer("/appApi/dyCenter/listWaitLottery", "{\"code\":\"0\",\"data\":[" + String.join(",", rows) + "]}");
        // Position 1 opens the waiting tab. The call returns only once the adapter holds as many
        // items as rows were passed.
        return tabList(1, MineDrawNumWaitFgt.class, rows.length);
    }

    /** The list of the two-tab screen's tab, opened on that tab, once its rows have arrived. */
    private static RecyclerView tabList(int position, Class<?> tab, int rows) {
        FragmentActivity aty = Robolectric.buildActivity(MineDrawNumAty.class, new Intent().putExtra("position", position)).setup().get();
        // This takes the first attached fragment of the given class. If that tab is absent,
        // findFirst().get() throws and the test fails. After setup() the fragment's view exists,
        // so the list can be found in it.
        RecyclerView rv = aty.getSupportFragmentManager().getFragments().stream().filter(tab::isInstance)
                .findFirst().get().getView().findViewById(R.id.rv_content);
        Backend.await(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() == rows);
        return rv;
    }

    private static void elapse(int seconds) {
        // This advances the main looper's clock and runs the work posted for that span, so
        // countdowns tick without real waiting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    /** An earlier row is drawn and removed while a later, off-screen row still counts down. */
    @Test
    public void aWaitingRowFinishingAfterAnEarlierOneWasDrawnRemovesItself() {
        // A (countDown 10, lotteryWay 1) and F (countDown 30) are the only rows with a nonzero
        // countdown; B to E are zero.
        RecyclerView rv = waitingList(waiting("A", "10", "1"), waiting("B", "0", "2"), waiting("C", "0", "2"),
                waiting("D", "0", "2"), waiting("E", "0", "2"), waiting("F", "30", "2"));
        // Scrolling to 5 binds F's row so it starts counting. Scrolling back to 0 leaves F
        // off-screen while A finishes.
        rv.scrollToPosition(5);
        elapse(1);
        rv.scrollToPosition(0);
        // 1 + 10 = 11 seconds takes A past its 10, and tv_enter answers the dialog that follows.
        // 20 more seconds make 31, past F's 30. The expected "BCDE" shows that A and F were
        // removed and the other rows kept their order.
        elapse(10);
        Ui.dialogClick(R.id.tv_enter);
        elapse(20);
        Ui.dialogClick(R.id.tv_enter);
        MineDrawNumWaitAdapter adapter = (MineDrawNumWaitAdapter) rv.getAdapter();
        assertEquals("BCDE", adapter.getItems().stream().map(MineDrawNumWaitBody::getFishingGroundName).collect(Collectors.joining()));
    }

    /** The first row counts down; scrolling hands its holder to rows that have no countdown. */
    @Test
    public void rowsScrolledIntoACountingRowsHolderDoNotTickWithIt() {
        // Only R0 counts down (600). Ten rows give enough scrolling for holders to be rebound to
        // other rows.
        String[] rows = new String[10];
        for (int i = 0; i < rows.length; i++) {
            rows[i] = waiting("R" + i, i == 0 ? "600" : "0", "2");
        }
        scrollWithoutOtherRowsTicking(waitingList(rows));
    }

    /** Ten drawn rows: the first counts down to its draw, the others have an empty countDown. */
    private static String drawnRows() {
        String[] rows = new String[10];
        for (int i = 0; i < rows.length; i++) {
            // S0 has lotteryType 1 and a countdown; the other nine have lotteryType 2.
            rows[i] = i == 0 ? row("S0", "1", "600") : row("S" + i, "2", "");
        }
        return "{\"code\":\"0\",\"data\":[" + String.join(",", rows) + "]}";
    }

    @Test
    public void newScreenRowsScrolledIntoACountingRowsHolderDoNotTickWithIt() {
        Backend.answer(LIST, drawnRows());
        Activity aty = Robolectric.buildActivity(MineDrawNumNewAty.class, new Intent().putExtra("position", 1)).setup().get();
        RecyclerView rv = aty.findViewById(R.id.rv_content);
        // The test waits for all ten rows before scrolling, so every holder can be bound.
        Backend.await(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() == 10);
        scrollWithoutOtherRowsTicking(rv);
    }

    @Test
    public void drawnTabRowsScrolledIntoACountingRowsHolderDoNotTickWithIt() {
        // The waiting tab is answered empty, and the ten rows go to the drawn tab at position 0.
        Backend.answer("/appApi/dyCenter/listWaitLottery", "{\"code\":\"0\",\"data\":[]}");
        Backend.answer("/appApi/dyCenter/listAlreadyLottery", drawnRows());
        scrollWithoutOtherRowsTicking(tabList(0, MineDrawNumDidFgt.class, 10));
    }

    /** Scrolls down step by step, a second apart: no row but the first, which counts, may tick. */
    private static void scrollWithoutOtherRowsTicking(RecyclerView rv) {
        // Twenty 100-pixel steps are made, each followed by one second of clock.
        for (int i = 0; i < 20; i++) {
            rv.scrollBy(0, 100);
            // The snapshot is taken after the scroll and before elapse, so only ticking within
            // that second can change the text. Any change in a row other than position 0 fails the
            // assert.
            String shown = otherDownTimes(rv);
            elapse(1);
            assertEquals(shown, otherDownTimes(rv));
        }
    }

    /** The countdown texts of the rows shown, but the first row's. */
    private static String otherDownTimes(RecyclerView rv) {
        StringBuilder times = new StringBuilder();
        for (int i = 0; i < rv.getChildCount(); i++) {
            // Values greater than 0 leave out the first row, and also children whose adapter
            // position is -1 (NO_POSITION).
            if (rv.getChildAdapterPosition(rv.getChildAt(i)) > 0) {
                // The texts are joined with spaces, so the comparison also catches a change in
                // which rows are shown or how many there are.
                times.append(((TextView) rv.getChildAt(i).findViewById(R.id.tv_down_time)).getText()).append(' ');
            }
        }
        return times.toString();
    }
}
