/*
 * Exercises the two currency ledger screens, each opened with a userId extra. Each screen loads
 * the income list first, appends the next page on swipe-load, and switches to the expense list
 * when the second child of the tab view is clicked. The tests count RecyclerView items and read
 * the text sent to each path through Backend.requests. That text grows with every call, so a
 * substring taken past a recorded length holds only the later calls.
 */
package cn.veldelin.home.mine;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import cn.veldelin.home.Backend;
import cn.veldelin.home.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The two ledgers as MineFgt opens them (userId): income on opening, a next page appended, expense after the tab. */
@RunWith(RobolectricTestRunner.class)
public class CoinLedgerTest {

    /**
     * The hk and mall paths are completed by appending Income or Expend to these prefixes.
     */
    private static final String HK = "/appApi/personalCenterCurrency/hkCurrency";
    private static final String MALL = "/appApi/personalCenterCurrency/mallCurrency";

    @Before
    public void setUp() {
        Backend.start();
    }

    /**
     * Row count of the ledger list; the RecyclerView must already have its adapter when this is
     * called.
     */
    private static int rows(android.app.Activity aty) {
        return ((RecyclerView) aty.findViewById(R.id.rv_list)).getAdapter().getItemCount();
    }

    @Test
    public void hkIncomeThenExpense() {
        Backend.answer(HK + "Income", "{\"code\":\"0\",\"data\":{\"records\":[{\"hkCurrency\":\"30\",\"type\":\"充值\",\"incomeAndExpenses\":\"1\"}]}}");
        Backend.answer(HK + "Expend", "{\"code\":\"0\",\"data\":{\"records\":[{\"hkCurrency\":\"5\",\"incomeAndExpenses\":\"2\"}]}}");
        VeldeLinCoinAty aty = Robolectric.buildActivity(VeldeLinCoinAty.class, new Intent().putExtra("userId", "U1")).setup().get();
        // Each reply holds one record, so one row after opening and two after a swipe-load show
        // that the second page was appended rather than replacing the first.
        Backend.await(() -> rows(aty) == 1);
        aty.onSwipeLoad();
        Backend.await(() -> rows(aty) == 2);
        // The next-page request must carry page 2, written as a string.
        assertTrue(Backend.requests(HK + "Income").contains("\"page\":\"2\""));
        ((ViewGroup) aty.findViewById(R.id.tab)).getChildAt(1).performClick();
        // After the tab click the count falls back to 1, so the expense rows replace the income
        // rows instead of being added to them.
        Backend.await(() -> rows(aty) == 1);
        assertTrue(Backend.requests(HK + "Income").contains("U1"));
        assertTrue(Backend.requests(HK + "Expend").contains("U1"));
    }

    @Test
    public void failedNextPageIsAskedForAgain() {
        String one = "{\"code\":\"0\",\"data\":{\"records\":[{\"hkCurrency\":\"30\",\"incomeAndExpenses\":\"1\"}]}}";
        // Length of the income requests before this test, so the final check only sees calls made
        // here.
        int mark = Backend.requests(HK + "Income").length();
        Backend.answer(HK + "Income", one);
        VeldeLinCoinAty aty = Robolectric.buildActivity(VeldeLinCoinAty.class, new Intent().putExtra("userId", "U1")).setup().get();
        Backend.await(() -> rows(aty) == 1);
        // A non-zero code makes the next page fail, and its msg is expected as the latest toast.
        Backend.answer(HK + "Income", "{\"code\":\"1\",\"msg\":\"系统繁忙\"}");
        aty.onSwipeLoad();
        Backend.await(() -> "系统繁忙".equals(ShadowToast.getTextOfLatestToast()));
        Backend.answer(HK + "Income", one);
        // The retry after the failure must ask for page 2 again; the check below finds no page 3
        // request, so the page counter did not advance on failure.
        aty.onSwipeLoad();
        Backend.await(() -> rows(aty) == 2);
        assertFalse(Backend.requests(HK + "Income").substring(mark).contains("\"page\":\"3\""));
    }

    @Test
    public void mallIncomeThenExpense() {
        // The mall paths reply with a bare array under data, not records. The empty expense array
        // must leave zero rows and make ll_empty visible.
        Backend.answer(MALL + "Income", "{\"code\":\"0\",\"data\":[{\"mallCurrency\":\"300\",\"incomeAndExpenses\":\"1\"}]}");
        Backend.answer(MALL + "Expend", "{\"code\":\"0\",\"data\":[]}");
        MallCoinAty aty = Robolectric.buildActivity(MallCoinAty.class, new Intent().putExtra("userId", "U2")).setup().get();
        Backend.await(() -> rows(aty) == 1);
        ((ViewGroup) aty.findViewById(R.id.tab)).getChildAt(1).performClick();
        Backend.await(() -> rows(aty) == 0);
        assertEquals(android.view.View.VISIBLE, aty.findViewById(R.id.ll_empty).getVisibility());
        assertTrue(Backend.requests(MALL + "Expend").contains("U2"));
    }
}
