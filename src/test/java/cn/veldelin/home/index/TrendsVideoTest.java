/*
 * Tests the trends screens: the paged video grid fragment, the full-screen video pager, the
 * ground-news page chosen by a radio button, and the news detail. page() builds a list reply from
 * video titles. Each test answers the endpoints it needs before it opens a screen, waits for the
 * list to fill, then checks request bodies and the extras handed to the next activity.
 */
package cn.veldelin.home.index;

import android.content.Intent;

import cn.veldelin.home.Backend;
import cn.veldelin.home.R;
import cn.veldelin.home.Screens;
import cn.veldelin.home.body.TrendsInfoBody;

import com.android.utils.DataStorage;
import com.xuexiang.xui.adapter.FragmentAdapter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The trends screen: a paged grid of videos (opened in the full-screen pager) and the city's ground news. */
@RunWith(RobolectricTestRunner.class)
public class TrendsVideoTest {

    /**
     * Video grid endpoint; the paging test answers it once for each page.
     */
    private static final String VIDEOS = "/appApi/fishingGroundDynamic/listVideoDynamic";

    @Before
    public void setUp() {
        Backend.start();
    }

    /**
     * Adds one object per title and puts a comma before every object except the first; each video
     * URI ends in the title plus .mp4, and no titles give an empty data array.
     */
    private static String page(String... titles) {
        StringBuilder data = new StringBuilder();
        for (String t : titles) {
            data.append(data.length() == 0 ? "" : ",").append("{\"title\":\"").append(t)
                    .append("\",\"createTime\":\"2020-08-01\",\"videoUri\":\"http://127.0.0.1:1/").append(t).append(".mp4\"}");
        }
        return "{\"code\":\"0\",\"msg\":\"ok\",\"data\":[" + data + "]}";
    }

    @Test
    public void gridPagesAndOpensTheTappedVideo() {
        Backend.answer(VIDEOS, page("v1", "v2"));
        VideoFgt f = Screens.host(VideoFgt.newInstance(0));
        Backend.await(() -> f.rvList.getAdapter().getItemCount() == 2);
        assertTrue(Backend.requests(VIDEOS).contains("\"page\":\"1\""));

        Backend.answer(VIDEOS, page("v3"));
        // An upward swipe on the refresh view loads page 2, whose one video is appended to the two
        // already shown.
        Screens.swipeUp(f.refresh);
        Backend.await(() -> f.rvList.getAdapter().getItemCount() == 3);
        assertTrue(Backend.requests(VIDEOS).contains("\"page\":\"2\""));

        Screens.clickRow(f.rvList, 1);
        Intent next = Screens.next(f.getActivity());
        assertEquals(VideoListAty.class.getName(), next.getComponent().getClassName());
        // The pager gets the tapped index, 1, and the whole list of three videos, including the
        // appended page.
        assertEquals(1, next.getIntExtra("position", -1));
        assertEquals(3, ((List<?>) next.getSerializableExtra("data")).size());
    }

    @Test
    public void fullScreenPagerShowsTheVideosFromTheGivenPosition() {
        // Builds the list the grid hands over, with only the video URI set on each entry.
        ArrayList<TrendsInfoBody.DataBean> data = new ArrayList<>();
        for (String t : new String[]{"v1", "v2"}) {
            TrendsInfoBody.DataBean d = new TrendsInfoBody.DataBean();
            d.setVideoUri("http://127.0.0.1:1/" + t + ".mp4");
            data.add(d);
        }
        // Position 1 with two entries matches a tap on the second of two videos.
        Intent intent = new Intent().putExtra("position", 1).putExtra("data", data);
        VideoListAty a = Robolectric.buildActivity(VideoListAty.class, intent).setup().get();
        assertEquals(2, a.rvList.getAdapter().getItemCount());
        a.findViewById(R.id.iv_back).performClick();
        // The back button must finish the activity.
        assertTrue(a.isFinishing());
    }

    @Test
    public void secondPageListsTheCityGroundNewsAndOpensOne() {
        String news = "/appApi/fishingGroundDynamic/listFishingGroundDynamic";
        // The stored city must appear in the news request.
        DataStorage.with(RuntimeEnvironment.getApplication()).put("city", "武汉");
        // The video page is answered as well, because the screen also loads page 0.
        Backend.answer(VIDEOS, page("v1"));
        Backend.answer(news, "{\"code\":\"0\",\"msg\":\"ok\",\"data\":[{\"fishingGroundDynamicId\":\"d1\",\"fishingGroundId\":\"g1\","
                + "\"fishingGroundName\":\"East\",\"title\":\"Fish in\",\"createTime\":\"2020-08-01 10:00:00\"}]}");
        TrendsAty a = Screens.open(TrendsAty.class);
        // Checking the second radio button switches the pager to page 1.
        a.rbFisharea.setChecked(true);
        assertEquals(1, a.vpTrends.getCurrentItem());
        FishPondTrendsFgt f = (FishPondTrendsFgt) ((FragmentAdapter) a.vpTrends.getAdapter()).getItem(1);
        Backend.await(() -> f.rvList.getAdapter() != null && f.rvList.getAdapter().getItemCount() == 1);
        // News is requested from page 1 with a page size of 10.
        assertTrue(Backend.requests(news).contains("{\"city\":\"武汉\",\"limit\":\"10\",\"page\":\"1\""));
        Screens.clickRow(f.rvList, 0);
        Intent next = Screens.next(a);
        assertEquals(FishPondTrendDetails.class.getName(), next.getComponent().getClassName());
        assertEquals("d1", next.getStringExtra("id"));
        // The ground name passed on comes from the tapped row.
        assertEquals("East", next.getStringExtra("fishingGroundName"));
    }

    @Test
    public void newsDetailShowsTheFirstEntryAndOpensTheGround() {
        String detail = "/appApi/hkList/fishingGroundDynamicVideoDynamic";
        Backend.answer(detail, "{\"code\":\"0\",\"msg\":\"ok\",\"data\":[{\"title\":\"Fish in\",\"content\":\"300 jin\","
                + "\"createTime\":\"2020-08-01 10:00:00\",\"imgUri\":\"/a.png\"}]}");
        // The extras match what the news list passes, plus the ground id that the subtitle link
        // needs.
        FishPondTrendDetails a = Screens.open(FishPondTrendDetails.class, "id", "d1", "fishingGroundName", "East", "fishingGroundId", "g1", "title", "East");
        Backend.await(() -> "Fish in".equals(a.tvTitle.getText().toString()));
        // The detail request sends the entry's id with type 1.
        assertTrue(Backend.requests(detail).contains("\"fishingGroundDynamicId\":\"d1\",\"type\":\"1\""));
        // The creation time is reformatted into year, month and day text with hours and minutes,
        // and the seconds are dropped.
        assertEquals("2020年08月01日 10:00", a.tvTime.getText().toString());
        // The content is wrapped in a paragraph tag and loaded as HTML data, not as a URL.
        assertTrue(shadowOf(a.web).getLastLoadDataWithBaseURL().data.contains("<p>300 jin</p>"));
        // Tapping the subtitle opens the ground screen with the ground id from the intent.
        a.tv_subtitle.performClick();
        Intent next = Screens.next(a);
        assertEquals(cn.veldelin.home.fishpond.FishPondAty.class.getName(), next.getComponent().getClassName());
        assertEquals("g1", next.getStringExtra("fishingGroundId"));
    }
}
