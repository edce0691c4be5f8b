/*
 * Builds the coin detail screens from a record passed as the item extra and checks the texts they
 * show. Then it loads the refund and comment notes from a stubbed answer into a WebView and
 * switches between the two.
 */
package cn.veldelin.home.mine;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import cn.veldelin.home.Backend;
import cn.veldelin.home.R;
import cn.veldelin.home.body.MallCoinBody;
import cn.veldelin.home.body.VeldeLinCoinBody;

import com.android.view.TextGroupView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Ledger record details and the refund/comment notes. */
@RunWith(RobolectricTestRunner.class)
public class WalletScreensTest {

    @Before
    public void setUp() {
        Backend.start();
    }

    /**
     * Reads the right-hand text of the TextGroupView with this id.
     */
    private static String right(android.app.Activity aty, int id) {
        return ((TextGroupView) aty.findViewById(id)).getRightText();
    }

    @Test
    public void coinRecordDetails() {
        VeldeLinCoinBody hk = new VeldeLinCoinBody();
        // Income type 1 shows a plus sign, and type 2 in the mall record below shows a minus sign.
        hk.setIncomeAndExpenses("1");
        hk.setHkCurrency("30");
        hk.setType("充值");
        hk.setCreateTime("2020-09-01 10:00:00");
        HkCoinDetailsAty hkAty = Robolectric.buildActivity(HkCoinDetailsAty.class, new Intent().putExtra("item", hk)).setup().get();
        assertEquals("+", ((TextView) hkAty.findViewById(R.id.tv_cate)).getText().toString());
        assertEquals("充值", right(hkAty, R.id.tv_tradecate));
        assertEquals("2020-09-01 10:00:00", right(hkAty, R.id.tv_paytime));

        MallCoinBody mall = new MallCoinBody();
        mall.setIncomeAndExpenses("2");
        mall.setMallCurrency("250");
        MallCoinDetailsAty mallAty = Robolectric.buildActivity(MallCoinDetailsAty.class, new Intent().putExtra("item", mall)).setup().get();
        assertEquals("-", ((TextView) mallAty.findViewById(R.id.tv_cate)).getText().toString());
        assertEquals("商城币", ((TextView) mallAty.findViewById(R.id.tv_type)).getText().toString());
        // Checks only that the amount text starts with the 2 of 250, so its formatting is not
        // pinned; the text itself serves as the failure message.
        assertTrue(right(mallAty, R.id.tv_paymoney), right(mallAty, R.id.tv_paymoney).startsWith("2"));
    }

    @Test
    public void refundAndCommentNotes() {
        Backend.answer("/appApi/personalCenterMyOrder/returnInstructions",
                "{\"code\":\"0\",\"data\":{\"salesReturn\":\"<p>退货七天</p>\",\"evaluate\":\"<p>评价规则</p>\"}}");
        RefundCommentInstructionsAty aty = Robolectric.buildActivity(RefundCommentInstructionsAty.class).setup().get();
        WebView web = aty.findViewById(R.id.web_content);
        // The returns tab loads first with salesReturn, and clicking rb_comment switches the same
        // WebView to the evaluate text.
        Backend.await(() -> loaded(web).contains("退货七天"));
        aty.findViewById(R.id.rb_comment).performClick();
        assertTrue(loaded(web).contains("评价规则"));
    }

    private static String loaded(WebView web) {
        // Returns an empty string until loadDataWithBaseURL has been called, so the await above
        // can call contains before anything loads.
        return shadowOf(web).getLastLoadDataWithBaseURL() == null ? "" : shadowOf(web).getLastLoadDataWithBaseURL().data;
    }
}
