/*
 * A Robolectric test for the screen that lists the videos of one post, grouped by date, and
 * deletes them. The putFishId extra is sent with the list request. Each row of the ListView holds
 * a grid of that date's videos. Pressing a video's close button sends its id to the delete
 * endpoint, and the list is then requested again.
 */
package cn.veldelin.home.mine;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;

import cn.veldelin.home.Backend;
import cn.veldelin.home.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The videos of one post (opened from publish management with putFishId): list by date, delete one, reload. */
@RunWith(RobolectricTestRunner.class)
public class PublishVideoTest {

    private static final String LIST = "/appApi/kzCenterReleasePutFish/listPutFish";
    private static final String DELETE = "/appApi/kzCenterReleasePutFish/putFishDeleteOne";

    @Test
    public void listsAndDeletesVideos() {
        Backend.start();
        Backend.answer(LIST, "{\"code\":\"0\",\"data\":[{\"dateTime\":\"2026-12-20\",\"subList\":[{\"putFishVideoId\":\"V1\",\"videoUri\":\"/v1.jpg\"}]}]}");
        Backend.answer(DELETE, "{\"code\":\"0\",\"msg\":\"删除成功\"}");
        int mark = Backend.requests(LIST).length();
        // The mark is taken before the activity is built, so both list requests, the first load
        // and the reload, fall after it.
        Activity aty = Robolectric.buildActivity(PublishManagementVideoAty.class, new Intent().putExtra("putFishId", "F3")).setup().get();
        ListView lv = aty.findViewById(R.id.lv_content);
        Backend.await(() -> lv.getAdapter().getCount() == 1);
        assertTrue(Backend.requests(LIST).contains("\"putFishId\":\"F3\""));
        // Views are created straight from the adapters to reach the inner grid of the first date
        // group and its first video.
        GridView grid = lv.getAdapter().getView(0, null, lv).findViewById(R.id.mgv_content);
        View video = grid.getAdapter().getView(0, null, grid);
        // The close button deletes with no confirmation dialog in between.
        video.findViewById(R.id.iv_close).performClick();
        // Two list requests after the mark show that the list was reloaded after the delete.
        Backend.await(() -> Backend.requests(LIST).substring(mark).split("\n").length == 2);
        assertTrue(Backend.requests(DELETE).contains("\"putFishVideoId\":\"V1\""));
    }
}
