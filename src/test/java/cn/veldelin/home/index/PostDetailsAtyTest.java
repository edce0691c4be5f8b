/*
 * Robolectric tests for a post's detail screen. setUp answers the post and the first comment page,
 * opens it with postsId p1 and waits until both comment rows are bound and the title shows. The
 * tests share the activity and its list. They check the author line and the two comment levels.
 * They check the login gate on follow and the bodies sent for likes, comments, replies and
 * reports. They also check the share menu actions, comment paging and a favourite refusal.
 */
package cn.veldelin.home.index;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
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
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A post, opened as the lists open it: {postsId}. */
@RunWith(RobolectricTestRunner.class)
public class PostDetailsAtyTest {

    /**
     * Comment page and comment submit paths, reached from the tests below.
     */
    static final String COMMENTS = "/appApi/posts/comment/commentPage";
    static final String ADD = "/appApi/posts/comment/addComment";

    private PostDetailsAty aty;
    private RecyclerView list;

    /**
     * One page holds one top comment with id and one child with id + "r", so each page adds two
     * rows; comments("c1") yields rows c1 and c1r, with count "2".
     */
    static String comments(String id) {
        return "{\"code\":\"0\",\"msg\":\"ok\",\"count\":\"2\",\"data\":[{\"postsCommentId\":\"" + id + "\",\"nickname\":\"甲\",\"commentContent\":\"沙发\","
                + "\"createTime\":\"t\",\"child\":[{\"postsCommentId\":\"" + id + "r\",\"nickname\":\"乙\",\"commentContent\":\"板凳\",\"createTime\":\"t\"}]}]}";
    }

    @Before
    public void setUp() {
        Backend.start();
        Backend.answer("/appApi/communityCircle/postsDetail", "{\"code\":\"0\",\"msg\":\"ok\",\"data\":{\"postsId\":\"p1\",\"postsTitle\":\"大鱼\","
                + "\"userId\":\"u9\",\"userName\":\"钓友\",\"createTime\":\"t\",\"city\":\"杭州\",\"followStatus\":\"1\",\"themeName\":\"求指导\","
                + "\"postsContent\":\"正文\",\"imgUri\":\"[]\",\"likeNum\":\"3\",\"likeStatus\":\"1\",\"forwardNum\":\"0\"}}");
        Backend.answer(COMMENTS, comments("c1"));
        aty = Robolectric.buildActivity(PostDetailsAty.class, new Intent().putExtra("postsId", "p1")).setup().get();
        list = aty.findViewById(R.id.rv_list);
        // Row 1's holder must be bound too, because later tests click views inside the child row.
        Backend.await(() -> list.getAdapter().getItemCount() == 2 && list.findViewHolderForAdapterPosition(1) != null
                && "大鱼".equals(text(R.id.tv_title)));
    }

    private String text(int id) {
        return ((TextView) aty.findViewById(id)).getText().toString();
    }

    @Test
    public void showsThePostAuthorAndTwoLevelsOfComments() {
        assertEquals("钓友", text(R.id.tv_nickname));
        // followStatus "1" shows 关注; after a successful follow the same view reads 取消关注.
        assertEquals("关注", text(R.id.tv_add_focus));
        // tv_comment shows the answer's count field, "2".
        assertEquals("2", text(R.id.tv_comment));
        assertEquals("板凳", ((TextView) list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_content)).getText().toString());
        assertTrue(Backend.requests(COMMENTS).contains("\"page\":\"1\""));
    }

    @Test
    public void followAndLikeNeedLoginAndSendTheAuthorAndPost() {
        // Follow is gated on login: the first click opens LoginAty, and only after is_login is
        // stored does the click send the request.
        aty.findViewById(R.id.tv_add_focus).performClick();
        assertEquals(LoginAty.class.getName(), shadowOf(aty).getNextStartedActivity().getComponent().getClassName());
        DataStorage.with(aty).put("is_login", true);
        Backend.answer("/appApi/personalCenter/follow", "{\"code\":\"0\",\"msg\":\"ok\"}");
        aty.findViewById(R.id.tv_add_focus).performClick();
        Backend.await(() -> "取消关注".equals(text(R.id.tv_add_focus)));
        // The followed user is the post's userId, u9.
        assertTrue(Backend.requests("/appApi/personalCenter/follow").contains("\"followUserId\":\"u9\""));
        Backend.answer("/appApi/personalCenter/postsLike", "{\"code\":\"0\",\"msg\":\"点赞成功\"}");
        aty.findViewById(R.id.tv_like).performClick();
        Backend.await(() -> "点赞成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(Backend.requests("/appApi/personalCenter/postsLike").contains("\"postsId\":\"p1\""));
    }

    @Test
    public void commentReplyAndReportAreSent() {
        Backend.answer(ADD, "{\"code\":\"0\",\"msg\":\"ok\"}");
        ((EditText) aty.findViewById(R.id.et_comment)).setText("好鱼");
        aty.findViewById(R.id.tv_send).performClick();
        // A top-level comment is sent with an empty parentId, and the input is cleared once it
        // succeeds.
        Backend.await(() -> Backend.requests(ADD).contains("{\"commentContent\":\"好鱼\",\"parentId\":\"\",\"postsId\":\"p1\"}")
                && text(R.id.et_comment).isEmpty());
        // Replying through row 0's dialog sends the same call with parentId c1.
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_reply).performClick();
        AlertDialog reply = (AlertDialog) ShadowDialog.getLatestDialog();
        ((com.xuexiang.xui.widget.dialog.materialdialog.MaterialDialog) reply).getInputEditText().setText("同问");
        reply.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Backend.await(() -> Backend.requests(ADD).contains("{\"commentContent\":\"同问\",\"parentId\":\"c1\",\"postsId\":\"p1\"}"));
        Backend.answer("/appApi/posts/comment/reportComment", "{\"code\":\"0\",\"msg\":\"举报成功\"}");
        // The report button on the child row sends that child's id, c1r.
        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_report_two).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        Backend.await(() -> "举报成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(Backend.requests("/appApi/posts/comment/reportComment").contains("\"postsCommentId\":\"c1r\""));
    }

    @Test
    public void shareMenuFavouritesAndReportsThePost() {
        Backend.answer("/appApi/communityCircle/postsFavorite", "{\"code\":\"0\",\"msg\":\"收藏成功\"}");
        Backend.answer("/appApi/communityCircle/postsReport", "{\"code\":\"0\",\"msg\":\"举报成功\"}");
        // The menu image opens the share dialog, whose collect entry sends the favourite request.
        aty.getNavigationMenuImage().performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_collect).performClick();
        Backend.await(() -> "收藏成功".equals(ShadowToast.getTextOfLatestToast()));
        // Forwarding opens a dialog whose tip-off entry needs a confirm step before postsReport is
        // sent with the post id.
        aty.findViewById(R.id.tv_forward).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_tipoff).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        Backend.await(() -> "举报成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(Backend.requests("/appApi/communityCircle/postsReport").contains("{\"postsId\":\"p1\"}"));
    }

    @Test
    public void laterCommentPagesAppendAndErrorsShowTheMessage() {
        // Pulling up asks for page 2, and its two rows are appended: 2 + 2 = 4.
        Backend.answer(COMMENTS, comments("c2"));
        SocialFgtTest.dragUp(aty.findViewById(R.id.refresh));
        Backend.await(() -> list.getAdapter().getItemCount() == 4);
        assertTrue(Backend.requests(COMMENTS).contains("\"page\":\"2\""));
        // A favourite refusal, code "1", shows the server's msg as a toast.
        Backend.answer("/appApi/communityCircle/postsFavorite", "{\"code\":\"1\",\"msg\":\"已收藏\"}");
        aty.getNavigationMenuImage().performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_collect).performClick();
        Backend.await(() -> "已收藏".equals(ShadowToast.getTextOfLatestToast()));
    }
}
