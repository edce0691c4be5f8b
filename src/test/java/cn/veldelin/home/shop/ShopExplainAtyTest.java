package cn.veldelin.home.shop;

import cn.veldelin.home.Backend;
import cn.veldelin.home.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** 商品购买说明: the explanation HTML from bayExplain is shown in the page. */
@RunWith(RobolectricTestRunner.class)
public class ShopExplainAtyTest {

    @Before
    public void setUp() {
        Backend.start();
    }

    @Test
    public void showsTheExplanation() {
        // Written before the screen is built, so it is in place for any request the screen sends
        // while starting.
        Backend.answer("/appApi/shopping/cart/bayExplain", "{\"code\":\"0\",\"msg\":\"ok\",\"data\":{\"content\":\"<p>七天无理由退货</p>\"}}");
        ShopExplainAty aty = Robolectric.buildActivity(ShopExplainAty.class).setup().get();
        android.webkit.WebView web = aty.findViewById(R.id.web);
        // The answer reaches the page asynchronously, so an assertion right after setup could find
        // nothing loaded yet.
        Backend.await(() -> shadowOf(web).getLastLoadDataWithBaseURL() != null);
        assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("七天无理由退货"));
    }
}
