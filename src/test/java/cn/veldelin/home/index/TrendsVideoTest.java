package cn.veldelin.home.index;

import android.content.Intent;
import android.widget.TextView;

import cn.veldelin.home.Backend;
import cn.veldelin.home.R;
import cn.veldelin.home.body.TrendsInfoBody;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The video page of the trends screen: a paged grid of videos, opened in the full-screen pager. */
@RunWith(RobolectricTestRunner.class)
public class TrendsVideoTest {

    private static final String VIDEOS = "/appApi/fishingGroundDynamic/listVideoDynamic";

    @Before
    public void setUp() {
        Backend.start();
    }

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
        Screens.swipeUp(f.refresh);
        Backend.await(() -> f.rvList.getAdapter().getItemCount() == 3);
        assertTrue(Backend.requests(VIDEOS).contains("\"page\":\"2\""));

        Screens.clickRow(f.rvList, 1);
        Intent next = Screens.next(f.getActivity());
        assertEquals(VideoListAty.class.getName(), next.getComponent().getClassName());
        assertEquals(1, next.getIntExtra("position", -1));
        assertEquals(3, ((List<?>) next.getSerializableExtra("data")).size());
    }

    @Test
    public void fullScreenPagerShowsTheVideosFromTheGivenPosition() {
        ArrayList<TrendsInfoBody.DataBean> data = new ArrayList<>();
        for (String t : new String[]{"v1", "v2"}) {
            TrendsInfoBody.DataBean d = new TrendsInfoBody.DataBean();
            d.setVideoUri("http://127.0.0.1:1/" + t + ".mp4");
            data.add(d);
        }
        Intent intent = new Intent().putExtra("position", 1).putExtra("data", data);
        VideoListAty a = Robolectric.buildActivity(VideoListAty.class, intent).setup().get();
        assertEquals(2, a.rvList.getAdapter().getItemCount());
        a.findViewById(R.id.iv_back).performClick();
        assertTrue(a.isFinishing());
    }
}
