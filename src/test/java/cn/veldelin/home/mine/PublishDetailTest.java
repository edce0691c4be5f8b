/*
 * A Robolectric test for the read-only detail screen of a release post. It checks that the
 * putFishId extra is sent in the detail request and that raw fields of the reply are shown as
 * labelled text: the type code "1" reads as 黑坑, offlineLotteryWay "1" reads as an offline draw,
 * and amount and hours are joined into one price.
 */
package cn.veldelin.home.mine;

import android.app.Activity;
import android.content.Intent;

import cn.veldelin.home.Backend;
import cn.veldelin.home.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static cn.veldelin.home.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The read-only detail of one release post, opened from publish management with its putFishId. */
@RunWith(RobolectricTestRunner.class)
public class PublishDetailTest {

    private static final String DETAIL = "/appApi/kzCenterReleasePutFish/putFishDetail";

    @Test
    public void showsThePost() {
        Backend.start();
        Backend.answer(DETAIL, "{\"code\":\"0\",\"data\":{\"fishingGroundName\":\"东湖\",\"fishingGroundType\":\"1\",\"fishingAmount\":\"50\","
                + "\"fishingHours\":\"4\",\"offlineLotteryWay\":\"1\",\"offlineLotteryTime\":\"2026-12-20 08:00:00\",\"startFishingAfterReach\":\"Y\","
                + "\"putFishTime\":\"2026-12-20 07:00:00\",\"limitPeopleNum\":\"30\"}}");
        Activity aty = Robolectric.buildActivity(PublishManagementDetailAty.class, new Intent().putExtra("putFishId", "F9")).setup().get();
        // The screen fills in after the reply arrives, so the test waits for the place name before
        // reading any other field.
        Backend.await(() -> text(aty, R.id.tv_fish_place).contains("东湖"));
        assertTrue(Backend.requests(DETAIL).contains("\"putFishId\":\"F9\""));
        assertEquals("钓场类型：黑坑", text(aty, R.id.tv_fish_type));
        assertEquals("抽号方式：线下抽号", text(aty, R.id.tv_draw_num_way));
        // fishingAmount "50" and fishingHours "4" are combined into "50元/4小时".
        assertEquals("垂钓价格：50元/4小时", text(aty, R.id.tv_fish_price));
        // With startFishingAfterReach "Y" the start-time row shows "随时可钓" and not the putFishTime
        // in the reply.
        assertEquals("随时可钓", text(aty, R.id.tv_fish_start_time));
    }
}
