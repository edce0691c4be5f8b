/*
 * Robolectric tests for the latest-returns list and one ground's returns for a day. The first test
 * follows a row click into BackFishInfoAty's intent, then opens that screen with the same extras.
 * It pages and sorts the returns and checks that sorting restarts from page 1. The second test
 * checks that a refused load-more asks for the same page again. Both read the recorded request
 * lines from Backend.requests, which holds one request per line.
 */
package cn.veldelin.home.index;

import android.content.Intent;

import cn.veldelin.home.Backend;
import cn.veldelin.home.Screens;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Latest returns of the city, then all returns of one ground and date, sorted from page 1 again. */
@RunWith(RobolectricTestRunner.class)
public class BackFishTest {

    /**
     * Path of the per-ground returns list, answered differently before each load to tell pages
     * apart.
     */
    private static final String ALL = "/appApi/latestBackFish/listAllBackFish";

    @Before
    public void setUp() {
        Backend.start();
    }

    /**
     * Builds a successful returns answer with one subList row per user, using the id as nickname.
     * The comma goes only between rows because the builder is empty before the first; ("u1", "u2")
     * gives two rows, and no users gives an empty subList.
     */
    private static String returns(String... users) {
        StringBuilder rows = new StringBuilder();
        for (String u : users) {
            rows.append(rows.length() == 0 ? "" : ",").append("{\"userId\":\"").append(u).append("\",\"nickname\":\"").append(u).append("\"}");
        }
        return "{\"code\":\"0\",\"msg\":\"ok\",\"data\":{\"fishingGroundName\":\"g\",\"fishingGroundDynamic\":\"1\",\"fishingGroundId\":\"g1\","
                + "\"imgUriList\":[\"/a.png\"],\"subList\":[" + rows + "]}}";
    }

    @Test
    public void latestReturnsOpenTheGroundsReturnsOfThatDay() {
        Backend.answer("/appApi/latestBackFish/latestBackFish", "{\"code\":\"0\",\"msg\":\"ok\",\"data\":[{\"fishingGroundId\":\"g1\","
                + "\"fishingGroundName\":\"g\",\"dateTime\":\"2020-08-01\",\"rankList\":[]}]}");
        BackFishAty list = Screens.open(BackFishAty.class);
        Backend.await(() -> list.rvBackfish.getAdapter().getItemCount() == 1);
        // The row click must start BackFishInfoAty and pass the row's dateTime as the date extra.
        Screens.clickRow(list.rvBackfish, 0);
        Intent info = Screens.next(list);
        assertEquals(BackFishInfoAty.class.getName(), info.getComponent().getClassName());
        assertEquals("2020-08-01", info.getStringExtra("date"));

        Backend.answer(ALL, returns("u1", "u2"));
        // Opened directly with the id and date extras that the row click passes.
        BackFishInfoAty a = Screens.open(BackFishInfoAty.class, "id", "g1", "date", "2020-08-01");
        Backend.await(() -> a.rvBackfishinfo.getAdapter().getItemCount() == 2);
        assertEquals("g", a.tvName.getText().toString());
        Backend.answer(ALL, returns("u3"));
        // Swiping up loads the next page, whose single row u3 is appended to the two already
        // shown: 2 + 1 = 3.
        Screens.swipeUp(a.refresh);
        Backend.await(() -> a.rvBackfishinfo.getAdapter().getItemCount() == 3);

        // Sorting replaces the rows instead of appending, so the count falls to the single row of
        // the current answer.
        a.tvFishsort.performClick();
        Backend.await(() -> a.rvBackfishinfo.getAdapter().getItemCount() == 1);
        // The regex drops everything up to the last newline, keeping only the most recent request.
        String last = Backend.requests(ALL).trim().replaceAll("(?s).*\n", "");
        // fileterBackFish is the key as the screen sends it; the sort must also reset page to 1
        // and keep the ground id.
        assertTrue(last, last.contains("\"fileterBackFish\":\"A\"") && last.contains("\"page\":\"1\"")
                && last.contains("\"fishingGroundId\":\"g1\""));
    }

    @Test
    public void refusedLoadMoreAsksForTheSamePageAgain() {
        String latest = "/appApi/latestBackFish/latestBackFish";
        Backend.answer(latest, "{\"code\":\"0\",\"msg\":\"ok\",\"data\":[{\"fishingGroundId\":\"g1\",\"rankList\":[]}]}");
        BackFishAty list = Screens.open(BackFishAty.class);
        Backend.await(() -> list.rvBackfish.getAdapter().getItemCount() == 1);
        // Number of requests so far, so the new ones can be found by index.
        int sent = Backend.requests(latest).split("\n").length;
        Backend.answer(latest, "{\"code\":\"1\",\"msg\":\"busy\"}");
        // The swipe is repeated inside the wait because one swipe may not start a load. The loop
        // stops once two more requests exist: the refused one and the retry.
        Backend.await(() -> {
            Screens.swipeUp(list.refresh);
            return Backend.requests(latest).split("\n").length == sent + 2;
        });
        // Index sent + 1 is the retry; it must still ask for page 2 because the refused load did
        // not advance the page.
        String again = Backend.requests(latest).split("\n")[sent + 1];
        assertTrue(again, again.contains("\"page\":\"2\""));
    }
}
