package cn.veldelin.home.utils;

import android.os.Looper;

import cn.veldelin.home.login.LoginAty;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The draw-lots dialog rolls the pickers to the drawn number and then tells the caller once. */
@RunWith(RobolectricTestRunner.class)
public class HKDialogDrawLotsTest {

    @Test
    public void drawLotsEndsOnceAfterTheRoll() {
        LoginAty aty = Robolectric.buildActivity(LoginAty.class).setup().get();
        final int[] ends = {0};
        HKDialog.with(aty).drawLots(123, () -> ends[0]++);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        assertEquals(0, ends[0]);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals(1, ends[0]);
    }
}
