/* Stand-in for the helper library's Alipay signed-in user (the AliLogin stand-in never gives one). */
package com.android.pay.alipay;

public class AliUser {

    private String authCode;

    public String getAuthCode() {
        return authCode;
    }
}
