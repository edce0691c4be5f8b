/*
 * Robolectric tests for the home tab fragment. setUp starts Backend and grants the location and
 * storage permissions. It sets the location system properties and answers the banner, weather,
 * theme and list endpoints; tearDown clears those properties again. The tests host IndexBackFgt
 * through Screens. They check the city sent with list requests, paging, a category filter, a
 * picked city and the banner link. They also check the dialog offered when a stored city differs
 * from the located one. ponds is shared with HeKengListTest for list bodies.
 */
package cn.veldelin.home.index;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;

import cn.veldelin.home.Backend;
import cn.veldelin.home.Screens;

import com.android.utils.DataStorage;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The home tab: located city, weather, banner, tiles and the paged, filtered pond list. */
@RunWith(RobolectricTestRunner.class)
public class IndexBackTest {

    private static final String LIST = "/appApi/hkList/listHkInfo";

    @Before
    public void setUp() {
        Backend.start();
        // Granted up front so the fragment's permission checks pass and location runs without a
        // prompt.
        Screens.grant(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        // Location values are read from system properties; tearDown clears them so later tests
        // start without a location.
        System.setProperty("location.lat", "30.59");
        System.setProperty("location.lng", "114.30");
        System.setProperty("location.city", "武汉市");
        // jumpWay "2" with an outer link: the second test expects a banner click to open WebAty
        // with this url.
        Backend.answer("/appApi/banner/queryJumpWay", "{\"code\":\"0\",\"msg\":\"ok\",\"data\":["
                + "{\"jumpWay\":\"2\",\"outerChainAddr\":\"http://127.0.0.1:1/a.html\",\"carouselImgUri\":\"/b1.png\"}]}");
        Backend.answer("/appApi/homePage/weatherInfoHomePage", "{\"code\":\"0\",\"msg\":\"ok\",\"data\":"
                + "{\"indexTitle\":\"适宜\",\"weather\":\"晴\",\"temperature\":\"25\",\"weatherPic\":\"\"}}");
        Backend.answer("/appApi/communityCircle/getThemeId", "{\"code\":\"0\",\"msg\":\"ok\",\"data\":{\"themeId\":\"t9\"}}");
        Backend.answer(LIST, ponds("p1", "p2"));
    }

    @After
    public void tearDown() {
        System.clearProperty("location.lat");
        System.clearProperty("location.lng");
        System.clearProperty("location.city");
    }

    /**
     * Builds a successful list answer with one row per name, using the name as both id and title,
     * with distance "1500". Commas go only between rows, so ("p1", "p2") gives two rows and no
     * names give an empty array.
     */
    static String ponds(String... names) {
        StringBuilder data = new StringBuilder();
        for (String n : names) {
            data.append(data.length() == 0 ? "" : ",").append("{\"fishingGroundId\":\"").append(n)
                    .append("\",\"fishingGroundName\":\"").append(n).append("\",\"fishingGroundDynamic\":\"1\",\"distance\":\"1500\"}");
        }
        return "{\"code\":\"0\",\"msg\":\"ok\",\"data\":[" + data + "]}";
    }

    @Test
    public void locatesAndShowsWeatherAndPondsThenPagesAndFilters() {
        IndexBackFgt f = Screens.host(new IndexBackFgt());
        Backend.await(() -> f.rvIndex.getAdapter().getItemCount() == 2);
        assertEquals("武汉市", f.tvLocate.getText().toString());
        Backend.await(() -> f.tvWeather.getText().toString().contains("晴"));
        assertTrue(Backend.requests(LIST).contains("\"city\":\"武汉市\""));
        // The home tab asks for banner type 1, while the pond list screen asks for type 2.
        assertTrue(Backend.requests("/appApi/banner/queryJumpWay").contains("\"type\":\"1\""));

        Backend.answer(LIST, ponds("p3"));
        Screens.swipeUp(f.srl);
        Backend.await(() -> f.rvIndex.getAdapter().getItemCount() == 3);

        // Picking category index 1 sends fishingGroundType 1 from page 1 and replaces the three
        // rows with p3 alone.
        f.tvCatesort.performClick();
        Screens.pick(1);
        Backend.await(() -> f.rvIndex.getAdapter().getItemCount() == 1);
        String last = Backend.requests(LIST).trim().replaceAll("(?s).*\n", "");
        assertTrue(last, last.contains("\"fishingGroundType\":\"1\"") && last.contains("\"page\":\"1\""));
    }

    @Test
    public void pickedCityReloadsTheListAndBannerOpensAWebPage() {
        IndexBackFgt f = Screens.host(new IndexBackFgt());
        Backend.await(() -> f.rvIndex.getAdapter().getItemCount() == 2);
        f.tvLocate.performClick();
        Intent pick = Screens.next(f.getActivity());
        assertEquals(SelectCityAty.class.getName(), pick.getComponent().getClassName());
        // The city picker's result must both reload the list with 上海市 and show it in tvLocate.
        shadowOf(f.getActivity()).receiveResult(pick, Activity.RESULT_OK, new Intent().putExtra("city", "上海市"));
        Backend.await(() -> Backend.requests(LIST).contains("\"city\":\"上海市\""));
        assertEquals("上海市", f.tvLocate.getText().toString());

        // Banner pages are created only after the banner answer arrives, so the test waits for a
        // child before clicking it.
        Backend.await(() -> f.banner.getPager().getChildCount() > 0);
        f.banner.getPager().getChildAt(0).performClick();
        Intent web = Screens.next(f.getActivity());
        assertEquals(WebAty.class.getName(), web.getComponent().getClassName());
        assertEquals("http://127.0.0.1:1/a.html", web.getStringExtra("url"));
    }

    @Test
    public void aStoredCityOtherThanTheLocatedOneIsOfferedToSwitchBack() {
        // A stored 上海市 differs from the located 武汉市. The list first loads for the stored city and
        // a dialog offers to switch. Accepting it shows the located city, stores it under "city"
        // and reloads the list with it.
        DataStorage.with(RuntimeEnvironment.getApplication()).put("city", "上海市");
        IndexBackFgt f = Screens.host(new IndexBackFgt());
        Backend.await(() -> ShadowDialog.getLatestDialog() != null && Backend.requests(LIST).contains("\"city\":\"上海市\""));
        assertEquals("上海市", f.tvLocate.getText().toString());
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Backend.await(() -> "武汉市".equals(f.tvLocate.getText().toString()));
        assertEquals("武汉市", DataStorage.with(f.getContext()).getString("city", ""));
        Backend.await(() -> Backend.requests(LIST).contains("\"city\":\"武汉市\""));
    }
}
