package cn.veldelin.home.mine;

import android.app.Activity;
import android.content.Intent;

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

/** The pond form: new (MainAty when there is none), edit (MainAty with fishingGroundId) and the read-only info. */
@RunWith(RobolectricTestRunner.class)
public class FishPlaceTest {

    private static final String PROVINCES = "/appApi/homePage/provinceList";
    private static final String CITIES = "/appApi/homePage/cityProvinceList";
    private static final String DISTRICTS = "/appApi/homePage/districtCityList";
    private static final String DETAIL = "/appApi/kzCenterFishingGroundInfo/fishingGroundDetail";
    private static final String MODIFY = "/appApi/kzCenterFishingGroundInfo/fishingGroundModify";

    @Before
    public void setUp() {
        Backend.start();
        Backend.answer(PROVINCES, "{\"code\":\"0\",\"data\":[{\"provinceName\":\"湖北省\"}]}");
        Backend.answer(CITIES, "{\"code\":\"0\",\"data\":[{\"cityName\":\"武汉市\"}]}");
        Backend.answer(DISTRICTS, "{\"code\":\"0\",\"data\":[{\"districtName\":\"洪山区\"},{\"districtName\":\"江夏区\"}]}");
        Backend.answer(DETAIL, "{\"code\":\"0\",\"data\":{\"fishingGroundId\":\"G1\",\"fishingGroundName\":\"东湖\",\"fishingGroundType\":\"1\","
                + "\"province\":\"湖北省\",\"city\":\"武汉市\",\"district\":\"江夏区\",\"fishingGroundLat\":\"30.5\",\"fishingGroundLon\":\"114.3\","
                + "\"fishingGroundLocation\":\"东湖路\",\"fishingGroundPhone\":\"13800000000\",\"putFishAmount\":\"50\",\"putFishHours\":\"4\","
                + "\"noPutFishAmount\":\"30\",\"noPutFish\":\"3\",\"backFishAmount\":\"10\",\"isBackFish\":\"Y\",\"fishingGroundFishSpecies\":\"鲤鱼\","
                + "\"fishingGroundArea\":\"20\",\"distributionList\":[{\"district\":\"A\",\"totalNumberOfFishing\":\"30\"}],\"startDepthOfWater\":\"1\","
                + "\"endDepthOfWater\":\"3\",\"businessHoursStart\":\"06:00\",\"businessHoursEnd\":\"22:00\",\"fishingGroundRule\":\"规则\","
                + "\"imgList\":\"[\\\"/p1.png\\\"]\",\"fishingGroundDynamic\":\"1\"}}");
    }

    @Test
    public void newPondPicksProvinceCityDistrictAndChecksPrices() {
        int mark = Backend.requests(PROVINCES).length();
        Activity aty = Robolectric.buildActivity(FishPlaceAddAty.class).setup().get();
        Backend.await(() -> Backend.requests(PROVINCES).length() > mark);
        Ui.settle();
        Ui.click(aty, R.id.tv_province);
        Ui.pick(0);
        Backend.await(() -> Backend.requests(CITIES).contains("\"provinceName\":\"湖北省\""));
        Ui.settle();
        Ui.click(aty, R.id.tv_city);
        Ui.pick(0);
        Backend.await(() -> "洪山区".equals(Ui.text(aty, R.id.tv_area)));
        assertTrue(Backend.requests(DISTRICTS).contains("\"cityName\":\"武汉市\""));
        Ui.type(aty, R.id.et_place, "东湖");
        Ui.type(aty, R.id.et_phone, "13800000000");
        ((FishPlaceAddAty) aty).onNavigationMenuTextClick(null);
        assertEquals("请完善正钓价格", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void editShowsThePondAndSavesIt() {
        Backend.answer(MODIFY, "{\"code\":\"0\",\"msg\":\"修改成功\"}");
        FishPlaceEditAty aty = Robolectric.buildActivity(FishPlaceEditAty.class, new Intent().putExtra("fishingGroundId", "G1")).setup().get();
        Backend.await(() -> "东湖".equals(Ui.text(aty, R.id.et_place)));
        Ui.settle();
        assertEquals("黑坑", Ui.text(aty, R.id.tv_type));
        assertEquals("江夏区", Ui.text(aty, R.id.tv_area));
        aty.onNavigationMenuTextClick(null);
        Backend.await(aty::isFinishing);
        String sent = Backend.requests(MODIFY);
        assertTrue(sent, sent.contains("\"fishingGroundId\":\"G1\"") && sent.contains("\"district\":\"江夏区\""));
        assertTrue(sent, sent.contains("\"fishingGroundType\":\"1\""));
    }

    @Test
    public void infoShowsThePondAndOpensTheEditor() {
        Activity aty = Robolectric.buildActivity(FishPlaceInfoAty.class).setup().get();
        Backend.await(() -> Ui.text(aty, R.id.tv_place_name).contains("东湖"));
        Ui.click(aty, R.id.btn_modify);
        Intent edit = shadowOf(aty).getNextStartedActivity();
        assertEquals(FishPlaceEditAty.class.getName(), edit.getComponent().getClassName());
        assertEquals("G1", edit.getStringExtra("fishingGroundId"));
    }
}
