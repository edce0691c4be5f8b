/* Stand-in for the Tencent IM SDK (imsdk): listener for message updates (never called: no message arrives). */
package com.tencent.imsdk;

import java.util.List;

public interface TIMMessageUpdateListener {

    boolean onMessagesUpdate(List<TIMMessage> msgs);
}
