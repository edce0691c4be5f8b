/*
 * Opens WebAty with title and url extras, then checks that the navigation bar shows the title and
 * that the WebView's last loaded URL is the given one.
 */
package cn.veldelin.home.index;

import android.webkit.WebView;

import cn.veldelin.home.R;
import cn.veldelin.home.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** A banner's web page: the "url" extra in a WebView under the "title" extra. */
@RunWith(RobolectricTestRunner.class)
public class WebAtyTest {

    @Test
    public void loadsUrlUnderTitle() {
        WebAty a = Screens.open(WebAty.class, "title", "网页", "url", "http://127.0.0.1:1/page.html");
        assertEquals("网页", a.getNavigationTitle().getText().toString());
        // Robolectric's WebView shadow records the URL it is given instead of fetching the page.
        assertEquals("http://127.0.0.1:1/page.html", shadowOf((WebView) a.findViewById(R.id.web)).getLastLoadedUrl());
    }
}
