/* Stand-in for the Tencent IM SDK (imsdk): one element of a message (none ever arrives). */
package com.tencent.imsdk;

public class TIMElem {

    protected TIMElemType type;

    public TIMElemType getType() {
        return type;
    }
}
