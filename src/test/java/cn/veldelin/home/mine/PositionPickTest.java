/*
 * Tests two position screens against canned answers. In SelectFishPositionAty, the owner checks
 * positions listed by district and sends them to the not-in-draw endpoint, or to the
 * distribution-modify endpoint in MOD_FISH_POSITION mode. In SelectDrawNumFishPositionAty, an
 * angler picks exactly one position and saves it. Each screen's list holds one row per district
 * with a nested list of positions. child builds the view for one nested position, and dtos parses
 * the array that a request sent. The owner screens return "totalNumberOfFishing" to their caller.
 */
package cn.veldelin.home.mine;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;

import cn.veldelin.home.Backend;
import cn.veldelin.home.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Position picks: positions kept out of the draw (owner) and the angler's own position (single choice). */
@RunWith(RobolectricTestRunner.class)
public class PositionPickTest {

    private static final String POSITIONS = "/appApi/kzCenterReleasePutFish/fishingGroundFishingPosition";
    private static final String NO_JOIN = "/appApi/kzCenterReleasePutFish/curNoJoinLotteryFishingPosition";
    private static final String DISTRIBUTION = "/appApi/kzCenterLotteryInfo/listFishingPositionDistribution";
    private static final String MODIFY = "/appApi/kzCenterLotteryInfo/modifyFishingPositionDistribution";
    private static final String CUR = "/appApi/dyCenter/curFishingPositionByPutFishId";
    private static final String SAVE = "/appApi/dyCenter/autonomousSelectionSave";

    @Before
    public void setUp() {
        Backend.start();
    }

    /** Row i of a list, with child row j of its nested list, as the adapters bind them. */
    static View child(ListView lv, int i, int j) {
        // No convertView is passed, so each call builds a new view bound to the adapter's current
        // data. Clicks and edits on it act through that data, which is why separate child calls
        // see each other's changes.
        View row = lv.getAdapter().getView(i, null, lv);
        ListView inner = row.findViewById(R.id.mlv_content);
        return inner.getAdapter().getView(j, null, inner);
    }

    /** The dtos array that the last request to path sent. */
    static org.json.JSONArray dtos(String path) throws org.json.JSONException {
        // With one request in the log, the text from its first '{' is that request's JSON. Its
        // dtos field holds the array as a string, so the array is parsed a second time.
        String line = Backend.requests(path).trim();
        return new org.json.JSONArray(new org.json.JSONObject(line.substring(line.indexOf('{'))).getString("dtos"));
    }

    @Test
    public void ownerKeepsPositionsOutOfTheDraw() throws Exception {
        // p1 arrives already checked ("C") and p2 arrives unchecked ("W").
        Backend.answer(POSITIONS, "{\"code\":\"0\",\"data\":[{\"district\":\"A\",\"count\":\"2\",\"position1Dtos\":["
                + "{\"number\":\"1\",\"fishingPositionStatus\":\"C\",\"putFishFishingPositionId\":\"p1\"},"
                + "{\"number\":\"2\",\"fishingPositionStatus\":\"W\",\"putFishFishingPositionId\":\"p2\"}]}]}");
        Backend.answer(NO_JOIN, "{\"code\":\"0\",\"msg\":\"保存成功\"}");
        Activity aty = Robolectric.buildActivity(SelectFishPositionAty.class, new Intent().putExtra("putFishId", "F1")).setup().get();
        ListView lv = aty.findViewById(R.id.mlv_content);
        Backend.await(() -> lv.getAdapter().getCount() == 1);
        // The load sends the putFishId extra.
        assertTrue(Backend.requests(POSITIONS).contains("{\"putFishId\":\"F1\"}"));
        // position 2 is checked too; position 1 came checked ("C")
        child(lv, 0, 1).findViewById(R.id.iv_check).performClick();
        ((android.widget.EditText) child(lv, 0, 0).findViewById(R.id.et_reason)).setText("塘边\"坏了\"");
        ((SelectFishPositionAty) aty).onNavigationMenuTextClick(null);
        Backend.await(aty::isFinishing);
        // The dtos travel as a string inside the JSON, so their quotes are escaped in the log;
        // unescaping lets the raw substring below match.
        String sent = Backend.requests(NO_JOIN).replace("\\\"", "\"");
        // The reason, with its embedded quotes, survives both rounds of parsing intact.
        assertEquals("塘边\"坏了\"", dtos(NO_JOIN).getJSONObject(0).getString("cancelFishingPositionReason"));
        // p2, checked from "W", is sent as "C" with an empty reason, and p1 keeps "C".
        assertTrue(sent, sent.contains("\"fishingPositionStatus\":\"C\",\"putFishFishingPositionId\":\"p1\"},"
                + "{\"cancelFishingPositionReason\":\"\",\"fishingPositionStatus\":\"C\",\"putFishFishingPositionId\":\"p2\""));
        // The result extra reports "2", which equals the district's count.
        assertEquals("2", shadowOf(aty).getResultIntent().getStringExtra("totalNumberOfFishing"));
    }

    @Test
    public void ownerChangesTheDistributionOfAPost() {
        Backend.answer(DISTRIBUTION, "{\"code\":\"0\",\"data\":[{\"district\":\"A\",\"count\":\"1\",\"position1Dtos\":["
                + "{\"number\":\"1\",\"fishingPositionStatus\":\"W\",\"putFishFishingPositionId\":\"q1\"}]}]}");
        Backend.answer(MODIFY, "{\"code\":\"0\",\"msg\":\"修改成功\"}");
        // The MOD_FISH_POSITION type switches the same activity to load from DISTRIBUTION and save
        // to MODIFY.
        Intent extras = new Intent().putExtra("putFishId", "F2").putExtra(SelectFishPositionAty.TYPE, SelectFishPositionAty.MOD_FISH_POSITION);
        SelectFishPositionAty aty = Robolectric.buildActivity(SelectFishPositionAty.class, extras).setup().get();
        ListView lv = aty.findViewById(R.id.mlv_content);
        Backend.await(() -> lv.getAdapter().getCount() == 1);
        assertTrue(Backend.requests(DISTRIBUTION).contains("{\"putFishId\":\"F2\"}"));
        child(lv, 0, 0).findViewById(R.id.iv_check).performClick();
        aty.onNavigationMenuTextClick(null);
        Backend.await(aty::isFinishing);
        String sent = Backend.requests(MODIFY).replace("\\\"", "\"");
        // The single position q1, checked from "W", is sent as "C".
        assertTrue(sent, sent.contains("\"fishingPositionStatus\":\"C\",\"putFishFishingPositionId\":\"q1\""));
        assertEquals("1", shadowOf(aty).getResultIntent().getStringExtra("totalNumberOfFishing"));
    }

    @Test
    public void anglerPicksOnePosition() {
        // This answer nests positions under id1Dtos and id2Dtos instead of position1Dtos, one
        // district each for A and B.
        Backend.answer(CUR, "{\"code\":\"0\",\"data\":{\"countDown\":\"90\",\"id1Dtos\":[{\"district\":\"A\",\"count\":\"1\",\"id2Dtos\":["
                + "{\"number\":\"1\",\"fishingPositionStatus\":\"W\",\"putFishFishingPositionId\":\"p1\"}]},"
                + "{\"district\":\"B\",\"count\":\"1\",\"id2Dtos\":[{\"number\":\"2\",\"fishingPositionStatus\":\"W\",\"putFishFishingPositionId\":\"p2\"}]}]}}");
        Backend.answer(SAVE, "{\"code\":\"0\",\"msg\":\"选位成功\"}");
        Activity aty = Robolectric.buildActivity(SelectDrawNumFishPositionAty.class, new Intent().putExtra("putFishSignUpId", "S1")).setup().get();
        ListView lv = aty.findViewById(R.id.mlv_content);
        Backend.await(() -> lv.getAdapter().getCount() == 2);
        // The load sends the putFishSignUpId extra.
        assertTrue(Backend.requests(CUR).contains("rsa:{\"putFishSignUpId\":\"S1\"}"));
        aty.findViewById(R.id.btn_ok).performClick();
        // With nothing picked, btn_ok refuses with "请选择钓位" and the screen stays.
        assertEquals("请选择钓位", ShadowToast.getTextOfLatestToast());
        // a pick in district B clears the pick in district A
        child(lv, 0, 0).findViewById(R.id.iv_check).performClick();
        child(lv, 1, 0).findViewById(R.id.iv_check).performClick();
        aty.findViewById(R.id.btn_ok).performClick();
        Backend.await(aty::isFinishing);
        String sent = Backend.requests(SAVE);
        // Only p2, the last pick, is sent, together with the sign-up id from the intent.
        assertTrue(sent, sent.contains("\"putFishFishingPositionId\":\"p2\"") && sent.contains("\"putFishSignUpId\":\"S1\""));
    }
}
