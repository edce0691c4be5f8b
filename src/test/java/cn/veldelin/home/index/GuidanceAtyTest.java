/*
 * Robolectric tests for one topic's post board. setUp answers the notice and the first page of
 * posts, builds the activity with a title and id "7", and waits until one row is bound and the
 * notice shows. Both tests share the activity and its list. The first checks the themeId request,
 * the reply tab's type, the row click and the login-gated publish button. The second checks paging
 * and error handling. Post rows come from SocialFgtTest.post, and pulling up goes through
 * SocialFgtTest.dragUp.
 */
package cn.veldelin.home.index;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.veldelin.home.Backend;
import cn.veldelin.home.R;
import cn.veldelin.home.login.LoginAty;

import com.android.utils.DataStorage;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** One topic's board, opened as SocialFgt opens it: {title, id}. */
@RunWith(RobolectricTestRunner.class)
public class GuidanceAtyTest {

    /**
     * Path of the post list, answered anew before each page to tell pages apart.
     */
    static final String POSTS = "/appApi/communityCircle/listLatestPostsByThemeId";

    private GuidanceAty aty;
    private RecyclerView list;

    @Before
    public void setUp() {
        Backend.start();
        Backend.answer("/appApi/communityCircle/getNoticeContent", "{\"code\":\"0\",\"msg\":\"ok\",\"data\":{\"content\":\"版规\"}}");
        Backend.answer(POSTS, "{\"code\":\"0\",\"msg\":\"ok\",\"data\":[" + SocialFgtTest.post("p1", "1") + "]}");
        Intent intent = new Intent().putExtra("title", "求指导").putExtra("id", "7");
        aty = Robolectric.buildActivity(GuidanceAty.class, intent).setup().get();
        list = aty.findViewById(R.id.rv_guidance);
        // A bound view holder is awaited as well as the count, because the first test clicks row
        // 0's itemView.
        Backend.await(() -> list.getAdapter().getItemCount() == 1 && list.findViewHolderForAdapterPosition(0) != null
                && ((TextView) aty.findViewById(R.id.tv_notice)).getText().length() > 0);
    }

    @Test
    public void showsTheBoardAndOpensPostsAndPublishing() {
        assertEquals("版规", ((TextView) aty.findViewById(R.id.tv_notice)).getText().toString());
        assertTrue(Backend.requests(POSTS).contains("\"themeId\":\"7\""));
        // the second tab, 最近回复, asks for type 3
        ((ViewGroup) aty.findViewById(R.id.tab)).getChildAt(1).performClick();
        Backend.await(() -> Backend.requests(POSTS).contains("\"type\":\"3\""));
        // The row click passes the post's id as postsId.
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals("p1", shadowOf(aty).getNextStartedActivity().getStringExtra("postsId"));
        // The publish button is gated on login: without is_login it opens LoginAty. After storing
        // is_login true, the same click opens PublishPostAty.
        aty.getNavigationMenuText().performClick();
        assertEquals(LoginAty.class.getName(), shadowOf(aty).getNextStartedActivity().getComponent().getClassName());
        DataStorage.with(aty).put("is_login", true);
        aty.getNavigationMenuText().performClick();
        assertEquals(PublishPostAty.class.getName(), shadowOf(aty).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void laterPagesAppendAndErrorsShowTheMessage() {
        Backend.answer(POSTS, "{\"code\":\"0\",\"msg\":\"ok\",\"data\":[" + SocialFgtTest.post("p2", "1") + "]}");
        // Pulling up asks for page 2, and its one row is appended to the first: 1 + 1 = 2.
        SocialFgtTest.dragUp(aty.findViewById(R.id.refresh));
        Backend.await(() -> list.getAdapter().getItemCount() == 2);
        assertTrue(Backend.requests(POSTS).contains("\"page\":\"2\""));
        // An error code shows the server's msg as a toast and leaves the two loaded rows in place.
        Backend.answer(POSTS, "{\"code\":\"1\",\"msg\":\"服务繁忙\"}");
        SocialFgtTest.dragUp(aty.findViewById(R.id.refresh));
        Backend.await(() -> "服务繁忙".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(2, list.getAdapter().getItemCount());
    }
}
