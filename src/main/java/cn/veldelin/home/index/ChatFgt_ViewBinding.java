/*
 * Assigns ChatFgt's conversationLayout from the conversation_layout id in the fragment's view and
 * nulls it in unbind. A second unbind throws IllegalStateException.
 */
package cn.veldelin.home.index;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.veldelin.home.R;

import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationLayout;

public class ChatFgt_ViewBinding implements Unbinder {
  private ChatFgt target;

  /**
   * The caller must pass the fragment's root view, because this is the only constructor.
   */
  public ChatFgt_ViewBinding(ChatFgt target, View source) {
    this.target = target;

    target.conversationLayout = Utils.findRequiredViewAsType(source, R.id.conversation_layout, "field 'conversationLayout'", ConversationLayout.class);
  }

  @Override
  public void unbind() {
    ChatFgt target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.conversationLayout = null;
  }
}
