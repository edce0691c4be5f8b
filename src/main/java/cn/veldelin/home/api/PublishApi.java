/*
 * Builds and sends authenticated POST requests for publishing dynamics and for creating, editing,
 * querying and deleting put-fish records. Every method makes a fresh RequestParams and puts the
 * current Token.value() in a "token" header. It copies its String arguments one-to-one into fields
 * named after them, adds the fixed (6, "json") entry, and posts to Constants.BASE_URL plus a fixed
 * path, with the reply going to the caller's OnHttpListener. The class holds no state, so calls do
 * not depend on one another and may be made in any order; the only shared inputs are the token and
 * base URL, read at call time. supplementaryInformation is the only argument changed before
 * sending, by URL encoding.
 */
package cn.veldelin.home.api;

import cn.veldelin.home.app.Constants;
import cn.veldelin.home.app.Token;

import com.android.net.OkHttp;
import com.android.net.OnHttpListener;
import com.android.net.RequestParams;

import java.net.URLEncoder;

/**
 * Has no fields, so one instance can be shared or a new one made per call; nothing carries over
 * between requests.
 */
public class PublishApi {


    /**
     * All five text fields are sent exactly as given, with no encoding and no null check here,
     * unlike supplementaryInformation in the put-fish methods, which is URL-encoded first.
     */
    public void releaseDynamic(String content,String imgUri,String title,String type,String videoUri , OnHttpListener listener) {
		RequestParams params = new RequestParams();
		// The token string is read when this request is built, so a token replaced after this line
		// does not change this request.
		params.addHeader("token", Token.value());
		params.add("content",content);
		params.add("imgUri",imgUri);
		params.add("title",title);
		params.add("type",type);
		params.add("videoUri",videoUri);

		// Every method in this class adds the same (6, "json") entry; its meaning lives in
		// RequestParams, so new endpoints should copy this literal unchanged.
		params.add(6,"json");
		// The address is BASE_URL joined directly to this path, so BASE_URL must supply everything
		// that comes before "/appApi".
		OkHttp.post(Constants.BASE_URL + "/appApi/kzCenterReleaseDynamic/releaseDynamic", params, listener);
	}

    /**
     * Posts 22 String fields, ending with transpositionStatus. releaseNoPutFishNeedLottery takes
     * the same parameters in the same order and sends the same fields; only the endpoint path
     * differs, so the caller picks the variant by which method it calls. needLottery is still sent
     * as a field, so the server gets both that value and the chosen endpoint.
     */
    public void releasePutFishNeedLottery(String backFishAmount,String fishingAmount,String fishingGroundType,String fishingHours,String fishingStartTime,String isBackFish,String limitLengthOfThePole,String limitPeopleNum,String lotterySequenceEndTime,String lotteryTime,String lotteryWay,String needLottery,String putFishNumber,String putFishSpecies,String putFishTime,String startFishingAfterReach,String supplementaryInformation,String totalNumberOfFishing,String transpositionTime,String transpositionTimeLength,String type,String transpositionStatus, OnHttpListener listener) {
        RequestParams params = new RequestParams();
        params.addHeader("token", Token.value());
        params.add("backFishAmount",backFishAmount);
        params.add("fishingAmount",fishingAmount);
        params.add("fishingGroundType",fishingGroundType);
        params.add("fishingHours",fishingHours);
        params.add("fishingStartTime",fishingStartTime);
        params.add("isBackFish",isBackFish);
        params.add("limitLengthOfThePole",limitLengthOfThePole);
        params.add("limitPeopleNum",limitPeopleNum);
        params.add("lotterySequenceEndTime",lotterySequenceEndTime);
        params.add("lotteryTime",lotteryTime);
        params.add("lotteryWay",lotteryWay);
        params.add("needLottery",needLottery);
        params.add("putFishNumber",putFishNumber);
        params.add("putFishSpecies",putFishSpecies);
        params.add("putFishTime",putFishTime);
        params.add("startFishingAfterReach",startFishingAfterReach);
        // URLEncoder.encode(String) uses the platform default charset and turns spaces into '+'
        // and reserved characters into %XX escapes; for example "a b&c" becomes "a+b%26c". A null
        // value throws NullPointerException here, so no request is sent.
        params.add("supplementaryInformation", URLEncoder.encode(supplementaryInformation));

        params.add("totalNumberOfFishing",totalNumberOfFishing);
        params.add("transpositionTime",transpositionTime);
        params.add("transpositionTimeLength",transpositionTimeLength);
        params.add("type",type);
        params.add("transpositionStatus",transpositionStatus);
        params.add(6,"json");
        OkHttp.post(Constants.BASE_URL + "/appApi/kzCenterReleasePutFish/releasePutFishNeedLottery", params, listener);
    }


    /**
     * Sends putFishId as given; a null or empty id is not rejected here but passed on to
     * RequestParams.
     */
    public void fishingGroundFishingPosition(String putFishId , OnHttpListener listener) {
        RequestParams params = new RequestParams();
        params.addHeader("token", Token.value());
        params.add("putFishId",putFishId);
        params.add(6,"json");
        OkHttp.post(Constants.BASE_URL + "/appApi/kzCenterReleasePutFish/fishingGroundFishingPosition", params, listener);
    }


    /**
     * dtos is a single String, so any list the caller wants to send must already be serialized
     * into it; no conversion happens here.
     */
    public void curNoJoinLotteryFishingPosition(String dtos,  OnHttpListener listener) {
        RequestParams params = new RequestParams();
        params.addHeader("token", Token.value());
        params.add("dtos",dtos);
        params.add(6,"json");
        OkHttp.post(Constants.BASE_URL + "/appApi/kzCenterReleasePutFish/curNoJoinLotteryFishingPosition", params, listener);
    }

    /**
     * Shares the first 21 fields with the need-lottery variants but sends offlineLotteryWay and
     * offlineLotteryTime in place of transpositionStatus. releaseNoPutFishNoNeedLottery has the
     * same parameter list and differs only in path.
     */
    public void releasePutFishNoNeedLottery(String backFishAmount,String fishingAmount,String fishingGroundType,String fishingHours,String fishingStartTime,String isBackFish,String limitLengthOfThePole,String limitPeopleNum,String lotterySequenceEndTime,String lotteryTime,String lotteryWay,String needLottery,String putFishNumber,String putFishSpecies,String putFishTime,String startFishingAfterReach,String supplementaryInformation,String totalNumberOfFishing,String transpositionTime,String transpositionTimeLength,String type,String offlineLotteryWay,String offlineLotteryTime, OnHttpListener listener) {
        RequestParams params = new RequestParams();
        params.addHeader("token", Token.value());
        params.add("backFishAmount",backFishAmount);
        params.add("fishingAmount",fishingAmount);
        params.add("fishingGroundType",fishingGroundType);
        params.add("fishingHours",fishingHours);
        params.add("fishingStartTime",fishingStartTime);
        params.add("isBackFish",isBackFish);
        params.add("limitLengthOfThePole",limitLengthOfThePole);
        params.add("limitPeopleNum",limitPeopleNum);
        params.add("lotterySequenceEndTime",lotterySequenceEndTime);
        params.add("lotteryTime",lotteryTime);
        params.add("lotteryWay",lotteryWay);
        params.add("needLottery",needLottery);
        params.add("putFishNumber",putFishNumber);
        params.add("putFishSpecies",putFishSpecies);
        params.add("putFishTime",putFishTime);
        params.add("startFishingAfterReach",startFishingAfterReach);
        // Encoded the same way in all four release methods, so the server gets this field in one
        // form whichever variant is used.
        params.add("supplementaryInformation", URLEncoder.encode(supplementaryInformation));

        params.add("totalNumberOfFishing",totalNumberOfFishing);
        params.add("transpositionTime",transpositionTime);
        params.add("transpositionTimeLength",transpositionTimeLength);
        params.add("type",type);
        params.add("offlineLotteryWay",offlineLotteryWay);
        params.add("offlineLotteryTime",offlineLotteryTime);
        params.add(6,"json");
        OkHttp.post(Constants.BASE_URL + "/appApi/kzCenterReleasePutFish/releasePutFishNoNeedLottery", params, listener);
    }



    /**
     * Sends the same fields, in the same order, as releasePutFishNeedLottery; only the endpoint
     * path differs.
     */
    public void releaseNoPutFishNeedLottery(String backFishAmount,String fishingAmount,String fishingGroundType,String fishingHours,String fishingStartTime,String isBackFish,String limitLengthOfThePole,String limitPeopleNum,String lotterySequenceEndTime,String lotteryTime,String lotteryWay,String needLottery,String putFishNumber,String putFishSpecies,String putFishTime,String startFishingAfterReach,String supplementaryInformation,String totalNumberOfFishing,String transpositionTime,String transpositionTimeLength,String type,String transpositionStatus, OnHttpListener listener) {
        RequestParams params = new RequestParams();
        params.addHeader("token", Token.value());
        params.add("backFishAmount",backFishAmount);
        params.add("fishingAmount",fishingAmount);
        params.add("fishingGroundType",fishingGroundType);
        params.add("fishingHours",fishingHours);
        params.add("fishingStartTime",fishingStartTime);
        params.add("isBackFish",isBackFish);
        params.add("limitLengthOfThePole",limitLengthOfThePole);
        params.add("limitPeopleNum",limitPeopleNum);
        params.add("lotterySequenceEndTime",lotterySequenceEndTime);
        params.add("lotteryTime",lotteryTime);
        params.add("lotteryWay",lotteryWay);
        params.add("needLottery",needLottery);
        params.add("putFishNumber",putFishNumber);
        params.add("putFishSpecies",putFishSpecies);
        params.add("putFishTime",putFishTime);
        params.add("startFishingAfterReach",startFishingAfterReach);
        params.add("supplementaryInformation", URLEncoder.encode(supplementaryInformation));


        params.add("totalNumberOfFishing",totalNumberOfFishing);
        params.add("transpositionTime",transpositionTime);
        params.add("transpositionTimeLength",transpositionTimeLength);
        params.add("type",type);
        params.add("transpositionStatus",transpositionStatus);
        params.add(6,"json");
        OkHttp.post(Constants.BASE_URL + "/appApi/kzCenterReleasePutFish/releaseNoPutFishNeedLottery", params, listener);
    }


    /**
     * Sends the same fields, in the same order, as releasePutFishNoNeedLottery; only the endpoint
     * path differs.
     */
    public void releaseNoPutFishNoNeedLottery(String backFishAmount,String fishingAmount,String fishingGroundType,String fishingHours,String fishingStartTime,String isBackFish,String limitLengthOfThePole,String limitPeopleNum,String lotterySequenceEndTime,String lotteryTime,String lotteryWay,String needLottery,String putFishNumber,String putFishSpecies,String putFishTime,String startFishingAfterReach,String supplementaryInformation,String totalNumberOfFishing,String transpositionTime,String transpositionTimeLength,String type,String offlineLotteryWay,String offlineLotteryTime, OnHttpListener listener) {
        RequestParams params = new RequestParams();
        params.addHeader("token", Token.value());
        params.add("backFishAmount",backFishAmount);
        params.add("fishingAmount",fishingAmount);
        params.add("fishingGroundType",fishingGroundType);
        params.add("fishingHours",fishingHours);
        params.add("fishingStartTime",fishingStartTime);
        params.add("isBackFish",isBackFish);
        params.add("limitLengthOfThePole",limitLengthOfThePole);
        params.add("limitPeopleNum",limitPeopleNum);
        params.add("lotterySequenceEndTime",lotterySequenceEndTime);
        params.add("lotteryTime",lotteryTime);
        params.add("lotteryWay",lotteryWay);
        params.add("needLottery",needLottery);
        params.add("putFishNumber",putFishNumber);
        params.add("putFishSpecies",putFishSpecies);
        params.add("putFishTime",putFishTime);
        params.add("startFishingAfterReach",startFishingAfterReach);
        params.add("supplementaryInformation", URLEncoder.encode(supplementaryInformation));

        params.add("totalNumberOfFishing",totalNumberOfFishing);
        params.add("transpositionTime",transpositionTime);
        params.add("transpositionTimeLength",transpositionTimeLength);
        params.add("type",type);
        params.add("offlineLotteryWay",offlineLotteryWay);
        params.add("offlineLotteryTime",offlineLotteryTime);
        params.add(6,"json");
        OkHttp.post(Constants.BASE_URL + "/appApi/kzCenterReleasePutFish/releaseNoPutFishNoNeedLottery", params, listener);
    }






	/**
	 * Takes no filter or paging arguments; the token header is the only input that changes from
	 * call to call.
	 */
	public void kzListPutFishInfo( OnHttpListener listener) {
		RequestParams params = new RequestParams();
		params.addHeader("token", Token.value());
		params.add(6,"json");
		OkHttp.post(Constants.BASE_URL + "/appApi/kzCenterReleasePutFish/kzListPutFishInfo", params, listener);
	}


    /**
     * putFishAddDtoList is one String, so the caller must serialize the whole list into it before
     * calling; it is forwarded unchanged.
     */
    public void putFishAdd(String putFishAddDtoList , OnHttpListener listener) {
        RequestParams params = new RequestParams();
        params.addHeader("token", Token.value());
        params.add("putFishAddDtoList",putFishAddDtoList);
        params.add(6,"json");
        OkHttp.post(Constants.BASE_URL + "/appApi/kzCenterReleasePutFish/putFishAdd", params, listener);
    }


    /**
     * Same single-field request shape as queryPutFishOrStealTheDonkey and listPutFish; only the
     * path decides what the server does with the id.
     */
    public void putFishDetail(String putFishId , OnHttpListener listener) {
        RequestParams params = new RequestParams();
        params.addHeader("token", Token.value());

        params.add("putFishId",putFishId);
        params.add(6,"json");
        OkHttp.post(Constants.BASE_URL + "/appApi/kzCenterReleasePutFish/putFishDetail", params, listener);
    }





    /**
     * Carries only putFishId and has no guard in this class, so any confirmation before deleting
     * must happen in the caller.
     */
    public void deletePutFishNeedLottery(String putFishId , OnHttpListener listener) {
        RequestParams params = new RequestParams();
        params.addHeader("token", Token.value());

        params.add("putFishId",putFishId);
        params.add(6,"json");
        OkHttp.post(Constants.BASE_URL + "/appApi/kzCenterReleasePutFish/deletePutFishNeedLottery", params, listener);
    }



    /**
     * Parameter order differs from the release methods. putFishId comes first, lotteryTime follows
     * totalNumberOfFishing, backFishAmount comes after isBackFish, and transpositionTime is not
     * taken at all. Both transpositionStatus and the offline lottery pair are sent. Arguments
     * copied by position from a release call would land in the wrong fields.
     */
    public void modifyPutFishOrStealTheDonkey(String putFishId,String fishingAmount,String fishingGroundType,String fishingHours,String fishingStartTime,String limitLengthOfThePole,String limitPeopleNum,String lotterySequenceEndTime,String lotteryWay,String needLottery,String putFishNumber,String putFishSpecies,String putFishTime,String startFishingAfterReach,String supplementaryInformation,String totalNumberOfFishing,String lotteryTime,String transpositionTimeLength,String isBackFish,String backFishAmount,String type,String offlineLotteryWay,String offlineLotteryTime,String transpositionStatus, OnHttpListener listener) {
        RequestParams params = new RequestParams();
        params.addHeader("token", Token.value());

        params.add("putFishId",putFishId);
        params.add("fishingAmount",fishingAmount);
        params.add("fishingGroundType",fishingGroundType);
        params.add("fishingHours",fishingHours);
        params.add("fishingStartTime",fishingStartTime);
        params.add("limitLengthOfThePole",limitLengthOfThePole);
        params.add("limitPeopleNum",limitPeopleNum);
        params.add("lotterySequenceEndTime",lotterySequenceEndTime);
        params.add("lotteryWay",lotteryWay);
        params.add("needLottery",needLottery);
        params.add("putFishNumber",putFishNumber);
        params.add("putFishSpecies",putFishSpecies);
        params.add("putFishTime",putFishTime);
        params.add("startFishingAfterReach",startFishingAfterReach);
        // Uses the same URL encoding as the release methods, so this field is sent in the same
        // form on create and on edit.
        params.add("supplementaryInformation", URLEncoder.encode(supplementaryInformation));

        params.add("totalNumberOfFishing",totalNumberOfFishing);
        params.add("lotteryTime",lotteryTime);
        params.add("transpositionTimeLength",transpositionTimeLength);
        params.add("isBackFish",isBackFish);
        params.add("backFishAmount",backFishAmount);
        params.add("offlineLotteryWay",offlineLotteryWay);
        params.add("offlineLotteryTime",offlineLotteryTime);
        params.add("type",type);
        params.add("transpositionStatus",transpositionStatus);
        params.add(6,"json");
        OkHttp.post(Constants.BASE_URL + "/appApi/kzCenterReleasePutFish/modifyPutFishOrStealTheDonkey", params, listener);
    }







    /**
     * Sends only putFishId plus the token header; the request matches putFishDetail apart from the
     * path.
     */
    public void queryPutFishOrStealTheDonkey(String putFishId , OnHttpListener listener) {
        RequestParams params = new RequestParams();
        params.addHeader("token", Token.value());

        params.add("putFishId",putFishId);
        params.add(6,"json");
        OkHttp.post(Constants.BASE_URL + "/appApi/kzCenterReleasePutFish/queryPutFishOrStealTheDonkey", params, listener);
    }


    /**
     * Keyed by putFishVideoId rather than the putFishId used by the other lookups in this class.
     */
    public void putFishDeleteOne(String putFishVideoId , OnHttpListener listener) {
        RequestParams params = new RequestParams();
        params.addHeader("token", Token.value());

        params.add("putFishVideoId",putFishVideoId);
        params.add(6,"json");
        OkHttp.post(Constants.BASE_URL + "/appApi/kzCenterReleasePutFish/putFishDeleteOne", params, listener);
    }


    public void listPutFish(String putFishId , OnHttpListener listener) {
        RequestParams params = new RequestParams();
        params.addHeader("token", Token.value());

        params.add("putFishId",putFishId);
        params.add(6,"json");
        OkHttp.post(Constants.BASE_URL + "/appApi/kzCenterReleasePutFish/listPutFish", params, listener);
    }

    /**
     * Like kzListPutFishInfo, sends nothing beyond the token header and the json entry.
     */
    public void initializationFishingGroundFishingPosition(  OnHttpListener listener) {
        RequestParams params = new RequestParams();
        params.addHeader("token", Token.value());

        params.add(6,"json");
        OkHttp.post(Constants.BASE_URL + "/appApi/kzCenterReleasePutFish/initializationFishingGroundFishingPosition", params, listener);
    }





}
