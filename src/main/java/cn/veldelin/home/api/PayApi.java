/*
 * Starts payment requests for account recharge and for goods orders, through WeChat Pay (under
 * /appApi/wechatPay) and Alipay (under /appApi/aliPay). Each method posts one field, or none, with
 * the token header and the (6, "json") entry, and passes the caller's listener to OkHttp.post.
 * What the server sends back reaches the caller only through that listener. The class keeps no
 * state, so a trade request and the callback call are separate, unlinked requests.
 */
package cn.veldelin.home.api;

import cn.veldelin.home.app.Constants;
import cn.veldelin.home.app.Token;

import com.android.net.OkHttp;
import com.android.net.OnHttpListener;
import com.android.net.RequestParams;

/**
 * 充值与订单支付
 */
public class PayApi {

    /**
     * 充值微信支付
     */
    public void rechargeWechatPayTradeRequest(String order, final OnHttpListener onHttpListener) {
        RequestParams params = new RequestParams();
        params.addHeader("token", Token.value());
        // Recharge requests send their value under the key order, while goods-order requests send
        // theirs under orderid.
        params.add("order", order);
        params.add(6, "json");
        OkHttp.post(Constants.BASE_URL + "/appApi/wechatPay/rechargeWechatPayTradeRequest", params, onHttpListener);
    }

    /**
     * 充值微信支付回调
     */
    public void rechargeWechatPayCallback(final OnHttpListener onHttpListener) {
        // The callback request sends no fields besides the token header and the (6, "json") entry.
        RequestParams params = new RequestParams();
        params.addHeader("token", Token.value());
        params.add(6, "json");
        OkHttp.post(Constants.BASE_URL + "/appApi/wechatPay/rechargeWechatPayCallback", params, onHttpListener);
    }

    /**
     * 商品订单微信支付
     */
    public void goodsOrderWechatPayTradeRequest(String orderId, final OnHttpListener onHttpListener) {
        RequestParams params = new RequestParams();
        params.addHeader("token", Token.value());
        // The form key is orderid in lower case, unlike the Java parameter name orderId; the
        // server gets it under orderid.
        params.add("orderid", orderId);
        params.add(6, "json");
        OkHttp.post(Constants.BASE_URL + "/appApi/wechatPay/goodsOrderWechatPayTradeRequest", params, onHttpListener);
    }

    /**
     * 商品订单支付宝支付
     */
    public void goodsOrderAliPayTradeRequest(String orderId, final OnHttpListener onHttpListener) {
        RequestParams params = new RequestParams();
        params.addHeader("token", Token.value());
        // This uses the same lower-case orderid key as the WeChat goods-order request, so the two
        // calls differ only in endpoint.
        params.add("orderid", orderId);
        params.add(6, "json");
        OkHttp.post(Constants.BASE_URL + "/appApi/aliPay/goodsOrderAliPayTradeRequest", params, onHttpListener);
    }

    /**
     * 充值支付宝支付
     */
    public void rechargeAliPayTradeRequest(String order, final OnHttpListener onHttpListener) {
        RequestParams params = new RequestParams();
        params.addHeader("token", Token.value());
        params.add("order", order);
        params.add(6, "json");
        OkHttp.post(Constants.BASE_URL + "/appApi/aliPay/rechargeAliPayTradeRequest", params, onHttpListener);
    }

}
