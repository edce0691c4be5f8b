/*
 * Walks AddPondAty's submit checks in order: name first, then phone, each refused by toast, then a
 * category from a picker, and finally a successful submit that finishes the screen. Latitude and
 * longitude stored in DataStorage before the screen is built are sent as the ground's coordinates.
 * The request body is checked as one JSON object whose keys are in alphabetical order.
 */
package cn.veldelin.home.index;

import android.widget.EditText;
import android.widget.TextView;

import cn.veldelin.home.Backend;
import cn.veldelin.home.R;
import cn.veldelin.home.Screens;

import com.android.utils.DataStorage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** 加钓场 from MainAty's sheet (no extras): checks, category pick, submit with the stored place. */
@RunWith(RobolectricTestRunner.class)
public class AddPondAtyTest {

    private static final String ADD = "/appApi/releasePlus/plusFishingGround";

    @Test
    public void suggestsAPond() {
        Backend.start();
        // Stored before the activity is built, so the values are in storage when the screen
        // submits.
        DataStorage.with(RuntimeEnvironment.getApplication()).put("lat", "30.5");
        DataStorage.with(RuntimeEnvironment.getApplication()).put("lng", "114.3");
        Backend.answer("/appApi/releasePlus/advantage", "{\"code\":\"0\",\"data\":{\"content\":\"<p>好处</p>\"}}");
        Backend.answer(ADD, "{\"code\":\"0\",\"msg\":\"提交成功\"}");
        AddPondAty aty = Robolectric.buildActivity(AddPondAty.class).setup().get();
        aty.getNavigationMenuText().performClick();
        // On an empty form the name is checked first.
        assertEquals("请输入名称", ShadowToast.getTextOfLatestToast());
        ((EditText) aty.findViewById(R.id.et_name)).setText("东湖");
        ((EditText) aty.findViewById(R.id.et_address)).setText("东湖路1号");
        aty.getNavigationMenuText().performClick();
        // Name and address are filled but the phone is still empty, so the phone check is next.
        assertEquals("请输入电话", ShadowToast.getTextOfLatestToast());
        ((EditText) aty.findViewById(R.id.et_phone)).setText("13800000000");
        aty.findViewById(R.id.tv_cate).performClick();
        // Picker index 3 shows this category and is sent as fishingGroundType "3".
        Screens.pick(3);
        Screens.frame();
        assertEquals("大物坑", ((TextView) aty.findViewById(R.id.tv_cate)).getText().toString());
        aty.getNavigationMenuText().performClick();
        // The success answer finishes the screen, which is what the wait detects.
        Backend.await(aty::isFinishing);
        String sent = Backend.requests(ADD);
        // The whole body is passed as the failure message, so a mismatch prints what was actually
        // sent.
        assertTrue(sent, sent.contains("{\"fishingGroundLat\":\"30.5\",\"fishingGroundLocation\":\"东湖路1号\",\"fishingGroundLon\":\"114.3\","
                + "\"fishingGroundName\":\"东湖\",\"fishingGroundPhone\":\"13800000000\",\"fishingGroundType\":\"3\"}"));
    }
}
