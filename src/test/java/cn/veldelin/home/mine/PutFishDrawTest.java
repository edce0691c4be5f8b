/*
 * A Robolectric test for the draw screen, which is opened with a userId. Drawing before a head
 * count is confirmed gives a toast. Submitting a count of 1 saves it and gets back a
 * fishDrawLotsMainId, and that id is sent with each draw. After one drawn number is listed, a
 * further draw is refused with a toast and makes no request, because the count allows only one
 * draw.
 */
package cn.veldelin.home.mine;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import cn.veldelin.home.Backend;
import cn.veldelin.home.R;
import cn.veldelin.home.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** 捞鱼抽签: confirm the head count, then draw numbers one at a time until it is used up. */
@RunWith(RobolectricTestRunner.class)
public class PutFishDrawTest {

    private static final String SAVE = "/appApi/personalCenterOther/fishDrawLotsNumberSave";
    private static final String DRAW = "/appApi/personalCenterOther/clickLottery";

    @Test
    public void confirmThenDrawUntilUsedUp() {
        Backend.start();
        Backend.answer(SAVE, "{\"code\":\"0\",\"data\":{\"fishDrawLotsMainId\":\"M1\"}}");
        Backend.answer(DRAW, "{\"code\":\"0\",\"data\":{\"number\":\"7\"}}");
        // The mark lets the last assertion count the draw requests made by this test only.
        int mark = Backend.requests(DRAW).length();
        Activity aty = Robolectric.buildActivity(PutFishDrawAty.class, new Intent().putExtra("userId", "U1")).setup().get();
        Screens.click(aty, R.id.btn_draw);
        assertEquals("请确定人数", ShadowToast.getTextOfLatestToast());
        Screens.type(aty, R.id.et_number, "1");
        Screens.click(aty, R.id.btn_submit);
        // The save body carries the userId extra and the typed count together.
        Backend.await(() -> Backend.requests(SAVE).contains("\"userId\":\"U1\",\"number\":\"1\""));
        Screens.settle();
        Screens.click(aty, R.id.btn_draw);
        Backend.await(() -> Backend.requests(DRAW).contains("\"fishDrawLotsMainId\":\"M1\""));
        Screens.settle();
        // The main looper clock is moved on 10 seconds so that delayed work posted after the draw
        // runs before the list is read.
        ShadowLooper.idleMainLooper(10, TimeUnit.SECONDS);
        RecyclerView rv = aty.findViewById(R.id.rv_content);
        assertEquals(1, rv.getAdapter().getItemCount());
        Screens.click(aty, R.id.btn_draw);
        assertEquals("抽签次数已使用完毕", ShadowToast.getTextOfLatestToast());
        // One new line in the log means the refused third click sent no draw request.
        assertTrue(Backend.requests(DRAW).substring(mark).split("\n").length == 1);
    }
}
