/*
 * Stand-in for the Tencent chat UI kit (TUIKit) conversation list: a plain list, empty since the IM
 * stand-in has no conversation, keeping the row click listener the caller sets.
 */
package com.tencent.qcloud.tim.uikit.modules.conversation;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import com.tencent.qcloud.tim.uikit.modules.conversation.base.ConversationInfo;

public class ConversationListLayout extends LinearLayout {

    private final ConversationListAdapter adapter = new ConversationListAdapter();
    private int itemAvatarRadius;
    private OnItemClickListener onItemClickListener;

    public ConversationListLayout(Context context) {
        super(context);
        setOrientation(VERTICAL);
    }

    public void setItemAvatarRadius(int radius) {
        itemAvatarRadius = radius;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    public ConversationListAdapter getAdapter() {
        return adapter;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position, ConversationInfo messageInfo);
    }
}
