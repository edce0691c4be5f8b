/* Stand-in for the helper library's Alipay callback: result status "9000" paid, "6001" cancelled, else failed. */
package com.android.pay.alipay;

public interface OnAliPayListener {

    void onAliPay(String resultStatus, String result, String memo);
}
