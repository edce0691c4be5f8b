/*
 * Tests the paged lists of my replies (MinePostReplyAty) and my comments (MinePostCommentAty).
 * Each test answers the list path and opens the screen. It loads more through onSwipeLoad,
 * onSwipeRefresh or a swipe on the srl view, and checks the item count and the page numbers in
 * Backend.requests. reply() runs the reply dialog on a row and checks the addComment body, the
 * list reload and that the dialog closed.
 */
package cn.veldelin.home.mine;

import android.app.Activity;
import android.content.DialogInterface;
import android.widget.ListView;

import cn.veldelin.home.Backend;
import cn.veldelin.home.R;
import cn.veldelin.home.Screens;
import cn.veldelin.home.app.Token;

import com.xuexiang.xui.widget.dialog.materialdialog.MaterialDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** My comments and replies (paged lists). */
@RunWith(RobolectricTestRunner.class)
public class MinePostListsTest {

    private static final String REPLIES = "/appApi/posts/comment/commentPage";
    private static final String COMMENTS = "/appApi/posts/comment/myCommentPage";
    private static final String ADD = "/appApi/posts/comment/addComment";

    @Before
    public void setUp() {
        Backend.start();
        // Token "t" is stored before each test runs.
        Token.put("t");
    }

    @Test
    public void repliesShowAndNextPageAppends() {
        // The same one-item answer is served for page 2, so a count of 2 shows that the next page
        // is appended, not replacing page 1.
        Backend.answer(REPLIES, "{\"code\":\"0\",\"data\":[{\"nickname\":\"老王\",\"commentContent\":\"好鱼\",\"child\":[]}]}");
        MinePostReplyAty aty = Robolectric.buildActivity(MinePostReplyAty.class).setup().get();
        ListView list = aty.findViewById(R.id.lv_content);
        Backend.await(() -> list.getAdapter().getCount() == 1);
        assertTrue(Backend.requests(REPLIES).contains("\"page\":\"1\""));
        aty.onSwipeLoad();
        Backend.await(() -> list.getAdapter().getCount() == 2);
        assertTrue(Backend.requests(REPLIES).contains("\"page\":\"2\""));
    }

    @Test
    public void commentsShowNextPageThenErrorShowsMessage() {
        Backend.answer(COMMENTS, "{\"code\":\"0\",\"data\":[{\"postTitle\":\"大鲤鱼\",\"commentList\":[]}]}");
        MinePostCommentAty aty = Robolectric.buildActivity(MinePostCommentAty.class).setup().get();
        ListView list = aty.findViewById(R.id.lv_content);
        Backend.await(() -> list.getAdapter().getCount() == 1);
        aty.onSwipeLoad();
        Backend.await(() -> list.getAdapter().getCount() == 2);
        // The page-2 request must carry limit 10 next to page 2, in that order.
        assertTrue(Backend.requests(COMMENTS).contains("\"limit\":\"10\",\"page\":\"2\""));
        Backend.answer(COMMENTS, "{\"code\":\"1\",\"msg\":\"加载失败\"}");
        // A refresh that fails shows the reply's msg as a toast.
        aty.onSwipeRefresh();
        Backend.await(() -> "加载失败".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void aFailedNextPageIsAskedForAgain() {
        String one = "{\"code\":\"0\",\"data\":[{\"postTitle\":\"大鲤鱼\",\"commentList\":[]}]}";
        // Requests from earlier tests may already be logged, so this mark limits the final check
        // to this test's requests.
        int mark = Backend.requests(COMMENTS).length();
        Backend.answer(COMMENTS, one);
        MinePostCommentAty aty = Robolectric.buildActivity(MinePostCommentAty.class).setup().get();
        ListView list = aty.findViewById(R.id.lv_content);
        Backend.await(() -> list.getAdapter().getCount() == 1);
        Backend.answer(COMMENTS, "{\"code\":\"1\",\"msg\":\"加载失败\"}");
        // Here loading more goes through a swipe on the srl view instead of a direct onSwipeLoad
        // call.
        Screens.swipeUp(aty.findViewById(R.id.srl));
        Backend.await(() -> "加载失败".equals(ShadowToast.getTextOfLatestToast()));
        Backend.answer(COMMENTS, one);
        Screens.swipeUp(aty.findViewById(R.id.srl));
        Backend.await(() -> list.getAdapter().getCount() == 2);
        // The failed page 2 must be asked for again as page 2. A request for page 3 would mean the
        // failure moved the page counter forward.
        assertFalse(Backend.requests(COMMENTS).substring(mark).contains("\"page\":\"3\""));
    }

    /** 回复 on either list asks for the text, sends addComment with the row's ids and reloads the list. */
    @Test
    public void replyFromEitherListIsSentAndReloads() {
        Backend.answer(ADD, "{\"code\":\"0\",\"msg\":\"ok\"}");
        // The comments row carries postsId mp1 and postsCommentId mc1, which must come back as
        // postsId and parentId.
        Backend.answer(COMMENTS, "{\"code\":\"0\",\"data\":[{\"postTitle\":\"大鲤鱼\",\"postsId\":\"mp1\",\"postsCommentId\":\"mc1\",\"commentList\":[]}]}");
        reply(Robolectric.buildActivity(MinePostCommentAty.class).setup().get(), COMMENTS, "\"parentId\":\"mc1\",\"postsId\":\"mp1\"");
        // The replies row uses mp2 and mc2 in the same way.
        Backend.answer(REPLIES, "{\"code\":\"0\",\"data\":[{\"commentContent\":\"好鱼\",\"postsId\":\"mp2\",\"postsCommentId\":\"mc2\",\"child\":[]}]}");
        reply(Robolectric.buildActivity(MinePostReplyAty.class).setup().get(), REPLIES, "\"parentId\":\"mc2\",\"postsId\":\"mp2\"");
    }

    private void reply(Activity aty, String listPath, String ids) {
        ListView list = aty.findViewById(R.id.lv_content);
        Backend.await(() -> list.getAdapter().getCount() == 1);
        // The mark is taken before replying, so growth of the list log proves a reload after the
        // send.
        int asked = Backend.requests(listPath).length();
        list.getAdapter().getView(0, null, list).findViewById(R.id.btn_reply).performClick();
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        dialog.getInputEditText().setText("我也去");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The addComment body must match exactly, with the typed text first and then the row's
        // parentId and postsId.
        Backend.await(() -> Backend.requests(ADD).contains("{\"commentContent\":\"我也去\"," + ids + "}"));
        Backend.await(() -> Backend.requests(listPath).length() > asked);
        // The dialog must be closed once the reply is sent.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }
}
