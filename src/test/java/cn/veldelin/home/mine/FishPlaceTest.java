/*
 * Covers the pond form for new and edited ponds and the read-only info screen, against replies set
 * in setUp for the region lists and a full pond detail. Province, city and district are chained:
 * picking a province sends its name with the city request, and picking a city sends its name with
 * the district request, whose first entry fills the area field. Saving checks the sections in
 * order and shows one toast for the first section missing. A save that succeeds finishes the
 * activity, and the sent body is checked after unescaping, since lists inside it travel as JSON
 * strings.
 */
package cn.veldelin.home.mine;

import android.app.Activity;
import android.content.Intent;

import cn.veldelin.home.Backend;
import cn.veldelin.home.R;
import cn.veldelin.home.Screens;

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
    private static final String ADD = "/appApi/kzCenterFishingGroundInfo/fishingGroundAdd";
    private static final String MODIFY = "/appApi/kzCenterFishingGroundInfo/fishingGroundModify";

    @Before
    public void setUp() {
        Backend.start();
        // Two districts are given, so the first one, filled in by default, can be told apart from
        // the stored one used when editing.
        Backend.answer(PROVINCES, "{\"code\":\"0\",\"data\":[{\"provinceName\":\"湖北省\"}]}");
        Backend.answer(CITIES, "{\"code\":\"0\",\"data\":[{\"cityName\":\"武汉市\"}]}");
        Backend.answer(DISTRICTS, "{\"code\":\"0\",\"data\":[{\"districtName\":\"洪山区\"},{\"districtName\":\"江夏区\"}]}");
        // The detail's district is the second of the two districts, and imgList is itself a JSON
        // string, hence the escaped quotes inside it.
        Backend.answer(DETAIL, "{\"code\":\"0\",\"data\":{\"fishingGroundId\":\"G1\",\"fishingGroundName\":\"东湖\",\"fishingGroundType\":\"1\","
                + "\"province\":\"湖北省\",\"city\":\"武汉市\",\"district\":\"江夏区\",\"fishingGroundLat\":\"30.5\",\"fishingGroundLon\":\"114.3\","
                + "\"fishingGroundLocation\":\"东湖路\",\"fishingGroundPhone\":\"13800000000\",\"putFishAmount\":\"50\",\"putFishHours\":\"4\","
                + "\"noPutFishAmount\":\"30\",\"noPutFish\":\"3\",\"backFishAmount\":\"10\",\"isBackFish\":\"Y\",\"fishingGroundFishSpecies\":\"鲤鱼\","
                + "\"fishingGroundArea\":\"20\",\"distributionList\":[{\"district\":\"A\",\"totalNumberOfFishing\":\"30\"}],\"startDepthOfWater\":\"1\","
                + "\"endDepthOfWater\":\"3\",\"businessHoursStart\":\"06:00\",\"businessHoursEnd\":\"22:00\",\"fishingGroundRule\":\"规则\","
                + "\"imgList\":\"[\\\"/p1.png\\\"]\",\"fishingGroundDynamic\":\"1\"}}");
    }

    @Test
    public void newPondThroughTheWholeForm() throws Exception {
        // The picker.file property names a three-byte temp file while the photo cell is tapped,
        // and it is cleared once the grid grows, so it covers only that one pick.
        java.io.File photo = java.io.File.createTempFile("pond", ".png");
        java.nio.file.Files.write(photo.toPath(), new byte[]{1, 2, 3});
        System.setProperty("picker.file", photo.getAbsolutePath());
        // Storage and camera permissions are granted before the photo tap below.
        Screens.grant("android.permission.WRITE_EXTERNAL_STORAGE",
                "android.permission.READ_EXTERNAL_STORAGE", "android.permission.CAMERA");
        Backend.answer("/adminApi/common/uploadImage", "{\"code\":\"0\",\"data\":{\"imgUrl\":\"/up/p.png\"}}");
        Backend.answer(ADD, "{\"code\":\"0\",\"msg\":\"ok\"}");
        // Province requests recorded before this screen are skipped, so the wait sees this
        // screen's own request.
        int mark = Backend.requests(PROVINCES).length();
        FishPlaceAddAty aty = Robolectric.buildActivity(FishPlaceAddAty.class).setup().get();
        Backend.await(() -> Backend.requests(PROVINCES).length() > mark);
        Screens.settle();
        // The province picker is opened only after settling, so the loaded province is in it.
        Screens.click(aty, R.id.tv_province);
        Ui.pick(0);
        Backend.await(() -> Backend.requests(CITIES).contains("\"provinceName\":\"湖北省\""));
        Screens.settle();
        Screens.click(aty, R.id.tv_city);
        Ui.pick(0);
        // Picking the city sends its name with the district request; the first district then fills
        // tv_area.
        Backend.await(() -> "洪山区".equals(Screens.text(aty, R.id.tv_area)));
        assertTrue(Backend.requests(DISTRICTS).contains("\"cityName\":\"武汉市\""));
        Screens.type(aty, R.id.et_place, "东湖");
        Screens.type(aty, R.id.et_phone, "13800000000");
        // With only the name and phone filled in, saving stops at the first missing section, the
        // normal price.
        aty.onNavigationMenuTextClick(null);
        assertEquals("请完善正钓价格", ShadowToast.getTextOfLatestToast());
        Screens.type(aty, R.id.et_normal_price, "50");
        Screens.type(aty, R.id.et_normal_hour, "4");
        Screens.type(aty, R.id.et_tou_lv_price, "30");
        Screens.type(aty, R.id.et_tou_lv_hour, "3");
        Screens.type(aty, R.id.et_return_price, "10");
        // In the fish kinds dialog, tapping the first name selects it and btn_ok confirms it.
        Screens.click(aty, R.id.tv_fish_type);
        android.widget.GridView kinds = Ui.dialog().findViewById(R.id.gv_content);
        Ui.row(kinds, 0).findViewById(R.id.tv_name).performClick();
        Ui.dialogClick(R.id.btn_ok);
        Screens.type(aty, R.id.et_area_size, "20");
        // Filling area and count in the first position row gives the one distribution entry the
        // body must contain.
        android.widget.ListView positions = aty.findViewById(R.id.mlv_position);
        android.view.View add = Ui.row(positions, 0);
        ((android.widget.EditText) add.findViewById(R.id.et_area)).setText("A");
        ((android.widget.EditText) add.findViewById(R.id.et_number)).setText("30");
        Screens.type(aty, R.id.et_water_deep, "1");
        Screens.type(aty, R.id.et_water_deep_end, "3");
        Screens.click(aty, R.id.tv_business_time_start);
        // The picked times 6:00 and 22:00 must be sent as zero-padded text such as 06:00.
        Ui.pickTime(6, 0);
        Screens.click(aty, R.id.tv_business_time_end);
        Ui.pickTime(22, 0);
        // With everything but the photo filled in, the next missing section is the images.
        aty.onNavigationMenuTextClick(null);
        assertEquals("请选择钓场图片", ShadowToast.getTextOfLatestToast());
        android.widget.GridView photos = aty.findViewById(R.id.mgv_img);
        Ui.row(photos, 0).findViewById(R.id.iv_img).performClick();
        // The photo grid grows from one cell to two once the upload reply is handled, and only
        // then is the property cleared.
        Backend.await(() -> photos.getAdapter().getCount() == 2);
        System.clearProperty("picker.file");
        aty.onNavigationMenuTextClick(null);
        Backend.await(aty::isFinishing);
        // Unescaping the quotes lets nested JSON strings be matched as plain key-value text.
        String sent = Backend.requests(ADD).replace("\\\"", "\"");
        assertTrue(sent, sent.contains("\"fishingGroundName\":\"东湖\"") && sent.contains("\"district\":\"洪山区\"")
                && sent.contains("\"businessHoursStart\":\"06:00\"") && sent.contains("/up/p.png")
                && sent.contains("\"district\":\"A\"") && sent.contains("\"totalNumberOfFishing\":\"30\""));
    }

    @Test
    public void cityTappedBeforeAProvinceIsPickedToastsInsteadOfCrashing() {
        // The city is tapped right after setup, before any province is picked, and a toast is
        // expected at once.
        FishPlaceAddAty aty = Robolectric.buildActivity(FishPlaceAddAty.class).setup().get();
        Screens.click(aty, R.id.tv_city);
        assertEquals("未获取到数据", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void editShowsThePondAndSavesIt() {
        Backend.answer(MODIFY, "{\"code\":\"0\",\"msg\":\"修改成功\"}");
        // Two cities, with the stored one second, so the editor must select the stored city by
        // name and not take the first entry.
        Backend.answer(CITIES, "{\"code\":\"0\",\"data\":[{\"cityName\":\"黄石市\"},{\"cityName\":\"武汉市\"}]}");
        int mark = Backend.requests(CITIES).length();
        FishPlaceEditAty aty = Robolectric.buildActivity(FishPlaceEditAty.class, new Intent().putExtra("fishingGroundId", "G1")).setup().get();
        Backend.await(() -> "东湖".equals(Screens.text(aty, R.id.et_place)));
        // The editor loads cities for the stored province on its own; this waits for that request
        // past the mark.
        Backend.await(() -> Backend.requests(CITIES).substring(mark).contains("\"provinceName\":\"湖北省\""));
        Screens.settle();
        // fishingGroundType 1 is shown as this label.
        assertEquals("黑坑", Screens.text(aty, R.id.tv_type));
        assertEquals("江夏区", Screens.text(aty, R.id.tv_area));
        assertEquals("武汉市", Screens.text(aty, R.id.tv_city));
        // Picking the province again reloads the cities and sets the first one; picking index 1
        // restores the stored city, which the body must still carry.
        Screens.click(aty, R.id.tv_province);
        Ui.pick(0);
        Backend.await(() -> "黄石市".equals(Screens.text(aty, R.id.tv_city)));
        Screens.click(aty, R.id.tv_city);
        Ui.pick(1);
        assertEquals("武汉市", Screens.text(aty, R.id.tv_city));
        aty.onNavigationMenuTextClick(null);
        Backend.await(aty::isFinishing);
        String sent = Backend.requests(MODIFY);
        // The body carries the id from the intent and the type code 1, not its label.
        assertTrue(sent, sent.contains("\"fishingGroundId\":\"G1\"") && sent.contains("\"district\":\"江夏区\""));
        assertTrue(sent, sent.contains("\"fishingGroundType\":\"1\"") && sent.contains("\"city\":\"武汉市\""));
    }

    @Test
    public void emptyAddedSpotIsNotSent() {
        Backend.answer(MODIFY, "{\"code\":\"0\",\"msg\":\"修改成功\"}");
        int mark = Backend.requests(CITIES).length();
        FishPlaceEditAty aty = Robolectric.buildActivity(FishPlaceEditAty.class, new Intent().putExtra("fishingGroundId", "G1")).setup().get();
        Backend.await(() -> "东湖".equals(Screens.text(aty, R.id.et_place)));
        Backend.await(() -> Backend.requests(CITIES).substring(mark).contains("\"provinceName\":\"湖北省\""));
        Screens.settle();
        android.widget.ListView positions = aty.findViewById(R.id.mlv_position);
        // The add icon on the second position row adds a blank row and raises the count to three.
        Ui.row(positions, 1).findViewById(R.id.iv_add).performClick();
        assertEquals(3, positions.getAdapter().getCount());
        aty.onNavigationMenuTextClick(null);
        Backend.await(aty::isFinishing);
        String sent = Backend.requests(MODIFY).replace("\\\"", "\"");
        // Only the stored spot reaches the body, marked isAdd false, so the blank added row is
        // dropped before sending.
        assertTrue(sent, sent.contains("\"distributionList\":\"[{\"district\":\"A\",\"isAdd\":false,\"totalNumberOfFishing\":\"30\"}]\""));
    }

    @Test
    public void infoShowsThePondAndOpensTheEditor() {
        // Opened without extras, the info screen still shows the detail reply for G1.
        Activity aty = Robolectric.buildActivity(FishPlaceInfoAty.class).setup().get();
        Backend.await(() -> Screens.text(aty, R.id.tv_place_name).contains("东湖"));
        // The imgList string holds one path, so the picture grid has one cell.
        assertEquals(1, ((android.widget.GridView) aty.findViewById(R.id.mgv_pic)).getAdapter().getCount());
        Screens.click(aty, R.id.btn_modify);
        // Modify opens the editor with the fishingGroundId taken from the loaded detail.
        Intent edit = shadowOf(aty).getNextStartedActivity();
        assertEquals(FishPlaceEditAty.class.getName(), edit.getComponent().getClassName());
        assertEquals("G1", edit.getStringExtra("fishingGroundId"));
    }
}
