/* Stand-in for the helper library's Alipay sign-in callback: state 9000 signed in with user, else refused. */
package com.android.pay.alipay;

public interface OnAliLoginListener {

    void onAliLogin(int state, String message, AliUser user);
}
