/*
 * Builds and posts requests for the coin ledger, withdrawal and recharge endpoints under
 * Constants.BASE_URL. Every method creates a fresh RequestParams, adds the same add(6, "json")
 * entry, and passes it with the caller's listener to OkHttp.post. No state is kept between calls,
 * and the outcome comes back only through that listener. All methods except queryAliAccountInfo
 * put the current Token.value() into a "token" header. Most fields go through add, but
 * withdrawAlibabaSave, createOrderForRecharge and withdrawBankCardSave put their fields into a
 * map, turn it into JSON, and send the RSA.encrypt output as the string body.
 */
package cn.veldelin.home.api;

import cn.veldelin.home.app.Constants;
import cn.veldelin.home.app.Token;
import cn.veldelin.home.utils.RSA;

import com.android.json.JsonParser;
import com.android.net.OkHttp;
import com.android.net.OnHttpListener;
import com.android.net.RequestParams;

import java.util.HashMap;
import java.util.Map;

/**
 * 鱼币
 */
public class CoinApi {

    //海客流水-支出记录
    public void hkCurrencyExpend(String userId,String page,String limit, OnHttpListener onHttpListener) {
        RequestParams requestParams = new RequestParams();
        // The header value is read from Token.value() each time the method runs, so a token that
        // changed after login is used by the next call without rebuilding this object.
        requestParams.addHeader("token", Token.value());
        // userId, page and limit are passed through as strings without change; this method applies
        // no paging arithmetic, defaults or range checks.
        requestParams.add("userId", userId);
        requestParams.add("page", page);
        requestParams.add("limit", limit);
        // This same entry is present on every request this class builds, whatever the endpoint.
        requestParams.add(6, "json");

        // The four ledger methods differ only in the path suffix, hk or mall and Expend or Income;
        // their fields and header are the same.
        OkHttp.post(Constants.BASE_URL + "/appApi/personalCenterCurrency/hkCurrencyExpend", requestParams, onHttpListener);
    }

    //海客流水-收入记录
    public void hkCurrencyIncome(String userId,String page,String limit, OnHttpListener onHttpListener) {
        RequestParams requestParams = new RequestParams();
        requestParams.addHeader("token", Token.value());
        requestParams.add("userId", userId);
        requestParams.add("page", page);
        requestParams.add("limit", limit);
        requestParams.add(6, "json");

        OkHttp.post(Constants.BASE_URL + "/appApi/personalCenterCurrency/hkCurrencyIncome", requestParams, onHttpListener);
    }
    //商城流水-支出记录
    public void mallCurrencyExpend(String userId,String page,String limit, OnHttpListener onHttpListener) {
        RequestParams requestParams = new RequestParams();
        requestParams.addHeader("token", Token.value());
        requestParams.add("userId", userId);
        requestParams.add("page", page);
        requestParams.add("limit", limit);
        requestParams.add(6, "json");

        OkHttp.post(Constants.BASE_URL + "/appApi/personalCenterCurrency/mallCurrencyExpend", requestParams, onHttpListener);
    }

    //商城流水-收入记录
    public void mallCurrencyIncome(String userId,String page,String limit, OnHttpListener onHttpListener) {
        RequestParams requestParams = new RequestParams();
        requestParams.addHeader("token", Token.value());
        requestParams.add("userId", userId);
        requestParams.add("page", page);
        requestParams.add("limit", limit);
        requestParams.add(6, "json");

        OkHttp.post(Constants.BASE_URL + "/appApi/personalCenterCurrency/mallCurrencyIncome", requestParams, onHttpListener);
    }
    //提现信息获取
    public void withdrawInfoDetail(OnHttpListener onHttpListener) {
        RequestParams requestParams = new RequestParams();
        requestParams.addHeader("token", Token.value());
        // No user fields are sent here; only the token header and the shared entry go with this
        // request.
        requestParams.add(6, "json");

        OkHttp.post(Constants.BASE_URL + "/appApi/personalCenterCurrency/withdrawInfoDetail", requestParams, onHttpListener);
    }
    //支付宝授权信息
    public void alipayAuthInfo(OnHttpListener onHttpListener) {
        RequestParams requestParams = new RequestParams();
        requestParams.addHeader("token", Token.value());
        requestParams.add(6, "json");

        OkHttp.post(Constants.BASE_URL + "/appApi/personalCenterCurrency/alipayAuthInfo", requestParams, onHttpListener);
    }
    //支付宝授权信息
    public void queryAliAccountInfo(String authorization_code, OnHttpListener onHttpListener) {
        RequestParams requestParams = new RequestParams();
        // Sends no token header, only the authorization code the caller passes in, so this request
        // does not depend on Token state.
        requestParams.add("authorization_code", authorization_code);
        requestParams.add(6, "json");

        OkHttp.post(Constants.BASE_URL + "/appApi/personalCenterCurrency/alipayMembershipAuthorizationInformation", requestParams, onHttpListener);
    }
    //提现保存
    public void withdrawAlibabaSave(String alipayId,String arrivalAmount,String code,String phone,String serviceCharge,String withdrawAmount,
                                    String alibabaNickName,String withdrawType, OnHttpListener onHttpListener) {
        RequestParams requestParams = new RequestParams();
        requestParams.addHeader("token", Token.value());
        // A HashMap does not keep insertion order, so the key order in the JSON text does not have
        // to match the order of the puts below.
        Map<String, String> params = new HashMap<>();
        params.put("alipayId", alipayId);
        // arrivalAmount, serviceCharge and withdrawAmount are strings computed by the caller; this
        // method does no arithmetic or check on them before encryption.
        params.put("arrivalAmount", arrivalAmount);
        params.put("code", code);
        params.put("phone", phone);
        params.put("serviceCharge", serviceCharge);
        params.put("withdrawAmount", withdrawAmount);
        params.put("alibabaNickName", alibabaNickName);
        params.put("withdrawType", withdrawType);
        // The map becomes JSON text through JsonParser.parseMap, that text goes through
        // RSA.encrypt, and the result is set as the string body. These fields therefore travel
        // only inside the body and not as separate params.
        requestParams.addStringBody(RSA.encrypt(JsonParser.parseMap(params)));
        requestParams.add(6, "json");
        OkHttp.post(Constants.BASE_URL + "/appApi/personalCenterCurrency/withdrawAlibabaSave", requestParams, onHttpListener);
    }
    //提现提现详情
    public void withdrawDetail(OnHttpListener onHttpListener) {
        RequestParams requestParams = new RequestParams();
        requestParams.addHeader("token", Token.value());
        requestParams.add(6, "json");

        OkHttp.post(Constants.BASE_URL + "/appApi/personalCenterCurrency/withdrawDetail", requestParams, onHttpListener);
    }
    //提现生成充值订单
    public void createOrderForRecharge(String money, OnHttpListener onHttpListener) {
        RequestParams requestParams = new RequestParams();
        requestParams.addHeader("token", Token.value());
        Map<String, String> params = new HashMap<>();
        params.put("money", money);
        // Uses the same map, JSON and RSA.encrypt body path as withdrawAlibabaSave, here with the
        // single money field.
        requestParams.addStringBody(RSA.encrypt(JsonParser.parseMap(params)));
        requestParams.add(6, "json");

        OkHttp.post(Constants.BASE_URL + "/appApi/personalCenterCurrency/createOrderForRecharge", requestParams, onHttpListener);
    }
    //提现银行卡
    public void withdrawBankCardSave(String code, String branchBankAddress, String serviceCharge,String withdrawAmount, String arrivalAmount,
                                     String withdrawPeopleBankCardNumber,String withdrawPersonName, String withdrawType, OnHttpListener onHttpListener) {
        RequestParams requestParams = new RequestParams();
        requestParams.addHeader("token", Token.value());
        Map<String, String> params = new HashMap<>();
        params.put("code", code);
        params.put("branchBankAddress", branchBankAddress);
        params.put("serviceCharge", serviceCharge);
        params.put("withdrawAmount", withdrawAmount);
        params.put("arrivalAmount", arrivalAmount);
        params.put("withdrawPeopleBankCardNumber", withdrawPeopleBankCardNumber);
        params.put("withdrawPersonName", withdrawPersonName);
        params.put("withdrawType", withdrawType);
        // Uses the same encrypted-body path as the Alipay withdrawal, so none of the card, name or
        // amount fields appear as plain params.
        requestParams.addStringBody(RSA.encrypt(JsonParser.parseMap(params)));
        requestParams.add(6, "json");

        OkHttp.post(Constants.BASE_URL + "/appApi/personalCenterCurrency/withdrawBankCardSave", requestParams, onHttpListener);
    }
    //微信提现
    public void withdrawWechatSave(String code, String withdrawAmount,String withdrawPersonName,String withdrawType, String withdrawWechatNo,
                                     OnHttpListener onHttpListener) {
        RequestParams requestParams = new RequestParams();
        requestParams.addHeader("token", Token.value());
        // Unlike the Alipay and bank-card withdrawals, these fields are added as plain params and
        // not as an encrypted body.
        requestParams.add("code", code);
        requestParams.add("withdrawAmount", withdrawAmount);
        requestParams.add("withdrawPersonName", withdrawPersonName);
        requestParams.add("withdrawType", withdrawType);
        requestParams.add("withdrawWechatNo", withdrawWechatNo);
        requestParams.add(6, "json");

        OkHttp.post(Constants.BASE_URL + "/appApi/personalCenterCurrency/withdrawWechatSave", requestParams, onHttpListener);
    }
    //查询可提现金额及手续费
    public void queryServiceCharge(OnHttpListener onHttpListener) {
        RequestParams requestParams = new RequestParams();
        requestParams.addHeader("token", Token.value());
        requestParams.add(6, "json");

        OkHttp.post(Constants.BASE_URL + "/appApi/personalCenterCurrency/queryServiceCharge", requestParams, onHttpListener);
    }
    //查询充值信息
    public void getConfigByType(String type, OnHttpListener onHttpListener) {
        RequestParams requestParams = new RequestParams();
        requestParams.addHeader("token", Token.value());
        requestParams.add("type", type);
        requestParams.add(6, "json");

        // Posts under the shopping cart path and not under personalCenterCurrency, although it
        // sits with the coin calls.
        OkHttp.post(Constants.BASE_URL + "/appApi/shopping/cart/getConfigByType", requestParams, onHttpListener);
    }
    //查询可提现
    public void queryWithdrawNumber(OnHttpListener onHttpListener){
        RequestParams requestParams = new RequestParams();
        requestParams.add(6, "json");
        requestParams.addHeader("token", Token.value());
        // Adding the shared entry before the header, unlike the other methods, changes nothing in
        // what is sent, because each goes into its own place in RequestParams.
        OkHttp.post(Constants.BASE_URL + "/appApi/personalCenterCurrency/withdrawNumber", requestParams, onHttpListener);
    }
}
