/*
 * Covers four screens. The signature editor counts characters against 30 and returns the saved
 * text. The about-me form loads personalData into a year field and two checkbox grids, then sends
 * and returns the checked items as comma-joined strings. The feedback form is the third, and the
 * web page screen shows the user-agreement HTML from the server. Each test registers its answers,
 * builds the activity, then waits on finishing, a toast or a loaded view.
 */
package cn.veldelin.home.mine;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import cn.veldelin.home.Backend;
import cn.veldelin.home.R;
import cn.veldelin.home.adapter.AboutMineAdapter;
import cn.veldelin.home.app.Token;
import cn.veldelin.home.body.AboutMineBody;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static cn.veldelin.home.Screens.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Signature, "about me", feedback and the user agreement page. */
@RunWith(RobolectricTestRunner.class)
public class ProfileEditTest {

    private static final String HOME = "/appApi/personalCenterPersonalHomepage/";

    @Before
    public void setUp() {
        Backend.start();
        Token.put("t");
    }

    @Test
    public void signatureCountsAndSavesBackToCaller() {
        Backend.answer(HOME + "saveSignature", "{\"code\":\"0\",\"msg\":\"保存成功\"}");
        PersonalSignAty aty = Robolectric.buildActivity(PersonalSignAty.class,
                new Intent().putExtra("personalizedSignature", "钓鱼")).setup().get();
        // "钓鱼" is two characters, so the counter reads "2/30".
        assertEquals("2/30", ((TextView) aty.findViewById(R.id.tv_num)).getText().toString());
        ((EditText) aty.findViewById(R.id.et_content)).setText("");
        click(aty, R.id.btn_ok);
        // An empty signature is not saved, and the screen stays open.
        assertFalse(aty.isFinishing());
        ((EditText) aty.findViewById(R.id.et_content)).setText("一竿风月");
        click(aty, R.id.btn_ok);
        Backend.await(aty::isFinishing);
        // On success the screen finishes with RESULT_OK and returns the text under the same extra
        // name the home page passes in.
        assertEquals(Activity.RESULT_OK, shadowOf(aty).getResultCode());
        assertEquals("一竿风月", shadowOf(aty).getResultIntent().getStringExtra("personalizedSignature"));
        assertTrue(Backend.requests(HOME + "saveSignature").contains("一竿风月"));
    }

    @Test
    public void aboutMineLoadsChecksAndSaves() {
        Backend.answer(HOME + "personalData", "{\"code\":\"0\",\"data\":{\"fishingAge\":\"3\",\"fishingFrequency\":\"4\","
                + "\"myFavorite\":\"大炮坑,偷驴\",\"favoriteFish\":\"鲫鱼\"}}");
        Backend.answer(HOME + "saveAboutMe", "{\"code\":\"0\",\"msg\":\"保存成功\"}");
        AboutMineAty aty = Robolectric.buildActivity(AboutMineAty.class).setup().get();
        EditText year = aty.findViewById(R.id.et_year);
        Backend.await(() -> "3".equals(year.getText().toString()));
        AboutMineAdapter like = (AboutMineAdapter) ((GridView) aty.findViewById(R.id.gv_like)).getAdapter();
        AboutMineAdapter fish = (AboutMineAdapter) ((GridView) aty.findViewById(R.id.gv_fish)).getAdapter();
        // checkItems joins the names of checked items with ","; both loaded favourites come back
        // checked.
        assertEquals("大炮坑,偷驴", like.checkItems());
        ((AboutMineBody) fish.getItem(0)).setCheck(true);
        click(aty, R.id.btn_ok);
        Backend.await(aty::isFinishing);
        Intent result = shadowOf(aty).getResultIntent();
        // Item 0 "中科三号" comes before the loaded "鲫鱼", so the joined order follows grid position,
        // not the order of checking.
        assertEquals("中科三号,鲫鱼", result.getStringExtra("favoriteFish"));
        // fishingFrequency "4" passes from the load to the result unchanged.
        assertEquals("4", result.getStringExtra("fishingFrequency"));
        String sent = Backend.requests(HOME + "saveAboutMe");
        assertTrue(sent, sent.contains("\"favoriteFish\":\"中科三号,鲫鱼\"") && sent.contains("\"fishingAge\":\"3\"")
                && sent.contains("\"myFavorite\":\"大炮坑,偷驴\""));
    }

    @Test
    public void aboutMineFailedSaveStays() {
        // Empty data still lets the form be submitted.
        Backend.answer(HOME + "personalData", "{\"code\":\"0\",\"data\":{}}");
        // Code "1" is not success, so the msg is toasted and the screen stays open.
        Backend.answer(HOME + "saveAboutMe", "{\"code\":\"1\",\"msg\":\"保存失败\"}");
        AboutMineAty aty = Robolectric.buildActivity(AboutMineAty.class).setup().get();
        click(aty, R.id.btn_ok);
        Backend.await(() -> "保存失败".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(aty.isFinishing());
    }

    @Test
    public void feedbackNeedsTextThenSends() {
        String path = "/appApi/personalCenterOther/opinionFeedbackSave";
        Backend.answer(path, "{\"code\":\"0\",\"msg\":\"感谢反馈\"}");
        FeedbackAty aty = Robolectric.buildActivity(FeedbackAty.class).setup().get();
        click(aty, R.id.btn_submit);
        // An empty submit is refused with a toast, before any request is awaited.
        assertEquals("请输入内容", ShadowToast.getTextOfLatestToast());
        ((EditText) aty.findViewById(R.id.et_content)).setText("鱼塘太少");
        click(aty, R.id.btn_submit);
        Backend.await(aty::isFinishing);
        // On success the server's msg is toasted and the screen finishes.
        assertEquals("感谢反馈", ShadowToast.getTextOfLatestToast());
        assertTrue(Backend.requests(path).contains("鱼塘太少"));
    }

    @Test
    public void userAgreementShowsServerHtml() {
        Backend.answer("/appApi/loginRegisterMgt/userAgreement", "{\"code\":\"0\",\"data\":{\"value\":\"<p>协议正文</p>\"}}");
        // TYPE_USER_PROTOCOL selects the agreement endpoint, and TITLE becomes the navigation
        // title.
        WebPageAty aty = Robolectric.buildActivity(WebPageAty.class, new Intent()
                .putExtra(WebPageAty.TYPE, WebPageAty.TYPE_USER_PROTOCOL).putExtra(WebPageAty.TITLE, "用户协议")).setup().get();
        WebView web = aty.findViewById(R.id.web_content);
        // Waits until the page has loaded data with a base URL; that data contains the server's
        // HTML value.
        Backend.await(() -> shadowOf(web).getLastLoadDataWithBaseURL() != null);
        assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("协议正文"));
        assertEquals("用户协议", aty.getNavigationTitle().getText().toString());
    }
}
