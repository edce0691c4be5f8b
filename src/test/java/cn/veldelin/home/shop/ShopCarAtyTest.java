/*
 * Tests the cart screen on a reply with two rows: s1 at 19.9 × 3 with stock 5, and s2 at 5 × 2
 * with stock 2. The total counts only checked rows and is recomputed on each check, quantity
 * change or delete. Quantity changes and deletes are also sent to their paths, and settling passes
 * only the checked rows on to order confirmation.
 */
package cn.veldelin.home.shop;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import cn.veldelin.home.Backend;
import cn.veldelin.home.R;
import cn.veldelin.home.Screens;
import cn.veldelin.home.body.ConfirmOrderBody;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The cart: select, change quantities within stock, delete (the total follows), settle, empty. */
@RunWith(RobolectricTestRunner.class)
public class ShopCarAtyTest {

    private static final String LIST = "/appApi/shopping/cart/shoppingCarList";

    @Before
    public void setUp() {
        Backend.start();
        Backend.answer(LIST, "{\"code\":\"0\",\"msg\":\"ok\",\"data\":["
                + "{\"goodsSkuId\":\"s1\",\"shoppingCartSubId\":\"c1\",\"goodsId\":\"g1\",\"goodsName\":\"鱼竿\",\"skuSalesPrice\":19.9,\"goodsSkuNum\":3,\"skuInventory\":5,\"returnMallCurrencyImmediately\":\"N\"},"
                + "{\"goodsSkuId\":\"s2\",\"shoppingCartSubId\":\"c2\",\"goodsId\":\"g2\",\"goodsName\":\"鱼线\",\"skuSalesPrice\":5,\"goodsSkuNum\":2,\"skuInventory\":2,\"returnMallCurrencyImmediately\":\"N\"}]}");
    }

    private static RecyclerView cart(ShopCarAty aty) {
        // The cart loads asynchronously, so every test waits for both rows first.
        Backend.await(() -> aty.rvList.getAdapter().getItemCount() == 2);
        return aty.rvList;
    }

    @Test
    @SuppressWarnings("unchecked")
    public void totalFollowsSelectionQuantityAndDeleteThenSettlesTheSelectedRows() {
        ShopCarAty aty = Robolectric.buildActivity(ShopCarAty.class).setup().get();
        RecyclerView list = cart(aty);
        Screens.tap(aty.tvConfirm);
        // Nothing is checked yet, so settling is refused.
        assertEquals("请选择商品", ShadowToast.getTextOfLatestToast());
        aty.cbCheckall.performClick();
        // Check-all gives 19.9 × 3 + 5 × 2 = 59.7 + 10 = 69.7.
        assertEquals("￥69.7", aty.tvMoney.getText().toString());
        ShopTests.row(list, 1).findViewById(R.id.bt_add).performClick();
        // s2 already holds 2, all of its stock.
        assertEquals("库存不足", ShadowToast.getTextOfLatestToast());
        ShopTests.row(list, 0).findViewById(R.id.bt_add).performClick();
        // s1 goes from 3 to 4: 19.9 × 4 + 10 = 89.6.
        assertEquals("￥89.6", aty.tvMoney.getText().toString());
        assertEquals("4", ((TextView) ShopTests.row(list, 0).findViewById(R.id.tv_num)).getText().toString());
        ShopTests.row(list, 0).findViewById(R.id.tv_delete).performClick();
        // Deleting s1 leaves only s2's 10, shown as 10.0.
        assertEquals("￥10.0", aty.tvMoney.getText().toString());
        Backend.await(() -> Backend.requests("/appApi/shopping/cart/delShoppingSub").contains("c1"));
        // The quantity change was sent with the new count, "4".
        assertTrue(Backend.requests("/appApi/shopping/cart/addInfo").contains("\"4\""));
        Screens.tap(aty.tvConfirm);
        Intent order = shadowOf(aty).getNextStartedActivity();
        assertEquals(ConfirmOrderAty.class.getName(), order.getComponent().getClassName());
        List<ConfirmOrderBody> lines = (List<ConfirmOrderBody>) order.getSerializableExtra("data");
        // Only s2 is still checked, so it is the only line passed on.
        assertEquals(1, lines.size());
        assertEquals("s2", lines.get(0).getGoodsSkuId());
    }

    @Test
    public void emptyingTheCartReloadsIt() {
        Backend.answer("/appApi/shopping/cart/emptyShoppingCar", "{\"code\":\"0\",\"msg\":\"已清空\"}");
        ShopCarAty aty = Robolectric.buildActivity(ShopCarAty.class).setup().get();
        cart(aty);
        // Counts the list requests before emptying, so the reload that follows can be detected.
        int loads = Backend.requests(LIST).split("\n").length;
        // The clear action is the navigation bar's menu text.
        aty.getNavigationMenuText().performClick();
        Backend.await(() -> "已清空".equals(ShadowToast.getTextOfLatestToast()));
        // Emptying resets the total to 0.0.
        assertEquals("￥0.0", aty.tvMoney.getText().toString());
        Backend.await(() -> Backend.requests(LIST).split("\n").length > loads);
    }
}
