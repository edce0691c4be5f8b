package cn.veldelin.home.mine;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import cn.veldelin.home.Backend;
import cn.veldelin.home.R;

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

/** The angler's return-fish screens. */
@RunWith(RobolectricTestRunner.class)
public class ReturnFishTest {

    private static final String GROUNDS = "/appApi/dyCenterIWillBackFish/listFishingGround";
    private static final String BACK = "/appApi/dyCenterIWillBackFish/backFish";

    @Before
    public void setUp() {
        Backend.start();
    }

    @Test
    public void searchSendsMyPlaceAndReturnsThePickedPond() {
        DataStorage.with(RuntimeEnvironment.getApplication()).put("lat", "30.5");
        DataStorage.with(RuntimeEnvironment.getApplication()).put("lng", "114.3");
        Backend.answer(GROUNDS, "{\"code\":\"0\",\"data\":[{\"distance\":\"800\",\"fishingGroundId\":\"G1\",\"fishingGroundName\":\"东湖\"}]}");
        Backend.answer(BACK, "{\"code\":\"0\",\"msg\":\"已申请回鱼\"}");
        Activity aty = Robolectric.buildActivity(ReturnFishSearchAty.class).setup().get();
        ListView lv = aty.findViewById(R.id.lv_content);
        Backend.await(() -> lv.getAdapter().getCount() == 1);
        aty.findViewById(R.id.tv_search).performClick();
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
        assertEquals("G1", shadowOf(aty).getResultIntent().getStringExtra("fishingGroupId"));
    }

    @Test
    public void payListsOpenEmpty() {
        Activity pay = Robolectric.buildActivity(ReturnFishPayAty.class).setup().get();
        Activity unpay = Robolectric.buildActivity(ReturnFishUnPayAty.class).setup().get();
        assertNotNull(((RecyclerView) pay.findViewById(R.id.rv_content)).getAdapter());
        assertNotNull(((RecyclerView) unpay.findViewById(R.id.rv_content)).getAdapter());
    }
}
