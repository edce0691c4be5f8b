/*
 * Covers the skill and encyclopedia article screens, opened with an "id" extra that is sent as
 * skillId or encyclopediaId in the detail request. The title and like count fill text views, and
 * the HTML content is loaded into a WebView with loadDataWithBaseURL. Liking depends on the loaded
 * likeStatus and on login. Guests are sent to LoginAty, logged-in users trigger a like or cancel
 * request, and nothing is sent when the detail failed to load.
 */
package cn.veldelin.home.index;

import android.os.Looper;
import android.webkit.WebView;

import cn.veldelin.home.Backend;
import cn.veldelin.home.Screens;
import cn.veldelin.home.login.LoginAty;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A skill or encyclopedia article: shown from the "id" extra; like and unlike, for users who are logged in. */
@RunWith(RobolectricTestRunner.class)
public class SkillDetailsTest {

    private static final String DETAIL = "/appApi/hkSkill/skillDetail";

    @Before
    public void setUp() {
        Backend.start();
    }

    private void answerDetail(String likeStatus) {
        // likeStatus "0" is unliked and "1" is liked, as the like and unlike tests rely on.
        Backend.answer(DETAIL, "{\"code\":\"0\",\"msg\":\"ok\",\"data\":{\"skillTitle\":\"Winter baits\",\"likeNum\":\"12\","
                + "\"likeStatus\":\"" + likeStatus + "\",\"skillContent\":\"<p>corn</p>\"}}");
    }

    @Test
    public void showsArticleAndLikesIt() {
        answerDetail("0");
        Backend.answer("/appApi/hkSkill/skillLike", "{\"code\":\"0\",\"msg\":\"liked\",\"data\":null}");
        SkillDetailsdAty a = Screens.open(SkillDetailsdAty.class, "id", "s41");
        Backend.await(() -> "Winter baits".equals(a.tvTitle.getText().toString()));
        assertEquals("12", a.tvLikenum.getText().toString());
        // tvContent is a WebView. Its shadow keeps the last data loaded, which must include the
        // article HTML.
        assertTrue(shadowOf((WebView) a.tvContent).getLastLoadDataWithBaseURL().data.contains("corn"));
        assertTrue(Backend.requests(DETAIL).contains("{\"skillId\":\"s41\"}"));

        a.setLogin(true);
        a.tvLikenum.performClick();
        Backend.await(() -> Backend.requests("/appApi/hkSkill/skillLike").contains("{\"skillId\":\"s41\"}"));
    }

    @Test
    public void likeIsIgnoredWhileTheArticleIsNotLoaded() {
        // Code "1" is a failure reply, so the article's fields are never filled.
        Backend.answer(DETAIL, "{\"code\":\"1\",\"msg\":\"busy\"}");
        SkillDetailsdAty a = Screens.open(SkillDetailsdAty.class, "id", "s43");
        Backend.await(() -> Backend.requests(DETAIL).contains("s43"));
        // The screen is settled after the failed load and before the tap, so the ignored like is
        // not merely a pending one.
        Screens.settle();
        a.setLogin(true);
        a.tvLikenum.performClick();
        assertFalse(Backend.requests("/appApi/hkSkill/skillLike").contains("s43"));
    }

    @Test
    public void likedArticleIsUnlikedAndGuestsGoToLogin() {
        answerDetail("1");
        Backend.answer("/appApi/hkSkill/cancelSkillLike", "{\"code\":\"0\",\"msg\":\"cancelled\",\"data\":null}");
        SkillDetailsdAty a = Screens.open(SkillDetailsdAty.class, "id", "s42");
        Backend.await(() -> "Winter baits".equals(a.tvTitle.getText().toString()));

        a.tvLikenum.performClick();
        // Guests are sent to LoginAty instead of any like request being made.
        assertEquals(LoginAty.class.getName(), Screens.next(a).getComponent().getClassName());

        a.setLogin(true);
        // Idling before the second tap lets the login screen's start finish first.
        shadowOf(Looper.getMainLooper()).idle();
        a.tvLikenum.performClick();
        Backend.await(() -> Backend.requests("/appApi/hkSkill/cancelSkillLike").contains("{\"skillId\":\"s42\"}"));
    }

    @Test
    public void encyclopediaArticleIsLikedThenUnliked() {
        String detail = "/appApi/hkSkill/encyclopediaDetail";
        String answer = "{\"code\":\"0\",\"msg\":\"ok\",\"data\":{\"encyclopediaTitle\":\"Carp\",\"likeNum\":\"N\","
                + "\"likeStatus\":\"S\",\"encyclopediaContent\":\"<p>big fish</p>\"}}";
        // The same reply is reused with the like count "4" and likeStatus "0" put in.
        Backend.answer(detail, answer.replace("\"N\"", "\"4\"").replace("\"S\"", "\"0\""));
        Backend.answer("/appApi/hkSkill/encyclopediaLike", "{\"code\":\"0\",\"msg\":\"liked\",\"data\":null}");
        Backend.answer("/appApi/hkSkill/cancelEncyclopediaLike", "{\"code\":\"0\",\"msg\":\"cancelled\",\"data\":null}");
        BaiKeDetailsAty a = Screens.open(BaiKeDetailsAty.class, "id", "e2");
        Backend.await(() -> "Carp".equals(a.tvTitle.getText().toString()));
        assertEquals("4", a.tvLikenum.getText().toString());
        assertTrue(shadowOf((WebView) a.tvContent).getLastLoadDataWithBaseURL().data.contains("big fish"));
        a.llLike.performClick();
        assertEquals(LoginAty.class.getName(), Screens.next(a).getComponent().getClassName());

        a.setLogin(true);
        // The next detail reply says 5 likes and liked. The like reply has no count, so the "5" on
        // screen shows that the detail is fetched again after liking.
        Backend.answer(detail, answer.replace("\"N\"", "\"5\"").replace("\"S\"", "\"1\""));
        Screens.frame();
        a.llLike.performClick();
        Backend.await(() -> "5".equals(a.tvLikenum.getText().toString()));
        assertTrue(Backend.requests("/appApi/hkSkill/encyclopediaLike").contains("{\"encyclopediaId\":\"e2\"}"));
        // With likeStatus now "1", the same tap sends the cancel request.
        a.llLike.performClick();
        Backend.await(() -> Backend.requests("/appApi/hkSkill/cancelEncyclopediaLike").contains("{\"encyclopediaId\":\"e2\"}"));
    }
}
