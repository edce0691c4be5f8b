/*
 * Tests AllBackFgt, which is built as an activity with a ground id and a date as extras. Setup
 * answers the list request with a single player. One test waits for the title, lays out the list
 * and taps the first row's avatar, expecting PersonalHomePageAty with that user's id. The other
 * taps the two sort headers and checks both the arrow each one shows and the sort keys sent with
 * each new list request.
 */
package cn.veldelin.home.fishpond;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import cn.veldelin.home.Backend;
import cn.veldelin.home.R;
import cn.veldelin.home.Screens;
import cn.veldelin.home.mine.PersonalHomePageAty;

import com.xuexiang.xui.widget.textview.supertextview.SuperTextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** All returns of one day (opened from BacFishFgt): the list, the two sorts and their arrows. */
@RunWith(RobolectricTestRunner.class)
public class AllBackFgtTest {

    private static final String ALL = "/appApi/hkList/listAllBackFishByPutFishId";
    private AllBackFgt aty;

    @Before
    public void setUp() {
        Backend.start();
        Backend.answer(ALL, "{\"code\":\"0\",\"msg\":\"ok\",\"data\":{\"dateTime\":\"2024-05-01\",\"putFishId1Dtos\":[{\"userId\":\"u1\",\"nickname\":\"甲\",\"backFishTotalNum\":\"30\"}]}}");
        aty = Robolectric.buildActivity(AllBackFgt.class, new Intent().putExtra("id", "7").putExtra("dateTime", "2024-05-01")).setup().get();
    }

    /** Taps the sort and gives the arrow it then shows. */
    private static int arrow(SuperTextView sort) {
        Screens.tap(sort);
        // getCompoundDrawables returns left, top, right and bottom, so index 2 is the right-hand
        // arrow, read from the SuperTextView's child at index 1.
        Drawable right = ((TextView) sort.getChildAt(1)).getCompoundDrawables()[2];
        // Robolectric records the resource a drawable was created from, so arrows are compared by
        // resource id and not by pixels.
        return shadowOf(right).getCreatedFromResId();
    }

    @Test
    public void listAndAvatarOpenThePersonalPage() {
        TextView title = aty.findViewById(R.id.tv_title);
        // The title is the date, three spaces and the label; once it shows, the list answer has
        // been applied.
        Backend.await(() -> title.getText().toString().equals("2024-05-01   所有回鱼"));
        RecyclerView rv = aty.findViewById(R.id.rv_allback);
        // Without measure and layout the RecyclerView binds no holders, and
        // findViewHolderForAdapterPosition returns null.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
        rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_header).performClick();
        Intent page = shadowOf(aty).getNextStartedActivity();
        assertEquals(PersonalHomePageAty.class.getName(), page.getComponent().getClassName());
        assertEquals("u1", page.getStringExtra("userId"));
    }

    @Test
    public void sortsSendOneKeyAndShowItsDirection() {
        SuperTextView weight = aty.findViewById(R.id.tv_fishsort);
        SuperTextView seat = aty.findViewById(R.id.tv_numsort);
        // The first weight tap shows down and sends backFishTotalNum desc. Switching to the seat
        // sort shows up with location asc and blanks the other key, and a second seat tap shows
        // down with location desc.
        assertEquals(R.mipmap.ic_downsort, arrow(weight));
        assertEquals(R.mipmap.ic_upsort, arrow(seat));
        assertEquals(R.mipmap.ic_downsort, arrow(seat));
        // The last of the three sort requests is awaited, since each goes out asynchronously;
        // after that, the earlier bodies are in the log as well.
        Backend.await(() -> Backend.requests(ALL).contains("\"location\":\"desc\",\"backFishTotalNum\":\"\""));
        String sent = Backend.requests(ALL);
        assertTrue(sent.contains("\"location\":\"\",\"backFishTotalNum\":\"desc\""));
        assertTrue(sent.contains("\"location\":\"asc\",\"backFishTotalNum\":\"\""));
    }
}
