/*
 * Tests the social fragment, hosted in a minimal activity: the topic strip and post list filled
 * from canned replies, guest taps redirected to login, the like and share-menu actions, the
 * nationwide tab and paging. Setup registers a theme list, a one-post page and a stored city
 * before each test. open builds a new host and waits until the chosen list has a bound first row,
 * and row reads a child view of that row. Tests then click views and read the next started
 * activity, toasts, dialogs or logged request bodies.
 */
package cn.veldelin.home.index;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RadioButton;

import cn.veldelin.home.Backend;
import cn.veldelin.home.R;
import cn.veldelin.home.Screens;
import cn.veldelin.home.app.BaseAty;
import cn.veldelin.home.login.LoginAty;

import com.android.utils.DataStorage;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The social tab, added to a plain screen the way MainAty adds it on rb_social. */
@RunWith(RobolectricTestRunner.class)
public class SocialFgtTest {

    /**
     * Shared post endpoint; tests answer it again to change what the next page returns.
     */
    static final String POSTS = "/appApi/communityCircle/listLatestPosts";

    /**
     * Returns android.R.id.content as the container, so the fragment is placed in the window's
     * root frame and this host needs no layout of its own.
     */
    public static class Host extends BaseAty {
        @Override
        protected int setFragmentContainerViewById() {
            return android.R.id.content;
        }

        @Override
        protected void onPrepare() {
            super.onPrepare();
            addFragment(SocialFgt.class, this);
        }
    }

    /**
     * Builds one post object whose title is a fixed prefix plus the id, so post p1 shows a title
     * ending in p1; likeStatus is copied in as given.
     */
    static String post(String id, String likeStatus) {
        return "{\"postsId\":\"" + id + "\",\"postsTitle\":\"标题" + id + "\",\"imgUri\":[\"a.png\"],\"headPortraitUri\":\"h.png\","
                + "\"userName\":\"钓友\",\"themeName\":\"求指导\",\"releaseTime\":\"1小时前\",\"city\":\"杭州\",\"likeNum\":\"3\","
                + "\"likeStatus\":\"" + likeStatus + "\",\"forwardNum\":\"0\"}";
    }

    /**
     * Reassigned on each open, so shadowOf(host) always refers to the most recently built screen.
     */
    private Host host;

    @Before
    public void setUp() {
        Backend.start();
        Backend.answer("/appApi/communityCircle/listAllTheme", "{\"code\":\"0\",\"msg\":\"ok\",\"data\":[{\"themeId\":\"7\",\"themeName\":\"求指导\",\"themeImgUri\":\"t.png\"}]}");
        Backend.answer(POSTS, "{\"code\":\"0\",\"msg\":\"ok\",\"data\":[" + post("p1", "1") + "]}");
        // The stored city must show up in the post request, as the first test checks.
        DataStorage.with(RuntimeEnvironment.getApplication()).put("city", "杭州");
    }

    /**
     * Any id other than "posts" picks the topic list. The wait needs a non-empty adapter and also
     * a bound row 0, because row() and the click steps read views from that row.
     */
    private RecyclerView open(String id) {
        host = Robolectric.buildActivity(Host.class).setup().get();
        RecyclerView list = host.findViewById(id.equals("posts") ? R.id.rv_social : R.id.rv_hottopic);
        Backend.await(() -> list.getAdapter().getItemCount() > 0 && list.findViewHolderForAdapterPosition(0) != null);
        return list;
    }

    /**
     * Only row 0 is read; id is a view id inside that row's item view.
     */
    private View row(RecyclerView list, int id) {
        return list.findViewHolderForAdapterPosition(0).itemView.findViewById(id);
    }

    /** A finger drawn up over a list that is at its end: the load-more gesture. */
    static void dragUp(View refresh) {
        refresh.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 400, 0));
        refresh.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, 10, 100, 0));
        refresh.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, 10, 100, 0));
    }

    @Test
    public void showsPostsAndTopicsAndOpensThem() {
        // Opening the topic list also sends the post request, so the city check can run before the
        // post list is used.
        RecyclerView topics = open("topics");
        assertTrue(Backend.requests(POSTS).contains("\"city\":\"杭州\""));
        topics.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent guidance = shadowOf(host).getNextStartedActivity();
        assertEquals(GuidanceAty.class.getName(), guidance.getComponent().getClassName());
        assertEquals("7", guidance.getStringExtra("id"));
        assertEquals("求指导", guidance.getStringExtra("title"));

        // open builds a new host, so this post list belongs to a new fragment rather than the one
        // above.
        RecyclerView posts = open("posts");
        assertEquals("标题p1", ((android.widget.TextView) row(posts, R.id.tv_title)).getText().toString());
        // a guest is sent to login, also after page 1 has rebuilt the list
        posts.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals(LoginAty.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
        // Setting the stored login flag is enough for the next tap to open the post instead of the
        // login screen.
        DataStorage.with(host).put("is_login", true);
        posts.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent details = shadowOf(host).getNextStartedActivity();
        assertEquals(PostDetailsAty.class.getName(), details.getComponent().getClassName());
        assertEquals("p1", details.getStringExtra("postsId"));
    }

    @Test
    public void likeSendsThePostAndGuestsGoToLogin() {
        RecyclerView posts = open("posts");
        row(posts, R.id.tv_zannum).performClick();
        assertEquals(LoginAty.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
        // After this the tap counts as a logged-in user's and reaches the like request.
        Screens.login("t1");
        Backend.answer("/appApi/personalCenter/postsLike", "{\"code\":\"0\",\"msg\":\"点赞成功\"}");
        row(posts, R.id.tv_zannum).performClick();
        // The toast shows the reply's msg, so matching that text proves the reply was handled.
        Backend.await(() -> "点赞成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(Backend.requests("/appApi/personalCenter/postsLike").contains("p1"));
    }

    @Test
    public void shareMenuFavouritesAndReports() {
        RecyclerView posts = open("posts");
        Backend.answer("/appApi/communityCircle/postsFavorite", "{\"code\":\"0\",\"msg\":\"ok\"}");
        Backend.answer("/appApi/communityCircle/postsReport", "{\"code\":\"0\",\"msg\":\"ok\"}");
        row(posts, R.id.tv_sharenum).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_collect).performClick();
        Backend.await(() -> Backend.requests("/appApi/communityCircle/postsFavorite").contains("{\"postsId\":\"p1\"}"));
        // Each menu action needs a newly opened dialog, so the share count is tapped again before
        // each choice.
        row(posts, R.id.tv_sharenum).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_tipoff).performClick();
        // Reporting asks for confirmation in a second dialog before the report request goes out.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        Backend.await(() -> Backend.requests("/appApi/communityCircle/postsReport").contains("{\"postsId\":\"p1\"}"));
        // WeChat shares nothing here, so no forward is recorded
        row(posts, R.id.tv_sharenum).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_wechat).performClick();
        // Runs pending main-thread work, so any request the WeChat choice could start would be
        // logged before the check.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals("", Backend.requests("/appApi/personalCenter/postsForward"));
    }

    @Test
    public void countryTabSendsNoCityAndSearchOpensSearch() {
        open("posts");
        ((RadioButton) host.findViewById(R.id.rb_coutry)).setChecked(true);
        // Checking the nationwide button sends a new post request with type 2.
        Backend.await(() -> Backend.requests(POSTS).contains("\"type\":\"2\""));
        // The full body shows that the nationwide query sends an empty city, page 1 and a page
        // size of 20, with keys in alphabetical order.
        assertTrue(Backend.requests(POSTS).contains("{\"city\":\"\",\"limit\":\"20\",\"page\":\"1\",\"type\":\"2\"}"));
        host.findViewById(R.id.iv_search).performClick();
        assertEquals(SearchAty.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void laterPagesAppendAndErrorsShowTheMessage() {
        RecyclerView posts = open("posts");
        // Answering again makes the load-more request return a second post, p2.
        Backend.answer(POSTS, "{\"code\":\"0\",\"msg\":\"ok\",\"data\":[" + post("p2", "1") + "]}");
        dragUp(host.findViewById(R.id.refresh));
        // p1 is kept and p2 is appended, which gives two rows.
        Backend.await(() -> posts.getAdapter().getItemCount() == 2);
        // A non-zero code with a message is the server-error case.
        Backend.answer(POSTS, "{\"code\":\"1\",\"msg\":\"服务繁忙\"}");
        dragUp(host.findViewById(R.id.refresh));
        Backend.await(() -> "服务繁忙".equals(ShadowToast.getTextOfLatestToast()));
        // The failed page must leave the two existing rows in place.
        assertEquals(2, posts.getAdapter().getItemCount());
    }
}
