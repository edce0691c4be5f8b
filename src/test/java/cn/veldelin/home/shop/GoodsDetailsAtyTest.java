/*
 * Tests the goods detail page, which loads by SKU id through queryId or by goods id through
 * queryGoodsDetail, alongside announcement, freight and cart requests. The detail helper builds
 * one goods with two SKUs, s1 with stock 5 and s2 with stock 1, and takes the activity type and
 * its start and end times as raw JSON. Tests drive the SKU sheet dialog, whose selection and count
 * persist between openings, then check toasts, started intents and the text logged for each path.
 * Tests opened through ShopTests.loggedIn skip the login screen, while the goods-id test starts
 * logged out.
 */
package cn.veldelin.home.shop;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import cn.veldelin.home.Backend;
import cn.veldelin.home.R;
import cn.veldelin.home.Screens;
import cn.veldelin.home.body.ConfirmOrderBody;
import cn.veldelin.home.index.ChatAty;
import cn.veldelin.home.login.LoginAty;

import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.xuexiang.xui.widget.flowlayout.FlowTagLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Goods detail, opened by SKU id ("id") or goods id ("goodsId"): the page, the SKU sheet, cart, buy, favourite, comments, share and chat. */
@RunWith(RobolectricTestRunner.class)
public class GoodsDetailsAtyTest {

    private static final String ADD = "/appApi/shopping/cart/addInfo";
    /**
     * s2's stock of 1 is why any increase on the sheet is refused while s2 is selected.
     */
    private static final String SKUS = "\"skuList\":[{\"goodsSkuId\":\"s1\",\"skuName\":\"2.7米\",\"goodsSkuUri\":\"/s1.png\",\"skuSalesPrice\":99,\"skuInventory\":\"5\"},"
            + "{\"goodsSkuId\":\"s2\",\"skuName\":\"3.6米\",\"goodsSkuUri\":\"/s2.png\",\"skuSalesPrice\":129,\"skuInventory\":\"1\"}]";

    /**
     * start and end are spliced in unquoted, so callers pass "null" or a time string that is
     * already quoted.
     */
    private static String detail(String type, String start, String end) {
        return "{\"code\":\"0\",\"msg\":\"ok\",\"data\":{\"goodsId\":\"g1\",\"goodsName\":\"鱼竿\",\"goodsBriefIntroduction\":\"<p>好竿</p>\",\"goodsSalesPrice\":\"99\","
                + "\"content\":\"<p>详情</p>\",\"type\":\"" + type + "\",\"activityStartTime\":" + start + ",\"activityEndTime\":" + end + ",\"limitNumber\":1,"
                + "\"skuInventory\":\"5\",\"commentStatus\":\"N\",\"returnMallCurrency\":\"10\",\"returnMallCurrencyImmediately\":\"N\",\"imageList\":[{\"img\":\"/1.png\"}],"
                + "\"comment\":{\"nickname\":\"钓友\",\"content\":\"好\",\"imageList\":[]},\"recommendList\":[]," + SKUS + "}}";
    }

    @Before
    public void setUp() {
        Backend.start();
        // The page asks the announcement path for "C", then for "D"; the stand-in answers one file
        // per path, so it answers "D", the type that goes on to the goods detail.
        Backend.answer("/appApi/announcement/queryByType", "{\"code\":\"0\",\"msg\":\"ok\",\"data\":{\"type\":\"D\",\"value\":\"<p>售后</p>\"}}");
        Backend.answer("/appApi/shopping/cart/getFreight", "{\"code\":\"0\",\"msg\":\"ok\",\"data\":{\"freight\":\"10\",\"fullReduction\":\"99\"}}");
        Backend.answer("/appApi/shopping/cart/shoppingCarList", "{\"code\":\"0\",\"msg\":\"ok\",\"data\":[]}");
        Backend.answer("/appApi/goods/queryId", detail("1", "null", "null"));
        Backend.answer("/appApi/goods/queryGoodsDetail", detail("1", "null", "null"));
    }

    /**
     * The name text is set once the detail reply is handled, so waiting for it means the page has
     * loaded.
     */
    private static void loaded(GoodsDetailsAty aty) {
        Backend.await(() -> aty.tvName.getText().toString().contains("鱼竿"));
    }

    /**
     * Class name of the next activity the page started.
     */
    private static String started(GoodsDetailsAty aty) {
        return shadowOf(aty).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    @SuppressWarnings("unchecked")
    public void skuSheetAddsTheChosenSkuToTheCartAndBuysIt() {
        Backend.answer(ADD, "{\"code\":\"0\",\"msg\":\"ok\"}");
        GoodsDetailsAty aty = ShopTests.loggedIn(GoodsDetailsAty.class, new Intent().putExtra("id", "s1"));
        loaded(aty);
        // Opening by "id" must send that value as goodsSkuId to queryId.
        assertTrue(Backend.requests("/appApi/goods/queryId").contains("\"goodsSkuId\":\"s1\""));
        // The free-shipping text begins with the fullReduction of 99 from the freight reply.
        Backend.await(() -> aty.tvBaoyou.getText().toString().startsWith("全场满99包邮"));
        Screens.tap(aty.addCar);
        // The sheet opened by add-to-cart is the latest dialog; child 1 of its tag list is the
        // second SKU, s2.
        Dialog sheet = ShadowDialog.getLatestDialog();
        ((FlowTagLayout) sheet.findViewById(R.id.fl_list)).getChildAt(1).performClick();
        sheet.findViewById(R.id.tv_add).performClick();
        // The count is already 1, all of s2's stock, so increasing it is refused.
        assertEquals("库存不足", ShadowToast.getTextOfLatestToast());
        sheet.findViewById(R.id.iv_icon).performClick();
        // The sheet's image opens a viewer on the selected SKU's own image.
        assertTrue(shadowOf(aty).getNextStartedActivity().getStringExtra("imageUrl").endsWith("/s2.png"));
        sheet.findViewById(R.id.tv_confirm).performClick();
        Backend.await(() -> "添加成功".equals(ShadowToast.getTextOfLatestToast()));
        String sent = Backend.requests(ADD);
        // The add request must carry the "rsa:" marker, s2 and "Y"; a successful add then closes
        // the sheet.
        assertTrue(sent, sent.contains("rsa:") && sent.contains("\"s2\"") && sent.contains("\"Y\""));
        assertFalse(sheet.isShowing());
        // Reopening from the select row keeps s2 selected, which the repeated stock refusal
        // confirms.
        Screens.tap(aty.rlSelect);
        sheet.findViewById(R.id.tv_add).performClick();
        assertEquals("库存不足", ShadowToast.getTextOfLatestToast());
        Screens.tap(aty.addBuy);
        // Buy now skips the cart and starts order confirmation directly with the selected SKU.
        sheet.findViewById(R.id.tv_confirm).performClick();
        Intent order = shadowOf(aty).getNextStartedActivity();
        assertEquals(ConfirmOrderAty.class.getName(), order.getComponent().getClassName());
        ConfirmOrderBody line = ((List<ConfirmOrderBody>) order.getSerializableExtra("data")).get(0);
        assertEquals("s2", line.getGoodsSkuId());
        // The line's price is the SKU price, 129, not the goods price, 99.
        assertEquals(129, line.getSkuSalesPrice(), 0);
        // The default of true means this passes only if the page put false in explicitly.
        assertFalse(order.getBooleanExtra("isReturnMallCoinGood", true));
    }

    @Test
    public void openedByGoodsIdItSharesThatIdFavouritesAndOpensCommentsAndChat() {
        Backend.answer("/appApi/goods/favorite/favorite", "{\"code\":\"0\",\"msg\":\"收藏成功\"}");
        // Built without the logged-in helper, so actions that need login open the login screen
        // first.
        GoodsDetailsAty aty = Robolectric.buildActivity(GoodsDetailsAty.class, new Intent().putExtra("goodsId", "g1")).setup().get();
        loaded(aty);
        assertTrue(Backend.requests("/appApi/goods/queryGoodsDetail").contains("\"goodsId\":\"g1\""));
        // The HTML brief is shown as plain text, without tags.
        assertEquals("好竿", aty.tvSub.getText().toString());
        Screens.tap(aty.tvServer);
        assertEquals(LoginAty.class.getName(), started(aty));
        aty.setLogin(true);
        Screens.tap(aty.tvServer);
        Intent chat = shadowOf(aty).getNextStartedActivity();
        assertEquals(ChatAty.class.getName(), chat.getComponent().getClassName());
        // The chat opens on an id that does not come from the goods reply.
        assertEquals("100000", ((ChatInfo) chat.getSerializableExtra("chatInfo")).getId());
        aty.tvComment.performClick();
        Intent comments = shadowOf(aty).getNextStartedActivity();
        assertEquals(CommentListAty.class.getName(), comments.getComponent().getClassName());
        // The comment list receives the goods id under "id", the key CommentListAtyTest opens it
        // with.
        assertEquals("g1", comments.getStringExtra("id"));
        aty.tvCollect.performClick();
        Backend.await(() -> "收藏成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(Backend.requests("/appApi/goods/favorite/favorite").contains("g1"));
        Screens.tap(aty.tvShare);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_wechat).performClick();
        String shared = ShadowLog.getLogsForTag("WeChatShare").get(0).msg;
        // The share link logged under this tag must end with the type and the goods id as mainId.
        assertTrue(shared, shared.endsWith("&type=12&mainId=g1"));
    }

    @Test
    public void activityGoodsKeepThePerPersonLimitAndARefusedAddKeepsTheSheet() {
        // Times are formatted in the pattern the detail reply uses, so the page parses them back
        // to the same instants.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
        long now = System.currentTimeMillis();
        // Type "3" with a start one hour ago (3600000 ms) and an end 1.5 hours ahead (5400000 ms)
        // places the goods inside a running activity window.
        Backend.answer("/appApi/goods/queryId", detail("3", "\"" + format.format(now - 3600000) + "\"", "\"" + format.format(now + 5400000) + "\""));
        GoodsDetailsAty aty = ShopTests.loggedIn(GoodsDetailsAty.class, new Intent().putExtra("id", "s1"));
        loaded(aty);
        assertEquals("每人限购1份", aty.tv_limit_number.getText().toString());
        assertEquals(View.VISIBLE, aty.lv_countdown_group.getVisibility());
        Screens.frame();
        // About 1 h 30 min remain, so once a frame has run the hour field shows "01".
        assertEquals("01", aty.tv_hour.getText().toString());
        Screens.tap(aty.addCar);
        Dialog sheet = ShadowDialog.getLatestDialog();
        // Raising the count to 2 is within the stock of 5 but over the limit of 1, and confirm
        // refuses it with the per-person limit toast.
        sheet.findViewById(R.id.tv_add).performClick();
        sheet.findViewById(R.id.tv_confirm).performClick();
        assertEquals("每人限购1件", ShadowToast.getTextOfLatestToast());
        Backend.answer(ADD, "{\"code\":\"1\",\"msg\":\"活动已结束\"}");
        // Back at 1, confirm goes through; this refusal's msg is shown while the sheet stays open
        // for another try.
        sheet.findViewById(R.id.tv_reduce).performClick();
        sheet.findViewById(R.id.tv_confirm).performClick();
        Backend.await(() -> "活动已结束".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(sheet.isShowing());
    }
}
