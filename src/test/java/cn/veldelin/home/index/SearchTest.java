/*
 * Drives the search screen against canned answers. The search helper picks a category from the
 * tvCate dialog, types a word and waits for a one-row result. One test follows a pond result and
 * the search history that persists between openings of the screen. The other likes a video result
 * and checks that only the like endpoint was called.
 */
package cn.veldelin.home.index;

import android.content.Intent;
import android.os.Looper;

import cn.veldelin.home.Backend;
import cn.veldelin.home.R;
import cn.veldelin.home.Screens;
import cn.veldelin.home.adapter.AdapterSearch;
import cn.veldelin.home.fishpond.FishPondAty;

import java.util.Collections;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Search: a category from the dialog, results that open, the history kept on the device, video likes. */
@RunWith(RobolectricTestRunner.class)
public class SearchTest {

    @Before
    public void setUp() {
        Backend.start();
    }

    private static SearchAty search(int category, String text) {
        SearchAty a = Screens.open(SearchAty.class);
        a.tvCate.performClick();
        Screens.pick(category);
        // Idling lets the category dialog close before the text is typed and the search is tapped.
        shadowOf(Looper.getMainLooper()).idle();
        a.etSearch.setText(text);
        a.tvSearch.performClick();
        // rvList may have no adapter until results arrive, so the null check keeps the wait from
        // throwing.
        Backend.await(() -> a.rvList.getAdapter() != null && a.rvList.getAdapter().getItemCount() == 1);
        return a;
    }

    @Test
    public void pondSearchOpensThePondAndTheWordIsRememberedNextTimeUntilCleared() {
        Backend.answer("/appApi/homePage/searchPageVeldelin", "{\"code\":\"0\",\"msg\":\"ok\",\"data\":[{\"fishingGroundId\":\"g1\","
                + "\"fishingGroundName\":\"n1\",\"fishingGroundDynamic\":\"1\",\"distance\":\"1500\"}]}");
        // Category 3 searches ponds, and the typed word is sent as "keyword".
        SearchAty a = search(3, "鲫鱼");
        assertTrue(Backend.requests("/appApi/homePage/searchPageVeldelin").contains("\"keyword\":\"鲫鱼\""));
        Screens.clickRow(a.rvList, 0);
        Intent pond = Screens.next(a);
        assertEquals(FishPondAty.class.getName(), pond.getComponent().getClassName());
        assertEquals("g1", pond.getStringExtra("fishingGroundId"));

        // After leaving, a newly opened screen lists the word as its only history entry.
        a.onBackPressed();
        SearchAty again = Screens.open(SearchAty.class);
        assertEquals(Collections.singletonList("鲫鱼"), ((AdapterSearch) again.rvHistory.getAdapter()).getData());
        Screens.click(again, R.id.iv_delete);
        // iv_delete clears the stored history, so yet another opening shows none.
        assertTrue(((AdapterSearch) Screens.open(SearchAty.class).rvHistory.getAdapter()).getData().isEmpty());
    }

    @Test
    public void likingAnUnlikedVideoSendsALike() {
        Backend.answer("/appApi/homePage/searchPageVideo", "{\"code\":\"0\",\"msg\":\"ok\",\"data\":[{\"videoId\":\"v1\",\"videoTitle\":\"t\","
                + "\"videoUri\":\"/v.mp4\",\"likeStatus\":\"1\",\"likeNum\":\"3\",\"forwardNum\":\"0\"}]}");
        Backend.answer("/appApi/video/videoLike", "{\"code\":\"0\",\"msg\":\"ok\",\"data\":null}");
        // Category 2 searches videos.
        SearchAty a = search(2, "鱼");
        Screens.clickRow(a.rvList, 0);
        // Here likeStatus "1" is the unliked state, so tapping tv_dianzan sends videoLike for v1.
        a.rvList.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_dianzan).performClick();
        Backend.await(() -> Backend.requests("/appApi/video/videoLike").contains("\"videoId\":\"v1\""));
        // An empty request log shows that the cancel-like endpoint was never called.
        assertEquals("", Backend.requests("/appApi/video/videoCancelLike"));
    }
}
