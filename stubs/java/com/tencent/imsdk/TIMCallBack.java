/* Stand-in for the Tencent IM SDK (imsdk): the callback of its calls that answer only success or failure. */
package com.tencent.imsdk;

public interface TIMCallBack {

    void onError(int code, String desc);

    void onSuccess();
}
