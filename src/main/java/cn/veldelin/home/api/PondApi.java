/*
 * Wraps the fishing-ground endpoints under /appApi/hkList. Each method builds a RequestParams,
 * adds its keys, the integer-keyed "json" entry and the token header from Token.value(), then
 * posts to BASE_URL plus the path and reports through the listener. Most calls send plain
 * key/value parameters. normalPay instead serialises its fields to JSON, passes them through
 * RSA.encrypt and attaches the result as a string body. No state is kept, so calls are independent
 * and may come in any order.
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

public class PondApi {

    //鱼塘详情
    public void PONG_INFO(String id, OnHttpListener onHttpListener) {
        // The ground id goes under fishingGroundId. fishingGrountDynamic below takes the same id
        // and key for a separate path.
        RequestParams requestParams = new RequestParams();
        requestParams.add("fishingGroundId", id);
        requestParams.add(6, "json");
        requestParams.addHeader("token", Token.value());
        String url = Constants.BASE_URL + "/appApi/hkList/fishingGroundOverview";
        OkHttp.post(url, requestParams, onHttpListener);

    }

    public void fishingGrountDynamic(String id, OnHttpListener onHttpListener) {
        RequestParams requestParams = new RequestParams();
        requestParams.add("fishingGroundId", id);
        requestParams.add(6, "json");
        requestParams.addHeader("token", Token.value());
        String url = Constants.BASE_URL + "/appApi/hkList/fishingGrountDynamic";
        OkHttp.post(url, requestParams, onHttpListener);
    }

    //已放鱼信息
    public void pondPshFish(String id, String page, String presentGroundLat, String presentGroundLon, OnHttpListener onHttpListener) {
        RequestParams requestParams = new RequestParams();
        requestParams.add("fishingGroundId", id);
        // limit is fixed at "9999" and cannot be set by the caller, so only page, ground id and
        // the two coordinates vary between calls.
        requestParams.add("limit", "9999");
        requestParams.add("page", page);
        // Latitude and longitude arrive as strings and are sent untouched, with no parsing or
        // range check.
        requestParams.add("presentGroundLat", presentGroundLat);
        requestParams.add("presentGroundLon", presentGroundLon);
        requestParams.add(6, "json");
        requestParams.addHeader("token", Token.value());
        String url = Constants.BASE_URL + "/appApi/hkList/putFishInfo";
        OkHttp.post(url, requestParams, onHttpListener);
    }

    //未放鱼信息
    public void pondStealFish(String id, String page, String presentGroundLat, String presentGroundLon, OnHttpListener onHttpListener) {
        // Same keys as pondPshFish, including the fixed limit; only the noPutFishInfo path
        // differs.
        RequestParams requestParams = new RequestParams();
        requestParams.add("fishingGroundId", id);
        requestParams.add("limit", "9999");
        requestParams.add("page", page);
        requestParams.add("presentGroundLat", presentGroundLat);
        requestParams.add("presentGroundLon", presentGroundLon);
        requestParams.add(6, "json");
        requestParams.addHeader("token", Token.value());
        String url = Constants.BASE_URL + "/appApi/hkList/noPutFishInfo";
        OkHttp.post(url, requestParams, onHttpListener);
    }

    //最新钓获
    public void pondBackFish(String city, String fishingGroundId, String page, OnHttpListener onHttpListener) {
        RequestParams requestParams = new RequestParams();
        requestParams.add("city", city);
        requestParams.add("fishingGroundId", fishingGroundId);
        // The limit is fixed at "10" here; the caller chooses only the page, city and ground.
        requestParams.add("limit", "10");
        requestParams.add("page", page);
        requestParams.add(6, "json");
        requestParams.addHeader("token", Token.value());
        String url = Constants.BASE_URL + "/appApi/hkList/listLatestBackFish";
        OkHttp.post(url, requestParams, onHttpListener);

    }

    //ALL最新钓获
    public void pondAllBack(String dateTime, String fishingGroundId, String location, String backFishTotalNum, OnHttpListener onHttpListener) {
        RequestParams requestParams = new RequestParams();
        // All four values, backFishTotalNum included, are sent as plain strings, and none is
        // optional.
        requestParams.add("dateTime", dateTime);
        requestParams.add("fishingGroundId", fishingGroundId);
        requestParams.add("location", location);
        requestParams.add("backFishTotalNum", backFishTotalNum);
        requestParams.add(6, "json");
        requestParams.addHeader("token", Token.value());
        String url = Constants.BASE_URL + "/appApi/hkList/listAllBackFishByPutFishId";
        OkHttp.post(url, requestParams, onHttpListener);
    }

    //获取钓场动态
    public void pondTrends(String fishingGroundDynamicId, String fishingGroundId, String type, OnHttpListener onHttpListener) {
        RequestParams requestParams = new RequestParams();
        // The signature takes the dynamic id first and the ground id second, so swapped arguments
        // would send each id under the other's key.
        requestParams.add("fishingGroundId", fishingGroundId);
        requestParams.add("fishingGroundDynamicId", fishingGroundDynamicId);
        requestParams.add("type", type);
        requestParams.add(6, "json");
        requestParams.addHeader("token", Token.value());
        String url = Constants.BASE_URL + "/appApi/hkList/fishingGroundDynamicVideoDynamic";
        OkHttp.post(url, requestParams, onHttpListener);
    }

    //获取排行
    public void pondRank(String fishingGroundId, String type, OnHttpListener onHttpListener) {
        RequestParams requestParams = new RequestParams();
        requestParams.add("fishingGroundId", fishingGroundId);
        requestParams.add("type", type);
        requestParams.add(6, "json");
        requestParams.addHeader("token", Token.value());
        String url = Constants.BASE_URL + "/appApi/hkList/listAllLeaderboard";
        OkHttp.post(url, requestParams, onHttpListener);
    }

    //查询在线支付是否开启
    public void isOnlinePayOpen(String fishingGroundId, OnHttpListener onHttpListener) {
        RequestParams requestParams = new RequestParams();
        // Sends only the ground id; the listener receives whatever the enableOnlinePayment path
        // returns.
        requestParams.add("fishingGroundId", fishingGroundId);
        requestParams.add(6, "json");
        requestParams.addHeader("token", Token.value());
        String url = Constants.BASE_URL + "/appApi/hkList/enableOnlinePayment";
        OkHttp.post(url, requestParams, onHttpListener);
    }

    //支付
    public void normalPay(String consumeContent, String fishingGroundId, String coinNum, OnHttpListener onHttpListener) {
        RequestParams requestParams = new RequestParams();
        requestParams.addHeader("token", Token.value());
        // Instead of separate request keys, the three payment fields go into a map that becomes
        // the body.
        Map<String, String> params = new HashMap<String, String>();
        params.put("fishingGroundId", fishingGroundId);
        params.put("consumeContent", consumeContent);
        // coinNum is sent under the key hkCurrency.
        params.put("hkCurrency", coinNum);
        // JsonParser.parseMap turns the map into a JSON string, RSA.encrypt transforms it, and
        // addStringBody attaches the result. For example, ("x","12","50") builds JSON with
        // fishingGroundId "12", consumeContent "x" and hkCurrency "50" before encryption. HashMap
        // gives no fixed iteration order, so the key order in that JSON is not fixed either.
        requestParams.addStringBody(RSA.encrypt(JsonParser.parseMap(params)));
        requestParams.add(6, "json");
        String url = Constants.BASE_URL + "/appApi/hkList/createOrderForOrdinaryPayment";
        OkHttp.post(url, requestParams, onHttpListener);
    }

    //城市列表
    public void hkCityList(OnHttpListener onHttpListener) {
        RequestParams requestParams = new RequestParams();
        // Takes no filter, only the json entry and the token.
        requestParams.add(6, "json");
        requestParams.addHeader("token", Token.value());
        String url = Constants.BASE_URL + "/appApi/hkList/listCity";
        OkHttp.post(url, requestParams, onHttpListener);
    }
}
