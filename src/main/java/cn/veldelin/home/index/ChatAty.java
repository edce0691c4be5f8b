/*
 * Opens a one-to-one or group chat from the ChatInfo passed as the "chatInfo" extra, using the
 * chat library's ChatLayout. It hides the app's own navigation bar and sets avatar size and radius
 * before initDefault. It then replaces the id for two fixed chat names and styles the layout's own
 * title bar.
 */
package cn.veldelin.home.index;

import android.util.Log;
import android.view.View;

import butterknife.BindView;

import cn.veldelin.home.R;
import cn.veldelin.home.app.BaseAty;

import com.tencent.qcloud.tim.uikit.modules.chat.ChatLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.MessageLayout;

public class ChatAty extends BaseAty {

  @BindView(R.id.chat_layout) ChatLayout  chatLayout;

  @Override
  protected int setContentLayoutById() {
    return R.layout.aty_chat;
  }

  @Override
  protected void onPrepare() {
    super.onPrepare();
    getNavigationBar().setVisibility(View.GONE);
    MessageLayout message = chatLayout.getMessageLayout();
    message.setAvatarRadius(40);
    message.setAvatarSize(new int[]{40,40});
    chatLayout.initDefault();
    ChatInfo chatInfo = (ChatInfo) getIntent().getSerializableExtra("chatInfo");
    // A chat titled 招商合作 or 商城客服 gets a fixed id in place of the one passed in. Other names keep
    // their id, and a null name skips these checks.
    if(chatInfo.getChatName()!=null){
      if(chatInfo.getChatName().equals("招商合作")){
        chatInfo.setId("99999");
      }
      if(chatInfo.getChatName().equals("商城客服")){
        chatInfo.setId("100000");
      }
      Log.i("RRL","-> chat userId = "+chatInfo.getId()+" ,  chatName = "+chatInfo.getChatName());
    }
    // The id must be settled before this call, which receives the updated object.
    chatLayout.setChatInfo(chatInfo);
    chatLayout.getTitleBar().getRightGroup().setVisibility(View.GONE);
    chatLayout.getTitleBar().setBackgroundResource(R.color.colorPrimary);
    chatLayout.getTitleBar().getMiddleTitle().setTextColor(getResources().getColor(R.color.color_white));
    chatLayout.getTitleBar().getLeftIcon().setImageResource(R.mipmap.ic_back_white);
  }

}
