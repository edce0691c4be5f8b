/*
 * Drives the address list and address form screens under Robolectric against replies registered
 * per API path in setUp and in each test. Each test opens a screen, waits for the list to load
 * asynchronously, and taps a row or button. It then checks the activity result, the started
 * intent, a toast, or the text logged for a path. The list reply holds one default address with id
 * a1, which the pick, delete and edit tests all rely on; the add test sets the region fields by
 * reflection rather than through a picker.
 */
package cn.veldelin.home.shop;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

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

/** The address list (pick, delete) and the address form (add, edit). */
@RunWith(RobolectricTestRunner.class)
public class AddressAtyTest {

    private static final String LIST = "/appApi/personalCenterSetup/listAddrMgt";

    @Before
    public void setUp() {
        // Backend.start comes before any answer is registered, so each test begins from the
        // one-address list reply below.
        Backend.start();
        Backend.answer(LIST, "{\"code\":\"0\",\"msg\":\"ok\",\"data\":[{\"consigneeName\":\"张三\",\"phone\":\"13800000001\",\"province\":\"广东省\",\"city\":\"深圳市\",\"district\":\"南山区\",\"detailAddr\":\"科技园1号\",\"addrManagementId\":\"a1\",\"isDefault\":\"Y\"}]}");
    }

    /**
     * Waits until the adapter holds exactly one row, because the list fills asynchronously after
     * setup and a row lookup before that would find nothing.
     */
    private RecyclerView listOf(Activity aty) {
        RecyclerView list = aty.findViewById(R.id.rv_list);
        Backend.await(() -> list.getAdapter().getItemCount() == 1);
        return list;
    }

    @Test
    public void pickModeHandsTheAddressBack() {
        // Type "3" opens the list in pick mode, where tapping a row returns the address instead of
        // opening it.
        MineAdderssAty aty = Robolectric.buildActivity(MineAdderssAty.class, new Intent().putExtra("type", "3")).setup().get();
        ShopTests.row(listOf(aty), 0).performClick();
        // The chosen row must come back as RESULT_OK with the id and region fields as string
        // extras, and the list must finish itself.
        assertEquals(Activity.RESULT_OK, shadowOf(aty).getResultCode());
        Intent result = shadowOf(aty).getResultIntent();
        assertEquals("a1", result.getStringExtra("addrManagementId"));
        assertEquals("南山区", result.getStringExtra("district"));
        assertTrue(aty.isFinishing());
    }

    @Test
    public void deleteSendsTheIdAndReloads() {
        Backend.answer("/appApi/personalCenterSetup/addrMgtDeleteOne", "{\"code\":\"0\",\"msg\":\"删除成功\"}");
        MineAdderssAty aty = Robolectric.buildActivity(MineAdderssAty.class).setup().get();
        // Counts the list requests logged so far, one per line, before the delete, so the later
        // wait can tell that a reload happened.
        int loads = Backend.requests(LIST).split("\n").length;
        ShopTests.row(listOf(aty), 0).findViewById(R.id.tv_delete).performClick();
        // The toast text is the msg of the delete reply, so seeing it shows that reply was
        // handled.
        Backend.await(() -> "删除成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(Backend.requests("/appApi/personalCenterSetup/addrMgtDeleteOne").contains("a1"));
        // Passes only once more list requests are logged than before the delete, meaning the list
        // reloaded.
        Backend.await(() -> Backend.requests(LIST).split("\n").length > loads);
    }

    @Test
    public void addChecksTheFormThenSendsIt() {
        Backend.answer("/appApi/personalCenterSetup/addrMgtAdd", "{\"code\":\"0\",\"msg\":\"添加成功\"}");
        // Type "0" opens the form empty for a new address.
        AddressDetailsAty aty = Robolectric.buildActivity(AddressDetailsAty.class, new Intent().putExtra("type", "0")).setup().get();
        ((EditText) aty.findViewById(R.id.et_name)).setText("李四");
        ((EditText) aty.findViewById(R.id.et_phone)).setText("13900000002");
        // Name and phone alone are not enough: with no province, city or district, saving must be
        // refused with the region prompt.
        aty.findViewById(R.id.tv_save).performClick();
        assertEquals("请选择省市区", ShadowToast.getTextOfLatestToast());
        // Runs whatever the refused save queued on the main looper before the form is changed
        // further.
        shadowOf(Looper.getMainLooper()).idle();
        // The region values are written straight into the form's private fields because the test
        // does not drive a region picker; the names must match the declared fields exactly.
        setField(aty, "province", "广东省");
        setField(aty, "city", "广州市");
        setField(aty, "district", "天河区");
        ((EditText) aty.findViewById(R.id.et_address)).setText("体育西路2号");
        aty.findViewById(R.id.tv_save).performClick();
        // The form finishes only after the add reply is handled, so the logged request can be read
        // afterwards.
        Backend.await(aty::isFinishing);
        String sent = Backend.requests("/appApi/personalCenterSetup/addrMgtAdd");
        assertTrue(sent, sent.contains("李四") && sent.contains("天河区") && sent.contains("体育西路2号"));
    }

    @Test
    public void editIsPrefilledAndSendsTheId() {
        Backend.answer("/appApi/personalCenterSetup/addrMgtModify", "{\"code\":\"0\",\"msg\":\"修改成功\"}");
        MineAdderssAty list = Robolectric.buildActivity(MineAdderssAty.class).setup().get();
        // The modify button of row 0 starts the form, and that started intent is reused so the
        // form gets exactly the extras the list sends.
        ShopTests.row(listOf(list), 0).findViewById(R.id.tv_modify).performClick();
        Intent edit = shadowOf(list).getNextStartedActivity();
        AddressDetailsAty aty = Robolectric.buildActivity(AddressDetailsAty.class, edit).setup().get();
        // Prefill joins province, city and district with hyphens.
        assertEquals("广东省-深圳市-南山区", ((TextView) aty.findViewById(R.id.tv_city)).getText().toString());
        ((EditText) aty.findViewById(R.id.et_address)).setText("科技园2号");
        aty.findViewById(R.id.tv_save).performClick();
        Backend.await(aty::isFinishing);
        String sent = Backend.requests("/appApi/personalCenterSetup/addrMgtModify");
        // The modify request must carry the existing id a1 together with the changed street line.
        assertTrue(sent, sent.contains("a1") && sent.contains("科技园2号"));
    }

    /**
     * Sets a field declared on AddressDetailsAty on the given target; any reflective failure, such
     * as a misspelled name, becomes an IllegalStateException so the test fails at once.
     */
    private static void setField(Object target, String name, String value) {
        try {
            java.lang.reflect.Field field = AddressDetailsAty.class.getDeclaredField(name);
            field.setAccessible(true);
            field.set(target, value);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
