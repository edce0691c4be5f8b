/*
 * Robolectric tests for the full-screen picture viewer. One test passes a list and a start
 * position and checks the pager's page count, its current page and the close button. The other
 * passes a single URL and checks that the pager is hidden.
 */
package cn.veldelin.home.index;

import android.content.Intent;
import android.view.View;

import cn.veldelin.home.R;
import cn.veldelin.home.Screens;

import com.android.view.BannerPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The full-screen picture viewer: one picture, or a pager over a list at a position. */
@RunWith(RobolectricTestRunner.class)
public class ImageAtyTest {

    @Test
    public void pagerOpensAtTheGivenPictureAndCloses() {
        // The cast picks the Serializable overload of putExtra, so the position is stored as a
        // Serializable rather than an int extra.
        Intent intent = new Intent().putExtra(ImageAty.IMAGE_POSITION, (java.io.Serializable) 2)
                .putExtra(ImageAty.IMAGE_LIST, new ArrayList<>(Arrays.asList("/a.png", "/b.png", "/c.png")));
        ImageAty a = Robolectric.buildActivity(ImageAty.class, intent).setup().get();
        BannerPager banner = a.findViewById(R.id.banner);
        assertEquals(3, banner.getPager().getAdapter().getCount());
        // Position 2 is the third of the three pictures, /c.png.
        assertEquals(2, banner.getPager().getCurrentItem());
        a.findViewById(R.id.iv_close).performClick();
        assertTrue(a.isFinishing());
    }

    @Test
    public void singlePictureHidesThePager() {
        // With only IMAGE_URL set, the viewer shows a single picture and the banner is GONE.
        ImageAty a = Screens.open(ImageAty.class, ImageAty.IMAGE_URL, "/goods/1.png");
        assertEquals(View.GONE, a.findViewById(R.id.banner).getVisibility());
    }
}
