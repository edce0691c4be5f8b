/* Stand-in for the helper library's WeChat share callback: code 1 shared, any other code not shared. */
package com.android.pay.wechat;

public interface OnWeChatShareListener {

    void onWeChatShare(int code, String message);
}
