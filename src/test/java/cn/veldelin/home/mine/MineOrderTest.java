/*
 * Tests the order list screen MineOrderAty, which opens on the tab given by the position extra and
 * keeps one fragment per tab. row() answers LIST with a single order whose orderStatus equals the
 * tab. It then opens the screen, waits for that tab's request and its one-item ListView, and
 * builds the row view through the adapter. click() taps a view in that row and returns the next
 * started intent. The tests check paying, cancelling, chatting, tracking the parcel, confirming
 * receipt and commenting.
 */
package cn.veldelin.home.mine;

import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;

import cn.veldelin.home.Backend;
import cn.veldelin.home.R;
import cn.veldelin.home.Screens;
import cn.veldelin.home.index.ChatAty;

import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** My orders as ConfirmOrderAty opens them (position = tab): each tab's list and the buttons of its rows. */
@RunWith(RobolectricTestRunner.class)
public class MineOrderTest {

    private static final String LIST = "/appApi/personalCenterMyOrder/listMyOrder";
    /**
     * A single goods entry, G1, is used by the rows whose buttons need goods.
     */
    private static final String GOODS = "\"goodsList\":[{\"goodsId\":\"G1\",\"goodsName\":\"鱼竿\",\"skuName\":\"3.6米\",\"number\":\"1\"}]";
    private MineOrderAty aty;

    @Before
    public void setUp() {
        Backend.start();
    }

    /** Opens the screen on tab {@code tab} with one order of that status and gives its row. */
    private View row(int tab, String order) {
        // orderStatus is set to the tab number, so tab 1 gives an unpaid order, tab 3 a shipped
        // one and tab 4 a received one in the tests below.
        Backend.answer(LIST, "{\"code\":\"0\",\"data\":[{\"orderId\":\"O9\",\"orderNo\":\"NO9\",\"orderStatus\":\"" + tab
                + "\",\"payTotalAmount\":\"20\",\"freight\":\"0\"," + order + "}]}");
        aty = Robolectric.buildActivity(MineOrderAty.class, new Intent().putExtra("position", tab)).setup().get();
        // The type in the request body equals the tab, which shows that the open tab asked for its
        // own status.
        Backend.await(() -> Backend.requests(LIST).contains("\"type\":\"" + tab + "\""));
        // A one-element array lets the lambda store the found list, since a captured local must be
        // effectively final.
        ListView[] lv = new ListView[1];
        Backend.await(() -> {
            for (Fragment f : aty.getSupportFragmentManager().getFragments()) {
                // Each tab's fragment has a position argument. Only the fragment whose view exists
                // and whose position matches is used.
                if (f.getArguments().getInt("position") == tab && f.getView() != null) {
                    lv[0] = f.getView().findViewById(R.id.lv_content);
                }
            }
            return lv[0] != null && lv[0].getAdapter().getCount() == 1;
        });
        // getView with a null convertView builds a fresh row bound to item 0. The row is detached
        // from the list, yet its buttons still call the adapter's handlers.
        return lv[0].getAdapter().getView(0, null, lv[0]);
    }

    private Intent click(View row, int id) {
        Screens.tap(row.findViewById(id));
        return Screens.next(aty);
    }

    @Test
    public void unpaidOrderPaysOrCancels() {
        // An unpaid order has no receipt button.
        View row = row(1, "\"goodsList\":[]");
        assertEquals(View.GONE, row.findViewById(R.id.tv_confirm).getVisibility());
        Intent next = click(row, R.id.tv_pay);
        assertEquals(OrderPayAty.class.getName(), next.getComponent().getClassName());
        assertEquals("O9", next.getStringExtra("orderId"));

        String cancel = "/appApi/personalCenterMyOrder/cancelOrder";
        Backend.answer(cancel, "{\"code\":\"0\"}");
        // Cancel opens a dialog, and its btn_ok sends cancelOrder with the reason text checked
        // below together with the order id.
        click(row, R.id.tv_cancel);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok).performClick();
        Backend.await(() -> Backend.requests(cancel).contains("\"cancelOrderReason\":\"不想买了\""));
        assertTrue(Backend.requests(cancel).contains("\"orderId\":\"O9\""));
    }

    @Test
    public void serviceChatGoesToTheShopAccount() {
        Intent next = click(row(1, "\"goodsList\":[]"), R.id.tv_service);
        assertEquals(ChatAty.class.getName(), next.getComponent().getClassName());
        assertEquals("100000", ((ChatInfo) next.getSerializableExtra("chatInfo")).getId());
    }

    @Test
    public void parcelIsTrackedAndReceiptConfirmedInTwoSteps() {
        View row = row(3, "\"expressNumber\":\"SF123\",\"expressCompany\":\"shunfeng\"," + GOODS);
        Intent track = click(row, R.id.tv_logistics);
        // The tracking intent is run through WebPageAty to read the URL it loads, which must end
        // with the express company and number.
        WebPageAty web = Robolectric.buildActivity(WebPageAty.class, track).setup().get();
        String url = shadowOf((WebView) web.findViewById(R.id.web_content)).getLastLoadedUrl();
        assertTrue(url, url.endsWith("com=shunfeng&nu=SF123"));

        String confirm = "/appApi/personalCenterMyOrder/confirmReceipt";
        // One answer serves both confirmReceipt calls. The first, with type N, supplies the dialog
        // text; the second, with type Y, is sent after the dialog's confirm and returns the msg
        // shown as a toast.
        Backend.answer(confirm, "{\"code\":\"0\",\"msg\":\"已收货\",\"data\":{\"text\":\"确认已收到货物？\"}}");
        click(row, R.id.tv_confirm);
        // The row also has a tv_confirm, so the wait looks for it inside the latest dialog.
        Backend.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm) != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(Backend.requests(confirm).contains("\"type\":\"N\""));
        dialog.findViewById(R.id.tv_confirm).performClick();
        Backend.await(() -> "已收货".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(Backend.requests(confirm).contains("\"type\":\"Y\""));
    }

    @Test
    public void deliveredOrderOpensTheComment() {
        // A received order's comment button passes the order id, the first goods id and the
        // one-item goods list.
        Intent next = click(row(4, GOODS), R.id.tv_comment);
        assertEquals(MineOrderCommentAty.class.getName(), next.getComponent().getClassName());
        assertEquals("O9", next.getStringExtra("orderId"));
        assertEquals("G1", next.getStringExtra("goodId"));
        assertEquals(1, ((java.util.List<?>) next.getSerializableExtra("goodList")).size());
    }
}
