/*
 * Covers the draw-number info screen opened without extras. Its first two fragment pages load the
 * drawn and undrawn lists with type 1. An angler row's add button opens a consumption dialog whose
 * request carries the picked type, price, angler and pond, and the undrawn row's token button
 * sends its pond id. Clicking the second tab loads the drawn list again with type 2. The second
 * test checks that a consumption dialog opened a second time does not keep the type picked in the
 * first.
 */
package cn.veldelin.home.mine;

import android.app.Dialog;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import cn.veldelin.home.Backend;
import cn.veldelin.home.R;
import cn.veldelin.home.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The owner's draw-number info (MainAty, no extras): four tabs, consumption charged to an angler, tokens. */
@RunWith(RobolectricTestRunner.class)
public class DrawNumberInfoTest {

    private static final String DID = "/appApi/kzCenterLotteryInfo/putFishAlreadyLottery";
    private static final String UNDO = "/appApi/kzCenterLotteryInfo/noPutFishNoLottery";
    private static final String CONSUME = "/appApi/kzCenterLotteryInfo/createConsumption";
    private static final String TOKEN = "/appApi/kzCenterLotteryInfo/generateCommand";

    /**
     * The list view with id mlv_content in these fragment layouts; the fragment must already have
     * its view.
     */
    private static ListView list(Fragment f) {
        return f.getView().findViewById(R.id.mlv_content);
    }

    /**
     * Date text of the first row of a drawn list; its suffix tells which tab's list the row
     * belongs to.
     */
    private static String date(ListView did) {
        return ((TextView) Ui.row(did, 0).findViewById(R.id.tv_date)).getText().toString();
    }

    @Test
    public void tabsLoadChargeConsumptionAndMakeTokens() {
        Backend.start();
        // Requests to the drawn path before this mark are left out, so the checks below see only
        // this screen's type 1 and type 2 calls.
        int mark = Backend.requests(DID).length();
        Backend.answer("/appApi/personalCenter/personalCenterHomePageInfo", "{\"code\":\"0\",\"data\":{\"hkCurrency\":\"100\"}}");
        Backend.answer(DID, "{\"code\":\"0\",\"data\":[{\"putFishId\":\"P1\",\"fishingGroundId\":\"G1\",\"fishingGroundName\":\"东湖\",\"count\":\"1\",\"fishingStartTime\":\"2099-01-01 08:00:00\","
                + "\"list\":[{\"dyUserId\":\"U1\",\"nickname\":\"张三\",\"district\":\"A\",\"number\":\"1\",\"finalBackFish\":\"N\",\"payStatus\":\"Y\",\"putFishSignUpId\":\"S1\"}]}]}");
        Backend.answer(UNDO, "{\"code\":\"0\",\"data\":[{\"putFishId\":\"P2\",\"fishingGroundName\":\"东湖\",\"type\":\"1\",\"lotteryWay\":\"1\",\"dtos\":[]}]}");
        Backend.answer(CONSUME, "{\"code\":\"0\",\"msg\":\"添加成功\"}");
        Backend.answer(TOKEN, "{\"code\":\"0\",\"data\":[{\"lotteryCommand\":\"8888\"}]}");
        DrawNumberInfoAty aty = Robolectric.buildActivity(DrawNumberInfoAty.class).setup().get();
        List<Fragment> pages = aty.getSupportFragmentManager().getFragments();
        // Waits until both pages hold their single row. The fragment manager's list is taken in
        // order: drawn page first, undrawn page second.
        Backend.await(() -> list(pages.get(0)).getAdapter().getCount() == 1 && list(pages.get(1)).getAdapter().getCount() == 1);
        assertTrue(Backend.requests(DID).substring(mark).contains("{\"type\":\"1\"}"));
        assertTrue(Backend.requests(UNDO).contains("{\"type\":\"1\"}"));

        ListView did = list(pages.get(0));
        // Rows loaded with type 1 end their date with the first suffix; the type 2 list checked
        // below ends with the other.
        assertTrue(date(did).endsWith("正钓"));
        // Each drawn row nests its own angler list under the same id, and the first angler row
        // holds the add button.
        ListView children = Ui.row(did, 0).findViewById(R.id.mlv_content);
        Ui.row(children, 0).findViewById(R.id.btn_add).performClick();
        Dialog add = Ui.dialog();
        add.findViewById(R.id.tv_type).performClick();
        // Picks the consumption type by its visible text in the popup opened from tv_type.
        Screens.tapText("消费水");
        ((EditText) add.findViewById(R.id.et_price)).setText("20");
        add.findViewById(R.id.tv_ok).performClick();
        // Waits for any consumption request. The body is then checked for the rsa: marker,
        // consumeContent 3 for the picked type, price 20, angler U1 from the child row and pond P1
        // from its parent row.
        Backend.await(() -> !Backend.requests(CONSUME).isEmpty());
        String sent = Backend.requests(CONSUME);
        assertTrue(sent, sent.contains("rsa:") && sent.contains("\"consumeContent\":\"3\"") && sent.contains("\"hkCurrency\":\"20\"")
                && sent.contains("\"userId\":\"U1\"") && sent.contains("\"putFishId\":\"P1\""));

        // The undrawn row's token button must send that row's putFishId, P2.
        Ui.row(list(pages.get(1)), 0).findViewById(R.id.tv_create_token).performClick();
        Backend.await(() -> Backend.requests(TOKEN).contains("\"putFishId\":\"P2\""));

        // The second tab adds another DrawNumberDidFgt that requests type 2. It is found as the
        // drawn fragment that is not the first page.
        Screens.click(aty, R.id.ll_item_2);
        Backend.await(() -> Backend.requests(DID).substring(mark).contains("{\"type\":\"2\"}"));
        Fragment touLv = aty.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof DrawNumberDidFgt && f != pages.get(0)).findFirst().get();
        Backend.await(() -> list(touLv).getAdapter().getCount() == 1);
        // The reply is the same, but under type 2 the date ends with the other suffix.
        assertTrue(date(list(touLv)).endsWith("偷驴"));
    }

    @Test
    public void aSecondConsumptionAsksForItsOwnType() {
        Backend.start();
        Backend.answer(DID, "{\"code\":\"0\",\"data\":[{\"putFishId\":\"P1\",\"fishingGroundId\":\"G1\",\"fishingGroundName\":\"东湖\",\"count\":\"1\",\"fishingStartTime\":\"2099-01-01 08:00:00\","
                + "\"list\":[{\"dyUserId\":\"U1\",\"nickname\":\"张三\",\"number\":\"1\",\"finalBackFish\":\"N\",\"payStatus\":\"Y\",\"putFishSignUpId\":\"S1\"}]}]}");
        Backend.answer(CONSUME, "{\"code\":\"0\",\"msg\":\"添加成功\"}");
        // Length of the consumption requests before this screen opens, so the wait below sees only
        // the first send.
        int mark = Backend.requests(CONSUME).length();
        DrawNumberInfoAty aty = Robolectric.buildActivity(DrawNumberInfoAty.class).setup().get();
        Fragment did = aty.getSupportFragmentManager().getFragments().get(0);
        Backend.await(() -> list(did).getAdapter().getCount() == 1);
        ListView children = Ui.row(list(did), 0).findViewById(R.id.mlv_content);
        Ui.row(children, 0).findViewById(R.id.btn_add).performClick();
        Dialog first = Ui.dialog();
        first.findViewById(R.id.tv_type).performClick();
        Screens.tapText("消费水");
        ((EditText) first.findViewById(R.id.et_price)).setText("20");
        first.findViewById(R.id.tv_ok).performClick();
        // Once the first send is recorded, its length is kept; any later growth would mean another
        // request went out.
        Backend.await(() -> Backend.requests(CONSUME).length() > mark);
        int sent = Backend.requests(CONSUME).length();

        // A second dialog for the same angler, this time with no type picked.
        Ui.row(children, 0).findViewById(R.id.btn_add).performClick();
        Dialog second = Ui.dialog();
        ((EditText) second.findViewById(R.id.et_price)).setText("5");
        second.findViewById(R.id.tv_ok).performClick();
        // Lets posted work run, so a request, if one were sent, would be recorded before the
        // length check.
        Screens.settle();
        // The hint shows and no request is added, so each dialog needs its own type and does not
        // carry over the earlier one.
        assertEquals(View.VISIBLE, second.findViewById(R.id.tv_hint).getVisibility());
        assertEquals(sent, Backend.requests(CONSUME).length());
    }
}
