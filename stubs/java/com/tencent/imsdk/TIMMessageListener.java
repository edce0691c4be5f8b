/* Stand-in for the Tencent IM SDK (imsdk): listener for new messages (never called: no message arrives). */
package com.tencent.imsdk;

import java.util.List;

public interface TIMMessageListener {

    boolean onNewMessages(List<TIMMessage> msgs);
}
