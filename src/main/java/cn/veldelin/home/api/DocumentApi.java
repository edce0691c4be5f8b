/*
 * Posts three token-bearing requests: a document lookup by type, the lottery rule, and the service
 * charge query. Each builds a fresh RequestParams and reports through the caller's listener.
 */
package cn.veldelin.home.api;

import cn.veldelin.home.app.Constants;
import cn.veldelin.home.app.Token;

import com.android.net.OkHttp;
import com.android.net.OnHttpListener;
import com.android.net.RequestParams;

public class DocumentApi {

    public void queryDocumentContent(String type, OnHttpListener onHttpListener) {
        RequestParams requestParams = new RequestParams();
        // type is passed through unchanged as the only field.
        requestParams.add("type", type);
        requestParams.add(6, "json");
        requestParams.addHeader("token", Token.value());
        // This is the only path in this class under /adminApi and not /appApi.
        OkHttp.post(Constants.BASE_URL + "/adminApi/documentMgt/queryDocumentContent", requestParams, onHttpListener);
    }

    //抽奖规则
    public void lotteryRule(OnHttpListener onHttpListener) {
        RequestParams requestParams = new RequestParams();
        requestParams.add(6, "json");
        requestParams.addHeader("token", Token.value());
        OkHttp.post(Constants.BASE_URL + "/appApi/dyCenter/lotteryRule", requestParams, onHttpListener);
    }

    //查询提现信息
    public void queryServiceCharge(OnHttpListener onHttpListener){
        RequestParams requestParams = new RequestParams();
        requestParams.add(6, "json");
        requestParams.addHeader("token", Token.value());
        // Uses the same endpoint, header and fields as CoinApi.queryServiceCharge.
        OkHttp.post(Constants.BASE_URL + "/appApi/personalCenterCurrency/queryServiceCharge", requestParams, onHttpListener);
    }
}
