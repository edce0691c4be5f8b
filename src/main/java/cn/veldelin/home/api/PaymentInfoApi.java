/*
 * Wraps the payment-info endpoints under /appApi/kzCenterPaymentInfo: a paged list, changing the
 * fishing end time and asking for a refund. Each method adds the token header, its string fields
 * and the (6, "json") entry, then posts through OkHttp.post with the caller's listener. Both
 * modifyFishingEndTime overloads post to the same endpoint. The four-argument one also sends
 * district and number, and the two-argument one leaves those keys out.
 */
package cn.veldelin.home.api;

import cn.veldelin.home.app.Constants;
import cn.veldelin.home.app.Token;

import com.android.net.OkHttp;
import com.android.net.OnHttpListener;
import com.android.net.RequestParams;

/**
 * 支付信息模块接口引用
 */
public class PaymentInfoApi {

    /**
     * 支付信息列表
     */
    public void listPaymentInfo(String limit, String page, String sortord, final OnHttpListener onHttpListener) {
        RequestParams params = new RequestParams();
        params.addHeader("token", Token.value());
        params.add("limit", limit);
        params.add("page", page);
        // sortord is passed through as given; this class defines none of its allowed values.
        params.add("sortord", sortord);
        params.add(6, "json");
        OkHttp.post(Constants.BASE_URL + "/appApi/kzCenterPaymentInfo/listPaymentInfo", params, onHttpListener);
    }

    /**
     * 修改钓鱼结束时间
     *
     * @param district          区
     * @param fishingEndTime    钓鱼结束时间
     * @param number            数量
     * @param putFishSignUpId   填报信息id
     */
    public void modifyFishingEndTime(String district, String fishingEndTime, String number,String putFishSignUpId, final OnHttpListener onHttpListener) {
        RequestParams params = new RequestParams();
        params.addHeader("token", Token.value());
        // All four fields are added even when null or empty, so the server always sees district
        // and number keys from this overload.
        params.add("district", district);
        params.add("fishingEndTime", fishingEndTime);
        params.add("number", number);
        params.add("putFishSignUpId", putFishSignUpId);
        params.add(6, "json");
        OkHttp.post(Constants.BASE_URL + "/appApi/kzCenterPaymentInfo/modifyFishingEndTime", params, onHttpListener);
    }

    /**
     * 修改钓鱼结束时间
     *
     * @param fishingEndTime    钓鱼结束时间
     * @param putFishSignUpId   填报信息id
     */
    public void modifyFishingEndTime(String fishingEndTime,String putFishSignUpId, final OnHttpListener onHttpListener) {
        RequestParams params = new RequestParams();
        params.addHeader("token", Token.value());
        // This overload sends only the end time and the sign-up id. district and number are left
        // out, not sent empty, so a server that needs them would have to fill them in itself.
        params.add("fishingEndTime", fishingEndTime);
        params.add("putFishSignUpId", putFishSignUpId);
        params.add(6, "json");
        OkHttp.post(Constants.BASE_URL + "/appApi/kzCenterPaymentInfo/modifyFishingEndTime", params, onHttpListener);
    }


    /**
     * 申请退款
     */
    public void refund(String putFishSignUpId,final OnHttpListener onHttpListener) {
        RequestParams params = new RequestParams();
        params.addHeader("token", Token.value());
        // Only putFishSignUpId identifies what to refund; no amount is sent from here.
        params.add("putFishSignUpId", putFishSignUpId);
        params.add(6, "json");
        OkHttp.post(Constants.BASE_URL + "/appApi/kzCenterPaymentInfo/refund", params, onHttpListener);
    }

}
