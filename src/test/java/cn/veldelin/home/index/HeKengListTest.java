/*
 * Robolectric tests for the pond list screen. setUp answers the banner, weather, district and list
 * endpoints, reusing IndexBackTest.ponds for list bodies. The tests page the list, then pick a
 * category, an area and a city, and read the last list request through lastList. They check that a
 * filter after load-more replaces rows from page 1 and that a new city clears the district. An
 * error answer must keep the rows and still allow a later load.
 */
package cn.veldelin.home.index;

import android.app.Activity;
import android.content.Intent;

import cn.veldelin.home.Backend;
import cn.veldelin.home.Screens;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The pond list: banner type 2, paging, and filters and a city change that start again from page 1. */
@RunWith(RobolectricTestRunner.class)
public class HeKengListTest {

    private static final String LIST = "/appApi/hkList/listHkInfo";

    @Before
    public void setUp() {
        Backend.start();
        Backend.answer("/appApi/banner/queryJumpWay", "{\"code\":\"0\",\"msg\":\"ok\",\"data\":[]}");
        Backend.answer("/appApi/homePage/weatherInfoHomePage", "{\"code\":\"0\",\"msg\":\"ok\",\"data\":{\"indexTitle\":\"适宜\",\"weather\":\"晴\",\"temperature\":\"25\",\"weatherPic\":\"\"}}");
        Backend.answer("/appApi/homePage/listPutFishHomePageDistrictSelect", "{\"code\":\"0\",\"msg\":\"ok\",\"data\":[{\"district\":\"洪山区\"}]}");
        Backend.answer(LIST, IndexBackTest.ponds("p1", "p2"));
    }

    /**
     * Keeps only the last recorded list request: the regex removes everything up to the final
     * newline.
     */
    private static String lastList() {
        return Backend.requests(LIST).trim().replaceAll("(?s).*\n", "");
    }

    @Test
    public void filterAfterLoadMoreReplacesTheRows() {
        HeKengListAty a = Screens.open(HeKengListAty.class);
        Backend.await(() -> a.rvLiebiao.getAdapter().getItemCount() == 2);
        // This screen asks for banner type 2, while the home tab asks for type 1.
        assertTrue(Backend.requests("/appApi/banner/queryJumpWay").contains("\"type\":\"2\""));
        Backend.answer(LIST, IndexBackTest.ponds("p3"));
        Screens.swipeUp(a.refresh);
        Backend.await(() -> a.rvLiebiao.getAdapter().getItemCount() == 3);

        Backend.answer(LIST, IndexBackTest.ponds("p4"));
        // After load-more reached three rows, picking category index 2 must restart at page 1 with
        // fishingGroundType 2 and replace the rows with p4 alone.
        a.tvCatesort.performClick();
        Screens.pick(2);
        Backend.await(() -> a.rvLiebiao.getAdapter().getItemCount() == 1);
        assertTrue(lastList(), lastList().contains("\"page\":\"1\"") && lastList().contains("\"fishingGroundType\":\"2\""));

        // An error answer keeps the rows and ends the load, so a second pull asks again.
        Backend.answer(LIST, "{\"code\":\"1\",\"msg\":\"busy\"}");
        // Request count before the error, so the wait below can spot the refused request and the
        // retry after it.
        int sent = Backend.requests(LIST).split("\n").length;
        Backend.await(() -> {
            Screens.swipeUp(a.refresh);
            return Backend.requests(LIST).split("\n").length == sent + 2;
        });
        // The refused loads leave the one filtered row in place.
        assertEquals(1, a.rvLiebiao.getAdapter().getItemCount());
    }

    @Test
    public void newCityDropsTheOldArea() {
        HeKengListAty a = Screens.open(HeKengListAty.class);
        Backend.await(() -> a.rvLiebiao.getAdapter().getItemCount() == 2);
        // The area dialog opens asynchronously; picking index 1 sends the district 洪山区.
        a.tvAreasort.performClick();
        Backend.await(() -> org.robolectric.shadows.ShadowDialog.getLatestDialog() != null);
        Screens.pick(1);
        Backend.await(() -> lastList().contains("\"district\":\"洪山区\""));

        a.tvLocate.performClick();
        Intent pick = Screens.next(a);
        // Returns 上海市 as the city picker's result; the new city must clear the earlier district to
        // "" and restart at page 1.
        shadowOf(a).receiveResult(pick, Activity.RESULT_OK, new Intent().putExtra("city", "上海市"));
        Backend.await(() -> lastList().contains("\"city\":\"上海市\""));
        assertTrue(lastList(), lastList().contains("\"district\":\"\"") && lastList().contains("\"page\":\"1\""));
    }
}
