/* Stand-in for the Tencent IM SDK (imsdk): a text element of a message (none ever arrives). */
package com.tencent.imsdk;

public class TIMTextElem extends TIMElem {

    private String text;

    public TIMTextElem() {
        type = TIMElemType.Text;
    }

    public String getText() {
        return text;
    }
}
