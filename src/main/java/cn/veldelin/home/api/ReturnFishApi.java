/*
 * Sends authenticated POST requests to two path groups, dyCenterIWillBackFish and
 * kzCenterBackFish. Most methods copy their String arguments into fields of the same name, add the
 * (6, "json") entry and a token header from Token.value(), and post to Constants.BASE_URL plus a
 * fixed path, with the reply going to the listener. backFishSave instead packs its fields into a
 * map, serializes it with JsonParser.parseMap, runs the string through RSA.encrypt and sends the
 * result as a string body. The class has no fields, so calls share nothing but the token and the
 * base URL.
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

public class ReturnFishApi {

	/**
	 * limit and page are sent as the caller's strings with no number or range check, so a
	 * non-numeric value is forwarded as it is.
	 */
	public void listIWantToBackFish(String fishingGroundId,String limit,String page,OnHttpListener listener) {
		RequestParams params = new RequestParams();

		params.add("fishingGroundId",fishingGroundId);
		params.add("limit",limit);
		params.add("page",page);
		params.add(6,"json");
		params.addHeader("token",Token.value());

		OkHttp.post(Constants.BASE_URL + "/appApi/dyCenterIWillBackFish/listIWantToBackFish",params, listener);
	}



	public void listMyBackFish(String limit,String page,OnHttpListener listener) {
		RequestParams params = new RequestParams();

		params.add("limit",limit);
		params.add("page",page);
		params.add(6,"json");
		params.addHeader("token",Token.value());

		OkHttp.post(Constants.BASE_URL + "/appApi/dyCenterIWillBackFish/listMyBackFish",params, listener);
	}

    /**
     * lat and lon are Strings, so the caller chooses their number format; nothing here parses or
     * checks them, and a null name or coordinate is passed on to RequestParams.
     */
    public void listFishingGround(String limit,String page,String fishingGroundName,String lat,String lon,OnHttpListener listener) {
        RequestParams params = new RequestParams();
        params.add(6,"json");
        params.addHeader("token",Token.value());
        params.add("limit",limit);
        params.add("page",page);
        params.add("fishingGroundName",fishingGroundName);
        params.add("lat",lat);
        params.add("lon",lon);

        OkHttp.post(Constants.BASE_URL + "/appApi/dyCenterIWillBackFish/listFishingGround",params, listener);
    }


    /**
     * Sends only putFishSignUpId besides the token header and the json entry.
     */
    public void backFish(String putFishSignUpId,OnHttpListener listener) {
        RequestParams params = new RequestParams();
        params.add(6,"json");
        params.addHeader("token",Token.value());

        params.add("putFishSignUpId",putFishSignUpId);
        OkHttp.post(Constants.BASE_URL + "/appApi/dyCenterIWillBackFish/backFish",params, listener);
    }

    //申请记录列表
    public void listBackFishApply(String fishingEndTime,String fishingPosition,String latestApplyBackFish,String limit,String page,OnHttpListener listener) {
        // Unlike the dyCenterIWillBackFish lists, this one adds three filters alongside paging,
        // all passed as raw strings with no formatting here.
        RequestParams params = new RequestParams();
        params.add(6,"json");
        params.addHeader("token",Token.value());
        params.add("fishingEndTime",fishingEndTime);
        params.add("fishingPosition",fishingPosition);
        params.add("latestApplyBackFish",latestApplyBackFish);
        params.add("limit",limit);
        params.add("page",page);
        OkHttp.post(Constants.BASE_URL + "/appApi/kzCenterBackFish/listBackFishApply",params, listener);
    }

    //查询钓友钓鱼统计信息
    public void getMidWayBackFishCount(String backFishApplyId,String dyUserId,String putFishSignUpId,OnHttpListener listener) {
        // All three ids are forwarded without checks, so the server receives whatever combination
        // the caller supplies.
        RequestParams params = new RequestParams();
        params.add(6,"json");
        params.addHeader("token",Token.value());
        params.add("backFishApplyId",backFishApplyId);
        params.add("dyUserId",dyUserId);
        params.add("putFishSignUpId",putFishSignUpId);
        OkHttp.post(Constants.BASE_URL + "/appApi/kzCenterBackFish/getMidWayBackFishCount",params, listener);
    }


    public void getConsumption(String putFishSignUpId,OnHttpListener listener) {
        RequestParams params = new RequestParams();
        params.add(6,"json");
        params.addHeader("token",Token.value());
        params.add("putFishSignUpId",putFishSignUpId);
        OkHttp.post(Constants.BASE_URL + "/appApi/kzCenterBackFish/getConsumption",params, listener);
    }


    /**
     * Unlike every other method in this class, the fields are not added to RequestParams one by
     * one. They are collected in a HashMap, serialized, encrypted and set as the string body,
     * while the token header and json entry are added as usual.
     */
    public void backFishSave(String backFishAmount,String backFishApplyId,String backFishNum,String backFishType,String dyUserId,String imgUris,String putFishSignUpId,OnHttpListener listener) {
        RequestParams params = new RequestParams();
        params.addHeader("token",Token.value());
        Map<String, String> map = new HashMap<String, String>();
        map.put("backFishAmount",backFishAmount);
        map.put("backFishApplyId",backFishApplyId);
        map.put("backFishNum",backFishNum);
        map.put("backFishType",backFishType);
        map.put("dyUserId",dyUserId);
        map.put("imgUris",imgUris);
        map.put("putFishSignUpId",putFishSignUpId);
        // Encryption covers the whole serialized map in one step, so a new field must be put into
        // map before this line; a params.add made afterwards would not be part of the encrypted
        // string.
        params.addStringBody(RSA.encrypt(JsonParser.parseMap(map)));
        params.add(6,"json");
        OkHttp.post(Constants.BASE_URL + "/appApi/kzCenterBackFish/backFishSave", params, listener);
    }

}
