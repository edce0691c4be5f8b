/*
 * Wraps three endpoints under /appApi/kzCenterOpenPayment that read the payment setup and switch
 * online payment off or on. Each sends only the token header and the (6, "json") entry, so the
 * server has nothing but the token to act on. The result reaches the caller through the listener.
 */
package cn.veldelin.home.api;

import cn.veldelin.home.app.Constants;
import cn.veldelin.home.app.Token;

import com.android.net.OkHttp;
import com.android.net.OnHttpListener;
import com.android.net.RequestParams;

/**
 * 开启支付模块接口引用
 */
public class OpenPaymentApi {

    /**
     * 开启支付基本信息
     */
    public void openPaymentInfo(final OnHttpListener onHttpListener) {
        RequestParams params = new RequestParams();
        params.addHeader("token", Token.value());
        params.add(6, "json");
        OkHttp.post(Constants.BASE_URL + "/appApi/kzCenterOpenPayment/openPaymentInfo", params, onHttpListener);
    }

    /**
     * 关闭在线支付
     */
    public void turnOffOnlinePayment(final OnHttpListener onHttpListener) {
        RequestParams params = new RequestParams();
        // Turning payment off and on are two endpoints, not one call with a flag. Nothing here
        // reads the current setting first, so either call can be sent whatever the present state
        // is.
        params.addHeader("token", Token.value());
        params.add(6, "json");
        OkHttp.post(Constants.BASE_URL + "/appApi/kzCenterOpenPayment/turnOffOnlinePayment", params, onHttpListener);
    }

    /**
     * 开启在线支付
     */
    public void turnOnOnlinePayment(final OnHttpListener onHttpListener) {
        RequestParams params = new RequestParams();
        params.addHeader("token", Token.value());
        params.add(6, "json");
        OkHttp.post(Constants.BASE_URL + "/appApi/kzCenterOpenPayment/turnOnOnlinePayment", params, onHttpListener);
    }

}
