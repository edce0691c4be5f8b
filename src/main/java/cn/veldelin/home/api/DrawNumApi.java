/*
 * Wraps the lottery, fishing-position, payment and position-selection endpoints, most of them
 * keyed by putFishId. Every method sends the current token header and the shared add(6, "json")
 * entry in a fresh RequestParams. It posts to Constants.BASE_URL plus a fixed path and reports
 * through the caller's listener. Most calls send their fields as plain params. createConsumption,
 * curFishingPositionByPutFishId and autonomousSelectionSave instead put their fields in a map,
 * turn it into JSON, and send the RSA.encrypt output as the string body.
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
 * Has no fields, so one instance can serve any number of calls and calls share nothing.
 */
public class DrawNumApi {

    //生成指令
    public void generateCommand(String putFishId, OnHttpListener onHttpListener) {
        RequestParams requestParams = new RequestParams();
        requestParams.addHeader("token", Token.value());
        requestParams.add("putFishId", putFishId);
        requestParams.add(6, "json");
        // The first six methods share one shape: token header, one or two plain fields, the shared
        // entry, and a kzCenterLotteryInfo path.
        OkHttp.post(Constants.BASE_URL + "/appApi/kzCenterLotteryInfo/generateCommand", requestParams, onHttpListener);
    }

    //渔场配位查询
    public void listFishingPositionDistribution(String putFishId, OnHttpListener onHttpListener) {
        RequestParams requestParams = new RequestParams();
        requestParams.addHeader("token", Token.value());
        requestParams.add("putFishId", putFishId);
        requestParams.add(6, "json");
        OkHttp.post(Constants.BASE_URL + "/appApi/kzCenterLotteryInfo/listFishingPositionDistribution", requestParams, onHttpListener);
    }

    //提交配位
    public void modifyFishingPositionDistribution(String dtos, OnHttpListener onHttpListener) {
        RequestParams requestParams = new RequestParams();
        requestParams.addHeader("token", Token.value());
        // dtos is one string sent as is; any list of positions must already be serialized by the
        // caller, because this method does no encoding.
        requestParams.add("dtos", dtos);
        requestParams.add(6, "json");
        OkHttp.post(Constants.BASE_URL + "/appApi/kzCenterLotteryInfo/modifyFishingPositionDistribution", requestParams, onHttpListener);
    }

    //抽奖配置
    public void modifyLotteryTime(String putFishId, String transpositionTime, OnHttpListener onHttpListener) {
        RequestParams requestParams = new RequestParams();
        requestParams.addHeader("token", Token.value());
        requestParams.add("putFishId", putFishId);
        // transpositionTime is passed through with no parsing or format check.
        requestParams.add("transpositionTime", transpositionTime);
        requestParams.add(6, "json");
        OkHttp.post(Constants.BASE_URL + "/appApi/kzCenterLotteryInfo/modifyLotteryTime", requestParams, onHttpListener);
    }

    //抽奖方式
    public void modifyLotteryWay(String putFishId, String lotteryWay, OnHttpListener onHttpListener) {
        RequestParams requestParams = new RequestParams();
        requestParams.addHeader("token", Token.value());
        requestParams.add("putFishId", putFishId);
        requestParams.add("lotteryWay", lotteryWay);
        requestParams.add(6, "json");
        OkHttp.post(Constants.BASE_URL + "/appApi/kzCenterLotteryInfo/modifyLotteryWay", requestParams, onHttpListener);
    }

    //已抽奖列表
    public void putFishAlreadyLottery(String type, OnHttpListener onHttpListener) {
        RequestParams requestParams = new RequestParams();
        requestParams.addHeader("token", Token.value());
        // putFishAlreadyLottery and noPutFishNoLottery below take the same single type field and
        // differ only in path.
        requestParams.add("type", type);
        requestParams.add(6, "json");
        OkHttp.post(Constants.BASE_URL + "/appApi/kzCenterLotteryInfo/putFishAlreadyLottery", requestParams, onHttpListener);
    }

    //付款
    public void createConsumption(String consumeContent,String fishingGroundId, String hkCurrency, String putFishId, String userId, OnHttpListener onHttpListener) {
        RequestParams requestParams = new RequestParams();
        requestParams.addHeader("token", Token.value());
        // HashMap order is not insertion order, so the JSON key order may differ from the order of
        // the puts below.
        Map<String, String> params = new HashMap<>();
        params.put("consumeContent", consumeContent);
        params.put("fishingGroundId", fishingGroundId);
        // hkCurrency is an amount string taken as is; no range or sign check happens before it is
        // encrypted and sent.
        params.put("hkCurrency", hkCurrency);
        params.put("putFishId", putFishId);
        params.put("userId", userId);
        // The five fields travel only inside the encrypted string body, so none of them appear as
        // separate params.
        requestParams.addStringBody(RSA.encrypt(JsonParser.parseMap(params)));
        requestParams.add(6, "json");
        OkHttp.post(Constants.BASE_URL + "/appApi/kzCenterLotteryInfo/createConsumption", requestParams, onHttpListener);
    }

    //免抽列表
    public void noPutFishNoLottery(String type, OnHttpListener onHttpListener) {
        RequestParams requestParams = new RequestParams();
        requestParams.addHeader("token", Token.value());
        requestParams.add("type", type);
        requestParams.add(6, "json");
        OkHttp.post(Constants.BASE_URL + "/appApi/kzCenterLotteryInfo/noPutFishNoLottery", requestParams, onHttpListener);
    }

    //放养详情
    public void curFishingPositionByPutFishId(String putFishSignUpId, OnHttpListener onHttpListener) {
        RequestParams requestParams = new RequestParams();
        requestParams.addHeader("token", Token.value());
        Map<String, String> params = new HashMap<>();
        // This call is keyed by putFishSignUpId instead of putFishId and posts under the dyCenter
        // path and not kzCenterLotteryInfo.
        params.put("putFishSignUpId", putFishSignUpId);
        requestParams.addStringBody(RSA.encrypt(JsonParser.parseMap(params)));
        requestParams.add(6, "json");
        OkHttp.post(Constants.BASE_URL + "/appApi/dyCenter/curFishingPositionByPutFishId", requestParams, onHttpListener);
    }

    //自主选位
    public void autonomousSelectionSave(String putFishFishingPositionId,String putFishSignUpId, OnHttpListener onHttpListener) {
        RequestParams requestParams = new RequestParams();
        requestParams.addHeader("token", Token.value());
        Map<String, String> params = new HashMap<>();
        params.put("putFishFishingPositionId", putFishFishingPositionId);
        params.put("putFishSignUpId", putFishSignUpId);
        // Both ids go into the encrypted body together, so the position and the sign-up record are
        // sent as one unit.
        requestParams.addStringBody(RSA.encrypt(JsonParser.parseMap(params)));
        requestParams.add(6, "json");
        OkHttp.post(Constants.BASE_URL + "/appApi/dyCenter/autonomousSelectionSave", requestParams, onHttpListener);
    }

    //渔场初始化配位
    public void initializationFishingGroundFishingPosition(OnHttpListener onHttpListener) {
        RequestParams requestParams = new RequestParams();
        requestParams.addHeader("token", Token.value());
        requestParams.add(6, "json");
        // Sends no identifier at all, only the token header and the shared entry, under the
        // kzCenterReleasePutFish path.
        OkHttp.post(Constants.BASE_URL + "/appApi/kzCenterReleasePutFish/initializationFishingGroundFishingPosition", requestParams, onHttpListener);
    }
}
