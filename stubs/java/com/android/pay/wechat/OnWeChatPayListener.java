/* Stand-in for the helper library's WeChat Pay callback: code 1 paid, -1 failed, -2 cancelled. */
package com.android.pay.wechat;

public interface OnWeChatPayListener {

    void onWeChatPay(int code, String message);
}
