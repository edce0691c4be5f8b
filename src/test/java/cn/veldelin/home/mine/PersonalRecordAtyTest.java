/*
 * Checks that the personal record screen opened for "u7" sends that id to personalRecord1. When
 * the server answers individualRecordSwitch "N", the navigation icon is ic_nav_uncheck. The test
 * waits for the list to get rows before reading the icon.
 */
package cn.veldelin.home.mine;

import android.content.Intent;
import android.widget.ListView;

import cn.veldelin.home.Backend;
import cn.veldelin.home.R;
import cn.veldelin.home.app.Token;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** 个人战绩: the sections and the record switch icon follow the server state. */
@RunWith(RobolectricTestRunner.class)
public class PersonalRecordAtyTest {

    private static final String RECORD = "/appApi/personalCenterPersonalHomepage/personalRecord1";

    @Before
    public void setUp() {
        Backend.start();
        Token.put("t");
    }

    @Test
    public void switchOffShowsUncheckedIcon() {
        Backend.answer(RECORD, "{\"code\":\"0\",\"data\":{\"individualRecordSwitch\":\"N\"}}");
        PersonalRecordAty aty = Robolectric.buildActivity(PersonalRecordAty.class,
                new Intent().putExtra("userId", "u7")).setup().get();
        ListView list = aty.findViewById(R.id.mlv_content);
        // Rows appearing in the list show that the answer has been applied, so the icon is read
        // after that.
        Backend.await(() -> list.getAdapter().getCount() > 0);
        // getCreatedFromResId gives the resource the drawable was loaded from.
        assertEquals(R.mipmap.ic_nav_uncheck,
                shadowOf(aty.getNavigationMenuImage().getDrawable()).getCreatedFromResId());
        assertTrue(Backend.requests(RECORD).contains("u7"));
    }
}
