/*
 * Wraps the VIP endpoints under /appApi/KzCenterOpenVip: listing VIP options, paying for one and
 * reading a payment's detail. Each method adds the token header, its string fields and the (6,
 * "json") entry, then posts through OkHttp.post with the caller's listener.
 */
package cn.veldelin.home.api;

import cn.veldelin.home.app.Constants;
import cn.veldelin.home.app.Token;

import com.android.net.OkHttp;
import com.android.net.OnHttpListener;
import com.android.net.RequestParams;

/**
 * 开通VIP
 */
public class OpenVipApi {

    /**
     * VIP列表
     */
    public void listVip(final OnHttpListener onHttpListener) {
        RequestParams params = new RequestParams();
        params.addHeader("token", Token.value());
        params.add(6, "json");
        OkHttp.post(Constants.BASE_URL + "/appApi/KzCenterOpenVip/listVip", params, onHttpListener);
    }

    /**
     * VIP支付
     *
     * @param amount    会员金额
     * @param vipMonths 会员月份
     */
    public void vipPayment(String amount, String vipMonths, final OnHttpListener onHttpListener) {
        // amount and vipMonths are sent as two separate strings. Nothing here checks that the
        // amount matches the months chosen from listVip.
        RequestParams params = new RequestParams();
        params.addHeader("token", Token.value());
        params.add("amount", amount);
        params.add("vipMonths", vipMonths);
        params.add(6, "json");
        OkHttp.post(Constants.BASE_URL + "/appApi/KzCenterOpenVip/vipPayment", params, onHttpListener);
    }

    /**
     * VIP支付详情
     */
    public void vipPaymentDetail(String userId, String vipSetupId, final OnHttpListener onHttpListener) {
        RequestParams params = new RequestParams();
        params.addHeader("token", Token.value());
        // userId is sent as a field as well as the token header, together with vipSetupId.
        params.add("userId", userId);
        params.add("vipSetupId", vipSetupId);
        params.add(6, "json");
        OkHttp.post(Constants.BASE_URL + "/appApi/KzCenterOpenVip/vipPaymentDetail", params, onHttpListener);
    }

}
