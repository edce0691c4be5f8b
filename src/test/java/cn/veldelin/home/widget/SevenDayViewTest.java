package cn.veldelin.home.widget;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import cn.veldelin.home.Screens;
import cn.veldelin.home.body.SevenDaysBody;

import com.android.json.JsonParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

/** The day strip as a screen draws it, where its layout gives it no background. */
@RunWith(RobolectricTestRunner.class)
public class SevenDayViewTest {

    @Test
    public void pickedDayIsDrawnWhiteWithoutABackground() {
        Activity aty = Robolectric.buildActivity(Activity.class).setup().get();
        SevenDayView view = new SevenDayView(aty);
        aty.setContentView(view);
        view.initData(JsonParser.parseJSONArray(SevenDaysBody.class, "[{\"clickDate\":\"2020-08-01\",\"have\":true},{\"clickDate\":\"2020-08-03\",\"have\":true}]"));
        Screens.frame();
        view.getChildAt(1).performClick();
        View root = aty.getWindow().getDecorView();
        root.draw(new Canvas(Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888)));
        assertEquals(Color.WHITE, ((TextView) view.getChildAt(1)).getCurrentTextColor());
    }
}
