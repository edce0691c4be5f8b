/*
 * Tests the mall home and its goods lists. The home activity builds one tab for the recommended
 * page plus one per category from queryAll, and shows the cart count as a badge. The recommended
 * and category fragments, and the newest, welfare and rush-buy activities, each load the same
 * two-item GOODS reply. Each list test waits for the adapter count, taps row 0, and expects goods
 * detail to open with that row's SKU id.
 */
package cn.veldelin.home.shop;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;

import cn.veldelin.home.Backend;
import cn.veldelin.home.R;
import cn.veldelin.home.Screens;

import com.android.widget.BannerAdapter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The mall: categories as tabs, the recommended page, a category page with its sorts, and the three goods lists. */
@RunWith(RobolectricTestRunner.class)
public class ShopAtyTest {

    private static final String PAGE = "/appApi/goods/queryPage";
    /**
     * Every list path answers these same two goods, so appended pages show up as multiples of 2.
     */
    private static final String GOODS = "{\"code\":\"0\",\"msg\":\"ok\",\"data\":[{\"goodsSkuId\":\"s1\",\"goodsName\":\"鱼竿\",\"skuSalesPrice\":\"99\",\"skuOriginalPrice\":\"120\"},"
            + "{\"goodsSkuId\":\"s2\",\"goodsName\":\"鱼线\",\"skuSalesPrice\":\"9\",\"skuOriginalPrice\":\"12\"}]}";

    @Before
    public void setUp() {
        Backend.start();
        Backend.answer("/appApi/goods/classify/queryAll", "{\"code\":\"0\",\"msg\":\"ok\",\"data\":[{\"goodsClassifyId\":\"k1\",\"goodsClassifyName\":\"竿\"},{\"goodsClassifyId\":\"k2\",\"goodsClassifyName\":\"线\"}]}");
        Backend.answer("/appApi/goods/classify/queryParentId", "{\"code\":\"0\",\"msg\":\"ok\",\"data\":[{\"goodsClassifyId\":\"k11\",\"goodsClassifyName\":\"海竿\",\"parentId\":\"k1\"}]}");
        Backend.answer("/appApi/banner/queryJumpWay", "{\"code\":\"0\",\"msg\":\"ok\",\"data\":[{\"jumpWay\":\"1\",\"sourceId\":\"g9\"}]}");
        Backend.answer("/appApi/goods/queryHome", GOODS);
        Backend.answer(PAGE, GOODS);
        Backend.answer("/appApi/goods/queryRush", GOODS);
        Backend.answer("/appApi/goods/queryWelfare", GOODS);
        Backend.answer("/appApi/shopping/cart/shoppingCarList", "{\"code\":\"0\",\"msg\":\"ok\",\"data\":[{\"goodsSkuId\":\"s1\"},{\"goodsSkuId\":\"s2\"}]}");
    }

    /**
     * Waits for the adapter itself as well as its count, because a list may get its adapter only
     * after its data arrives.
     */
    private static RecyclerView loaded(Activity aty, RecyclerView list, int count) {
        Backend.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == count);
        return list;
    }

    /**
     * Row 0 of every reply is s1, so callers pass "s1".
     */
    private static void opensGoods(Activity aty, RecyclerView list, String id) {
        ShopTests.row(list, 0).performClick();
        Intent next = shadowOf(aty).getNextStartedActivity();
        assertEquals(GoodsDetailsAty.class.getName(), next.getComponent().getClassName());
        assertEquals(id, next.getStringExtra("id"));
    }

    @Test
    public void categoriesBecomeTabsAndTheRecommendedPageLists() {
        ShopAty aty = ShopTests.loggedIn(ShopAty.class, new Intent());
        TabLayout tab = aty.findViewById(R.id.tab);
        // Two categories plus the recommended tab make 3 tabs, recommended first and the
        // categories in reply order.
        Backend.await(() -> tab.getTabCount() == 3);
        assertEquals("推荐", tab.getTabAt(0).getText().toString());
        assertEquals("线", tab.getTabAt(2).getText().toString());
        // The badge counts the two entries in the cart reply.
        Backend.await(() -> "2".equals(aty.badgeView.getText().toString()));
        // Fragment 0 is the recommended page.
        ShopIntroFgt intro = (ShopIntroFgt) aty.getSupportFragmentManager().getFragments().get(0);
        RecyclerView list = loaded(aty, intro.rvList, 2);
        opensGoods(aty, list, "s1");
        // Once the banner adapter exists, tapping banner 0 (jumpWay "1") must open goods by its
        // sourceId g9 under "goodsId".
        Backend.await(() -> intro.banner.getPager().getAdapter() != null);
        ((BannerAdapter<?>) intro.banner.getPager().getAdapter()).getListener().onBannerPagerClick(0);
        assertEquals("g9", shadowOf(aty).getNextStartedActivity().getStringExtra("goodsId"));
        // The coupon entry on the recommended page opens the coupon centre.
        Screens.tap(intro.getView().findViewById(R.id.tv_lingquan));
        assertEquals(CoupondsAty.class.getName(), shadowOf(aty).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void categoryPageLoadsItsChildrenAndSortTapsReplaceTheList() {
        ShopAty aty = Robolectric.buildActivity(ShopAty.class).setup().get();
        ViewPager pager = aty.findViewById(R.id.vp_shop);
        Backend.await(() -> pager.getAdapter() != null);
        // Page 1 of the pager is the first category, k1.
        ShopCateFgt cate = (ShopCateFgt) ((com.xuexiang.xui.adapter.FragmentAdapter) pager.getAdapter()).getItem(1);
        RecyclerView list = loaded(aty, cate.rvList, 2);
        // The category page asks for goods under its own category as parentGoodsClassifyId.
        assertTrue(Backend.requests(PAGE).contains("\"parentGoodsClassifyId\":\"k1\""));
        cate.onSwipeLoad();
        // onSwipeLoad appends the next page, so 2 becomes 4.
        loaded(aty, list, 4);
        Screens.tap(cate.getView().findViewById(R.id.tv_pricesort));
        // A sort tap replaces the list rather than appending, so the count falls back to 2.
        loaded(aty, list, 2);
        String[] sent = Backend.requests(PAGE).split("\n");
        String last = sent[sent.length - 1];
        // The last request restarts at page 1, with sortType "3" and sort "false" for this first
        // price-sort tap.
        assertTrue(last, last.contains("\"page\":\"1\"") && last.contains("\"sortType\":\"3\"") && last.contains("\"sort\":\"false\""));
        opensGoods(aty, list, "s1");
    }

    @Test
    public void latestRushAndWelfareListsOpenTheGoods() {
        ShopRencentAty recent = Robolectric.buildActivity(ShopRencentAty.class).setup().get();
        opensGoods(recent, loaded(recent, recent.rvList, 2), "s1");
        // The newest list asks the page path for 20 goods at a time.
        assertTrue(Backend.requests(PAGE).contains("\"limit\":\"20\""));
        ShopSecKillAty welfare = Robolectric.buildActivity(ShopSecKillAty.class).setup().get();
        opensGoods(welfare, loaded(welfare, welfare.rvList, 2), "s1");
        ShopRushBuyAty rush = Robolectric.buildActivity(ShopRushBuyAty.class).setup().get();
        opensGoods(rush, loaded(rush, rush.rvList, 2), "s1");
        // The tomorrow tab queries rush-buy goods by date.
        Screens.tap(rush.findViewById(R.id.ll_tomorrow));
        Calendar tomorrow = Calendar.getInstance();
        tomorrow.add(Calendar.DATE, 1);
        // The expected date is today plus one day as yyyy-MM-dd, computed at run time so the check
        // holds on any day.
        String day = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(tomorrow.getTime());
        Backend.await(() -> Backend.requests("/appApi/goods/queryRush").contains(day));
    }
}
