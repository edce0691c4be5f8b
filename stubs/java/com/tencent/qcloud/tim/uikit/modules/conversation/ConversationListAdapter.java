/* Stand-in for the Tencent chat UI kit (TUIKit) conversation list data: the conversations shown. */
package com.tencent.qcloud.tim.uikit.modules.conversation;

import com.tencent.qcloud.tim.uikit.modules.conversation.base.ConversationInfo;

import java.util.ArrayList;
import java.util.List;

public class ConversationListAdapter {

    final List<ConversationInfo> items = new ArrayList<>();

    public int getItemCount() {
        return items.size();
    }

    public ConversationInfo getItem(int position) {
        return items.get(position);
    }
}
