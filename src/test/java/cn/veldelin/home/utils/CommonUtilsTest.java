package cn.veldelin.home.utils;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.util.Arrays;

import cn.veldelin.home.app.HKApplication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class CommonUtilsTest {

    @Test
    public void changeTextColorColoursTheBracketsOnly() {
        String text = "抽号方式：(先到先抽)\n";
        Spanned s = (Spanned) HtmlUtil.changeTextColor(text, "#1394f9", text.indexOf("("), text.indexOf(")") + 1, 18);
        ForegroundColorSpan span = s.getSpans(0, s.length(), ForegroundColorSpan.class)[0];
        assertEquals(text, s.toString());
        assertEquals(0xff1394f9, span.getForegroundColor());
        assertEquals("(先到先抽)", text.substring(s.getSpanStart(span), s.getSpanEnd(span)));
        assertEquals("新款 鱼竿", HtmlUtil.delHTMLTag("<p>新款 <b>鱼竿</b></p>"));
    }

    @Test
    public void listStrJsonReadsArraysAndToleratesOtherText() {
        assertEquals(Arrays.asList("a.jpg", "b.jpg"), ListStrJson.parse("[\"a.jpg\",\"b.jpg\"]"));
        assertTrue(ListStrJson.parse(null).isEmpty());
        assertTrue(ListStrJson.parse("/img/cover.jpg").isEmpty());
    }

    @Test
    public void searchHistoryIsKeptAndCleared() {
        SharedPreferencesHelper helper = new SharedPreferencesHelper(RuntimeEnvironment.getApplication());
        assertTrue(helper.getDataList("history").isEmpty());
        helper.setDataList("history", Arrays.asList("鲫鱼", "鲤鱼"));
        assertEquals(Arrays.asList("鲫鱼", "鲤鱼"), new SharedPreferencesHelper(RuntimeEnvironment.getApplication()).getDataList("history"));
        helper.put("history", "");
        assertTrue(helper.getDataList("history").isEmpty());
    }

    @Test
    public void mapUtilSeesOnlyInstalledMapsAndOpensTheChosenOne() {
        PackageInfo baidu = new PackageInfo();
        baidu.packageName = "com.baidu.BaiduMap";
        Shadows.shadowOf(HKApplication.app.getPackageManager()).installPackage(baidu);
        assertTrue(MapUtil.isBaiduMapInstalled());
        assertFalse(MapUtil.isTencentMapInstalled());
        assertFalse(MapUtil.isGdMapInstalled());

        MapUtil.openBaiDuNavi(HKApplication.app, 29.5, 106.5, "起点", 29.6, 106.6, "钓场");
        Intent intent = Shadows.shadowOf(HKApplication.app).getNextStartedActivity();
        assertEquals("com.baidu.BaiduMap", intent.getPackage());
        assertTrue(intent.getDataString().startsWith("baidumap://map/direction?origin=latlng:29.5,106.5|name:"));
        assertTrue(intent.getDataString().contains("destination=latlng:29.6,106.6|name:"));
    }
}
