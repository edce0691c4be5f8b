/*
 * Lists the user's conversations with the chat library's ConversationLayout and opens ChatAty for
 * the one tapped. onPrepare initialises the layout, rounds the avatars and hides the layout's own
 * title. Each item click copies the conversation's id, title and group flag into a ChatInfo, which
 * is passed as the "chatInfo" extra. clear removes every listed conversation.
 */
package cn.veldelin.home.index;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.BindView;

import cn.veldelin.home.R;
import cn.veldelin.home.app.BaseFgt;

import com.tencent.imsdk.TIMConversationType;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationLayout;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationListLayout;
import com.tencent.qcloud.tim.uikit.modules.conversation.base.ConversationInfo;

public class ChatFgt extends BaseFgt {

  @BindView(R.id.conversation_layout) ConversationLayout  conversationLayout;

  @Override
  protected int setContentLayoutById() {
    return R.layout.fgt_chat;
  }

  /**
   * Stores params in the arguments bundle; nothing in this class reads it back.
   */
  public static ChatFgt newInstance(int params){
    ChatFgt fgt = new ChatFgt();
    Bundle bundle = new Bundle();
    bundle.putInt("params",params);
    fgt.setArguments(bundle);
    return fgt;
  }

  @Override
  protected void onPrepare() {
    super.onPrepare();
    conversationLayout.initDefault();
    conversationLayout.getConversationList().setItemAvatarRadius(400);
    conversationLayout.findViewById(R.id.conversation_title).setVisibility(View.GONE);
    conversationLayout.getConversationList().setOnItemClickListener(new ConversationListLayout.OnItemClickListener() {
      @Override
      public void onItemClick(View view, int position, ConversationInfo messageInfo) {
        ChatInfo chatInfo = new ChatInfo();
        // Group conversations open as Group chats, and all others open as one-to-one C2C chats.
        chatInfo.setType(messageInfo.isGroup() ? TIMConversationType.Group : TIMConversationType.C2C);
        chatInfo.setId(messageInfo.getId());
        chatInfo.setChatName(messageInfo.getTitle());
        Intent intent = new Intent(getContext(), ChatAty.class);
        intent.putExtra("chatInfo", chatInfo);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
      }
    });
  }

  public void clear(){
    // An empty list returns at once.
    if(conversationLayout.getConversationList().getAdapter().getItemCount()==0){
      return;
    }
    // delete from the end so removals don't shift the indices still to visit
    for(int i=conversationLayout.getConversationList().getAdapter().getItemCount()-1;i>=0;i--){
      // Each item is fetched at its current index just before it is deleted.
      conversationLayout.deleteConversation(i, conversationLayout.getConversationList().getAdapter().getItem(i));
    }
  }
}
