/*
 * Checks that the map picker, given a stored latitude, longitude and address and finding no nearby
 * place, returns those three values as result extras when confirmed.
 */
package cn.veldelin.home.mine;

import android.app.Activity;
import android.content.Intent;

import cn.veldelin.home.R;

import com.android.utils.DataStorage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The map picker opened for result by the pond forms: with no nearby place found it hands back the stored place. */
@RunWith(RobolectricTestRunner.class)
public class MapAddressTest {

    @Test
    public void confirmReturnsThePlace() {
        // All three values are stored as strings and must come back unchanged as string extras.
        DataStorage.with(RuntimeEnvironment.getApplication()).put("lat", "30.5");
        DataStorage.with(RuntimeEnvironment.getApplication()).put("lng", "114.3");
        DataStorage.with(RuntimeEnvironment.getApplication()).put("address", "武汉东湖");
        Activity aty = Robolectric.buildActivity(MapAddressAty.class).setup().get();
        // The result intent is read right after the click, with no wait in between.
        aty.findViewById(R.id.btn_ok).performClick();
        Intent result = shadowOf(aty).getResultIntent();
        assertEquals("30.5", result.getStringExtra("lat"));
        assertEquals("114.3", result.getStringExtra("lng"));
        assertEquals("武汉东湖", result.getStringExtra("address"));
    }
}
