package cn.veldelin.home.mine;

import android.widget.ListView;

import cn.veldelin.home.Backend;
import cn.veldelin.home.R;
import cn.veldelin.home.app.Token;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertTrue;

/** My comments and replies (paged lists). */
@RunWith(RobolectricTestRunner.class)
public class MinePostListsTest {

    private static final String REPLIES = "/appApi/posts/comment/commentPage";

    @Before
    public void setUp() {
        Backend.start();
        Token.put("t");
    }

    @Test
    public void repliesShowAndNextPageAppends() {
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
    public void commentsShowThenErrorShowsMessage() {
        String path = "/appApi/posts/comment/myCommentPage";
        Backend.answer(path, "{\"code\":\"0\",\"data\":[{\"postTitle\":\"大鲤鱼\",\"commentList\":[]}]}");
        MinePostCommentAty aty = Robolectric.buildActivity(MinePostCommentAty.class).setup().get();
        ListView list = aty.findViewById(R.id.lv_content);
        Backend.await(() -> list.getAdapter().getCount() == 1);
        Backend.answer(path, "{\"code\":\"1\",\"msg\":\"加载失败\"}");
        aty.onSwipeRefresh();
        Backend.await(() -> "加载失败".equals(ShadowToast.getTextOfLatestToast()));
    }
}
