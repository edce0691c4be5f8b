/*
 * Robolectric tests for the message centre hosted by MineMessageAty and for ChatAty. setUp starts
 * Backend, logs in with token t-msg and answers the system list, the counts and the clear call.
 * The tests check that system messages and the like count show, that clearing sends the token and
 * reloads the list, and which screens the reply and comment rows open. They also check that a
 * new-message intent opens the chat tab and back closes the screen. The last test checks that
 * ChatAty keeps the given title but replaces the chat id.
 */
package cn.veldelin.home.index;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.RadioButton;
import android.widget.TextView;

import cn.veldelin.home.Backend;
import cn.veldelin.home.R;
import cn.veldelin.home.Screens;
import cn.veldelin.home.mine.MineMessageAty;
import cn.veldelin.home.mine.MinePostCommentAty;
import cn.veldelin.home.mine.MinePostReplyAty;

import com.tencent.qcloud.tim.uikit.modules.chat.ChatLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.xuexiang.xui.widget.textview.supertextview.SuperTextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The message centre as MineMessageAty hosts it. */
@RunWith(RobolectricTestRunner.class)
public class MessageFgtTest {

    private static final String SYSTEM = "/appApi/personalCenterMessage/listSystemMessage";

    @Before
    public void setUp() {
        Backend.start();
        // The token t-msg set here is what the clear request must carry as token=t-msg.
        Screens.login("t-msg");
        Backend.answer(SYSTEM, "{\"code\":\"0\",\"data\":[{\"title\":\"维护\",\"content\":\"今晚维护\",\"createTime\":\"2026-12-01\"}]}");
        Backend.answer("/appApi/personalCenterMessage/interactiveMessage", "{\"code\":\"0\",\"data\":{\"likeNum\":\"3\",\"forwardNum\":\"4\",\"reportNum\":\"5\"}}");
        Backend.answer("/appApi/personalCenterMessage/clearSystemMessage", "{\"code\":\"0\",\"msg\":\"已清空\"}");
    }

    @Test
    public void showsSystemMessagesAndCountsThenClears() {
        MineMessageAty aty = Robolectric.buildActivity(MineMessageAty.class).setup().get();
        RecyclerView list = aty.findViewById(R.id.rv_list);
        SuperTextView liked = aty.findViewById(R.id.tv_beizan);
        // The liked row's third child shows likeNum "3" followed by "  >", so the wait compares
        // that exact text.
        Backend.await(() -> list.getAdapter().getItemCount() == 1 && "3  >".equals(((TextView) liked.getChildAt(2)).getText().toString()));
        assertTrue(((RadioButton) aty.findViewById(R.id.rb_system)).isChecked());

        // Clearing reloads the system list, so a growing request count shows the reload happened.
        int before = Backend.requests(SYSTEM).split("\n").length;
        aty.findViewById(R.id.tv_clear).performClick();
        Backend.await(() -> Backend.requests(SYSTEM).split("\n").length > before);
        assertTrue(Backend.requests("/appApi/personalCenterMessage/clearSystemMessage").contains("token=t-msg"));
    }

    @Test
    public void replyAndCommentRowsOpenTheirOwnLists() {
        MineMessageAty aty = Robolectric.buildActivity(MineMessageAty.class).setup().get();
        Screens.click(aty, R.id.tv_mine_reply);
        assertEquals(MinePostReplyAty.class.getName(), Screens.next(aty).getComponent().getClassName());
        Screens.click(aty, R.id.tv_comment);
        assertEquals(MinePostCommentAty.class.getName(), Screens.next(aty).getComponent().getClassName());
    }

    @Test
    public void newMessageOpensChatsAndBackCloses() {
        // isNewMessage true makes the screen open on the chat tab instead of the system tab.
        MineMessageAty aty = Robolectric.buildActivity(MineMessageAty.class,
                new Intent().putExtra("isNewMessage", true)).setup().get();
        assertTrue(((RadioButton) aty.findViewById(R.id.rb_chat)).isChecked());
        aty.findViewById(R.id.iv_back).performClick();
        assertTrue(aty.isFinishing());
        // lets ButterKnife take clicks again in the next test
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void serviceChatOpensWithItsFixedId() {
        ChatInfo info = new ChatInfo();
        info.setId("7");
        info.setChatName("商城客服");
        // The chat is opened with id 7, but the intent afterwards holds 100000 while the title
        // stays 商城客服.
        ChatAty aty = Robolectric.buildActivity(ChatAty.class, new Intent().putExtra("chatInfo", info)).setup().get();
        ChatLayout chat = aty.findViewById(R.id.chat_layout);
        assertEquals("商城客服", chat.getTitleBar().getMiddleTitle().getText().toString());
        assertEquals("100000", ((ChatInfo) aty.getIntent().getSerializableExtra("chatInfo")).getId());
    }
}
