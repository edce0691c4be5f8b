/*
 * Robolectric tests for the publish hub and for publish management. hub() answers whether the user
 * has a pond and whether online payment is on, then opens PublishPutFishAty with no extras. The
 * first test shows that offline put-fish needs only a pond, that online draws also need online
 * payment, and that management opens without a pond. The second test loads one post into
 * management: editing it opens the form that matches its type, passing putFishId, and deleting it
 * sends that id and then reloads the list.
 */
package cn.veldelin.home.mine;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import cn.veldelin.home.Backend;
import cn.veldelin.home.R;
import cn.veldelin.home.Screens;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The publish hub (MainAty's sheet, no extras) and publish management. */
@RunWith(RobolectricTestRunner.class)
public class PublishHubTest {

    private static final String EXIST = "/appApi/releasePlus/plusFishingGroundExist";
    private static final String PAY = "/appApi/kzCenterOpenPayment/openPaymentInfo";
    private static final String POSTS = "/appApi/kzCenterReleasePutFish/kzListPutFishInfo";
    private static final String DELETE = "/appApi/kzCenterReleasePutFish/deletePutFishNeedLottery";

    @Before
    public void setUp() {
        Backend.start();
    }

    /**
     * Both answers are set before the activity is built, and settle lets the two replies arrive
     * before any click.
     */
    private static Activity hub(String isExist, String pay) {
        Backend.answer(EXIST, "{\"code\":\"0\",\"data\":{\"isExist\":\"" + isExist + "\"}}");
        Backend.answer(PAY, "{\"code\":\"0\",\"data\":{\"enableOnlinePayment\":\"" + pay + "\"}}");
        Activity aty = Robolectric.buildActivity(PublishPutFishAty.class).setup().get();
        Screens.settle();
        return aty;
    }

    @Test
    public void hubNeedsPondAndOnlinePayForOnlineDraws() {
        Activity noPay = hub("1", "N");
        Screens.click(noPay, R.id.tv_publish_put_fish);
        assertEquals(PublishPutOutDrawNumAty.class.getName(), shadowOf(noPay).getNextStartedActivity().getComponent().getClassName());
        Screens.click(noPay, R.id.tv_put_draw_num);
        // Without online payment no form starts; a dialog is shown instead, and confirming it
        // opens OpenPayFeeAty.
        assertNull(shadowOf(noPay).getNextStartedActivity());
        Ui.dialogClick(R.id.tv_enter);
        assertEquals(OpenPayFeeAty.class.getName(), shadowOf(noPay).getNextStartedActivity().getComponent().getClassName());

        Activity paid = hub("1", "Y");
        Screens.click(paid, R.id.tv_publish_tou_lv_draw);
        assertEquals(PublishTouLvDrawNumAty.class.getName(), shadowOf(paid).getNextStartedActivity().getComponent().getClassName());

        Activity noPond = hub("0", "Y");
        Screens.click(noPond, R.id.tv_publish_tou_lv);
        // isExist "0" blocks every form, which shows that the pond check applies even when payment
        // is enabled.
        assertNull(shadowOf(noPond).getNextStartedActivity());
        Screens.click(noPond, R.id.tv_publish_manager);
        assertEquals(PublishManagementAty.class.getName(), shadowOf(noPond).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void managementEditsAndDeletesPosts() {
        Backend.answer(POSTS, "{\"code\":\"0\",\"data\":[{\"putFishId\":\"P1\",\"type\":\"2\",\"needLottery\":\"N\",\"status\":\"N\",\"fishingGroundName\":\"东湖\"}]}");
        Backend.answer(DELETE, "{\"code\":\"0\",\"msg\":\"删除成功\"}");
        // The mark lets the delete check count only the list requests made from here on.
        int mark = Backend.requests(POSTS).length();
        Activity aty = Robolectric.buildActivity(PublishManagementAty.class).setup().get();
        RecyclerView rv = aty.findViewById(R.id.rv_content);
        Backend.await(() -> rv.getAdapter().getItemCount() == 1);
        View row = Ui.row(rv, 0);
        row.findViewById(R.id.btn_modify).performClick();
        Ui.dialogClick(R.id.tv_enter);
        Intent edit = shadowOf(aty).getNextStartedActivity();
        // A post of type "2" with needLottery "N" is edited in the tou-lv form without a draw.
        assertEquals(PublishTouLvOutDrawNumAty.class.getName(), edit.getComponent().getClassName());
        assertEquals("P1", edit.getStringExtra("putFishId"));
        row.findViewById(R.id.btn_del).performClick();
        Ui.dialogClick(R.id.tv_enter);
        // Two list requests after the mark, the first load and a reload, show that the list is
        // refetched after deleting.
        Backend.await(() -> Backend.requests(POSTS).substring(mark).split("\n").length == 2);
        assertTrue(Backend.requests(DELETE).contains("\"putFishId\":\"P1\""));
    }
}
