/*
 * Robolectric tests for returning fish, from both sides. On the angler's side, a pond search is
 * sent with the stored location, the angler can apply to return fish, and the chosen pond is
 * handed back as the activity result. On the owner's side, the list of requests is re-sorted by
 * one key per tab, and a request opens the catch check. The catch check works out the return total
 * from the weight, subtracts what was already spent, and saves with a confirmation step. The
 * angler's own list and the two pay lists are also opened. setUp starts Backend before each test.
 */
package cn.veldelin.home.mine;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import cn.veldelin.home.Backend;
import cn.veldelin.home.R;
import cn.veldelin.home.Screens;

import com.android.utils.DataStorage;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Return fish: the owner's requests and catch check, the angler's pond search, the pay lists. */
@RunWith(RobolectricTestRunner.class)
public class ReturnFishTest {

    private static final String GROUNDS = "/appApi/dyCenterIWillBackFish/listFishingGround";
    private static final String BACK = "/appApi/dyCenterIWillBackFish/backFish";
    private static final String APPLY = "/appApi/kzCenterBackFish/listBackFishApply";
    private static final String COUNT = "/appApi/kzCenterBackFish/getMidWayBackFishCount";
    private static final String CONSUMPTION = "/appApi/kzCenterBackFish/getConsumption";
    private static final String SAVE = "/appApi/kzCenterBackFish/backFishSave";
    private static final String MINE = "/appApi/dyCenterIWillBackFish/listMyBackFish";

    @Before
    public void setUp() {
        Backend.start();
    }

    @Test
    public void searchSendsMyPlaceAndReturnsThePickedPond() {
        // The coordinates are stored before the screen opens, so its first search can read them;
        // they are sent as lat and lon.
        DataStorage.with(RuntimeEnvironment.getApplication()).put("lat", "30.5");
        DataStorage.with(RuntimeEnvironment.getApplication()).put("lng", "114.3");
        Backend.answer(GROUNDS, "{\"code\":\"0\",\"data\":[{\"distance\":\"800\",\"fishingGroundId\":\"G1\",\"fishingGroundName\":\"东湖\"}]}");
        Backend.answer(BACK, "{\"code\":\"0\",\"msg\":\"已申请回鱼\"}");
        Activity aty = Robolectric.buildActivity(ReturnFishSearchAty.class).setup().get();
        ListView lv = aty.findViewById(R.id.lv_content);
        Backend.await(() -> lv.getAdapter().getCount() == 1);
        aty.findViewById(R.id.tv_search).performClick();
        // A blank search is refused with a toast; the list from the first load stays as it was.
        assertEquals("请输入搜索内容", ShadowToast.getTextOfLatestToast());
        ((EditText) aty.findViewById(R.id.et_search)).setText("东");
        aty.findViewById(R.id.tv_search).performClick();
        Backend.await(() -> Backend.requests(GROUNDS).contains("\"fishingGroundName\":\"东\""));
        String sent = Backend.requests(GROUNDS);
        assertTrue(sent, sent.contains("\"lat\":\"30.5\"") && sent.contains("\"lon\":\"114.3\""));
        View row = lv.getAdapter().getView(0, null, lv);
        row.findViewById(R.id.btn_return).performClick();
        Backend.await(() -> "已申请回鱼".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(Backend.requests(BACK).contains("G1"));
        row.performClick();
        // Tapping the row finishes the pick, returning the pond id under the extra key
        // fishingGroupId.
        assertEquals("G1", shadowOf(aty).getResultIntent().getStringExtra("fishingGroupId"));
    }

    @Test
    public void ownerListSortsByOneKeyPerTab() {
        Backend.answer(APPLY, "{\"code\":\"0\",\"data\":[{\"backFishApplyId\":\"A1\",\"userId\":\"U1\",\"putFishSignUpId\":\"S1\",\"finalBackFish\":\"N\",\"district\":\"A\",\"number\":\"3\"}]}");
        int mark = Backend.requests(APPLY).length();
        Activity aty = Robolectric.buildActivity(ReturnFishAty.class).setup().get();
        ListView lv = aty.findViewById(R.id.lv_content);
        Backend.await(() -> lv.getAdapter().getCount() == 1);
        // Each tab click must add exactly one request, so there are four in all including the
        // first load.
        for (int tab : new int[]{R.id.rb_return, R.id.rb_position, R.id.rb_end}) {
            int before = Backend.requests(APPLY).substring(mark).split("\n").length;
            Screens.click(aty, tab);
            Backend.await(() -> Backend.requests(APPLY).substring(mark).split("\n").length == before + 1);
        }
        String[] sent = Backend.requests(APPLY).substring(mark).split("\n");
        // The three sort keys are fishingEndTime, fishingPosition and latestApplyBackFish. In
        // every request exactly one of them is set and the others are sent empty. The first load
        // uses latestApplyBackFish "1", and the return tab then sends "2".
        assertTrue(sent[0], sent[0].contains("{\"fishingEndTime\":\"\",\"fishingPosition\":\"\",\"latestApplyBackFish\":\"1\""));
        assertTrue(sent[1], sent[1].contains("{\"fishingEndTime\":\"\",\"fishingPosition\":\"\",\"latestApplyBackFish\":\"2\""));
        assertTrue(sent[2], sent[2].contains("{\"fishingEndTime\":\"\",\"fishingPosition\":\"1\",\"latestApplyBackFish\":\"\""));
        assertTrue(sent[3], sent[3].contains("{\"fishingEndTime\":\"1\",\"fishingPosition\":\"\",\"latestApplyBackFish\":\"\""));
        Ui.row(lv, 0).findViewById(R.id.btn_return).performClick();
        Intent check = shadowOf(aty).getNextStartedActivity();
        assertEquals(CheckFishFriendInfoAty.class.getName(), check.getComponent().getClassName());
        assertEquals("A1", check.getStringExtra("backFishApplyId"));
        // The check screen receives the request id and the applying angler's id as dyUserId.
        assertEquals("U1", check.getStringExtra("dyUserId"));
    }

    @Test
    public void verifyCatchAndPayTheRest() {
        Backend.answer(COUNT, "{\"code\":\"0\",\"data\":{\"realName\":\"张三\",\"backFishAmount\":\"12\",\"midWayBackFishCount\":\"5\",\"midWayBackFishAmount\":\"50\"}}");
        Backend.answer(CONSUMPTION, "{\"code\":\"0\",\"data\":{\"sumMoney\":\"20\",\"subs\":[]}}");
        Backend.answer(SAVE, "{\"code\":\"0\",\"msg\":\"回鱼成功\"}");
        Intent extras = new Intent().putExtra("backFishApplyId", "A1").putExtra("dyUserId", "U1").putExtra("putFishSignUpId", "S1");
        Activity aty = Robolectric.buildActivity(CheckFishFriendInfoAty.class, extras).setup().get();
        Backend.await(() -> Screens.text(aty, R.id.tv_nickname).equals("张三") && Screens.text(aty, R.id.tv_current_consumption).contains("20"));
        Screens.click(aty, R.id.btn_ok);
        assertEquals("请输入斤数", ShadowToast.getTextOfLatestToast());
        Screens.type(aty, R.id.et_return_weight, "10");
        // With 10 jin typed, 170.00 matches 10 × backFishAmount 12 plus midWayBackFishAmount 50.
        assertEquals("回鱼总额：170.00元", Screens.text(aty, R.id.tv_return_total_coin));
        Screens.click(aty, R.id.btn_ok);
        // The confirmation text shows 150.00, which is the 170.00 total less the consumption of 20
        // already loaded.
        assertTrue(((android.widget.TextView) Ui.dialog().findViewById(R.id.tv_message)).getText().toString().contains("你将支付150.00元"));
        Ui.dialogClick(R.id.tv_enter);
        Backend.await(aty::isFinishing);
        String sent = Backend.requests(SAVE);
        // The saved body carries the "rsa:" marker along with the weight and backFishType "Y".
        assertTrue(sent, sent.contains("rsa:") && sent.contains("\"backFishNum\":\"10\"") && sent.contains("\"backFishType\":\"Y\""));
    }

    @Test
    public void myReturnsShowConsumptionAndOpenThePond() {
        Backend.answer(MINE, "{\"code\":\"0\",\"data\":[{\"fishingGroundId\":\"G1\",\"fishingGroundName\":\"东湖\",\"backFishType\":\"Y\","
                + "\"district\":\"A\",\"number\":\"3\",\"backFishNum\":\"10\",\"sumConsumption\":\"20\",\"consumptions\":{\"sumMoney\":\"20\",\"subs\":[{\"type\":\"消费水\",\"money\":\"20\"}]}}]}");
        Activity aty = Robolectric.buildActivity(TodoReturnFishAty.class).setup().get();
        ListView lv = aty.findViewById(R.id.lv_content);
        Backend.await(() -> lv.getAdapter().getCount() == 1);
        // The first page is requested with page "1" and limit "10".
        assertTrue(Backend.requests(MINE).contains("\"limit\":\"10\",\"page\":\"1\""));
        View row = Ui.row(lv, 0);
        row.findViewById(R.id.tv_price).performClick();
        // Tapping the price opens the consumption breakdown in a dialog without leaving the
        // screen.
        assertTrue(Ui.dialog().isShowing());
        row.findViewById(R.id.tv_detail).performClick();
        Intent pond = shadowOf(aty).getNextStartedActivity();
        assertEquals(cn.veldelin.home.fishpond.FishPondAty.class.getName(), pond.getComponent().getClassName());
        assertEquals("G1", pond.getStringExtra("fishingGroundId"));
    }

    @Test
    public void payListsOpenEmpty() {
        // Neither pay list gets a backend answer, so the test only checks that each one opens with
        // its adapter set.
        Activity pay = Robolectric.buildActivity(ReturnFishPayAty.class).setup().get();
        Activity unpay = Robolectric.buildActivity(ReturnFishUnPayAty.class).setup().get();
        assertNotNull(((RecyclerView) pay.findViewById(R.id.rv_content)).getAdapter());
        assertNotNull(((RecyclerView) unpay.findViewById(R.id.rv_content)).getAdapter());
    }
}
