/* Stand-in for the Tencent IM SDK (imsdk): a message (the IM stand-in never delivers one). */
package com.tencent.imsdk;

import java.util.ArrayList;
import java.util.List;

public class TIMMessage {

    private String senderNickname;
    private boolean self;
    private TIMConversation conversation;
    private List<TIMElem> elements = new ArrayList<>();

    public String getSenderNickname() {
        return senderNickname;
    }

    public TIMElem getElement(int i) {
        return elements.get(i);
    }

    public boolean isSelf() {
        return self;
    }

    public TIMConversation getConversation() {
        return conversation;
    }
}
