/*
 * Sends create, read and update requests for a fishing ground to the kzCenterFishingGroundInfo
 * endpoints. fishingGroundAdd and fishingGroundModify copy a long list of caller strings into
 * RequestParams one by one, renaming some fields on the way. fishingGroundDetail sends only the
 * token header and the shared add(6, "json") entry. All three post to Constants.BASE_URL plus a
 * fixed path with a fresh RequestParams and report through the caller's listener. The rule text is
 * the only value transformed, by URL-encoding it; everything else is sent as given.
 */
package cn.veldelin.home.api;

import cn.veldelin.home.app.Constants;
import cn.veldelin.home.app.Token;

import com.android.net.OkHttp;
import com.android.net.OnHttpListener;
import com.android.net.RequestParams;

import java.net.URLEncoder;

/**
 * Holds no fields, so calls share nothing and can be made on any instance.
 */
public class FishingPlaceApi {
    //添加渔场
    public void fishingGroundAdd(String backFishAmount, String businessHoursEnd, String businessHoursStart, String province, String city,
                                 String fishingGroundStartDepth, String distributionList, String district, String fishingGroundArea,
                                 String fishingGroundDynamic, String fishingGroundFishSpecies, String fishingGroundLatitude,
                                 String fishingGroundLongitude, String fishingGroundLocation, String fishingGroundName,
                                 String fishingGroundPhone, String fishingGroundRule, String fishingGroundType, String imgList,
                                 String isBackFish, String noPutFish, String noPutFishAmount, String putFishAmount,
                                 String putFishHours, String randomMaximumReduction, String fishingGroundEndDepth,
                                 OnHttpListener onHttpListener) {
        // Every argument is a String, so the compiler cannot catch two swapped arguments; callers
        // must match this positional order exactly.
        RequestParams requestParams = new RequestParams();
        requestParams.addHeader("token", Token.value());
        requestParams.add("backFishAmount", backFishAmount);
        requestParams.add("businessHoursEnd", businessHoursEnd);
        requestParams.add("businessHoursStart", businessHoursStart);
        requestParams.add("province", province);
        requestParams.add("city", city);
        // Some wire names differ from the parameter names: fishingGroundStartDepth goes out as
        // startDepthOfWater, and the latitude, longitude and end depth below go out as
        // fishingGroundLat, fishingGroundLon and endDepthOfWater.
        requestParams.add("startDepthOfWater", fishingGroundStartDepth);
        // distributionList and imgList are single strings, so any list must be serialized by the
        // caller before this call.
        requestParams.add("distributionList", distributionList);
        requestParams.add("district", district);
        requestParams.add("fishingGroundArea", fishingGroundArea);
        requestParams.add("fishingGroundDynamic", fishingGroundDynamic);
        requestParams.add("fishingGroundFishSpecies", fishingGroundFishSpecies);
        requestParams.add("fishingGroundLat", fishingGroundLatitude);
        requestParams.add("fishingGroundLon", fishingGroundLongitude);
        requestParams.add("fishingGroundLocation", fishingGroundLocation);
        requestParams.add("fishingGroundName", fishingGroundName);
        requestParams.add("fishingGroundPhone", fishingGroundPhone);
        // URLEncoder.encode with no charset uses the platform default and turns spaces into plus
        // signs, so "no night fishing" becomes "no+night+fishing". A null rule throws
        // NullPointerException here, before anything is posted.
        requestParams.add("fishingGroundRule", URLEncoder.encode(fishingGroundRule));
        requestParams.add("fishingGroundType", fishingGroundType);
        requestParams.add("imgList", imgList);
        requestParams.add("isBackFish", isBackFish);
        requestParams.add("noPutFish", noPutFish);
        requestParams.add("noPutFishAmount", noPutFishAmount);
        requestParams.add("putFishAmount", putFishAmount);
        requestParams.add("putFishHours", putFishHours);
        requestParams.add("randomMaximumReduction", randomMaximumReduction);
        requestParams.add("endDepthOfWater", fishingGroundEndDepth);
        // The shared entry is added after all the fields, as in the other methods, and is sent
        // whatever the field values are.
        requestParams.add(6, "json");
        OkHttp.post(Constants.BASE_URL + "/appApi/kzCenterFishingGroundInfo/fishingGroundAdd", requestParams, onHttpListener);
    }

    //渔场详情
    public void fishingGroundDetail(OnHttpListener onHttpListener) {
        RequestParams requestParams = new RequestParams();
        requestParams.addHeader("token", Token.value());
        requestParams.add(6, "json");
        // No ground id is sent; the request carries only the token header and the shared entry.
        OkHttp.post(Constants.BASE_URL + "/appApi/kzCenterFishingGroundInfo/fishingGroundDetail", requestParams, onHttpListener);
    }

    //修改渔场
    public void fishingGroundModify(String fishingGroundId, String backFishAmount, String businessHoursEnd, String businessHoursStart, String city,
                                    String fishingGroundStartDepth, String distributionList, String district, String enableOnlinePayment,
                                    String fishingGroundArea, String fishingGroundDynamic, String fishingGroundFishSpecies, String fishingGroundLatitude,
                                    String fishingGroundLongitude, String fishingGroundLocation, String fishingGroundName, String fishingGroundPhone,
                                    String fishingGroundRule, String fishingGroundType, String imgList, String isBackFish, String noPutFish,
                                    String noPutFishAmount, String putFishAmount, String putFishHours, String randomMaximumReduction,
                                    String province, String fishingGroundEndDepth,OnHttpListener onHttpListener) {
        RequestParams requestParams = new RequestParams();
        requestParams.addHeader("token", Token.value());
        // Compared with fishingGroundAdd, this method also sends fishingGroundId and
        // enableOnlinePayment, and it takes province near the end of its arguments instead of
        // before city. A call written for one method cannot be reused for the other by position.
        requestParams.add("fishingGroundId", fishingGroundId);
        requestParams.add("backFishAmount", backFishAmount);
        requestParams.add("businessHoursEnd", businessHoursEnd);
        requestParams.add("businessHoursStart", businessHoursStart);
        requestParams.add("city", city);
        // Uses the same renames as fishingGroundAdd: start depth, latitude, longitude and end
        // depth go out as startDepthOfWater, fishingGroundLat, fishingGroundLon and
        // endDepthOfWater.
        requestParams.add("startDepthOfWater", fishingGroundStartDepth);
        requestParams.add("distributionList", distributionList);
        requestParams.add("district", district);
        requestParams.add("enableOnlinePayment", enableOnlinePayment);
        requestParams.add("fishingGroundArea", fishingGroundArea);
        requestParams.add("fishingGroundDynamic", fishingGroundDynamic);
        requestParams.add("fishingGroundFishSpecies", fishingGroundFishSpecies);
        requestParams.add("fishingGroundLat", fishingGroundLatitude);
        requestParams.add("fishingGroundLon", fishingGroundLongitude);
        requestParams.add("fishingGroundLocation", fishingGroundLocation);
        requestParams.add("fishingGroundName", fishingGroundName);
        requestParams.add("fishingGroundPhone", fishingGroundPhone);
        // The rule is encoded the same way as in fishingGroundAdd, so both methods send it in the
        // same percent-encoded form, and a null rule throws here too.
        requestParams.add("fishingGroundRule", URLEncoder.encode(fishingGroundRule));
        requestParams.add("fishingGroundType", fishingGroundType);
        requestParams.add("imgList", imgList);
        requestParams.add("isBackFish", isBackFish);
        requestParams.add("noPutFish", noPutFish);
        requestParams.add("noPutFishAmount", noPutFishAmount);
        requestParams.add("putFishAmount", putFishAmount);
        requestParams.add("putFishHours", putFishHours);
        requestParams.add("randomMaximumReduction", randomMaximumReduction);
        requestParams.add("province", province);
        requestParams.add("endDepthOfWater", fishingGroundEndDepth);
        requestParams.add(6, "json");
        OkHttp.post(Constants.BASE_URL + "/appApi/kzCenterFishingGroundInfo/fishingGroundModify", requestParams, onHttpListener);
    }

}
