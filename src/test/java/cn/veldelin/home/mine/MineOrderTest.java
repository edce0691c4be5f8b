package cn.veldelin.home.mine;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;

import cn.veldelin.home.Backend;
import cn.veldelin.home.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** My orders as ConfirmOrderAty opens them (position 1, to pay): the list of the tab and the pay button. */
@RunWith(RobolectricTestRunner.class)
public class MineOrderTest {

    @Test
    public void unpaidOrderOpensPayment() {
        Backend.start();
        String list = "/appApi/personalCenterMyOrder/listMyOrder";
        Backend.answer(list, "{\"code\":\"0\",\"data\":[{\"orderId\":\"O9\",\"orderNo\":\"NO9\",\"orderStatus\":\"1\",\"payTotalAmount\":\"20\",\"freight\":\"0\",\"goodsList\":[]}]}");
        MineOrderAty aty = Robolectric.buildActivity(MineOrderAty.class, new Intent().putExtra("position", 1)).setup().get();
        Backend.await(() -> Backend.requests(list).contains("\"type\":\"1\""));
        ListView[] lv = new ListView[1];
        Backend.await(() -> {
            View page = aty.getSupportFragmentManager().getFragments().get(1).getView();
            lv[0] = page.findViewById(R.id.lv_content);
            return lv[0].getAdapter().getCount() == 1;
        });
        View row = lv[0].getAdapter().getView(0, null, lv[0]);
        assertEquals(View.GONE, row.findViewById(R.id.tv_confirm).getVisibility());
        row.findViewById(R.id.tv_pay).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(aty).getNextStartedActivity();
        assertEquals(OrderPayAty.class.getName(), next.getComponent().getClassName());
        assertTrue("O9".equals(next.getStringExtra("orderId")));
    }
}
