/*
 * Checks the leaderboard and weather screens against canned answers, with "武汉市" stored as the city
 * before each test. The leaderboard request carries the city and a period type. Checking the month
 * radio or getting a city back from SelectCityAty sends a new request, and the tests read those
 * fields from the recorded requests. The weather test checks that one detail answer fills the
 * current reading, the title and tomorrow's weather.
 */
package cn.veldelin.home.index;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import cn.veldelin.home.Backend;
import cn.veldelin.home.R;
import cn.veldelin.home.Screens;

import com.android.utils.DataStorage;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The leaderboard by city and period, and the weather of the stored city. */
@RunWith(RobolectricTestRunner.class)
public class RankWeatherTest {

    private static final String RANK = "/appApi/leaderboard/listAllLeaderboard";

    @Before
    public void setUp() {
        Backend.start();
        DataStorage.with(RuntimeEnvironment.getApplication()).put("city", "武汉市");
    }

    @Test
    public void leaderboardOfTheStoredCityThenOfAnotherPeriodAndCity() {
        Backend.answer(RANK, "{\"code\":\"0\",\"msg\":\"ok\",\"data\":[{\"nickname\":\"a\",\"fishingGroundName\":\"g\",\"backFishTotalNum\":\"9\"},"
                + "{\"nickname\":\"b\",\"fishingGroundName\":\"g\",\"backFishTotalNum\":\"5\"}]}");
        RankAty a = Screens.open(RankAty.class);
        Backend.await(() -> a.rvRank.getAdapter().getItemCount() == 2);
        // With two entries, the first slot shows "a" and the third slot's name stays empty.
        assertEquals("a", a.tvName1.getText().toString());
        assertEquals("", a.tvName3.getText().toString());
        // The opening request uses the stored city and type "1".
        assertTrue(Backend.requests(RANK).contains("\"city\":\"武汉市\",\"type\":\"1\""));

        // The month radio sends type "3". The later request with the picked city still carries
        // "3", so the period survives a city change.
        a.rbMonth.setChecked(true);
        a.tvLocate.performClick();
        Intent pick = Screens.next(a);
        assertEquals(SelectCityAty.class.getName(), pick.getComponent().getClassName());
        // The picker's "city" extra becomes the new request city and tvLocate's text.
        shadowOf(a).receiveResult(pick, Activity.RESULT_OK, new Intent().putExtra("city", "上海市"));
        Backend.await(() -> Backend.requests(RANK).contains("\"city\":\"上海市\",\"type\":\"3\""));
        assertEquals("上海市", a.tvLocate.getText().toString());
    }

    @Test
    public void aShorterLeaderboardLeavesTheBlankedSlotInert() {
        Backend.answer(RANK, "{\"code\":\"0\",\"msg\":\"ok\",\"data\":[{\"nickname\":\"a\",\"fishingGroundName\":\"g\",\"backFishTotalNum\":\"9\"}]}");
        RankAty a = Screens.open(RankAty.class);
        Backend.await(() -> a.rvRank.getAdapter().getItemCount() == 1);
        // The next reply is empty, so the month switch leaves no entries at all.
        Backend.answer(RANK, "{\"code\":\"0\",\"msg\":\"ok\",\"data\":[]}");
        a.rbMonth.setChecked(true);
        Backend.await(() -> a.rvRank.getAdapter().getItemCount() == 0);
        a.tvLocate1.performClick();
        // The cleared first slot's tvLocate1 starts nothing when tapped.
        assertNull(Screens.next(a));
    }

    @Test
    public void aRowWhoseStartTimeHasNoClockShowsNoTime() {
        // fishingStartTime carries a date only, without a clock part.
        Backend.answer(RANK, "{\"code\":\"0\",\"msg\":\"ok\",\"data\":[{\"nickname\":\"a\",\"fishingGroundName\":\"g\",\"backFishTotalNum\":\"9\",\"fishingStartTime\":\"2020-08-01\"}]}");
        RankAty a = Screens.open(RankAty.class);
        Backend.await(() -> a.rvRank.getAdapter().getItemCount() == 1);
        // With no clock part, the time label is shown with nothing after it.
        assertEquals("垂钓时间：", ((TextView) Screens.row(a.rvRank, 0).findViewById(R.id.tv_time)).getText().toString());
    }

    @Test
    public void weatherDetailOfTheStoredCity() {
        // Tomorrow's weather comes from f2, and the current temperature from weatherNow.
        Backend.answer("/appApi/homePage/weatherInfoDetail", "{\"code\":\"0\",\"msg\":\"ok\",\"data\":{"
                + "\"weatherNow\":{\"aqi\":\"40\",\"temperature\":\"25\",\"wind_direction\":\"东风\",\"wind_power\":\"2级\",\"weather\":\"晴\","
                + "\"weather_pic\":\"\",\"sd\":\"60%\",\"aqiDetail\":{\"quality\":\"优\"}},"
                + "\"f1\":{\"index\":{\"dy\":{\"title\":\"适宜\"}},\"air_press\":\"1000\",\"day_weather\":\"晴\",\"day_weather_pic\":\"\"},"
                + "\"f2\":{\"index\":{\"dy\":{\"title\":\"较适宜\"}},\"day_weather\":\"雨\",\"day_weather_pic\":\"\"}}}");
        WeatherAty a = Screens.open(WeatherAty.class);
        // The temperature is shown with a degree sign appended, which is also the sign that the
        // answer was applied.
        Backend.await(() -> "25°".equals(a.tvTempareture.getText().toString()));
        assertEquals("武汉市", a.tvTitle.getText().toString());
        assertEquals("雨", a.tvTomorrowweather.getText().toString());
        assertTrue(Backend.requests("/appApi/homePage/weatherInfoDetail").contains("\"city\":\"武汉市\""));
    }
}
