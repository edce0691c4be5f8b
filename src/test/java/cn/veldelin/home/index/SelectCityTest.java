/*
 * Checks the city picker against a canned three-city answer and, in one test, location system
 * properties that tearDown clears. The list is ordered by letter, typing in the search box sends a
 * keyword request, and tapping a row or the located city finishes with a "city" extra.
 */
package cn.veldelin.home.index;

import android.app.Activity;
import android.content.Intent;

import cn.veldelin.home.Backend;
import cn.veldelin.home.Screens;
import cn.veldelin.home.adapter.ItemData;
import cn.veldelin.home.adapter.MyAdapter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The city picker: A-Z list with search and the located city, returning the chosen city. */
@RunWith(RobolectricTestRunner.class)
public class SelectCityTest {

    private static final String CITIES = "/appApi/homePage/citySwitch";

    @Before
    public void setUp() {
        Backend.start();
        // The reply lists the cities as W, B, S, so the shown order can only come from sorting by
        // alphabet.
        Backend.answer(CITIES, "{\"code\":\"0\",\"msg\":\"ok\",\"data\":[{\"cityName\":\"武汉\",\"alphabet\":\"W\"},"
                + "{\"cityName\":\"北京\",\"alphabet\":\"B\"},{\"cityName\":\"上海\",\"alphabet\":\"S\"}]}");
    }

    @After
    public void tearDown() {
        System.clearProperty("location.lat");
        System.clearProperty("location.lng");
        System.clearProperty("location.city");
    }

    @Test
    public void listsCitiesByLetterAndReturnsTheTappedOne() {
        SelectCityAty a = Screens.open(SelectCityAty.class);
        Backend.await(() -> a.list.getAdapter().getItemCount() == 3);
        // 北京 (B) comes first although it is second in the reply.
        assertEquals("北京", ((ItemData) ((MyAdapter) a.list.getAdapter()).getData().get(0)).getTitle());

        a.etSearch.setText("上");
        Backend.await(() -> Backend.requests(CITIES).contains("{\"keyword\":\"上\"}"));

        // Row 2 is 武汉 (W) after sorting, and tapping it returns RESULT_OK and finishes the picker.
        Screens.clickRow(a.list, 2);
        ShadowActivity shadow = shadowOf(a);
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        assertEquals("武汉", shadow.getResultIntent().getStringExtra("city"));
        assertTrue(a.isFinishing());
    }

    @Test
    public void locatedCityIsOfferedFirst() {
        // These properties supply the device location, and tvLocate shows the city name they give.
        System.setProperty("location.lat", "30.59");
        System.setProperty("location.lng", "114.30");
        System.setProperty("location.city", "武汉市");
        SelectCityAty a = Screens.open(SelectCityAty.class);
        Backend.await(() -> "武汉市".equals(a.tvLocate.getText().toString()));
        a.tvLocate.performClick();
        Intent result = shadowOf(a).getResultIntent();
        assertEquals("武汉市", result.getStringExtra("city"));
    }
}
