/*
 * Robolectric tests for the four publish forms. They cover the put-fish and tou-lv forms, each
 * with an online draw and with an offline one, used both to create and to edit a post. New posts
 * are filled in through the forms' pickers and sent to a release endpoint chosen by the form. Edit
 * mode is entered by passing putFishId: the form loads the post from QUERY and saves it to MODIFY.
 * The tests assert the validation toasts, the order of the checks, and which fields end up in the
 * sent body. Backend's request log is read by endpoint path, and later requests are told apart by
 * saving its length before an action.
 */
package cn.veldelin.home.mine;

import android.app.Activity;
import android.content.Intent;

import cn.veldelin.home.Backend;
import cn.veldelin.home.R;
import cn.veldelin.home.Screens;
import cn.veldelin.home.app.BaseAty;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The four publish forms: checks before sending, edit mode loading a post (putFishId from publish management) and saving it. */
@RunWith(RobolectricTestRunner.class)
public class PublishFormTest {

    private static final String QUERY = "/appApi/kzCenterReleasePutFish/queryPutFishOrStealTheDonkey";
    private static final String RELEASE = "/appApi/kzCenterReleasePutFish/releasePutFishNeedLottery";
    private static final String RELEASE_TOU_LV = "/appApi/kzCenterReleasePutFish/releaseNoPutFishNoNeedLottery";
    private static final String RELEASE_TOU_LV_DRAW = "/appApi/kzCenterReleasePutFish/releaseNoPutFishNeedLottery";
    private static final String RELEASE_PUT_OUT = "/appApi/kzCenterReleasePutFish/releasePutFishNoNeedLottery";
    private static final String MODIFY = "/appApi/kzCenterReleasePutFish/modifyPutFishOrStealTheDonkey";

    @Before
    public void setUp() {
        Backend.start();
    }

    /**
     * Builds a QUERY reply for post P1 of the given type. extra is pasted inside the data object,
     * so it must be empty or begin with a comma, for example ",\"offlineLotteryWay\":\"2\"". The
     * loaded post has transpositionTime 10:00:00 and transpositionTimeLength "0", and the edit
     * tests use these two values to check what is not sent.
     */
    private static String post(String type, String extra) {
        return "{\"code\":\"0\",\"data\":{\"putFishId\":\"P1\",\"type\":\"" + type + "\",\"fishingGroundType\":\"1\",\"putFishNumber\":\"100\","
                + "\"putFishSpecies\":\"鲤鱼\",\"putFishTime\":\"2099-01-01 07:00:00\",\"limitLengthOfThePole\":\"3米6\",\"fishingAmount\":\"50\","
                + "\"fishingHours\":\"4\",\"isBackFish\":\"N\",\"limitPeopleNum\":\"20\",\"totalNumberOfFishing\":\"50\",\"startFishingAfterReach\":\"N\","
                + "\"fishingStartTime\":\"2099-01-01 08:00:00\",\"transpositionTime\":\"2099-01-01 10:00:00\",\"transpositionTimeLength\":\"0\","
                + "\"lotteryWay\":\"1\",\"lotteryTime\":\"2099-01-01 06:00:00\",\"supplementaryInformation\":\"备注\"" + extra + "}}";
    }

    /**
     * Opens a form in edit mode for P1; settle lets the QUERY reply be applied before the caller
     * reads or submits the form.
     */
    private static <T extends BaseAty> T edit(Class<T> c) {
        T aty = Robolectric.buildActivity(c, new Intent().putExtra("putFishId", "P1")).setup().get();
        Screens.settle();
        return aty;
    }

    @Test
    public void touLvOfflineEditChecksStartTimeAndSendsOwnFields() {
        Backend.answer(QUERY, post("2", ",\"offlineLotteryWay\":\"2\""));
        Backend.answer(MODIFY, "{\"code\":\"0\",\"msg\":\"修改成功\"}");
        PublishTouLvOutDrawNumAty aty = edit(PublishTouLvOutDrawNumAty.class);
        // totalNumberOfFishing "50" from the loaded post fills the position total field.
        assertEquals("50", Screens.text(aty, R.id.et_position_sum_num));
        Screens.type(aty, R.id.et_limit_num, "20");
        ((android.widget.TextView) aty.findViewById(R.id.tv_fishing_date)).setText("2000-01-01 08:00:00");
        // The menu handler is called directly with a null view, which stands for the toolbar
        // submit action.
        aty.onNavigationMenuTextClick(null);
        // A start date in the past, here 2000-01-01, is rejected before any MODIFY request is
        // made.
        assertEquals("请正确选择垂钓开始时间", ShadowToast.getTextOfLatestToast());
        ((android.widget.TextView) aty.findViewById(R.id.tv_fishing_date)).setText("2099-01-01 08:00:00");
        aty.onNavigationMenuTextClick(null);
        Backend.await(() -> Backend.requests(MODIFY).contains("\"type\":\"2\""));
        // The DOTALL pattern removes everything up to the last newline that is followed by a
        // type-2 request, which leaves only that request's line.
        String sent = Backend.requests(MODIFY).replaceAll("(?s).*\n(?=.*\"type\":\"2\")", "");
        assertTrue(sent, sent.contains("\"limitPeopleNum\":\"20\"") && sent.contains("\"totalNumberOfFishing\":\"50\""));
        // 10:00:00 is the loaded transpositionTime, and it must not reach the request of this
        // offline form.
        assertFalse(sent, sent.contains("10:00:00"));
    }

    @Test
    public void putFishOfflineEditSendsNoTranspositionAsLotteryTime() {
        Backend.answer(QUERY, post("1", ",\"offlineLotteryWay\":\"2\""));
        Backend.answer(MODIFY, "{\"code\":\"0\",\"msg\":\"修改成功\"}");
        PublishPutOutDrawNumAty aty = edit(PublishPutOutDrawNumAty.class);
        // Submitting unchanged shows that a loaded offline put-fish post passes validation as it
        // stands.
        aty.onNavigationMenuTextClick(null);
        Backend.await(aty::isFinishing);
        String sent = Backend.requests(MODIFY);
        assertTrue(sent, sent.contains("\"putFishId\":\"P1\"") && sent.contains("\"putFishNumber\":\"100\""));
        // The loaded transpositionTime 10:00:00 must not be reused for any time field in the saved
        // body.
        assertFalse(sent, sent.contains("10:00:00"));
    }

    @Test
    public void onlineDrawEditShowsNoTranspositionAndKeepsTotal() {
        // The mark is taken before both edits, so that exactly this test's two MODIFY requests can
        // be counted afterwards.
        int mark = Backend.requests(MODIFY).length();
        Backend.answer(MODIFY, "{\"code\":\"0\",\"msg\":\"修改成功\"}");
        Backend.answer(QUERY, post("1", ""));
        PublishPutDrawNumAty put = edit(PublishPutDrawNumAty.class);
        // The loaded transpositionTimeLength "0" is shown as "不换位".
        assertEquals("不换位", Screens.text(put, R.id.tv_change_position_date));
        put.onNavigationMenuTextClick(null);
        Backend.await(put::isFinishing);
        // QUERY is answered again with a type-2 post before the tou-lv form opens, so the second
        // edit loads it.
        Backend.answer(QUERY, post("2", ""));
        PublishTouLvDrawNumAty touLv = edit(PublishTouLvDrawNumAty.class);
        assertEquals("不换位", Screens.text(touLv, R.id.tv_change_position_date));
        touLv.onNavigationMenuTextClick(null);
        Backend.await(touLv::isFinishing);
        String[] sent = Backend.requests(MODIFY).substring(mark).split("\n");
        assertEquals(2, sent.length);
        for (String one : sent) {
            // Each save keeps the loaded total of 50 positions.
            assertTrue(one, one.contains("\"totalNumberOfFishing\":\"50\""));
        }
    }

    @Test
    public void newOnlineDrawPostThroughItsPickers() {
        Backend.answer(RELEASE, "{\"code\":\"0\",\"msg\":\"发布成功\"}");
        PublishPutDrawNumAty aty = Robolectric.buildActivity(PublishPutDrawNumAty.class).setup().get();
        Screens.type(aty, R.id.et_put_num, "100");
        Screens.click(aty, R.id.tv_type);
        android.widget.GridView kinds = Ui.dialog().findViewById(R.id.gv_content);
        Ui.row(kinds, 0).findViewById(R.id.tv_name).performClick();
        // The first species cell is selected and the species dialog is then confirmed.
        Ui.dialogClick(R.id.btn_ok);
        Screens.click(aty, R.id.tv_put_fish_date);
        Ui.pickDateTime(2099, 1, 1, 7, 0);
        Screens.click(aty, R.id.tv_limit_long);
        Ui.pick(0);
        Screens.click(aty, R.id.tv_draw_way);
        Ui.pick(0);
        Screens.click(aty, R.id.tv_draw_num_date);
        Ui.pickDateTime(2099, 1, 1, 6, 0);
        Screens.type(aty, R.id.et_normal_price, "50");
        Screens.type(aty, R.id.et_return_fish_price, "10");
        Screens.click(aty, R.id.tv_fishing_date);
        Ui.pickDateTime(2099, 1, 1, 8, 0);
        Screens.type(aty, R.id.et_limit_num, "20");
        aty.onNavigationMenuTextClick(null);
        // All other required fields are filled, so the missing transposition time is the check
        // that fails here.
        assertEquals("请选择换位时间", ShadowToast.getTextOfLatestToast());
        Screens.click(aty, R.id.tv_change_position_date);
        // Option 4 of the change-position picker is the no-swap choice. The body asserted below
        // then carries transpositionTimeLength "0" and transpositionStatus "N".
        Ui.pick(4);
        assertEquals("不换位", Screens.text(aty, R.id.tv_change_position_date));
        Screens.click(aty, R.id.tv_position_setting);
        Intent positions = org.robolectric.Shadows.shadowOf(aty).getNextStartedActivity();
        assertEquals(SelectFishPositionAty.class.getName(), positions.getComponent().getClassName());
        // SelectFishPositionAty is answered with 30 positions, which replaces any total on the
        // form, and 30 is what is sent.
        org.robolectric.Shadows.shadowOf(aty).receiveResult(positions, android.app.Activity.RESULT_OK, new Intent().putExtra("totalNumberOfFishing", "30"));
        Screens.type(aty, R.id.et_content, "备注");
        aty.onNavigationMenuTextClick(null);
        Backend.await(() -> !Backend.requests(RELEASE).isEmpty());
        String sent = Backend.requests(RELEASE);
        // backFishAmount "10" comes from the return-fish price field; lotteryTime and
        // fishingStartTime come from the two date pickers.
        assertTrue(sent, sent.contains("\"lotteryTime\":\"2099-01-01 06:00:00\"") && sent.contains("\"fishingStartTime\":\"2099-01-01 08:00:00\"")
                && sent.contains("\"limitPeopleNum\":\"20\"") && sent.contains("\"totalNumberOfFishing\":\"30\"")
                && sent.contains("\"transpositionTimeLength\":\"0\"") && sent.contains("\"transpositionStatus\":\"N\"")
                && sent.contains("\"backFishAmount\":\"10\""));
    }

    @Test
    public void newTouLvWithoutDrawSendsTotalAndLimitApart() {
        Backend.answer(RELEASE_TOU_LV, "{\"code\":\"0\",\"msg\":\"发布成功\"}");
        PublishTouLvOutDrawNumAty aty = Robolectric.buildActivity(PublishTouLvOutDrawNumAty.class).setup().get();
        Screens.click(aty, R.id.tv_limit_long);
        Ui.pick(0);
        Screens.click(aty, R.id.tv_draw_way);
        // On this form, option 1 of the draw-way picker is sent as offlineLotteryWay "2".
        Ui.pick(1);
        Screens.type(aty, R.id.et_normal_price, "50");
        ((android.widget.CheckBox) aty.findViewById(R.id.cb_return)).setChecked(true);
        Screens.click(aty, R.id.tv_fishing_date);
        Ui.pickDateTime(2099, 1, 1, 8, 0);
        Screens.type(aty, R.id.et_position_sum_num, "50");
        Screens.type(aty, R.id.et_limit_num, "20");
        Screens.type(aty, R.id.et_content, "备注");
        aty.onNavigationMenuTextClick(null);
        Backend.await(() -> !Backend.requests(RELEASE_TOU_LV).isEmpty());
        String sent = Backend.requests(RELEASE_TOU_LV);
        // The head limit of 20 and the position total of 50 are sent as two separate fields.
        assertTrue(sent, sent.contains("\"limitPeopleNum\":\"20\"") && sent.contains("\"totalNumberOfFishing\":\"50\"")
                && sent.contains("\"fishingStartTime\":\"2099-01-01 08:00:00\"") && sent.contains("\"offlineLotteryWay\":\"2\"")
                && sent.contains("\"isBackFish\":\"N\""));
    }

    @Test
    public void newTouLvWithOnlineDraw() {
        Backend.answer(RELEASE_TOU_LV_DRAW, "{\"code\":\"0\",\"msg\":\"发布成功\"}");
        PublishTouLvDrawNumAty aty = Robolectric.buildActivity(PublishTouLvDrawNumAty.class).setup().get();
        Screens.click(aty, R.id.tv_limit_long);
        Ui.pick(0);
        Screens.click(aty, R.id.tv_draw_way);
        // On this form, option 1 of the draw-way picker is sent as lotteryWay "2".
        Ui.pick(1);
        Screens.click(aty, R.id.tv_draw_num_date);
        Ui.pickDateTime(2099, 1, 1, 6, 0);
        Screens.type(aty, R.id.et_normal_price, "50");
        Screens.type(aty, R.id.et_return_fish_price, "10");
        Screens.click(aty, R.id.tv_tou_lv_date);
        Ui.pickDateTime(2099, 1, 1, 8, 0);
        Screens.type(aty, R.id.et_limit_num, "20");
        Screens.click(aty, R.id.tv_change_position_date);
        // Option 0 of the change-position picker gives transpositionTimeLength "30" with
        // transpositionStatus "Y".
        Ui.pick(0);
        Screens.type(aty, R.id.et_content, "备注");
        aty.onNavigationMenuTextClick(null);
        Backend.await(() -> !Backend.requests(RELEASE_TOU_LV_DRAW).isEmpty());
        String sent = Backend.requests(RELEASE_TOU_LV_DRAW);
        assertTrue(sent, sent.contains("\"lotteryTime\":\"2099-01-01 06:00:00\"") && sent.contains("\"lotteryWay\":\"2\"")
                && sent.contains("\"transpositionTimeLength\":\"30\"") && sent.contains("\"transpositionStatus\":\"Y\"")
                && sent.contains("\"type\":\"2\""));
    }

    @Test
    public void newPutFishWithOfflineDrawNeedsItsTime() {
        Backend.answer(RELEASE_PUT_OUT, "{\"code\":\"0\",\"msg\":\"发布成功\"}");
        PublishPutOutDrawNumAty aty = Robolectric.buildActivity(PublishPutOutDrawNumAty.class).setup().get();
        Screens.type(aty, R.id.et_put_num, "100");
        Screens.click(aty, R.id.tv_type);
        android.widget.GridView kinds = Ui.dialog().findViewById(R.id.gv_content);
        Ui.row(kinds, 0).findViewById(R.id.tv_name).performClick();
        Ui.dialogClick(R.id.btn_ok);
        Screens.click(aty, R.id.tv_put_fish_date);
        Ui.pickDateTime(2099, 1, 1, 7, 0);
        Screens.click(aty, R.id.tv_limit_long);
        Ui.pick(0);
        Screens.click(aty, R.id.tv_draw_way);
        // Option 0 of the draw-way picker selects an offline draw, sent as offlineLotteryWay "1",
        // and this makes a draw time required.
        Ui.pick(0);
        aty.onNavigationMenuTextClick(null);
        // Without a draw time the submit stops here, before the price or date fields are checked.
        assertEquals("请选择抽号时间", ShadowToast.getTextOfLatestToast());
        Screens.click(aty, R.id.tv_draw_num_date);
        Ui.pickDateTime(2099, 1, 1, 6, 0);
        Screens.type(aty, R.id.et_normal_price, "50");
        ((android.widget.CheckBox) aty.findViewById(R.id.cb_return)).setChecked(true);
        Screens.click(aty, R.id.tv_fishing_date);
        Ui.pickDateTime(2099, 1, 1, 8, 0);
        Screens.type(aty, R.id.et_position_sum_num, "50");
        Screens.type(aty, R.id.et_content, "备注");
        aty.onNavigationMenuTextClick(null);
        Backend.await(() -> !Backend.requests(RELEASE_PUT_OUT).isEmpty());
        String sent = Backend.requests(RELEASE_PUT_OUT);
        assertTrue(sent, sent.contains("\"offlineLotteryWay\":\"1\"") && sent.contains("\"offlineLotteryTime\":\"2099-01-01 06:00:00\"")
                && sent.contains("\"totalNumberOfFishing\":\"50\"") && sent.contains("\"putFishNumber\":\"100\""));
    }

    @Test
    public void newPostChecksFieldsInOrder() {
        PublishPutDrawNumAty aty = Robolectric.buildActivity(PublishPutDrawNumAty.class).setup().get();
        aty.onNavigationMenuTextClick(null);
        // On an empty form the first complaint is the put-fish number; once it is filled, the next
        // one is the fish species.
        assertEquals("请输放鱼数量", ShadowToast.getTextOfLatestToast());
        Screens.type(aty, R.id.et_put_num, "100");
        aty.onNavigationMenuTextClick(null);
        assertEquals("请选择鱼类品种", ShadowToast.getTextOfLatestToast());
    }
}
