/* Stand-in for the Tencent IM SDK (imsdk): a conversation (the IM stand-in never has one). */
package com.tencent.imsdk;

public class TIMConversation {

    private String peer;

    public String getPeer() {
        return peer;
    }

    public long getUnreadMessageNum() {
        return 0;
    }
}
