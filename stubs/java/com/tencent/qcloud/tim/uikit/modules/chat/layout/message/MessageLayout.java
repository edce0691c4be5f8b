/*
 * Stand-in for the Tencent chat UI kit (TUIKit) message list: a plain empty area, since the IM
 * stand-in delivers no message.
 */
package com.tencent.qcloud.tim.uikit.modules.chat.layout.message;

import android.content.Context;
import android.widget.LinearLayout;

public class MessageLayout extends LinearLayout {

    private int avatarRadius;
    private int[] avatarSize;

    public MessageLayout(Context context) {
        super(context);
        setOrientation(VERTICAL);
    }

    public void setAvatarRadius(int radius) {
        avatarRadius = radius;
    }

    public void setAvatarSize(int[] size) {
        avatarSize = size;
    }
}
