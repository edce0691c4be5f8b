/*
 * Assigns ChatAty's chatLayout from the chat_layout id in the given view, which defaults to the
 * window decor view. unbind clears the field and throws if called a second time.
 */
package cn.veldelin.home.index;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.veldelin.home.R;

import com.tencent.qcloud.tim.uikit.modules.chat.ChatLayout;

public class ChatAty_ViewBinding implements Unbinder {
  private ChatAty target;

  public ChatAty_ViewBinding(ChatAty target) {
    this(target, target.getWindow().getDecorView());
  }

  public ChatAty_ViewBinding(ChatAty target, View source) {
    this.target = target;

    target.chatLayout = Utils.findRequiredViewAsType(source, R.id.chat_layout, "field 'chatLayout'", ChatLayout.class);
  }

  @Override
  public void unbind() {
    ChatAty target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.chatLayout = null;
  }
}
