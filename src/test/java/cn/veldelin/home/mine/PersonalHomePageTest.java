/*
 * Covers the personal home page in two modes chosen by the launching intent. With no "userId" it
 * shows the signed-in user's own page: links to the signature, about-me and info screens, plus a
 * switch that shows or hides the record. With "userId" it shows that user's details and posts,
 * opens nothing from the edit entries, and offers a chat. setUp stores a token and registers the
 * detail, record-switch and posts answers before any activity is built. open waits for both
 * asynchronous loads, and click taps a view and returns the intent it started.
 */
package cn.veldelin.home.mine;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import cn.veldelin.home.Backend;
import cn.veldelin.home.R;
import cn.veldelin.home.Screens;
import cn.veldelin.home.app.Token;
import cn.veldelin.home.index.ChatAty;

import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** 个人主页: one's own (from MineFgt, no userId) and someone else's (opened with "userId"). */
@RunWith(RobolectricTestRunner.class)
public class PersonalHomePageTest {

    private static final String HOME = "/appApi/personalCenterPersonalHomepage/";
    /**
     * Set by open and read by click, so click only works after open.
     */
    private PersonalHomePageAty aty;

    @Before
    public void setUp() {
        Backend.start();
        // The token is stored before any screen opens, ahead of every request below.
        Token.put("t");
        Backend.answer(HOME + "personalInfoDetail", "{\"code\":\"0\",\"data\":{\"nickname\":\"钓鱼翁\",\"sex\":\"M\","
                + "\"followNum\":\"3\",\"beFollowNum\":\"5\",\"personalizedSignature\":\"一竿风月\",\"fishingAge\":\"4\"}}");
        // The switch starts as "Y", so toggling it on the own page changes the icon to unchecked.
        Backend.answer(HOME + "personalRecord1", "{\"code\":\"0\",\"data\":{\"individualRecordSwitch\":\"Y\"}}");
        Backend.answer("/appApi/personalCenter/listPostsIRelease", "{\"code\":\"0\",\"data\":[{\"postsId\":\"p1\",\"postsTitle\":\"大鲤鱼\"}]}");
    }

    private PersonalHomePageAty open(Intent intent) {
        aty = Robolectric.buildActivity(PersonalHomePageAty.class, intent).setup().get();
        TextView sign = aty.findViewById(R.id.tv_sign);
        TextView nickname = aty.findViewById(R.id.tv_nickname);
        // the page's own answer and its data tab's answer may come in either order
        Backend.await(() -> "一竿风月".equals(sign.getText().toString()) && nickname.length() > 0);
        return aty;
    }

    /**
     * Returns null when the tap starts no activity, which the others-page test relies on.
     */
    private Intent click(View view) {
        Screens.tap(view);
        return Screens.next(aty);
    }

    @Test
    public void ownPageEditsProfileAndTogglesRecordSwitch() {
        // The location comes from these properties, and tv_location shows "重庆市" below. They are
        // cleared in finally so later tests never see them, even if open throws.
        System.setProperty("location.lat", "29.5");
        System.setProperty("location.lng", "106.5");
        System.setProperty("location.city", "重庆市");
        try {
            open(new Intent());
        } finally {
            System.clearProperty("location.lat");
            System.clearProperty("location.lng");
            System.clearProperty("location.city");
        }
        assertEquals("重庆市", ((TextView) aty.findViewById(R.id.tv_location)).getText().toString());
        assertEquals("钓鱼翁", ((TextView) aty.findViewById(R.id.tv_nickname)).getText().toString());
        // Sex "M" is shown as "男". tv_fans shows beFollowNum (5), not followNum (3), and
        // fishingAge 4 becomes "钓龄：4年".
        assertEquals("男", ((TextView) aty.findViewById(R.id.tv_sex)).getText().toString());
        assertEquals("5", ((TextView) aty.findViewById(R.id.tv_fans)).getText().toString());
        assertEquals("钓龄：4年", ((TextView) aty.findViewById(R.id.tv_year)).getText().toString());
        // On one's own page the text menu entry, which opens the chat on others' pages, is hidden.
        assertEquals(View.GONE, aty.getNavigationMenuText().getVisibility());

        Intent sign = click(aty.findViewById(R.id.tv_sign_item));
        assertEquals(PersonalSignAty.class.getName(), sign.getComponent().getClassName());
        // The current signature travels to the editor in the "personalizedSignature" extra.
        assertEquals("一竿风月", sign.getStringExtra("personalizedSignature"));
        assertEquals(AboutMineAty.class.getName(), click(aty.findViewById(R.id.tv_about_us_item)).getComponent().getClassName());
        assertEquals(PersonalInfoAty.class.getName(), click(aty.findViewById(R.id.iv_head)).getComponent().getClassName());

        Backend.answer(HOME + "personalRecordSwitch", "{\"code\":\"0\",\"msg\":\"战绩已隐藏\"}");
        // Counts the request lines before tapping rb_record, so the await below can recognise the
        // reload the tab triggers.
        int loads = Backend.requests(HOME + "personalRecord1").split("\n").length;
        click(aty.findViewById(R.id.rb_record));
        // the record tab loads the switch again: let that answer land before the switch is tapped
        Backend.await(() -> Backend.requests(HOME + "personalRecord1").split("\n").length > loads);
        Screens.settle();
        // The switch icon appears only on one's own page; the others-page test expects GONE.
        assertEquals(View.VISIBLE, aty.getNavigationMenuImage().getVisibility());
        click(aty.getNavigationMenuImage());
        // The icon is already ic_nav_uncheck before the server's toast is awaited.
        assertEquals(R.mipmap.ic_nav_uncheck, shadowOf(aty.getNavigationMenuImage().getDrawable()).getCreatedFromResId());
        Backend.await(() -> "战绩已隐藏".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void othersPageShowsTheirPostsAndOffersMessageOnly() {
        open(new Intent().putExtra("userId", "u9").putExtra("userNickname", "老王"));
        // The userId extra is forwarded to the detail request.
        assertTrue(Backend.requests(HOME + "personalInfoDetail").contains("\"userId\":\"u9\""));
        // On someone else's page, neither the signature row nor the avatar starts an activity.
        assertNull(click(aty.findViewById(R.id.tv_sign_item)));
        assertNull(click(aty.findViewById(R.id.iv_head)));
        click(aty.findViewById(R.id.rb_record));
        assertEquals(View.GONE, aty.getNavigationMenuImage().getVisibility());

        click(aty.findViewById(R.id.rb_post));
        // The posts list sits in the second fragment the manager holds once rb_post has been
        // tapped.
        ListView posts = (ListView) aty.getSupportFragmentManager().getFragments().get(1).getView().findViewById(R.id.lv_content);
        Backend.await(() -> posts.getAdapter().getCount() == 1);
        assertTrue(Backend.requests("/appApi/personalCenter/listPostsIRelease").contains("\"userId\":\"u9\""));

        assertEquals(View.VISIBLE, aty.getNavigationMenuText().getVisibility());
        Intent chat = click(aty.getNavigationMenuText());
        assertEquals(ChatAty.class.getName(), chat.getComponent().getClassName());
        // The chat intent carries a ChatInfo whose id is the viewed user's id.
        assertEquals("u9", ((ChatInfo) chat.getSerializableExtra("chatInfo")).getId());
    }
}
