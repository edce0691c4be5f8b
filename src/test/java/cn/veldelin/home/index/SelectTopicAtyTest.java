/*
 * Opens the topic picker with a plain intent, as the post screen does, against two canned topics.
 * It selects the second topic, confirms, and expects RESULT_OK carrying that topic's themeId and
 * themeName.
 */
package cn.veldelin.home.index;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import cn.veldelin.home.Backend;
import cn.veldelin.home.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The topic picker, opened as PublishPostAty opens it: for a result, no extras. */
@RunWith(RobolectricTestRunner.class)
public class SelectTopicAtyTest {

    @Test
    public void handsBackTheChosenTopic() {
        Backend.start();
        Backend.answer("/appApi/releasePlus/listTheme", "{\"code\":\"0\",\"msg\":\"ok\",\"data\":[{\"themeId\":\"7\",\"themeName\":\"求指导\"},{\"themeId\":\"8\",\"themeName\":\"晒鱼\"}]}");
        SelectTopicAty aty = Robolectric.buildActivity(SelectTopicAty.class, new Intent()).setup().get();
        RecyclerView grid = aty.findViewById(R.id.rv_topic);
        // Row 1 is bound only after the topic answer arrives, so the wait guards the click.
        Backend.await(() -> grid.findViewHolderForAdapterPosition(1) != null);
        grid.findViewHolderForAdapterPosition(1).itemView.performClick();
        aty.findViewById(R.id.bt_confirm).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(aty).getResultCode());
        Intent result = shadowOf(aty).getResultIntent();
        // Position 1 is 晒鱼 with id "8", the second topic in the reply.
        assertEquals("8", result.getStringExtra("themeId"));
        assertEquals("晒鱼", result.getStringExtra("themeName"));
    }
}
